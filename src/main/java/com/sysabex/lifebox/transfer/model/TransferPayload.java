/*
 * Gson-mapped container for one transfer: contacts plus audio, image and video item lists, each
 * media type with a separately stored total size. The totals are plain fields with their own
 * setters, so nothing here recomputes them from the lists; whoever fills a list must also set its
 * total.
 */
package com.sysabex.lifebox.transfer.model;

import com.google.gson.annotations.SerializedName;

import com.sysabex.lifebox.transfer.contact.Contact;

import java.util.ArrayList;
import java.util.List;

public class TransferPayload {
    @SerializedName("contacts")
    private List<Contact> contacts = new ArrayList<>();

    @SerializedName("disconnected")
    private boolean disconnected = false;
    @SerializedName("totalAudioSize")
    private long totalAudioSize = 0;
    @SerializedName("totalImageSize")
    private long totalImageSize = 0;
    @SerializedName("totalVideoSize")
    private long totalVideoSize = 0;

    @SerializedName("audios")
    private List<AudioItem> audios = new ArrayList<>();
    @SerializedName("images")
    private List<ImageItem> images = new ArrayList<>();
    @SerializedName("videos")
    private List<VideoItem> videos = new ArrayList<>();

    /**
     * Getters return the live list, so items added to it become part of the payload; setters
     * replace the list reference outright.
     */
    public List<Contact> getContacts() {
        return contacts;
    }

    public void setTotalImageSize(long totalImageSize) {
        this.totalImageSize = totalImageSize;
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    public List<ImageItem> getImages() {
        return images;
    }

    public void setTotalVideoSize(long totalVideoSize) {
        this.totalVideoSize = totalVideoSize;
    }

    public void setImages(List<ImageItem> images) {
        this.images = images;
    }

    public List<VideoItem> getVideos() {
        return videos;
    }

    public void setTotalAudioSize(long totalAudioSize) {
        this.totalAudioSize = totalAudioSize;
    }

    public void setVideos(List<VideoItem> videos) {
        this.videos = videos;
    }

    public List<AudioItem> getAudios() {
        return audios;
    }

    public void setAudios(List<AudioItem> audios) {
        this.audios = audios;
    }

    public long getTotalImageSize() {
        return totalImageSize;
    }

    public long getTotalVideoSize() {
        return totalVideoSize;
    }

    public long getTotalAudioSize() {
        return totalAudioSize;
    }

}
