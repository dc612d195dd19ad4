/*
 * Shows a crew's employees as a virtual tree folder and keeps the crew's stored list of employee
 * ids in step with the folder. The constructor loads each employee by id from the database and
 * wraps it in a leaf. Adding or removing a leaf updates the crew and saves it. Only leaves whose
 * container class is Employee are handled.
 */
package org.renvator.employee;

import java.util.List;

import org.renvator.tree.TreeFolderVirtual;
import org.renvator.tree.TreeLeaf;
import org.renvator.tree.TreeLeafVirtual;
import org.renvator.tree.TreeLinkContainer;
import org.uui.db.DataBase;

public class CrewFolder extends TreeFolderVirtual {

  private DataBase db;
  private Crew crew;

  /**
   * Конструктор
   *
   * @param db БД
   * @param crew Бригада
   */
  public CrewFolder(DataBase db, Crew crew) {
    super(crew.getText());
    this.crew = crew;
    this.db = db;
    // Must run after crew and db are assigned, since init reads both.
    init();
  }

  /**
   * Получение бригады
   *
   * @return Бригада
   */
  public Crew getCrew() {
    return crew;
  }

  /**
   * Инициализация папки сотрудниками бригады
   */
  private void init() {
    super.removeAll();
    List<Long> emids = crew.getIdsEmployees();
    for (int i = 0; i < emids.size(); i++) {
      // Ids with no stored Employee are skipped, so the folder can hold fewer leaves than the crew
      // has ids.
      Employee em = (Employee) db.getObject(Employee.class.getName(), emids.get(i));
      if (em != null) {
        TreeLeafVirtual emtl = new TreeLeafVirtual(db,
                new TreeLinkContainer(em.getClass().getName(), em.getId())
        );
        super.addTreeLeaf(emtl);
      }
    }
    db.updateObject(crew);
  }

  @Override
  public synchronized boolean addTreeLeaf(TreeLeaf treeLeaf) {
    boolean success = false;
    // Leaves of any other class are ignored, and the call returns false.
    if (treeLeaf.getContainer().getClassName().equals(Employee.class.getName())) {
      crew.addEmployee(treeLeaf.getContainer().getId());
      success = db.updateObject(crew);
      // The leaf joins the folder only if the crew was saved, but the in-memory crew keeps the new
      // id either way.
      if (success) {
        success = super.addTreeLeaf(treeLeaf);
      }
    }
    return success;
  }

  @Override
  public synchronized void removeTreeLeaf(TreeLeaf treeLeaf) {
    if (treeLeaf.getContainer().getClassName().equals(Employee.class.getName())) {
      crew.removeEmployee(treeLeaf.getContainer().getId());
      db.updateObject(crew);
      // Unlike adding, the leaf is removed whatever updateObject returned.
      super.removeTreeLeaf(treeLeaf);
    }
  }

}
