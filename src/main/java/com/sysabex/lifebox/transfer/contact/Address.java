/*
 * Gson data holder for one postal address of a contact; each field maps to the JSON key named in
 * its SerializedName and has a plain getter and setter.
 */
package com.sysabex.lifebox.transfer.contact;

import com.google.gson.annotations.SerializedName;

public class Address {
    /**
     * Any field may be null. SelectionHelper copies the cursor values without checks, and Gson
     * leaves a field null when its key is absent.
     */
    @SerializedName("street")
    private String street;
    @SerializedName("city")
    private String city;
    @SerializedName("region")
    private String region;
    @SerializedName("country")
    private String country;
    @SerializedName("neighborhood")
    private String neighborhood;
    /**
     * Kept as a String, so codes with leading zeros or letters keep their exact form.
     */
    @SerializedName("postCode")
    private String postCode;
    /**
     * Holds label text, which SelectionHelper resolves from StructuredPostal.getTypeLabel, not a
     * numeric type code.
     */
    @SerializedName("label")
    private String label;

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
