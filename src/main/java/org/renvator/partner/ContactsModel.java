package org.renvator.partner;

import java.util.Map;

/**
 * Each kind of contact is a map from a caller-chosen key to a value. Setting an existing key
 * replaces its value.
 */
public interface ContactsModel {
	/**
	 * установить телефон со строкой по ключу
	 */
	void setPhone(String id,String phoneNumber);
	
	Map<String, String> getPhones();
	/**
	 * установить электронный адрес со строкой по ключу
	 */
	void setEmail(String id,String email);
	Map<String, String> getEmails();
	
	void setURL(String id, String url);
	Map<String, String> getURLs();

	void setAdditionInfo(String descriptionKey, Object obj);
	
	Map<String, Object> getAdditionInfo();

}
