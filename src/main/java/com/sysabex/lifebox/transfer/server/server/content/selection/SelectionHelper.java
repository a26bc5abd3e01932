/*
 * Reads the device's contacts and media into one TransferPayload. For contacts there is one query
 * over ContactsContract.Data: readContacts groups its rows by contact id, and readContactRow
 * decodes each row by mimetype. For media there is one MediaStore query per kind through
 * readMedia, which passes each row to a lambda that appends an item and returns the sum of the
 * sizes. contentResolver and resources are injected in the constructor and must be set before
 * readContent; resources turns type codes into label text.
 */
package com.sysabex.lifebox.transfer.server.server.content.selection;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.MediaStore;

import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.contact.Address;
import com.sysabex.lifebox.transfer.contact.Contact;
import com.sysabex.lifebox.transfer.contact.EmailAddress;
import com.sysabex.lifebox.transfer.contact.Event;
import com.sysabex.lifebox.transfer.contact.Name;
import com.sysabex.lifebox.transfer.contact.Organization;
import com.sysabex.lifebox.transfer.contact.PhoneNumber;
import com.sysabex.lifebox.transfer.contact.Relation;
import com.sysabex.lifebox.transfer.contact.Website;
import com.sysabex.lifebox.transfer.model.AudioItem;
import com.sysabex.lifebox.transfer.model.ImageItem;
import com.sysabex.lifebox.transfer.model.TransferPayload;
import com.sysabex.lifebox.transfer.model.VideoItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Model of the content choice: reads the phone's contacts (ContactsContract) and photos, videos and
 * music (MediaStore) into one payload with the totals per category.
 */
public class SelectionHelper {

    /**
     * Data rows keep their fields in data1 to data10 whatever their kind; the named constants of
     * each kind below are aliases of these columns.
     */
    private static final String[] CONTACT_PROJECTION = {
            ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data.MIMETYPE,
            ContactsContract.Data.DATA1, ContactsContract.Data.DATA2, ContactsContract.Data.DATA3,
            ContactsContract.Data.DATA4, ContactsContract.Data.DATA5, ContactsContract.Data.DATA6,
            ContactsContract.Data.DATA7, ContactsContract.Data.DATA8, ContactsContract.Data.DATA9,
            ContactsContract.Data.DATA10
    };

    /**
     * readMedia looks up each of these columns by name with getColumnIndexOrThrow, so removing one
     * here makes the first row throw IllegalArgumentException.
     */
    private static final String[] MEDIA_PROJECTION = {
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED
    };

    /**
     * Package-private so the injector can assign them; both stay null until the constructor's
     * inject call.
     */
    ContentResolver contentResolver;
    Resources resources;

    public SelectionHelper() {
        // Fills contentResolver and resources.
        TransferApplication.getAppComponent().inject(this);
    }

    /**
     * Reads everything; runs off the main thread.
     */
    public TransferPayload readContent() {
        TransferPayload payload = new TransferPayload();
        // The map keeps insertion order, so values() gives contacts in cursor order, which is
        // ascending contact id, and the ArrayList copies them out of the map view.
        payload.setContacts(new ArrayList<>(readContacts().values()));

        // Each lambda appends to the list that getImages() and the like return, so those getters
        // must return a live, non-null list; readMedia's return value becomes the category total.
        payload.setTotalImageSize(readMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, (name, url, size, lastModified) -> {
            ImageItem item = new ImageItem();
            item.setName(name);
            item.setUrl(url);
            item.setSize(size);
            item.setLastModified(lastModified);
            payload.getImages().add(item);
        }));
        // Same pattern for videos, with VideoItem and the video total.
        payload.setTotalVideoSize(readMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, (name, url, size, lastModified) -> {
            VideoItem item = new VideoItem();
            item.setName(name);
            item.setUrl(url);
            item.setSize(size);
            item.setLastModified(lastModified);
            payload.getVideos().add(item);
        }));
        // Same pattern for audio, with AudioItem and the audio total.
        payload.setTotalAudioSize(readMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, (name, url, size, lastModified) -> {
            AudioItem item = new AudioItem();
            item.setName(name);
            item.setUrl(url);
            item.setSize(size);
            item.setLastModified(lastModified);
            payload.getAudios().add(item);
        }));
        return payload;
    }

    /**
     * Callback for one media row; it lets readMedia serve all three kinds while each lambda builds
     * its own item type.
     */
    private interface MediaRow {
        void add(String name, String url, long size, long lastModified);
    }

    /**
     * Hands each row (name, file path as url, size, last modified in seconds) to the row callback
     * and returns the total size.
     */
    private long readMedia(Uri uri, MediaRow row) {
        // A null cursor skips the loop, which yields a total of 0 and no items.
        long totalSize = 0;
        // No selection and no sort order: every row of the collection is read, in the provider's
        // default order.
        Cursor cursor = contentResolver.query(uri, MEDIA_PROJECTION, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The size is read once and used both for the item and for the total; for example,
                // rows of 1,500 and 2,500 bytes give a total of 4,000.
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
                row.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)),
                        size,
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)));
                // A long sum, since the total of a large library can pass the int range.
                totalSize += size;
            }
            cursor.close();
        }
        return totalSize;
    }

    /**
     * One Contact per contact id. Every contact gets a Name holding at least the contact's display
     * name, since the receiver looks contacts up by it.
     */
    private Map<Long, Contact> readContacts() {
        Map<Long, Contact> contacts = new LinkedHashMap<>();
        // Sorting by CONTACT_ID keeps each contact's rows together in the cursor, although the map
        // lookup below would group the rows correctly in any order.
        Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, CONTACT_PROJECTION, null, null,
                ContactsContract.Data.CONTACT_ID);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long contactId = cursor.getLong(cursor.getColumnIndexOrThrow(ContactsContract.Data.CONTACT_ID));
                // The first row of a contact creates it, seeded with the contact-level display
                // name from the Data view; later rows of the same id reuse it.
                Contact contact = contacts.get(contactId);
                if (contact == null) {
                    contact = new Contact();
                    Name name = new Name();
                    name.setDisplayName(getString(cursor, ContactsContract.Data.DISPLAY_NAME));
                    contact.setName(name);
                    contacts.put(contactId, contact);
                }
                // Every row, including the first, is decoded into the contact according to its
                // mimetype.
                readContactRow(contact, cursor);
            }
            cursor.close();
        }
        return contacts;
    }

    private void readContactRow(Contact contact, Cursor cursor) {
        // Kinds with single-valued fields overwrite the contact's value, while list kinds append
        // one element per row.
        switch (getString(cursor, ContactsContract.Data.MIMETYPE)) {
            case StructuredName.CONTENT_ITEM_TYPE:
                Name name = contact.getName();
                // The guard keeps the contact-level name set in readContacts when this row has
                // none.
                if (getString(cursor, StructuredName.DISPLAY_NAME) != null) {
                    name.setDisplayName(getString(cursor, StructuredName.DISPLAY_NAME));
                }
                // The other name parts are set unconditionally, so a second StructuredName row
                // replaces them all, nulls included.
                name.setPrefix(getString(cursor, StructuredName.PREFIX));
                name.setGivenName(getString(cursor, StructuredName.GIVEN_NAME));
                name.setMiddleName(getString(cursor, StructuredName.MIDDLE_NAME));
                name.setFamilyName(getString(cursor, StructuredName.FAMILY_NAME));
                name.setSuffix(getString(cursor, StructuredName.SUFFIX));
                name.setPhoneticGivenName(getString(cursor, StructuredName.PHONETIC_GIVEN_NAME));
                name.setPhoneticMiddleName(getString(cursor, StructuredName.PHONETIC_MIDDLE_NAME));
                name.setPhoneticFamilyName(getString(cursor, StructuredName.PHONETIC_FAMILY_NAME));
                break;
            case Phone.CONTENT_ITEM_TYPE:
                PhoneNumber phoneNumber = new PhoneNumber();
                phoneNumber.setPhoneNumber(getString(cursor, Phone.NUMBER));
                // getTypeLabel turns the TYPE code into localized text through resources, and uses
                // the LABEL column for a custom type.
                phoneNumber.setType(Phone.getTypeLabel(resources, getInt(cursor, Phone.TYPE),
                        getString(cursor, Phone.LABEL)).toString());
                contact.getPhoneNumbers().add(phoneNumber);
                break;
            case Email.CONTENT_ITEM_TYPE:
                EmailAddress emailAddress = new EmailAddress();
                emailAddress.setEmailAddress(getString(cursor, Email.ADDRESS));
                // Same label resolution as for phone numbers.
                emailAddress.setLabel(Email.getTypeLabel(resources, getInt(cursor, Email.TYPE),
                        getString(cursor, Email.LABEL)).toString());
                contact.getEmailAddresses().add(emailAddress);
                break;
            case StructuredPostal.CONTENT_ITEM_TYPE:
                Address address = new Address();
                address.setStreet(getString(cursor, StructuredPostal.STREET));
                address.setCity(getString(cursor, StructuredPostal.CITY));
                address.setRegion(getString(cursor, StructuredPostal.REGION));
                address.setCountry(getString(cursor, StructuredPostal.COUNTRY));
                address.setNeighborhood(getString(cursor, StructuredPostal.NEIGHBORHOOD));
                address.setPostCode(getString(cursor, StructuredPostal.POSTCODE));
                // Same label resolution, based on the postal address type.
                address.setLabel(StructuredPostal.getTypeLabel(resources, getInt(cursor, StructuredPostal.TYPE),
                        getString(cursor, StructuredPostal.LABEL)).toString());
                contact.getAddresses().add(address);
                break;
            case ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE:
                // Websites have no type labels of their own, so only a custom label is kept.
                Website website = new Website();
                website.setUrl(getString(cursor, ContactsContract.CommonDataKinds.Website.URL));
                website.setLabel(getString(cursor, ContactsContract.CommonDataKinds.Website.LABEL));
                contact.getWebsites().add(website);
                break;
            case ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE:
                Relation relation = new Relation();
                relation.setName(getString(cursor, ContactsContract.CommonDataKinds.Relation.NAME));
                // Relation labels are resolved the same way, from TYPE and the custom LABEL.
                relation.setLabel(ContactsContract.CommonDataKinds.Relation.getTypeLabel(resources,
                        getInt(cursor, ContactsContract.CommonDataKinds.Relation.TYPE),
                        getString(cursor, ContactsContract.CommonDataKinds.Relation.LABEL)).toString());
                contact.getRelations().add(relation);
                break;
            case ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE:
                // A row whose start date does not parse is dropped entirely, label included.
                Event.EventDate eventDate = parseEventDate(getString(cursor, ContactsContract.CommonDataKinds.Event.START_DATE));
                if (eventDate != null) {
                    int type = getInt(cursor, ContactsContract.CommonDataKinds.Event.TYPE);
                    Event event = new Event();
                    event.setEventDate(eventDate);
                    // TYPE_CUSTOM takes the free-text LABEL column; any other type maps through
                    // getTypeResource to a platform string id, which resources then reads.
                    event.setLabel(type == ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM
                            ? getString(cursor, ContactsContract.CommonDataKinds.Event.LABEL)
                            : resources.getString(ContactsContract.CommonDataKinds.Event.getTypeResource(type)));
                    contact.getEvents().add(event);
                }
                break;
            case ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE:
                Organization organization = new Organization();
                organization.setCompany(getString(cursor, ContactsContract.CommonDataKinds.Organization.COMPANY));
                organization.setDepartment(getString(cursor, ContactsContract.CommonDataKinds.Organization.DEPARTMENT));
                organization.setTitle(getString(cursor, ContactsContract.CommonDataKinds.Organization.TITLE));
                // Overwrites the previous value: with several organization rows, only the last one
                // read stays.
                contact.setOrganization(organization);
                break;
            case Note.CONTENT_ITEM_TYPE:
                // Single value: the last Note row read wins.
                contact.setNote(getString(cursor, Note.NOTE));
                break;
            case Nickname.CONTENT_ITEM_TYPE:
                // Single value: the last Nickname row read wins.
                contact.setNickname(getString(cursor, Nickname.NAME));
                break;
            // Other mimetypes, such as photo or group membership rows, are ignored.
            default:
                break;
        }
    }

    /**
     * Reads "yyyy-MM-dd" or, without a year, "--MM-dd"; any other form gives null and the event is
     * left out.
     */
    private static Event.EventDate parseEventDate(String date) {
        // A null date throws NullPointerException, and short or non-numeric text throws an index
        // or number format exception, for example "2020" leaves one part, so parts[-1] fails; all
        // of these are RuntimeExceptions, caught below.
        try {
            // split keeps leading empty strings: "1990-03-07" gives [1990, 03, 07], and "--03-07"
            // gives ["", "", 03, 07].
            String[] parts = date.split("-");
            Event.EventDate eventDate = new Event.EventDate();
            // An empty first part means no year, so the year stays null.
            if (!parts[0].isEmpty()) {
                eventDate.setYear(Integer.valueOf(parts[0]));
            }
            // Month and day come from the last two parts, which lets both forms work whatever
            // precedes them.
            eventDate.setMonth(Integer.parseInt(parts[parts.length - 2]));
            // No range check is made, so "1990-13-45" is stored as month 13 and day 45.
            eventDate.setDay(Integer.parseInt(parts[parts.length - 1]));
            return eventDate;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * getColumnIndexOrThrow fails for a column outside CONTACT_PROJECTION, while the value it
     * reads may itself be null.
     */
    private static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * Looks up the column the same way as getString.
     */
    private static int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }
}
