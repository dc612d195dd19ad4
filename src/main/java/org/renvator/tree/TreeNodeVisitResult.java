package org.renvator.tree;

/**
 * Returned by TreeNodeWalker visit methods to steer or stop the walk.
 */
public enum TreeNodeVisitResult {

    /**
     * Continue
     */
    CONTINUE,
    /**
     * Prune the search
     */
    SKIP_FOLDER,
    /**
     * Terminate the walker
     */
    TERMINATE
}
