/*
 * Gson data holder for a contact's company, department and job title. SelectionHelper fills all
 * three from a single Organization row, and any of them may be null.
 */
package com.sysabex.lifebox.transfer.contact;

import com.google.gson.annotations.SerializedName;

public class Organization {
    @SerializedName("company")
    private String company;
    @SerializedName("department")
    private String department;
    @SerializedName("title")
    private String title;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
