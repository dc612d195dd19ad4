/*
 * Holds only a numeric id, which it exposes through KnowsId so stores and lookups can address the
 * specialty by id.
 */
package org.renvator.employee;

import java.io.Serializable;

import org.jssdb.core.proxy.KnowsId;

/**
 * Специальность сотрудника.
 */
public class Specialty implements Serializable, KnowsId
{
  static final long serialVersionUID = 1L;
  private long id;

  @Override
  public long getId()
  {
    return id;
  }

  public void setId(long id)
  {
    this.id = id;
  }
}
