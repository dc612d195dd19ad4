/*
 * Stand-in for the object base's interface, which can't be had: a small working replacement that
 * holds only the members this library calls.
 */
package org.uui.db;

/**
 * An object whose transient base is handed back to it after it is loaded.
 */
public interface KnowsDB {

    public void setDataBase(DataBase db);
}
