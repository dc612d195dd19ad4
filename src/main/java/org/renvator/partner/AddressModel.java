/*
 * Contract for a postal address. It has paired setters and getters for zip, country, area, city,
 * street and apartment, plus a named extra-info store that is written one key at a time and read
 * back as a whole map.
 */
package org.renvator.partner;

import java.util.Map;

public interface AddressModel {

    public void setZip(String zip);

    public String getZip();

    public void setCountry(String country);

    public String getCountry();

    public void setArea(String area);

    public String getArea();

    public void setCity(String city);

    public String getCity();

    public void setStreet(String street);

    public String getStreet();

    public void setApartment(String apartment);

    public String getApartment();

    public void setAdditionInfo(String name, Object ai);

    public Map<String, Object> getAdditionInfo();

}
