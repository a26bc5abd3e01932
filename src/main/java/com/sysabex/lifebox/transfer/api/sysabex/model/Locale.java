/*
 * Closed set of the two languages an Eula can carry, TR and EN.
 */
package com.sysabex.lifebox.transfer.api.sysabex.model;

@SuppressWarnings("unused")
public enum Locale {

	TR,
	EN;

}
