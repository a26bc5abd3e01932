/*
 * Writes transferred content onto the device: media response bodies become files under a Lifebox
 * Transfer folder in external storage, and contact snapshots become new entries in the contacts
 * provider. The constructor fixes the three media folder paths once and creates only the main
 * folder. Each createXDir call must run before its matching save, because saving opens the file
 * without creating parent folders. Every save checks the entity name with resolveInDir, streams
 * the body into the file with Okio and closes both ends; image and video saves then request a
 * media scan. restoreContact looks for a matching contact before queuing one batch of inserts.
 */
package com.sysabex.lifebox.transfer.client.core.restore;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.client.database.entity.ImageEntity;
import com.sysabex.lifebox.transfer.client.database.entity.MediaEntity;
import com.sysabex.lifebox.transfer.client.database.entity.TransferSnapshot;
import com.sysabex.lifebox.transfer.client.database.entity.VideoEntity;
import com.sysabex.lifebox.transfer.contact.Address;
import com.sysabex.lifebox.transfer.contact.EmailAddress;
import com.sysabex.lifebox.transfer.contact.Event;
import com.sysabex.lifebox.transfer.contact.Name;
import com.sysabex.lifebox.transfer.contact.Organization;
import com.sysabex.lifebox.transfer.contact.PhoneNumber;
import com.sysabex.lifebox.transfer.contact.Relation;
import com.sysabex.lifebox.transfer.contact.Website;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class ContentRestorer {


    /**
     * Absolute paths of the three media folders; set in the constructor from the locale and not
     * changed afterwards.
     */
    private String imagesDir;
    private String videosDir;

    private String audiosDir;

    /**
     * Package-private so RestoreInjector can assign it; restoreContact uses it for every query and
     * for the final batch.
     */
    ContentResolver contentResolver;

    /**
     * Package-private so RestoreInjector can assign it; passed to the media scanner after image
     * and video saves.
     */
    Context context;

    /**
     * Shared by the three save methods and overwritten at the start of each, so it holds only the
     * file of the most recent save.
     */
    private File currentFile;

    public ContentRestorer() {
        // Runs the application component's injection for this instance before any other setup;
        // contentResolver and context are the fields RestoreInjector can assign.
        TransferApplication.getAppComponent().inject(this);

        // The language is read only here, so a later change of the device locale does not move the
        // folders of an existing instance.
        String currentLanguage = Locale.getDefault().getLanguage();
        String mainDir = Environment.getExternalStorageDirectory() + File.separator + "Lifebox Transfer";

        // Only the language code is compared, so any Turkish locale, whatever its country, gets
        // the Turkish folder names.
        if (currentLanguage.equals("tr")) {
            imagesDir = mainDir + File.separator + "Fotoğraflar";
            videosDir = mainDir + File.separator + "Videolar";
            audiosDir = mainDir + File.separator + "Şarkılar";
        } else {
            imagesDir = mainDir + File.separator + "Images";
            videosDir = mainDir + File.separator + "Videos";
            audiosDir = mainDir + File.separator + "Audios";
        }

        // mkdir creates a single level, so only the main folder is made here; the media subfolders
        // wait for the createXDir calls.
        File mainDirFile = new File(mainDir);
        if (!mainDirFile.exists()){
            mainDirFile.mkdir();
        }
    }

    /**
     * Creates the images folder when it is missing and relies on the main folder already existing,
     * since mkdir makes no parents. A SecurityException is printed and swallowed, so the caller is
     * not told; a later save into a missing folder fails with FileNotFoundException from
     * Okio.sink.
     */
    public void createImagesDir(){
        File imagesDirFile = new File(imagesDir);
        if (!imagesDirFile.exists()){
            try{
                imagesDirFile.mkdir();
            }catch (SecurityException se){
                se.printStackTrace();
            }
        }
    }

    /**
     * Returns baseDir/name only when its canonical path lies strictly inside the canonical
     * baseDir. Otherwise it throws FileNotFoundException carrying the name, as it also does when
     * canonicalising fails. With base .../Images, the name a.jpg resolves to .../Images/a.jpg and
     * passes. The name ../a.jpg resolves to .../Lifebox Transfer/a.jpg, and an empty name resolves
     * to the base itself; both are rejected.
     */
    private static File resolveInDir(String baseDir, String name) throws FileNotFoundException {
        File base = new File(baseDir);
        File target = new File(base, name);
        String basePath;
        String targetPath;
        try {
            basePath = base.getCanonicalPath();
            targetPath = target.getCanonicalPath();
        } catch (IOException e) {
            throw new FileNotFoundException(name);
        }
        // Appending the separator keeps a sibling such as .../Images2 from passing as a plain
        // prefix match of .../Images.
        if (!targetPath.startsWith(basePath + File.separator)) {
            throw new FileNotFoundException(name);
        }
        return target;
    }

    /**
     * Okio's writeAll throws IOException, which the save methods do not declare; it comes out as
     * UncheckedIOException.
     */
    private static void writeAll(BufferedSink sink, Source source) {
        try {
            // Reads the source until it is exhausted and pushes the data through the sink; some
            // bytes may stay buffered until close flushes them.
            sink.writeAll(source);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Closes the sink, with an IOException coming out as UncheckedIOException, as in writeAll.
     */
    private static void close(BufferedSink sink) {
        try {
            // Closing flushes the remaining buffered bytes to the file, so a write error can first
            // appear here rather than in writeAll.
            sink.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Stores the audio body as a file named audio.name in the audios folder and replaces any
     * existing file of that name. Unlike the image and video saves, no media scan follows.
     */
    public void saveAudio(MediaEntity audio, ResponseBody body) throws FileNotFoundException {
        currentFile = resolveInDir(audiosDir, audio.name);
        // Okio.sink throws FileNotFoundException when the folder is missing or the file cannot be
        // opened for writing.
        BufferedSink sink = Okio.buffer(Okio.sink(currentFile));
        try {
            writeAll(sink, body.source());
        } finally {
            close(sink);
            body.close();
        }
    }

    /**
     * Inserts the snapshot as a new device contact unless an existing contact already matches it
     * by display name and phone numbers. Insert failures are thrown as IllegalStateException.
     */
    public void restoreContact(TransferSnapshot transferSnapshot) {

        // Only the contact id of each matching data row is needed, so that contact's phone numbers
        // can be looked up.
        final String[] projection = new String[] { ContactsContract.Data.CONTACT_ID };

        // DATA1 is the generic first data column of every data row kind, not only names. Any row
        // whose DATA1 equals the display name therefore makes its contact a candidate, and one
        // contact can appear more than once.
        final String selection = ContactsContract.Data.DATA1 + " = ? ";

        // A contact without a name has nothing to match by, so it is always inserted.
        final String[] selectionArgs = transferSnapshot.name == null ? null : new String[] { transferSnapshot.name.getDisplayName() };


        Cursor cursor = selectionArgs == null ? null : contentResolver.query(ContactsContract.Data.CONTENT_URI, projection, selection, selectionArgs, null);

        // Skip the contact if one with the same display name already has the same phone numbers
        if (cursor != null) {

            // Candidates are checked one by one; the first one whose phone numbers match ends the
            // method without inserting anything.
            while (cursor.moveToNext()) {

                // The column index lookup succeeds because CONTACT_ID is the only projected
                // column.
                long contactId = cursor.getLong(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID));

                String[] phoneProjection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};

                String selectionPhone = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?";

                String[] selectionArgsPhone = new String[]{String.valueOf(contactId)};

                // Reads every phone number stored for this candidate contact.
                Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phoneProjection, selectionPhone, selectionArgsPhone, null);

                if (phones != null) {

                    List<String> contactPhones = new ArrayList<String>();

                    // Spaces are stripped on both sides before comparing, so 0 555 12 and 055512
                    // count as equal; other separators such as dashes are kept.
                    for (PhoneNumber phoneNumber : transferSnapshot.phoneNumbers) {
                        contactPhones.add(phoneNumber.getPhoneNumber().replace(" ", ""));
                    }

                    List<String> remoteContactPhones = new ArrayList<String>();

                    while (phones.moveToNext()) {
                        remoteContactPhones.add(phones.getString(
                                phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ", ""));
                    }

                    // Sorting makes the comparison independent of order. Snapshot numbers 0555,
                    // 0444 and stored numbers 0444, 0555 both become 0444, 0555 and match position
                    // by position.
                    Collections.sort(contactPhones);
                    Collections.sort(remoteContactPhones);

                    int limit;

                    // limit is the smaller of the two sizes, so the loop below never reads past
                    // the end of the shorter list.
                    if (contactPhones.size() >= remoteContactPhones.size())
                        limit = remoteContactPhones.size();
                    else
                        limit = contactPhones.size();

                    // If either side has no numbers, or the two sides have different counts, the
                    // contact counts as different and is inserted, even when the name matches.
                    boolean isPhoneNumbersSame = limit != 0 && contactPhones.size() == remoteContactPhones.size();

                    // Any differing pair clears the flag; the loop keeps running but nothing sets
                    // the flag back.
                    for (int i = 0; i < limit; i++) {
                        if (!contactPhones.get(i).equals(remoteContactPhones.get(i))){
                            isPhoneNumbersSame = false;
                        }
                    }

                    phones.close();

                    // Both cursors are closed before the early return: phones just above, and the
                    // candidate cursor here.
                    if (isPhoneNumbersSame) {
                        cursor.close();
                        return;
                    }
                }
            }

            cursor.close();
        }

        // The raw contact must stay the first operation, because every data row below takes its
        // raw contact id from the result at index 0.
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();

        // A null account type and name make this a local contact not tied to a sync account.
        // Disabled aggregation stops the provider from merging it into an existing contact with
        // similar data.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .withValue(ContactsContract.RawContacts.AGGREGATION_MODE, ContactsContract.RawContacts.AGGREGATION_MODE_DISABLED)
                .build());

        // Each optional part below adds rows only when present; a null field, or an empty list,
        // adds nothing.
        if (transferSnapshot.name != null) {
            Name name = transferSnapshot.name;

            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(StructuredName.DISPLAY_NAME, name.getDisplayName())
                    .withValue(StructuredName.PREFIX, name.getPrefix())
                    .withValue(StructuredName.GIVEN_NAME, name.getGivenName())
                    .withValue(StructuredName.MIDDLE_NAME, name.getMiddleName())
                    .withValue(StructuredName.FAMILY_NAME, name.getFamilyName())
                    .withValue(StructuredName.SUFFIX, name.getSuffix())
                    .withValue(StructuredName.PHONETIC_GIVEN_NAME, name.getPhoneticGivenName())
                    .withValue(StructuredName.PHONETIC_MIDDLE_NAME, name.getPhoneticMiddleName())
                    .withValue(StructuredName.PHONETIC_FAMILY_NAME, name.getPhoneticFamilyName())
                    .build());
        }

        if (transferSnapshot.phoneNumbers != null && !transferSnapshot.phoneNumbers.isEmpty()) {
            for (PhoneNumber phone : transferSnapshot.phoneNumbers) {
                // Phones, like the other typed rows below, are stored as TYPE_CUSTOM with the
                // snapshot's type string as the label, so the text is kept exactly as sent.
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone.getPhoneNumber())
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM)
                        .withValue(ContactsContract.CommonDataKinds.Phone.LABEL, phone.getType())
                        .build());
            }
        }

        if (transferSnapshot.addresses != null && !transferSnapshot.addresses.isEmpty()) {
            for (Address address : transferSnapshot.addresses) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.STREET, address.getStreet())
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.CITY, address.getCity())
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.REGION, address.getRegion())
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY, address.getCountry())
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD, address.getNeighborhood())
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, address.getPostCode())
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM)
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.LABEL, address.getLabel())
                        .build());
            }
        }

        if (transferSnapshot.relations != null && !transferSnapshot.relations.isEmpty()) {
            for (Relation relation : transferSnapshot.relations) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Relation.NAME, relation.getName())
                        .withValue(ContactsContract.CommonDataKinds.Relation.TYPE, ContactsContract.CommonDataKinds.Relation.TYPE_CUSTOM)
                        .withValue(ContactsContract.CommonDataKinds.Relation.LABEL, relation.getLabel())
                        .build());
            }
        }

        if (transferSnapshot.webSites != null && !transferSnapshot.webSites.isEmpty()) {
            for (Website website : transferSnapshot.webSites) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Website.URL, website.getUrl())
                        .withValue(ContactsContract.CommonDataKinds.Website.TYPE, ContactsContract.CommonDataKinds.Website.TYPE_CUSTOM)
                        .withValue(ContactsContract.CommonDataKinds.Website.LABEL, website.getLabel())
                        .build());
            }
        }

        if (transferSnapshot.note != null) {
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Note.NOTE, transferSnapshot.note)
                    .build());
        }

        if (transferSnapshot.emailAddresses != null && !transferSnapshot.emailAddresses.isEmpty()) {
            for (EmailAddress emailAddress : transferSnapshot.emailAddresses) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, emailAddress.getEmailAddress())
                        .withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM)
                        .withValue(ContactsContract.CommonDataKinds.Email.LABEL, emailAddress.getLabel())
                        .build());
            }
        }

        if (transferSnapshot.events != null && !transferSnapshot.events.isEmpty()) {
            for (Event event : transferSnapshot.events) {

                String birthDay;
                String birthMonth;
                String birthYear;

                // A missing year is written as a dash, so month 3, day 7 becomes --3-7, and with
                // year 1990 it becomes 1990-3-7; month and day are not zero-padded.
                Integer fetchBirthYear = event.getEventDate().getYear();

                birthYear = fetchBirthYear != null ? String.valueOf(fetchBirthYear) : "-";
                birthMonth = String.valueOf(event.getEventDate().getMonth());
                birthDay = String.valueOf(event.getEventDate().getDay());

                String eventDate = birthYear.concat("-").concat(birthMonth).concat("-").concat(birthDay);

                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Event.START_DATE, eventDate)
                        .withValue(ContactsContract.CommonDataKinds.Event.TYPE, ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM)
                        .withValue(ContactsContract.CommonDataKinds.Event.LABEL, event.getLabel())
                        .build());
            }
        }

        if (transferSnapshot.organization != null) {
            Organization organization = transferSnapshot.organization;

            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, organization.getCompany())
                    .withValue(ContactsContract.CommonDataKinds.Organization.DEPARTMENT, organization.getDepartment())
                    .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, organization.getTitle())
                    .build());
        }

        if (transferSnapshot.nickname != null) {
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Nickname.NAME, transferSnapshot.nickname)
                    .build());
        }

        // Runs all queued operations in one batch call. A failure is thrown on, so the caller does
        // not count the contact as added.
        try {
            // applyBatch runs the operations in list order, which lets the back references to
            // index 0 resolve; clearing afterwards only empties the local list.
            contentResolver.applyBatch(ContactsContract.AUTHORITY, ops);
            ops.clear();
        } catch (Exception e) {
            // Catching Exception also covers the checked RemoteException and
            // OperationApplicationException that applyBatch declares, so restoreContact needs no
            // throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes the body the same way as saveAudio, but into the images folder, and then asks the
     * media scanner to add the written file to the media store.
     */
    public void saveImage(ImageEntity image, ResponseBody body) throws FileNotFoundException {
        currentFile = resolveInDir(imagesDir, image.name);
        BufferedSink sink = Okio.buffer(Okio.sink(currentFile));
        try {
            writeAll(sink, body.source());
        } finally {
            close(sink);
            body.close();
        }
        // Runs only after the finally block has closed the file, so the scan sees the complete
        // content. Null MIME types let the scanner infer the type from the file, and no completion
        // callback is registered.
        MediaScannerConnection.scanFile(context, new String[] { currentFile.getPath() },
                null, null);
    }

    /**
     * Identical to saveImage except for the videos folder and the entity type.
     */
    public void saveVideo(VideoEntity video, ResponseBody body) throws FileNotFoundException {
        currentFile = resolveInDir(videosDir, video.name);
        BufferedSink sink = Okio.buffer(Okio.sink(currentFile));
        try {
            writeAll(sink, body.source());
        } finally {
            close(sink);
            body.close();
        }
        MediaScannerConnection.scanFile(context, new String[] { currentFile.getPath() },
                null, null);
    }

    /**
     * Same steps as createImagesDir, applied to the videos folder.
     */
    public void createVideosDir() {
        File videosDirFile = new File(videosDir);
        if(!videosDirFile.exists()){
            try {
                videosDirFile.mkdir();
            } catch (SecurityException se){
                se.printStackTrace();
            }
        }
    }

    /**
     * Same steps as createImagesDir, applied to the audios folder.
     */
    public void createAudiosDir() {
        File audiosDirFile = new File(audiosDir);
        if(!audiosDirFile.exists()){
            try {
                audiosDirFile.mkdir();
            } catch (SecurityException se){
                se.printStackTrace();
            }
        }
    }
}
