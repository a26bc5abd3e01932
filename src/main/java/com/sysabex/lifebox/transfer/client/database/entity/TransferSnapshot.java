package com.sysabex.lifebox.transfer.client.database.entity;

import com.sysabex.lifebox.transfer.contact.Address;
import com.sysabex.lifebox.transfer.contact.EmailAddress;
import com.sysabex.lifebox.transfer.contact.Event;
import com.sysabex.lifebox.transfer.contact.Name;
import com.sysabex.lifebox.transfer.contact.Organization;
import com.sysabex.lifebox.transfer.contact.PhoneNumber;
import com.sysabex.lifebox.transfer.contact.Relation;
import com.sysabex.lifebox.transfer.contact.Website;

import java.util.List;

/**
 * Groups an id, note, nickname and inserted flag with contact-package values: one Name, one
 * Organization, and lists of addresses, websites, events, phone numbers, email addresses and
 * relations.
 */
public class TransferSnapshot {

    public long id;

    public String note;

    public String nickname;

    public boolean isInserted;

    public Name name;

    public List<Address> addresses;

    public List<Website> webSites;

    public List<Event> events;

    public List<PhoneNumber> phoneNumbers;

    public List<EmailAddress> emailAddresses;

    public Organization organization;

    public List<Relation> relations;
}
