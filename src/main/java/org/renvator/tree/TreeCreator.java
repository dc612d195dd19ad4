/*
 * Factory contract: newTree builds a Tree for the caller to fill.
 */
package org.renvator.tree;

public interface TreeCreator {
    public Tree newTree();
}
