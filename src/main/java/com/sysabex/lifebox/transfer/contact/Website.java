/*
 * Gson data holder for one website of a contact: its URL and the raw label column as
 * SelectionHelper reads it, which can be null.
 */
package com.sysabex.lifebox.transfer.contact;

import com.google.gson.annotations.SerializedName;

public class Website {
    @SerializedName("url")
    private String url;
    @SerializedName("label")
    private String label;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
