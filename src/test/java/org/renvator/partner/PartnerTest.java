/*
 * Tests a partner's keyed collections of accounts, addresses and contacts, and how the default
 * entries relate to them. It checks the empty-string defaults of Contacts, and that a tree leaf
 * made from an Agent shows its short name and writes a renamed name back to the stored agent.
 */
package org.renvator.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.renvator.tree.TreeLeaf;
import org.renvator.tree.Trees;
import org.uui.db.DataBase;

public class PartnerTest {

    @Test
    public void partnerKeepsDefaultAndNamedEntries() {
        Partner partner = new Partner();
        // A new partner has no default account, so the getter gives null.
        assertNull(partner.getDefaultAccount());
        Account account = new Account();
        Address address = new Address();
        address.setCity("Tver");
        address.setAdditionInfo("floor", 3);
        Contacts contacts = new Contacts();
        partner.setAccount("default", account);
        partner.setDefaultAddress(address);
        partner.setAddress("store", new Address());
        partner.setContacts("default", contacts);

        assertSame(account, partner.getDefaultAccount());
        // The default address is stored under the key "default", so the keyed lookup finds the
        // same object.
        assertSame(address, partner.getAddressByKey("default"));
        // The default address and the "store" address make two entries.
        assertEquals(2, partner.getAddresses().size());
        assertSame(contacts, partner.getDefaultContacts());
        assertEquals("Tver", partner.getDefaultAddress().getCity());
        // The extra value comes back as the boxed Integer 3 that was put in.
        assertEquals(3, partner.getDefaultAddress().getAdditionInfo().get("floor"));
    }

    @Test
    public void contactsDefaultsAreEmptyUntilSet() {
        Contacts contacts = new Contacts();
        assertEquals("", contacts.getDefaultPhone());
        assertEquals("", contacts.getDefaultEmail());
        assertEquals("", contacts.getDefaultURL());
        assertEquals("", contacts.getPhoneByName("office"));
        // Setting a contact value to null still leaves the getter returning an empty string.
        contacts.setDefaultPhone(null);
        contacts.setDefaultContactPerson(null);
        assertEquals("", contacts.getDefaultPhone());
        assertEquals("", contacts.getDefaultContactPerson());
        contacts.setDefaultEmail("shop@example.org");
        contacts.setPhone("office", "123");
        // The default email is stored in the emails map under the key "default".
        assertEquals("shop@example.org", contacts.getEmails().get("default"));
        assertEquals("123", contacts.getPhoneByName("office"));
    }

    @Test
    public void agentLeafShowsItsShortName() {
        DataBase db = new DataBase();
        Agent agent = new Agent();
        agent.setShortName("Supplier Ltd");
        agent.setImageFileName("agent.png");
        TreeLeaf leaf = Trees.createTreeLeaf(agent, db);

        // Through Agent.getText, the leaf shows the agent's short name and its image file name.
        assertEquals("Supplier Ltd", leaf.getText());
        assertEquals("agent.png", leaf.getImageFileName());
        // Renaming the leaf goes through Agent.setName into the short name of the agent stored in
        // the database.
        leaf.setName("Supplier Inc");
        Agent stored = (Agent) db.getObject(Agent.class.getName(), agent.getId());
        assertEquals("Supplier Inc", stored.getShortName());
    }
}
