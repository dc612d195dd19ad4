/*
 * Serializable business-partner record holding full and short names, an INN string and keyed maps
 * of Account, Address, Contacts and extra-info objects. Default entries live in those same maps
 * under the key "default", so setAccount("default", a) and setDefaultAccount(a) have the same
 * effect. Unlike Contacts, no map is seeded, so every getDefault method and every ByKey lookup
 * returns null until a matching set call. Map getters expose the live maps, and toString returns
 * only the short name.
 */
package org.renvator.partner;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.jssdb.core.proxy.KnowsId;

public class Partner implements Serializable, PartnerModel, KnowsId{
	static final long serialVersionUID = 100000000000010004L;
	private String fullName="";//полное наименование
	private String shortName="";//неформальное наименование
	private String INN = "";
	
	/**
	 * Keyed by a description string; putting the same key again replaces the earlier Account.
	 */
	private Map<String,Account> accountSet=new HashMap<String,Account>();//множество расчетных счетов
    private Map<String,Address> addressSet=new HashMap<String,Address>();//множество адресов
    private Map<String,Contacts> contactSet=new HashMap<String,Contacts>();//множество способов контактов.
    /**хранение дополнительной информации в виде пар Ключ- Значение*/
    private Map<String,Object> additionSet=new HashMap<String,Object>();
    private long id;
	
	/**
	 * Получить номер ИНН
	 * @return
	 */
	public String getINN() {
		return INN;
	}
	/**
	 * установить Номер ИНН
	 * @param inn
	 */
	@Override
	public void setINN(String inn) {this.INN = inn;}
	
	/**
	 * Установить полное наименование 
	 * @param fullName - полное наименование
	 */
	@Override
	public void setFullName(String fullName) {this.fullName=fullName;}
	
	public String getFullName() {return this.fullName;}
	
	@Override
	public void setShortName(String shortName) {this.shortName=shortName;}
	
	public String getShortName() {return this.shortName;}
	
	
	public void setDefaultAccount(Account account) {this.accountSet.put("default", account);}
	/**
	 * Returns null when no default account has been set; callers must check before use.
	 */
	public Account getDefaultAccount() {return this.accountSet.get("default");}
	
	@Override
	public void setAccount(String descriptionKey, Account account) {this.accountSet.put(descriptionKey, account);}
		
	public void setDefaultAddress(Address address) {this.addressSet.put("default", address);}
	public Address getDefaultAddress() {return this.addressSet.get("default");}
	
	@Override
	public void setAddress(String descriptionKey, Address address) {this.addressSet.put(descriptionKey, address);}
	
	public void setDefaultContacts(Contacts contacts) {this.contactSet.put("default", contacts);}
	public Contacts getDefaultContacts() {return this.contactSet.get("default");}
	
	@Override
	public void setContacts(String descriptionKey, Contacts contacts) {this.contactSet.put(descriptionKey, contacts);}
	
	@Override
	public void setAdditionInfo(String key, Object obj) {this.additionSet.put(key,obj);}
	
	@Override
	public Map<String,Contacts> getContacts() {return this.contactSet;}

	@Override
	public Map<String,Object> getAdditionInfo() {return this.additionSet;}
	@Override
	public Map<String, Address> getAddresses() {return this.addressSet;}
	
	@Override
	public Map<String, Account> getAccounts() {return this.accountSet;}	
	
	/**
	 * Plain map lookup with no "" or empty-object fallback, so a missing key yields null.
	 */
	public Address getAddressByKey(String key){return this.addressSet.get(key);}
	
	public Account getAccountByKey(String key){return this.accountSet.get(key);}

	public Contacts getContactByKey(String key){return this.contactSet.get(key);}
	
	public Object getAdditionInfoByKey(String key){return this.additionSet.get(key);}
	
	@Override
	public String toString()
	{
		
		// An empty string for a new Partner, since shortName starts as "".
		return this.shortName;
	}
	@Override
	public long getId()
	{
		// Stays 0 until setId is called.
		return id;
	}
	public void setId(long id){this.id=id;}
	


}
