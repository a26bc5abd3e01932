package com.sysabex.lifebox.transfer.client.database.database;

import androidx.i.e_2;

import com.sysabex.lifebox.transfer.client.database.dao.AudioDao;
import com.sysabex.lifebox.transfer.client.database.dao.ContactDao;
import com.sysabex.lifebox.transfer.client.database.dao.SizedEntityDao;
import com.sysabex.lifebox.transfer.client.database.dao.VideoDao;

/**
 * Room generates the implementation. The four DAOs back the contact, image, video and audio tables
 * used by TransferSyncManager.
 */
public abstract class TransferDatabase extends e_2 {
    public abstract ContactDao itemDao();

    public abstract SizedEntityDao folderDao();

    public abstract VideoDao mediaDao();

    public abstract AudioDao pageDao();
}
