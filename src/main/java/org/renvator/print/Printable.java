/*
 * Contract for objects that supply their content as two XML strings, data and formatted.
 */
package org.renvator.print;

public interface Printable {
    
    public String getDataXML();
    
    public String getFormattedXML();
    
}
