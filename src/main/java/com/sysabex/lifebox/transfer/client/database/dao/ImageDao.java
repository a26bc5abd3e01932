/*
 * Abstract data access for image rows: it inserts and clears rows, lists and counts them by
 * download flag, sums their sizes, and sets one row's flag by id.
 */
package com.sysabex.lifebox.transfer.client.database.dao;

import com.sysabex.lifebox.transfer.client.database.entity.ImageEntity;

import java.util.List;

/**
 * Image entities with the same query set as the audio DAO; the boolean arguments filter rows by
 * their download flag.
 */
public abstract class ImageDao {
    public abstract void insertAll(Iterable<ImageEntity> imageList);

    public abstract void deleteAll();

    public abstract List<ImageEntity> getDownloaded(boolean downloaded);

    public abstract int count();

    public abstract int countDownloaded(boolean downloaded);

    /**
     * Size sums are long because the byte total of many images can exceed the int range.
     */
    public abstract long totalSize();

    public abstract long totalSizeDownloaded(boolean downloaded);

    public abstract void setDownloaded(long id, boolean downloaded);
}
