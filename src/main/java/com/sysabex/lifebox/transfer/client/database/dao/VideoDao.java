/*
 * Declares the video-table operations that VideoDaoImpl implements: counts, size sums, listing by
 * downloaded flag, flag update, bulk insert and clearing.
 */
package com.sysabex.lifebox.transfer.client.database.dao;

import com.sysabex.lifebox.transfer.client.database.entity.VideoEntity;

import java.util.List;

public abstract class VideoDao {
  public abstract int countVideos();

  public abstract List<VideoEntity> getVideosByDownloaded(boolean isDownloaded);

  public abstract void updateDownloaded(long fileId, boolean isDownloaded);

  public abstract void insertVideos(Iterable<VideoEntity> entity);

  public abstract int countByDownloaded(boolean isDownloaded);

  public abstract long sumSize();

  public abstract long sumSizeByDownloaded(boolean isDownloaded);

  public abstract void deleteAll();
}
