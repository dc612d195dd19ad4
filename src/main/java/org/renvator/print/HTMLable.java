/*
 * Contract for objects that can render themselves as an HTML string.
 */
package org.renvator.print;

public interface HTMLable {
    
    public String getHTML();
    
}
