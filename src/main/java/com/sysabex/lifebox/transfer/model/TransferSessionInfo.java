/*
 * Gson-mapped session metadata: a subscriber number, the source device model and OS, a numeric
 * transfer id and a uuid string. Strings default to null and transferId to 0, so an object
 * deserialized from JSON that lacks a key keeps those values, and callers must tolerate them.
 */
package com.sysabex.lifebox.transfer.model;

import com.google.gson.annotations.SerializedName;

public class TransferSessionInfo {
    @SerializedName("msisdn")
    private String msisdn = null;

    @SerializedName("sourceDeviceModel")
    private String sourceDeviceModel = null;

    @SerializedName("sourceDeviceOs")
    private String sourceDeviceOs = null;

    /**
     * An absent key also yields 0, so a missing id cannot be told apart from a real id of 0.
     */
    @SerializedName("transferId")
    private long transferId = 0;

    @SerializedName("uuid")
    private String uuid = null;

    public long getTransferId() {
        return transferId;
    }

    public void setTransferId(long transferId) {
        this.transferId = transferId;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setSourceDeviceOs(String sourceDeviceOs) {
        this.sourceDeviceOs = sourceDeviceOs;
    }

    public String getSourceDeviceOs() {
        return sourceDeviceOs;
    }

    public void setSourceDeviceModel(String sourceDeviceModel) {
        this.sourceDeviceModel = sourceDeviceModel;
    }

    public String getSourceDeviceModel() {
        return sourceDeviceModel;
    }

}
