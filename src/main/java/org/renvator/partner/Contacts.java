/*
 * Keeps a partner's phones, emails, site addresses and contact persons in four String maps keyed
 * by name, plus an Object map for extra info. Each of the four maps is seeded with a "default"
 * entry, and the default-specific methods read and write that key in the shared map. Every
 * single-value getter turns a missing or null entry into "", so lookups never return null. The map
 * getters return the live maps, so writes through them change this object.
 */
package org.renvator.partner;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Contacts implements Serializable, ContactsModel{
	/**
	 * Changing this value makes Java serialization reject Contacts objects written with the old
	 * value.
	 */
	static final long serialVersionUID = 100000000000010005L;
	private Map<String,String> phonesSet=new HashMap<String,String>();
	private Map<String,String> emailsSet=new HashMap<String,String>();
	private Map<String,String> urlsSet=new HashMap<String,String>();
	private Map<String,String> personsSet=new HashMap<String,String>();
	private Map<String, Object> additionInfoSet = new HashMap<String, Object>();
	
	/**
	 * Seeding "default" with "" lets the default getters return "" on a new object;
	 * additionInfoSet is not seeded.
	 */
	public Contacts(){
		phonesSet.put("default","");
		emailsSet.put("default","");
		urlsSet.put("default","");
		personsSet.put("default","");
	}
	/**Установить контактное лицо по умолчанию
	 */
	public void setDefaultContactPerson(String nameOfPerson) {this.personsSet.put("default",nameOfPerson);}
	public String getDefaultContactPerson() {
		// A setDefaultContactPerson(null) call stores null, and this check turns it back into "".
		return personsSet.get("default")==null?"":personsSet.get("default");
	}
	
	public void setDefaultPhone(String phone){ this.phonesSet.put("default",phone);}
	public String getDefaultPhone(){
		String s=phonesSet.get("default");
		if(s==null)s="";
		return s;
	}
	/**установить фоновый электроный адрес*/
	public void setDefaultEmail(String email){ this.emailsSet.put("default",email);}
	
	public String getDefaultEmail(){
		String s=emailsSet.get("default");
		if(s==null) s="";
		return s;
	}
	/**установить фоновый адрес сайта*/
	public void setDefaultURL(String url){ this.urlsSet.put("default",url);}
	public String getDefaultURL(){
		String s=urlsSet.get("default");
		if(s==null) s="";
		return s;
	}
	/**
	 * Установить контактное лицо по ключу id
	 * */
	public void setContactPerson(String id, String nameOfPerson) {
		// An id of "default" overwrites the same slot that setDefaultContactPerson uses.
		this.personsSet.put(id, nameOfPerson);
	}
	
	public Map<String, String> getContactPersons() {
		// Returns the live map, including the "default" entry.
		return this.personsSet;
	}

	/**
	 * установить телефон со строкой по ключу
	 */
	@Override
	public void setPhone(String id,String phoneNumber){this.phonesSet.put(id, phoneNumber);}
	
	@Override
	public Map<String, String> getPhones(){return phonesSet;}
	/**
	 * установить электронный адрес со строкой по ключу id
	 */
	@Override
	public void setEmail(String id,String email){this.emailsSet.put(id, email);}
	@Override
	public Map<String, String> getEmails(){return emailsSet;}
	
	@Override
	public void setURL(String id, String url){this.urlsSet.put(id, url);
	}
	@Override
	public Map<String, String> getURLs() {return urlsSet;	}

	@Override
	public void setAdditionInfo(String descriptionKey, Object obj) {this.additionInfoSet.put(descriptionKey, obj);}
	
	@Override
	public Map<String, Object> getAdditionInfo() {return additionInfoSet;}

	/**
	 * получить контактный телефон по ключу
	 * @param key
	 * @return
	 */
	public String getPhoneByName(String key){ 
		// getPhoneByName("default") returns the same value as getDefaultPhone, because both read
		// one map entry.
		String s= phonesSet.get(key);
		if(s==null)s="";
		return s;
	}
	/** 
	 * получить эл адрес по ключу
	 * @param key
	 * @return
	 */
	public String getEmailByName(String key){
		String s=emailsSet.get(key);
		if(s==null)s="";
		return s;
	}
	/**
	 * получить адрес сайта по ключу
	 * @param key
	 * @return
	 */
	public String getURLByName(String key){
		String s=urlsSet.get(key);
		if(s==null)s="";
		return s;
	}
	@Override
	public String toString() {
		// personsSet is not included, so contact persons do not show in this text.
		return "Contacts{"
                + "phonesSet=" + phonesSet + ",emailsSet=" 
                + emailsSet + "," + "urlsSet=" + urlsSet + ",additionInfoSet=" 
                + additionInfoSet + '}';
	}
	
}
