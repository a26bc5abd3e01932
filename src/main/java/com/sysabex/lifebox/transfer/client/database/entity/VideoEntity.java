/*
 * Mutable row holder that VideoDaoImpl binds to and fills from the VideoEntity table.
 */
package com.sysabex.lifebox.transfer.client.database.entity;

public class VideoEntity {
  public long id;

  public String url;

  public String name;

  public long size;

  public boolean isDownloaded;
}
