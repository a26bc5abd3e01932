/*
 * The five states a transfer can be in, as reported by Transfer and sent in
 * UpdateTransferStatusRequest.
 */
package com.sysabex.lifebox.transfer.api.sysabex.model;

@SuppressWarnings("unused")
public enum TransferStatus {

	PENDING,
	STARTED,
	INCOMPLETE,
	COMPLETED,
	EXPIRED;

}
