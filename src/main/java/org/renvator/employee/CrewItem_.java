package org.renvator.employee;

import java.io.Serializable;

/**
 * Пункт бригады: специальность и количество сотрудников этой специальности.
 */
public class CrewItem_ implements Serializable
{
  static final long serialVersionUID = 1L;
  private Specialty specialty;
  private long count;

  public CrewItem_(Specialty specialty, long count)
  {
    this.specialty = specialty;
    this.count = count;
  }

  /**
   * Увеличение количества
   *
   * @param count Добавляемое количество
   */
  public void addCount(long count)
  {
    this.count += count;
  }

  public long getCount()
  {
    return count;
  }
}
