package org.renvator.employee;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

import org.renvator.money.Money;
import org.renvator.partner.Agent;

/**
 * Описание сотрудника.
 */
public class Employee extends Agent implements Serializable {

  static final long serialVersionUID = 1L;
  /**
   * Null until setSpecialties is called, so getSpecialties can return null.
   */
  private ArrayList<Long> specs;
  private Date begunWorking = null;
  private String INN = "";
  private String PFR = "";
  private Crew defaultCrew;
  private String role = "";
  private BigDecimal accruedWages = BigDecimal.ZERO;
  private BigDecimal retained = BigDecimal.ZERO;
  private BigDecimal msv = BigDecimal.ZERO;
  private ArrayList<Map<BigDecimal, Date>> gotSalary = new ArrayList<>();

  public BigDecimal getRetained() {
    // A null value, whether set or restored, is replaced by zero and stored, so this getter never
    // returns null.
    if (retained == null) {
      retained = BigDecimal.ZERO;
    }
    return retained;
  }

  public void setRetained(BigDecimal retained) {
    this.retained = retained;
  }

  public BigDecimal getMsv() {
    if (msv == null) {
      msv = BigDecimal.ZERO;
    }
    return msv;
  }
  
  public void setMsv(BigDecimal msv) {
    this.msv = msv;
  }
  
  @Override
  public String getName() {
    String name = Objects.toString(getFullName(), "");
    // Falls back to the short name when the full name is null or empty.
    name = name.equals("") ? Objects.toString(getShortName(), "") : name;
    return name;
  }

  /**
   * No null guard here, unlike getRetained and getMsv.
   */
  public BigDecimal getAccruedWages() {
    return accruedWages;
  }

  public void setAccruedWages(BigDecimal accruedWages) {
    this.accruedWages = accruedWages;
  }

  public ArrayList<Map<BigDecimal, Date>> getGotSalary() {
    // Returns the live list; changes by the caller change this employee.
    return gotSalary;
  }

  /**
   * Each map stands for one payment; getTotalGotSalary reads only its first key.
   */
  public void addGotSalary(Map<BigDecimal, Date> m) {
    gotSalary.add(m);
  }

  public BigDecimal getTotalGotSalary() {
    BigDecimal total = BigDecimal.ZERO;
    for (Map<BigDecimal, Date> m : gotSalary) {

      // Only the first key of each map is added; an empty map throws NoSuchElementException.
      total = Money.ADD(total.toString(), m.keySet().iterator().next().toString());
      
    }
    return total;
  }

  /**
   * Установка должности сотрудника
   *
   * @param role Должность
   */
  public void setRole(String role) {
    // Null is ignored and the previous role kept, so the role never becomes null through this
    // setter.
    if (role != null) {
      this.role = role;
    }
  }

  /**
   * Получение должности сотрудника
   *
   * @return Должность
   */
  public String getRole() {
    return role;
  }

  /**
   * Получение ИНН сотрудника
   *
   * @return ИНН сотрудника
   */
  @Override
  public String getINN() {
    return INN;
  }

  /**
   * Установка ИНН сотрудника
   *
   * @param INN ИНН
   */
  @Override
  public void setINN(String INN) {
    this.INN = INN;
  }

  /**
   * Получение ПФР сотрудника
   *
   * @return ПФР сотрудника
   */
  public String getPFR() {
    return PFR;
  }

  /**
   * Установка ПФР сотрудника
   *
   */
  public void setPFR(String PFR) {
    this.PFR = PFR;
  }

  // Список специальностей сотрудника

  /**
   * Получение списка специальностей сотрудника
   *
   * @return Список специальностей
   */
  public ArrayList<Long> getSpecialties() {
    return specs;
  }

  /**
   * Установка списка специальностей сотрудника
   *
   * @param specs Список специальностей
   */
  public void setSpecialties(ArrayList<Long> specs) {
    this.specs = specs;
  }

  /**
   * Получение бригады по умолчанию в которой работает сотрудник
   *
   * @return Бригада
   */
  public Crew getDefaultCrew() {
    return defaultCrew;
  }

  /**
   * Установка бригады по умолчанию в которой работает сотрудник
   *
   * @param crew Бригада
   */
  public void setDefaultCrew(Crew crew) {
    defaultCrew = crew;
  }

  /**
   * Получение даты начала работы
   *
   * @return Дата начала работы
   */
  public Date getBegunWorking() {
    return begunWorking;
  }

  /**
   * Установка даты начала работы
   *
   * @param begunWorking Дата
   */
  public void setBegunWorking(Date begunWorking) {
    this.begunWorking = begunWorking;
  }

  @Override
  public String toString() {
    // Retained and msv are not part of this text.
    return "Employee{" + "specs=" + specs + ", begunWorking=" + begunWorking + ", INN=" + INN + ", PFR=" + PFR + ", defaultCrew=" + defaultCrew + ", role=" + role + ", accruedWages=" + accruedWages + ", gotSalary=" + gotSalary + '}';
  }

}
