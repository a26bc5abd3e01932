/*
 * Turns lists of contact details (phone numbers, addresses, relations, events, email addresses,
 * websites) into JSON strings and back with Gson. There is one static to-string and from-string
 * pair per type, and each call builds a new Gson instance.
 */
package com.sysabex.lifebox.transfer.client.database.entity.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sysabex.lifebox.transfer.contact.Address;
import com.sysabex.lifebox.transfer.contact.EmailAddress;
import com.sysabex.lifebox.transfer.contact.Event;
import com.sysabex.lifebox.transfer.contact.PhoneNumber;
import com.sysabex.lifebox.transfer.contact.Relation;
import com.sysabex.lifebox.transfer.contact.Website;

import java.lang.reflect.Type;
import java.util.List;

public class TransferJsonConverter {

    /**
     * Gson writes a null list as the text null and an empty list as [].
     */
    public static String fromPhoneNumbers(List<PhoneNumber> shareInfoList) {
        return new Gson().toJson(shareInfoList);
    }

    public static List<PhoneNumber> toPhoneNumbers(String shareInfoListString) {
        // An anonymous TypeToken subclass keeps the element type that erasure drops; without it
        // Gson would return the elements as generic maps rather than PhoneNumber objects.
        Type shareInfoList = new TypeToken<List<PhoneNumber>>() {
        }.getType();
        // A null input string gives a null list, and text that is not valid JSON for this type
        // makes Gson throw JsonSyntaxException.
        return new Gson().fromJson(shareInfoListString, shareInfoList);
    }

    /**
     * The remaining pairs repeat this pattern for their own element types, with the same null and
     * empty behaviour.
     */
    public static String fromAddresses(List<Address> syncList) {
        return new Gson().toJson(syncList);
    }

    public static List<Address> toAddresses(String syncListString) {
        Type syncList = new TypeToken<List<Address>>() {
        }.getType();
        return new Gson().fromJson(syncListString, syncList);
    }

    public static String fromRelations(List<Relation> syncList) {
        return new Gson().toJson(syncList);
    }

    public static List<Relation> toRelations(String syncListString) {
        Type syncList = new TypeToken<List<Relation>>() {
        }.getType();
        return new Gson().fromJson(syncListString, syncList);
    }

    public static String fromEvents(List<Event> syncList) {
        return new Gson().toJson(syncList);
    }

    public static List<Event> toEvents(String syncListString) {
        Type syncList = new TypeToken<List<Event>>() {
        }.getType();
        return new Gson().fromJson(syncListString, syncList);
    }

    public static String fromEmailAddresses(List<EmailAddress> relatedTags) {
        return new Gson().toJson(relatedTags);
    }

    public static List<EmailAddress> toEmailAddresses(String relatedTagsString) {
        Type relatedTags = new TypeToken<List<EmailAddress>>() {
        }.getType();
        return new Gson().fromJson(relatedTagsString, relatedTags);
    }

    public static String fromWebSites(List<Website> relatedTags) {
        return new Gson().toJson(relatedTags);
    }

    public static List<Website> toWebSites(String relatedTagsString) {
        Type relatedTags = new TypeToken<List<Website>>() {
        }.getType();
        return new Gson().fromJson(relatedTagsString, relatedTags);
    }
}
