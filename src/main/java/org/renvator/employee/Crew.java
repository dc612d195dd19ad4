package org.renvator.employee;

import java.util.ArrayList;
import java.util.List;

/**
 * Бригада: набор специальностей и сотрудники, которые в ней работают.
 */
public class Crew extends Crew_
{
  static final long serialVersionUID = 1L;
  private ArrayList<Long> idsEmployees = new ArrayList<>();

  public List<Long> getIdsEmployees()
  {
    return idsEmployees;
  }

  /**
   * Добавление сотрудника; сотрудник, уже состоящий в бригаде, не добавляется второй раз.
   *
   * @param idEmployee Идентификатор сотрудника
   */
  public void addEmployee(long idEmployee)
  {
    if (!idsEmployees.contains(idEmployee))
    {
      idsEmployees.add(idEmployee);
    }
  }

  public void removeEmployee(long idEmployee)
  {
    idsEmployees.remove(Long.valueOf(idEmployee));
  }
}
