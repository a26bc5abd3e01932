/*
 * Gson data holder for one related person of a contact: the name as text and the label that
 * SelectionHelper resolves with Relation.getTypeLabel.
 */
package com.sysabex.lifebox.transfer.contact;

import com.google.gson.annotations.SerializedName;

public class Relation {
    @SerializedName("name")
    private String name;
    @SerializedName("label")
    private String label;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
