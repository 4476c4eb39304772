package app.reserve.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one bookable time of a day; status "off" marks a slot that can't be chosen.
 */
public class TimeSlot {

    @SerializedName("time")
    private String time;

    @SerializedName("status")
    private String status;

    /**
     * Gson can use this no-argument constructor, and the fields stay null until filled from JSON.
     */
    public TimeSlot() {
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }
}
