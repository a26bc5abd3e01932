package com.sysabex.lifebox.transfer.model;

/**
 * The strings default to null and transferId to 0, so an unset field reads as null or 0, not as an
 * empty value.
 */
public class TransferSessionInfo {
    @com.b.a.a.c_2(a = "msisdn")
    private String msisdn = null;

    @com.b.a.a.c_2(a = "sourceDeviceModel")
    private String sourceDeviceModel = null;

    @com.b.a.a.c_2(a = "sourceDeviceOs")
    private String sourceDeviceOs = null;

    /**
     * A long keeps ids above Integer.MAX_VALUE.
     */
    @com.b.a.a.c_2(a = "transferId")
    private long transferId = 0;

    @com.b.a.a.c_2(a = "uuid")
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
