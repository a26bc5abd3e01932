/*
 * Mutable row holder that ImageDaoImpl binds to and fills from the ImageEntity table.
 */
package com.sysabex.lifebox.transfer.client.database.entity;

public class ImageEntity {
  public long id;

  public String url;

  public String name;

  public long size;

  public boolean isDownloaded;
}
