/*
 * Transfer record read only from outside: it has getters but no setters or constructor. Its id,
 * order time, status, order id, msisdn, merchant code and product detail type id therefore keep
 * their defaults of 0 or null unless something other than this class fills the fields.
 */
package com.sysabex.lifebox.transfer.api.sysabex.model;

import java.util.Date;

@SuppressWarnings("unused")
public class Transfer {

	private long transferId;
	private Date orderTime;
	private TransferStatus transferStatus;

	private long orderId;
	private String msisdn;
	private String merchantCode;
	private long productDetailTypeId;

	public String getMerchantCode() {
		return merchantCode;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public long getOrderId() {
		return orderId;
	}

	public Date getOrderTime() {
		return orderTime;
	}

	public long getProductDetailTypeId() {
		return productDetailTypeId;
	}

	public long getTransferId() {
		return transferId;
	}

	public TransferStatus getTransferStatus() {
		return transferStatus;
	}

}
