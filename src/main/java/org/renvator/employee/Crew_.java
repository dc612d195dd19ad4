package org.renvator.employee;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jssdb.core.proxy.KnowsId;
import org.renvator.tree.ExplorerItem;

/**
 * Описание бригады (список специальностей).
 *
 */
public class Crew_
        implements ExplorerItem, Serializable, KnowsId
{
  static final long serialVersionUID = 1L;
  /**
   * Defaults to 0 here, not -1 as in the journal records.
   */
  private long id;
  private HashMap<Long, CrewItem_> items;
  private String name;
  private String imageFileName = "";
  private boolean defaultCrew = false;

  /**
   * Конструктор
   */
  public Crew_()
  {
    items = new HashMap<>();
  }

  @Override
  public String getImageFileName()
  {
    return imageFileName;
  }

  @Override
  public void setImageFileName(String imageFileName)
  {
    this.imageFileName = imageFileName;
  }

  /**
   * Добавление специальности в бригаду
   *
   * @param spec Добавляемая специальность
   * @param count Количество
   */
  public void addSpecialty(Specialty spec, long count)
  {
    // Entries are keyed by specialty id; adding a specialty already present raises its count
    // instead of making a second entry.
    if (items.containsKey(spec.getId()))
    {
      items.get(spec.getId()).addCount(count);
    } else
    {
      items.put(spec.getId(),
              new CrewItem_(spec, count)
      );
    }
  }

  /**
   * Удаление специальности из бригады
   *
   * @param spec Удаляемая специальность
   */
  public void removeSpecialty(Specialty spec)
  {
    // Removing a specialty not in the crew does nothing.
    if (items.containsKey(spec.getId()))
    {
      items.remove(spec.getId());
    }
  }

  /**
   * Получение пункта бригады по специальности
   *
   * @param spec Специальность
   * @return Пункт с информацией о количеcтве сотрудников такой специальности в
   * бригаде
   */
  public CrewItem_ getCrewItem(Specialty spec)
  {
    // Returns null when the specialty is not in the crew.
    return items.get(spec.getId());
  }

  /**
   * Получение пункта бригады по идентификатору
   *
   * @param specialtyId Идентификатор
   * @return Соответствующий пункт
   */
  public CrewItem_ getCrewItem(long specialtyId)
  {
    return items.get(specialtyId);
  }

  /**
   * Создание списка со всеми специальностями бригады
   *
   * @return Список со всеми специальностями бригады
   */
  public List<CrewItem_> getCrewItems()
  {
    // A new list, so adding or removing in it does not touch the crew, though the items are the
    // same objects; order follows the HashMap and is not insertion order.
    return new ArrayList<>(items.values());
  }

  @Override
  public long getId()
  {
    return id;
  }

  public void setId(long id)
  {
    this.id = id;
  }

  @Override
  public String getName()
  {
    return name;
  }

  @Override
  public void setName(String name)
  {
    this.name = name;
  }

  /**
   * Флаг показывающий является ли этот набор специальностей бригады наборе по
   * умолчанию
   *
   * @return {@code True} Если является набором по умолчанию
   */
  public boolean isDefaultCrew()
  {
    return defaultCrew;
  }

  /**
   * Установка флага набора по умолчанию
   *
   * @param defaultCrew Состояние
   */
  public void setDefaultCrew(boolean defaultCrew)
  {
    this.defaultCrew = defaultCrew;
  }

  /**
   * Получение представления бригады + количество добавленных специальностей,
   * для указания состава бригады без открытия документа
   *
   * @return Представление бригады
   */
  @Override
  public String getText()
  {
    // Counts specialties, not people: a crew named "Crew A" with 3 specialties shows "Crew A(3)".
    return name + "(" + items.size() + ")";
  }

  @Override
  public String toString()
  {
    return name;
  }
}
