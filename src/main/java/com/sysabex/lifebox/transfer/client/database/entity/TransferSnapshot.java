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
 * Groups an id, title, description and public flag with contact-package values: one Name, one
 * Organization, and lists of addresses, websites, events, phone numbers, email addresses and
 * relations.
 */
public class TransferSnapshot {

    public long id;

    public String title;

    public String description;

    public boolean isPublic;

    public Name albumInfo;

    public List<Address> photoInfoList;

    public List<Website> shareInfoList;

    public List<Event> calendarInfoList;

    public List<PhoneNumber> fileMetadataList;

    public List<EmailAddress> contactInfoList;

    public Organization storageInfo;

    public List<Relation> syncStatusList;
}
