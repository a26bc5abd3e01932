/*
 * Serializable bean describing one finished transfer for a summary. It holds the transfer id and
 * msisdn, per-media counts and byte sizes, an elapsed time, and source and target device OS and
 * model strings. It has no logic: each setter stores its value and the matching getter returns it.
 * Its field set matches AppleTransferSummaryRequest plus transferId and msisdn.
 */
package com.sysabex.lifebox.transfer.api.sysabex.model;

import java.io.Serializable;

@SuppressWarnings("unused")
public class CreateTransferSummaryRequest implements Serializable {

	/**
	 * Zero and null are the unset defaults; a caller that skips setTransferId leaves the id at 0.
	 */
	private long transferId = 0;
	private String msisdn = null;
	private int contactCount = 0;
	private int imageCount = 0;
	private int videoCount = 0;
	private int audioCount = 0;
	/**
	 * Byte sizes are long so totals past Integer.MAX_VALUE do not overflow, while the counts stay
	 * int.
	 */
	private long imageSize = 0;
	private long videoSize = 0;
	private long audioSize = 0;
	/**
	 * Stored as a bare long; nothing here converts or checks its unit or sign.
	 */
	private long elapsedTime = 0;
	private String sourceDeviceOs = null;
	private String sourceDeviceModel = null;
	private String targetDeviceOs = null;
	private String targetDeviceModel = null;

	public int getAudioCount() {
		return audioCount;
	}

	public long getAudioSize() {
		return audioSize;
	}

	public int getContactCount() {
		return contactCount;
	}

	public long getElapsedTime() {
		return elapsedTime;
	}

	public int getImageCount() {
		return imageCount;
	}

	public long getImageSize() {
		return imageSize;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public String getSourceDeviceModel() {
		return sourceDeviceModel;
	}

	public String getSourceDeviceOs() {
		return sourceDeviceOs;
	}

	public String getTargetDeviceModel() {
		return targetDeviceModel;
	}

	public String getTargetDeviceOs() {
		return targetDeviceOs;
	}

	public long getTransferId() {
		return transferId;
	}

	public int getVideoCount() {
		return videoCount;
	}

	public long getVideoSize() {
		return videoSize;
	}

	public void setAudioCount(int audioCount) {
		this.audioCount = audioCount;
	}

	public void setAudioSize(long audioSize) {
		this.audioSize = audioSize;
	}

	public void setContactCount(int contactCount) {
		this.contactCount = contactCount;
	}

	public void setElapsedTime(long elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}

	public void setImageSize(long imageSize) {
		this.imageSize = imageSize;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public void setSourceDeviceModel(String sourceDeviceModel) {
		this.sourceDeviceModel = sourceDeviceModel;
	}

	public void setSourceDeviceOs(String sourceDeviceOs) {
		this.sourceDeviceOs = sourceDeviceOs;
	}

	public void setTargetDeviceModel(String targetDeviceModel) {
		this.targetDeviceModel = targetDeviceModel;
	}

	public void setTargetDeviceOs(String targetDeviceOs) {
		this.targetDeviceOs = targetDeviceOs;
	}

	public void setTransferId(long transferId) {
		this.transferId = transferId;
	}

	public void setVideoCount(int videoCount) {
		this.videoCount = videoCount;
	}

	public void setVideoSize(long videoSize) {
		this.videoSize = videoSize;
	}

}
