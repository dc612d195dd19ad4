/*
 * Stand-in for the object base's event, which can't be had: a small working replacement that
 * holds only the members this library calls.
 */
package org.uui.db.event;

/**
 * Tells which stored object changed: its class name and id.
 */
public class DataBaseEvent {

    private final String className;
    private final long id;

    public DataBaseEvent(String className, long id) {
        this.className = className;
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public long getId() {
        return id;
    }
}
