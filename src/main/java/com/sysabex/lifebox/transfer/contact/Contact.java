/*
 * Gson data holder for a whole contact, built row by row by SelectionHelper and then serialized
 * inside the payload. Name, organization, note and nickname are single values, and a later row
 * overwrites them. The other fields are lists with getters but no setters, so every addition goes
 * through the returned list.
 */
package com.sysabex.lifebox.transfer.contact;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One phone contact as it travels inside TransferPayload. The lists start empty, so the reader
 * only adds to them.
 */
public class Contact {
    @SerializedName("name")
    private Name name;
    /**
     * Gson uses the no-argument constructor here, so on deserialization a missing key keeps this
     * empty list.
     */
    @SerializedName("phoneNumbers")
    private List<PhoneNumber> phoneNumbers = new ArrayList<>();
    @SerializedName("emailAddresses")
    private List<EmailAddress> emailAddresses = new ArrayList<>();
    @SerializedName("addresses")
    private List<Address> addresses = new ArrayList<>();
    @SerializedName("websites")
    private List<Website> websites = new ArrayList<>();
    @SerializedName("relations")
    private List<Relation> relations = new ArrayList<>();
    @SerializedName("events")
    private List<Event> events = new ArrayList<>();
    /**
     * Single value: when a contact has several organization rows, only the last one read stays.
     */
    @SerializedName("organization")
    private Organization organization;
    /**
     * Note and nickname are also single values that the last matching row sets.
     */
    @SerializedName("note")
    private String note;
    @SerializedName("nickname")
    private String nickname;

    public Name getName() {
        return name;
    }

    public void setName(Name name) {
        this.name = name;
    }

    /**
     * Returns the live list rather than a copy, so adding to it changes this contact.
     */
    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    public List<EmailAddress> getEmailAddresses() {
        return emailAddresses;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public List<Website> getWebsites() {
        return websites;
    }

    public List<Relation> getRelations() {
        return relations;
    }

    public List<Event> getEvents() {
        return events;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

}
