/*
 * Stand-in for the object base's listener, which can't be had: a small working replacement that
 * holds only the members this library calls.
 */
package org.uui.db.event;

/**
 * Listener of the object base; does nothing unless overridden.
 */
public class DataBaseEventAdapter {

    public void objectModifyed(DataBaseEvent evt) {
    }
}
