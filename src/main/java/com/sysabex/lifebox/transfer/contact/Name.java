/*
 * Gson data holder for a contact's structured name; every field is an independent, nullable string
 * with a plain getter and setter.
 */
package com.sysabex.lifebox.transfer.contact;

import com.google.gson.annotations.SerializedName;

/**
 * The structured name of a contact, one field per ContactsContract StructuredName column.
 */
public class Name {
    /**
     * SelectionHelper first sets this to the contact-level display name. A StructuredName row
     * replaces it only when that row has a non-null name of its own, so the contact-level name
     * stays when the row has none.
     */
    @SerializedName("displayName")
    private String displayName;
    /**
     * The remaining fields are written only from a StructuredName row, each one even when null, so
     * a contact without such a row keeps them all null.
     */
    @SerializedName("prefix")
    private String prefix;
    @SerializedName("givenName")
    private String givenName;
    @SerializedName("middleName")
    private String middleName;
    @SerializedName("familyName")
    private String familyName;
    @SerializedName("suffix")
    private String suffix;
    /**
     * The phonetic fields hold the spoken form of the given, middle and family names, kept apart
     * from the written forms.
     */
    @SerializedName("phoneticGivenName")
    private String phoneticGivenName;
    @SerializedName("phoneticMiddleName")
    private String phoneticMiddleName;
    @SerializedName("phoneticFamilyName")
    private String phoneticFamilyName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getPhoneticGivenName() {
        return phoneticGivenName;
    }

    public void setPhoneticGivenName(String phoneticGivenName) {
        this.phoneticGivenName = phoneticGivenName;
    }

    public String getPhoneticMiddleName() {
        return phoneticMiddleName;
    }

    public void setPhoneticMiddleName(String phoneticMiddleName) {
        this.phoneticMiddleName = phoneticMiddleName;
    }

    public String getPhoneticFamilyName() {
        return phoneticFamilyName;
    }

    public void setPhoneticFamilyName(String phoneticFamilyName) {
        this.phoneticFamilyName = phoneticFamilyName;
    }

}
