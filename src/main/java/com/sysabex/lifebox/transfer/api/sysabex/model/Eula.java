/*
 * Mutable record of one EULA: numeric id and version, a URL string and a language. Its Locale type
 * is this package's own TR/EN enum, not java.util.Locale, because the file imports nothing that
 * would shadow it.
 */
package com.sysabex.lifebox.transfer.api.sysabex.model;

@SuppressWarnings("unused")
public class Eula {

	private long eulaId;
	private long version;
	private String url;
	private Locale locale;

	public long getEulaId() {
		return eulaId;
	}

	public Locale getLocale() {
		return locale;
	}

	public String getUrl() {
		return url;
	}

	public long getVersion() {
		return version;
	}

	public void setEulaId(long eulaId) {
		this.eulaId = eulaId;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(long version) {
		this.version = version;
	}

}
