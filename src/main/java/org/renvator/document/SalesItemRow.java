/*
 * Declares an empty class with no fields or methods.
 */
package org.renvator.document;

public class SalesItemRow {
}
