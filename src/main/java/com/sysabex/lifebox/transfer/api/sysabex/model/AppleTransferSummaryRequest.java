/*
 * Mutable bean that holds per-media counts and byte sizes, an elapsed time, and the OS and model
 * strings of the source and target devices. Callers fill it through setters and read it through
 * getters, and nothing ties one field to another. Unlike CreateTransferSummaryRequest it carries
 * no transfer id or msisdn and is not Serializable.
 */
package com.sysabex.lifebox.transfer.api.sysabex.model;

/**
 * The annotation only silences unused-member warnings for these accessors.
 */
@SuppressWarnings("unused")
public class AppleTransferSummaryRequest {

	/**
	 * Counts start at zero and the four strings at null, so any field never set reads back as that
	 * default.
	 */
	private int imageCount = 0;
	private int videoCount = 0;
	private int audioCount = 0;
	private int contactCount = 0;
	/**
	 * Sizes are long while counts are int, so a byte total above Integer.MAX_VALUE (about 2.1
	 * billion) still fits.
	 */
	private long imageSize = 0;
	private long videoSize = 0;
	private long audioSize = 0;
	/**
	 * The class fixes no unit for this value; it only stores the long it is given.
	 */
	private long elapsedTime = 0;
	private String sourceDeviceOs = null;
	private String targetDeviceOs = null;
	private String sourceDeviceModel = null;
	private String targetDeviceModel = null;

	public int getAudioCount() {
		return audioCount;
	}

	public void setAudioCount(int audioCount) {
		this.audioCount = audioCount;
	}

	public long getAudioSize() {
		return audioSize;
	}

	public void setAudioSize(long audioSize) {
		this.audioSize = audioSize;
	}

	public int getContactCount() {
		return contactCount;
	}

	public void setContactCount(int contactCount) {
		this.contactCount = contactCount;
	}

	public long getElapsedTime() {
		return elapsedTime;
	}

	public void setElapsedTime(long elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	public int getImageCount() {
		return imageCount;
	}

	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}

	public long getImageSize() {
		return imageSize;
	}

	public void setImageSize(long imageSize) {
		this.imageSize = imageSize;
	}

	public String getSourceDeviceModel() {
		return sourceDeviceModel;
	}

	public void setSourceDeviceModel(String sourceDeviceModel) {
		this.sourceDeviceModel = sourceDeviceModel;
	}

	public String getSourceDeviceOs() {
		return sourceDeviceOs;
	}

	public void setSourceDeviceOs(String sourceDeviceOs) {
		this.sourceDeviceOs = sourceDeviceOs;
	}

	public String getTargetDeviceModel() {
		return targetDeviceModel;
	}

	public void setTargetDeviceModel(String targetDeviceModel) {
		this.targetDeviceModel = targetDeviceModel;
	}

	public String getTargetDeviceOs() {
		return targetDeviceOs;
	}

	public void setTargetDeviceOs(String targetDeviceOs) {
		this.targetDeviceOs = targetDeviceOs;
	}

	public int getVideoCount() {
		return videoCount;
	}

	public void setVideoCount(int videoCount) {
		this.videoCount = videoCount;
	}

	public long getVideoSize() {
		return videoSize;
	}

	public void setVideoSize(long videoSize) {
		this.videoSize = videoSize;
	}

}
