/*
 * Gson data holder for one email address of a contact and its label text, which SelectionHelper
 * takes from Email.getTypeLabel.
 */
package com.sysabex.lifebox.transfer.contact;

import com.google.gson.annotations.SerializedName;

public class EmailAddress {
    @SerializedName("emailAddress")
    private String emailAddress;
    @SerializedName("label")
    private String label;

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
