/*
 * Mutable holder with the same id, url, name, size and flag fields as the image and video holders.
 */
package com.sysabex.lifebox.transfer.client.database.entity;

public class MediaEntity {
  public long id;

  public String url;

  public String name;

  public long size;

  public boolean isDownloaded;
}
