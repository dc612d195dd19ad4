package org.renvator.properties;

import java.util.HashMap;

/**
 * A serializable set of named properties.
 */
public class Properties extends HashMap<String, Object> {

    static final long serialVersionUID = 1L;
}
