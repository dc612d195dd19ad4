/*
 * Contract for a storage's descriptive attributes: address, contacts, owning partner, short and
 * full names, and a virtual flag, each with a getter and setter. Storage implements it alongside
 * its own stock bookkeeping.
 */
package org.renvator.storage;

import org.renvator.partner.Address;
import org.renvator.partner.Contacts;
import org.renvator.partner.Partner;

public interface StorageModel {
    public Address getAddress();
    public void setAddress(Address address);
    
    public Contacts getContacts();
    public void setContacts(Contacts contacts);
    
    public String getFullName();
    public void setFullName(String fullName);
    
    public Partner getOwner();
    public void setOwner(Partner owner);
    
    public String getShortName();
    public void setShortName(String shortName);
    
    public boolean isVirtual();
    public void setIsVirtual(boolean isVirtual);
}
