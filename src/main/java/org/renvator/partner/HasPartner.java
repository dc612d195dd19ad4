package org.renvator.partner;

/**
 * Добавляет возможность хранить данные о партнере, привязанные к документу
 * 
 *
 */

public interface HasPartner {
	/**
	 * One partner per holder; setPartner replaces the previous one.
	 */
	public Partner getPartner();
	public void setPartner(Partner p);
}
