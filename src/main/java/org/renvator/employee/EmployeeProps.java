/*
 * Employee property set that adds nothing to AgentProps.
 */
package org.renvator.employee;

import org.renvator.partner.AgentProps;

public class EmployeeProps extends AgentProps
{

  /**
   * Конструктор
   */
  public EmployeeProps()
  {
    super();
  }
}
