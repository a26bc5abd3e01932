/*
 * Room tests of TransferDatabase's DAOs on an in-memory database that is new for each test. It is
 * opened in @Before, closed in @After and allows main-thread queries, so every DAO call runs
 * inline. The tests check that counts and sums on empty tables are 0 and that media rows are
 * counted and summed by their downloaded flag. They also check that deleteAll empties a table, and
 * that contact rows round-trip their nested name, phone list, events and note along with an
 * inserted flag.
 */
package com.sysabex.lifebox.transfer.client.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.sysabex.lifebox.transfer.client.database.database.TransferDatabase;
import com.sysabex.lifebox.transfer.client.database.entity.ImageEntity;
import com.sysabex.lifebox.transfer.client.database.entity.MediaEntity;
import com.sysabex.lifebox.transfer.client.database.entity.TransferSnapshot;
import com.sysabex.lifebox.transfer.client.database.entity.VideoEntity;
import com.sysabex.lifebox.transfer.contact.Event;
import com.sysabex.lifebox.transfer.contact.Name;
import com.sysabex.lifebox.transfer.contact.PhoneNumber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransferDatabaseTest {
    private TransferDatabase db;

    @Before
    public void open() {
        // Room rejects queries on the main thread by default; allowing them lets the test call the
        // DAOs directly.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TransferDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void emptyTablesCountAndSumToZero() {
        // SQL SUM over no rows gives NULL, so the zero sums below expect the DAOs to report 0 for
        // empty tables.
        assertEquals(0, db.contactDao().count());
        assertEquals(0, db.contactDao().countInserted(false));
        assertEquals(0, db.imageDao().count());
        assertEquals(0L, db.imageDao().totalSize());
        assertEquals(0L, db.imageDao().totalSizeDownloaded(true));
        assertEquals(0, db.videoDao().countVideos());
        assertEquals(0L, db.videoDao().sumSize());
        assertEquals(0L, db.videoDao().sumSizeByDownloaded(false));
        assertEquals(0, db.audioDao().count());
        assertEquals(0L, db.audioDao().totalSize());
        assertEquals(0L, db.audioDao().totalSizeDownloaded(false));
    }

    @Test
    public void mediaRowsAreCountedAndSummedByTheirFlag() {
        db.imageDao().insertAll(Arrays.asList(image("a", 10), image("b", 20), image("c", 30)));
        // Rows come back in insertion order, so index 1 is "b", which the check on its name
        // further down confirms.
        long second = db.imageDao().getDownloaded(false).get(1).id;
        db.imageDao().setDownloaded(second, true);
        assertEquals(3, db.imageDao().count());
        // 10 + 20 + 30 = 60 across all three images.
        assertEquals(60L, db.imageDao().totalSize());
        assertEquals(1, db.imageDao().countDownloaded(true));
        // Only "b" is flagged: 20 downloaded, and the other two give 10 + 30 = 40 not downloaded.
        assertEquals(20L, db.imageDao().totalSizeDownloaded(true));
        assertEquals(40L, db.imageDao().totalSizeDownloaded(false));
        assertEquals("b", db.imageDao().getDownloaded(true).get(0).name);

        VideoEntity video = new VideoEntity();
        video.name = "v.mp4";
        video.size = 7;
        // The same object inserted twice yields two rows, as the count of 2 shows, so each insert
        // gets its own id.
        db.videoDao().insertVideos(Arrays.asList(video, video));
        db.videoDao().updateDownloaded(db.videoDao().getVideosByDownloaded(false).get(0).id, true);
        assertEquals(2, db.videoDao().countVideos());
        assertEquals(1, db.videoDao().countByDownloaded(true));
        // 2 × 7 = 14 in total, and 7 remains with the flag unset after the first video is marked.
        assertEquals(14L, db.videoDao().sumSize());
        assertEquals(7L, db.videoDao().sumSizeByDownloaded(false));

        // Audio rows use the plain MediaEntity type; the pattern matches images with one row of
        // size 5.
        MediaEntity audio = new MediaEntity();
        audio.name = "s.mp3";
        audio.size = 5;
        db.audioDao().insertAll(Collections.singletonList(audio));
        db.audioDao().setDownloaded(db.audioDao().getDownloaded(false).get(0).id, true);
        assertEquals(1, db.audioDao().countDownloaded(true));
        assertEquals(5L, db.audioDao().totalSizeDownloaded(true));

        // deleteAll empties only the image table.
        db.imageDao().deleteAll();
        assertEquals(0, db.imageDao().count());
    }

    @Test
    public void contactRowKeepsItsNameListsAndFlag() {
        TransferSnapshot contact = new TransferSnapshot();
        contact.name = new Name();
        contact.name.setDisplayName("Ada Lovelace");
        PhoneNumber phone = new PhoneNumber();
        phone.setPhoneNumber("+441234");
        phone.setType("Mobile");
        contact.phoneNumbers = Collections.singletonList(phone);
        Event event = new Event();
        Event.EventDate date = new Event.EventDate();
        // Month and day are set and the year is left unset, which tests how a partial date
        // survives storage.
        date.setMonth(12);
        date.setDay(10);
        event.setEventDate(date);
        contact.events = Collections.singletonList(event);
        contact.note = "note";
        db.contactDao().insertAll(Collections.singletonList(contact));

        // New contact rows start with inserted set to false, so the fresh row appears in this
        // query.
        List<TransferSnapshot> stored = db.contactDao().getInserted(false);
        assertEquals(1, stored.size());
        TransferSnapshot row = stored.get(0);
        assertEquals("Ada Lovelace", row.name.getDisplayName());
        assertEquals("+441234", row.phoneNumbers.get(0).getPhoneNumber());
        assertEquals("Mobile", row.phoneNumbers.get(0).getType());
        // The unset year reads back as null rather than 0.
        assertNull(row.events.get(0).getEventDate().getYear());
        assertEquals(10, row.events.get(0).getEventDate().getDay());
        // Fields never assigned come back null, not as empty values.
        assertNull(row.organization);
        assertNull(row.addresses);

        // Flipping the flag moves the row from the false count to the true count, giving 1 and 0.
        db.contactDao().setInserted(row.id, true);
        assertEquals(1, db.contactDao().countInserted(true));
        assertEquals(0, db.contactDao().countInserted(false));
    }

    /**
     * Sets only name and size; the downloaded flag keeps its default, which is why all three rows
     * appear under getDownloaded(false) above.
     */
    private static ImageEntity image(String name, long size) {
        ImageEntity image = new ImageEntity();
        image.name = name;
        image.size = size;
        return image;
    }
}
