package com.sysabex.lifebox.transfer.model;

/**
 * lastModified can be set, but this class offers no getter for it.
 */
public class VideoItem {
    @com.b.a.a.c_2(a = "videoName")
    private String name;
    @com.b.a.a.c_2(a = "lastModified")
    private long lastModified;
    @com.b.a.a.c_2(a = "videoURL")
    private String url;
    @com.b.a.a.c_2(a = "videoSize")
    private long size;

    public String getName() {
        return name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

}
