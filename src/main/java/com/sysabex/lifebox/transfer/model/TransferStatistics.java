/*
 * Per-type summary of a transfer: item counts for contacts, audio, images and video, plus total
 * sizes for the three media types, with JSON keys mapped by Gson. Serializable lets an instance be
 * put into an Intent extra or a Bundle.
 */
package com.sysabex.lifebox.transfer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable needs every field to be serializable too; all fields here are primitives, so a new
 * object field would need its type to be Serializable.
 */
public class TransferStatistics implements Serializable {

    /**
     * Counts are int while sizes are long, because a summed size of 3,000,000,000 would already
     * overflow the int range.
     */
    @SerializedName("audioCount")
    private int audioCount;
    @SerializedName("audioSize")
    private long audioSize;
    @SerializedName("contactCount")
    private int contactCount;
    @SerializedName("imageCount")
    private int imageCount;
    @SerializedName("imageSize")
    private long imageSize;
    @SerializedName("videoCount")
    private int videoCount;
    @SerializedName("videoSize")
    private long videoSize;

    public int getContactCount() {
        return contactCount;
    }

    public void setContactCount(int contactCount) {
        this.contactCount = contactCount;
    }

    public void setImageSize(long imageSize) {
        this.imageSize = imageSize;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public void setAudioSize(long audioSize) {
        this.audioSize = audioSize;
    }

    public int getAudioCount() {
        return audioCount;
    }

    public void setAudioCount(int audioCount) {
        this.audioCount = audioCount;
    }

    public long getImageSize() {
        return imageSize;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public long getAudioSize() {
        return audioSize;
    }

}
