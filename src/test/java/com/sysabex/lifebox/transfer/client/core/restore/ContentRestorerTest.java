/*
 * Tests ContentRestorer.restoreContact against a contacts provider that already holds "Ada
 * Lovelace" with one number, stored as "+1 555 0123". Its query answers a Phone.CONTENT_URI lookup
 * with that number and any other query with contact id 5 only when the first selection argument is
 * that name. Inserts go to the inherited ReceiverContacts insert, which records them in
 * Phones.insertedContacts, so the tests judge restoreContact by what lands there.
 */
package com.sysabex.lifebox.transfer.client.core.restore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.sysabex.lifebox.transfer.Phones;
import com.sysabex.lifebox.transfer.client.database.entity.TransferSnapshot;
import com.sysabex.lifebox.transfer.contact.Name;
import com.sysabex.lifebox.transfer.contact.PhoneNumber;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The receiving phone's contacts, which already hold "Ada Lovelace" with one number. */
@RunWith(RobolectricTestRunner.class)
public class ContentRestorerTest {

    private ContentRestorer restorer;

    @Before
    public void setUp() {
        // The list is static and shared with other tests, so it is emptied first.
        Phones.insertedContacts.clear();
        // Replaces any contacts provider registered earlier for the authority; this subclass
        // answers the restorer's queries.
        Robolectric.setupContentProvider(ExistingContact.class, ContactsContract.AUTHORITY);
        restorer = new ContentRestorer();
    }

    @Test
    public void aSameNamedContactIsSkippedOnlyWhenItHasTheSameNumbers() {
        // "+15550123" and the stored "+1 555 0123" differ only in spaces, and the test expects
        // them to count as the same number, so nothing is inserted.
        restorer.restoreContact(contact("Ada Lovelace", "+15550123"));
        assertTrue(Phones.insertedContacts.isEmpty());

        // The list is not cleared between the calls; any row carrying the new number shows the
        // extra number led to inserts.
        restorer.restoreContact(contact("Ada Lovelace", "+15550123", "+15550199"));
        assertTrue(Phones.insertedContacts.stream().anyMatch(row -> "+15550199".equals(row.getAsString(Phone.NUMBER))));
    }

    @Test
    public void aContactWithoutANameIsInserted() {
        // A null displayName leaves snapshot.name null, so no name lookup can match.
        TransferSnapshot nameless = contact(null, "+15550123");
        restorer.restoreContact(nameless);
        // The raw contact and its number.
        assertEquals(2, Phones.insertedContacts.size());
    }

    /**
     * Builds a snapshot whose phoneNumbers list holds one PhoneNumber per argument, in order; with
     * no numbers the list is empty, not null.
     */
    private static TransferSnapshot contact(String displayName, String... numbers) {
        TransferSnapshot snapshot = new TransferSnapshot();
        if (displayName != null) {
            snapshot.name = new Name();
            snapshot.name.setDisplayName(displayName);
        }
        snapshot.phoneNumbers = new ArrayList<>();
        for (String number : numbers) {
            PhoneNumber phoneNumber = new PhoneNumber();
            phoneNumber.setPhoneNumber(number);
            snapshot.phoneNumbers.add(phoneNumber);
        }
        return snapshot;
    }

    public static class ExistingContact extends Phones.ReceiverContacts {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // MatrixCursor.addRow requires one value per projection column, so these single-value
            // rows assume the restorer projects one column.
            if (uri.equals(Phone.CONTENT_URI)) {
                cursor.addRow(new Object[] {"+1 555 0123"});
            } else if ("Ada Lovelace".equals(selectionArgs[0])) {
                cursor.addRow(new Object[] {5L});
            }
            return cursor;
        }
    }
}
