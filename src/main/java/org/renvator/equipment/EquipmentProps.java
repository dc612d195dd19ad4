/*
 * Empty subclass of Properties that adds no fields or methods of its own.
 */
package org.renvator.equipment;

import org.renvator.properties.Properties;

public class EquipmentProps extends Properties {

}
