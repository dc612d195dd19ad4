/*
 * A serializable partner or storage address that implements AddressModel with plain accessors. It
 * holds six string parts and a map of extra named values.
 */
package org.renvator.partner;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Адрес партнера или склада.
 */
public class Address implements Serializable, AddressModel {

	static final long serialVersionUID = 1L;
	/**
	 * Every string part starts as an empty string, so a getter returns "" rather than null until a
	 * setter is called. A setter still stores whatever it is given, null included.
	 */
	private String zip = "";
	private String country = "";
	private String area = "";
	private String city = "";
	private String street = "";
	private String apartment = "";
	/**
	 * The getter hands back this live map, so a caller's changes to the returned map change the
	 * address itself.
	 */
	private Map<String, Object> additionInfo = new HashMap<String, Object>();

	@Override
	public void setZip(String zip) {this.zip = zip;}

	@Override
	public String getZip() {return zip;}

	@Override
	public void setCountry(String country) {this.country = country;}

	@Override
	public String getCountry() {return country;}

	@Override
	public void setArea(String area) {this.area = area;}

	@Override
	public String getArea() {return area;}

	@Override
	public void setCity(String city) {this.city = city;}

	@Override
	public String getCity() {return city;}

	@Override
	public void setStreet(String street) {this.street = street;}

	@Override
	public String getStreet() {return street;}

	@Override
	public void setApartment(String apartment) {this.apartment = apartment;}

	@Override
	public String getApartment() {return apartment;}

	/**
	 * Puts the value under this name, replacing any earlier value stored under the same name.
	 */
	@Override
	public void setAdditionInfo(String name, Object ai) {this.additionInfo.put(name, ai);}

	@Override
	public Map<String, Object> getAdditionInfo() {return additionInfo;}
}
