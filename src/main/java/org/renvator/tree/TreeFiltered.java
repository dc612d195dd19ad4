/*
 * Lets a tree keep a filter type and the class names it filters.
 */
package org.renvator.tree;

public interface TreeFiltered {
    public void setFilter(int type, String ... classes);
    public String[] getFilters();
    public int getFilterType();
}
