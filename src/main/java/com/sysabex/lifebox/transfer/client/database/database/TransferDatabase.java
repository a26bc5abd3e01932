/*
 * Abstract database type that hands out one DAO per transferred content kind (contacts, images,
 * videos, audio); TransferSyncManager does all its reads and writes through these accessors.
 */
package com.sysabex.lifebox.transfer.client.database.database;

import androidx.i.e_2;

import com.sysabex.lifebox.transfer.client.database.dao.AudioDao;
import com.sysabex.lifebox.transfer.client.database.dao.ContactDao;
import com.sysabex.lifebox.transfer.client.database.dao.ImageDao;
import com.sysabex.lifebox.transfer.client.database.dao.VideoDao;

public abstract class TransferDatabase extends e_2 {
    public abstract ContactDao contactDao();

    public abstract ImageDao imageDao();

    public abstract VideoDao videoDao();

    public abstract AudioDao audioDao();
}
