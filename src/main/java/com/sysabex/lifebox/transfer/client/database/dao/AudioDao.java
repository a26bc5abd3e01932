/*
 * Declares the audio-record operations on MediaEntity values: bulk insert, clearing, listing and
 * counting rows by their downloaded flag, marking one row by id, and summing sizes; AudioDaoImpl
 * supplies the SQL for each.
 */
package com.sysabex.lifebox.transfer.client.database.dao;

import com.sysabex.lifebox.transfer.client.database.entity.MediaEntity;

import java.util.List;

public abstract class AudioDao {
    public abstract void insertAll(Iterable<MediaEntity> audioList);

    public abstract void deleteAll();

    public abstract List<MediaEntity> getDownloaded(boolean downloaded);

    public abstract int count();

    public abstract int countDownloaded(boolean downloaded);

    public abstract void setDownloaded(long id, boolean downloaded);

    public abstract long totalSize();

    public abstract long totalSizeDownloaded(boolean downloaded);
}
