package org.renvator.properties;

/**
 * The general interface to all classes those store in the DataBase and 
 * supported the own properties.
 */
public interface HasProperties
{
    /**
     * Gives the property set attached to this stored object.
     */
    public Properties getProperties();
}
