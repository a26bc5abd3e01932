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
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TransferDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void emptyTablesCountAndSumToZero() {
        assertEquals(0, db.itemDao().count());
        assertEquals(0, db.itemDao().countInserted(false));
        assertEquals(0, db.folderDao().count());
        assertEquals(0L, db.folderDao().totalSize());
        assertEquals(0L, db.folderDao().totalSizeDownloaded(true));
        assertEquals(0, db.mediaDao().countVideos());
        assertEquals(0L, db.mediaDao().sumSize());
        assertEquals(0L, db.mediaDao().sumSizeByDownloaded(false));
        assertEquals(0, db.pageDao().count());
        assertEquals(0L, db.pageDao().totalSize());
        assertEquals(0L, db.pageDao().totalSizeDownloaded(false));
    }

    @Test
    public void mediaRowsAreCountedAndSummedByTheirFlag() {
        db.folderDao().insertAll(Arrays.asList(image("a", 10), image("b", 20), image("c", 30)));
        long second = db.folderDao().getDownloaded(false).get(1).id;
        db.folderDao().setDownloaded(second, true);
        assertEquals(3, db.folderDao().count());
        assertEquals(60L, db.folderDao().totalSize());
        assertEquals(1, db.folderDao().countDownloaded(true));
        assertEquals(20L, db.folderDao().totalSizeDownloaded(true));
        assertEquals(40L, db.folderDao().totalSizeDownloaded(false));
        assertEquals("b", db.folderDao().getDownloaded(true).get(0).name);

        VideoEntity video = new VideoEntity();
        video.name = "v.mp4";
        video.size = 7;
        db.mediaDao().insertVideos(Arrays.asList(video, video));
        db.mediaDao().updateDownloaded(db.mediaDao().getVideosByDownloaded(false).get(0).id, true);
        assertEquals(2, db.mediaDao().countVideos());
        assertEquals(1, db.mediaDao().countByDownloaded(true));
        assertEquals(14L, db.mediaDao().sumSize());
        assertEquals(7L, db.mediaDao().sumSizeByDownloaded(false));

        MediaEntity audio = new MediaEntity();
        audio.name = "s.mp3";
        audio.size = 5;
        db.pageDao().insertAll(Collections.singletonList(audio));
        db.pageDao().setDownloaded(db.pageDao().getDownloaded(false).get(0).id, true);
        assertEquals(1, db.pageDao().countDownloaded(true));
        assertEquals(5L, db.pageDao().totalSizeDownloaded(true));

        db.folderDao().deleteAll();
        assertEquals(0, db.folderDao().count());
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
        date.setMonth(12);
        date.setDay(10);
        event.setEventDate(date);
        contact.events = Collections.singletonList(event);
        contact.note = "note";
        db.itemDao().insertAll(Collections.singletonList(contact));

        List<TransferSnapshot> stored = db.itemDao().getInserted(false);
        assertEquals(1, stored.size());
        TransferSnapshot row = stored.get(0);
        assertEquals("Ada Lovelace", row.name.getDisplayName());
        assertEquals("+441234", row.phoneNumbers.get(0).getPhoneNumber());
        assertEquals("Mobile", row.phoneNumbers.get(0).getType());
        assertNull(row.events.get(0).getEventDate().getYear());
        assertEquals(10, row.events.get(0).getEventDate().getDay());
        assertNull(row.organization);
        assertNull(row.addresses);

        db.itemDao().setInserted(row.id, true);
        assertEquals(1, db.itemDao().countInserted(true));
        assertEquals(0, db.itemDao().countInserted(false));
    }

    private static ImageEntity image(String name, long size) {
        ImageEntity image = new ImageEntity();
        image.name = name;
        image.size = size;
        return image;
    }
}
