/*
 * Contract for a business partner: INN, full and short names, and maps of addresses, accounts,
 * contacts and extra info. Each map is filled one entry per description key and read back whole.
 */
package org.renvator.partner;

import java.util.Map;

public interface PartnerModel {

	void setINN(String INN);
	String getINN();
	
	void setFullName(String fullName);
	String getFullName();
	
	void setShortName(String shortName);
	String getShortName();
	
	void setAddress(String descriptionKey, Address address);
	void setAccount(String descriptionKey, Account account);
	
	Map<String, Address> getAddresses();
	Map<String, Account> getAccounts();
	
	void setContacts(String descriptionKey, Contacts contacts);
	Map<String, Contacts> getContacts();
	
	void setAdditionInfo(String key, Object obj);
	Map<String,Object> getAdditionInfo();
}
