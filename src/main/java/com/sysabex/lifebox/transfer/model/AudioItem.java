/*
 * Gson-mapped record for one audio file. The JSON keys audioName, audioURL and audioSize fill the
 * generic name, url and size fields, while lastModified keeps its own key.
 */
package com.sysabex.lifebox.transfer.model;

import com.google.gson.annotations.SerializedName;

public class AudioItem {
    /**
     * Only the Java names differ from the keys, so renaming a field keeps the JSON format, but
     * editing an annotation changes it.
     */
    @SerializedName("audioName")
    private String name;
    @SerializedName("lastModified")
    private long lastModified;
    @SerializedName("audioURL")
    private String url;
    @SerializedName("audioSize")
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
