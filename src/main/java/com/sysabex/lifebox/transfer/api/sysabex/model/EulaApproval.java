/*
 * Mutable record of one EULA acceptance: which Eula, the msisdn that accepted it, an approval id
 * and a java.util.Date. The date getter hands back the stored Date reference, so changing that
 * object also changes what this record holds.
 */
package com.sysabex.lifebox.transfer.api.sysabex.model;

import java.util.Date;

@SuppressWarnings("unused")
public class EulaApproval {

	private Date approvalDate;
	private Eula eula;
	private String msisdn;
	private long eulaApprovalId;

	public Date getApprovalDate() {
		return approvalDate;
	}

	public Eula getEula() {
		return eula;
	}

	public long getEulaApprovalId() {
		return eulaApprovalId;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setApprovalDate(Date approvalDate) {
		this.approvalDate = approvalDate;
	}

	public void setEula(Eula eula) {
		this.eula = eula;
	}

	public void setEulaApprovalId(long eulaApprovalId) {
		this.eulaApprovalId = eulaApprovalId;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

}
