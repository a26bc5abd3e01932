/*
 * Gson data holder for one phone number of a contact together with its label.
 */
package com.sysabex.lifebox.transfer.contact;

import com.google.gson.annotations.SerializedName;

/**
 * type holds the number's label as text (for example "Mobile"), not the ContactsContract type code.
 */
public class PhoneNumber {
    /**
     * The number is stored exactly as the contacts provider returned it, with no formatting
     * applied.
     */
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("type")
    private String type;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
