/*
 * Stand-in for the object base's interface, which can't be had: a small working replacement that
 * holds only the members this library calls.
 */
package org.jssdb.core.proxy;

/**
 * An object that knows the id it is stored under.
 */
public interface KnowsId {

    public long getId();
}
