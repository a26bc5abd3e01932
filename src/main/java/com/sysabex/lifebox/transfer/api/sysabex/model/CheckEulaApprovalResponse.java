/*
 * Plain holder pairing an Eula record with a separate text string; both start null until set.
 */
package com.sysabex.lifebox.transfer.api.sysabex.model;

@SuppressWarnings("unused")
public class CheckEulaApprovalResponse {

	private Eula eula;
	private String eulaText;

	public Eula getEula() {
		return eula;
	}

	public String getEulaText() {
		return eulaText;
	}

	public void setEula(Eula eula) {
		this.eula = eula;
	}

	public void setEulaText(String eulaText) {
		this.eulaText = eulaText;
	}

}
