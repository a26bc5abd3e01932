/*
 * Gson data holder for a dated contact event and its label. The nested EventDate splits the date
 * into year, month and day, which SelectionHelper fills by parsing the event's start date.
 */
package com.sysabex.lifebox.transfer.contact;

import com.google.gson.annotations.SerializedName;

public class Event {
    @SerializedName("eventDate")
    private EventDate eventDate;
    @SerializedName("label")
    private String label;

    public EventDate getEventDate() {
        return eventDate;
    }

    public void setEventDate(EventDate eventDate) {
        this.eventDate = eventDate;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The year is null for a date saved without one (such as "--03-07").
     */
    public static class EventDate {
        /**
         * Integer rather than int, so a missing year stays null instead of reading as 0.
         */
        @SerializedName("year")
        private Integer year;
        /**
         * Month and day are taken straight from the date text with no range check: "1990-03-07"
         * gives 3 and 7.
         */
        @SerializedName("month")
        private int month;
        @SerializedName("day")
        private int day;

        public Integer getYear() {
            return year;
        }

        public void setYear(Integer year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }
    }

}
