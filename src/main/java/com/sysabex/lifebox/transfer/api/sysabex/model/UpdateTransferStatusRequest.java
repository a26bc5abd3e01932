/*
 * Mutable request naming a transfer by id, the TransferStatus to set and an msisdn. Until set, the
 * id is 0 and the other two fields are null.
 */
package com.sysabex.lifebox.transfer.api.sysabex.model;

@SuppressWarnings("unused")
public class UpdateTransferStatusRequest {

	private long transferId;
	private TransferStatus transferStatus;
	private String msisdn;

	public String getMsisdn() {
		return msisdn;
	}

	public long getTransferId() {
		return transferId;
	}

	public TransferStatus getTransferStatus() {
		return transferStatus;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public void setTransferId(long transferId) {
		this.transferId = transferId;
	}

	public void setTransferStatus(TransferStatus transferStatus) {
		this.transferStatus = transferStatus;
	}

}
