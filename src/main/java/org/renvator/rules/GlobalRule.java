/*
 * Declares an empty class with no fields or methods beyond the default constructor.
 */
package org.renvator.rules;

public class GlobalRule {
    
}
