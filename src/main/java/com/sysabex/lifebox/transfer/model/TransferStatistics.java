package com.sysabex.lifebox.transfer.model;

import java.io.Serializable;

/**
 * There is no serialVersionUID, so the JVM derives one from the class shape. Changing the fields
 * stops older serialized copies from being read.
 */
public class TransferStatistics implements Serializable {

    /**
     * Counts are int while sizes are long, so only the sizes can exceed Integer.MAX_VALUE.
     */
    @com.b.a.a.c_2(a = "audioCount")
    private int audioCount;
    @com.b.a.a.c_2(a = "audioSize")
    private long audioSize;
    @com.b.a.a.c_2(a = "contactCount")
    private int contactCount;
    @com.b.a.a.c_2(a = "imageCount")
    private int imageCount;
    @com.b.a.a.c_2(a = "imageSize")
    private long imageSize;
    @com.b.a.a.c_2(a = "videoCount")
    private int videoCount;
    @com.b.a.a.c_2(a = "videoSize")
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
