/*
 * Serializable subclass of Properties with a fixed serialVersionUID and no members.
 */
package org.renvator.partner;

import java.io.Serializable;

import org.renvator.properties.Properties;

public class AgentProps extends Properties  implements Serializable
{

    static final long serialVersionUID = 1;
    
}
