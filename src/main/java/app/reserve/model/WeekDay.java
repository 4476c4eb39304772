package app.reserve.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one day of the week; value is the day number sent with the booking, and status
 * "off" marks a day that can't be chosen.
 */
public class WeekDay {

    @SerializedName("name")
    private String name;

    /**
     * Kept as the string received, not a number, so comparisons on it are textual.
     */
    @SerializedName("value")
    private String value;

    @SerializedName("status")
    private String status;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getStatus() {
        return status;
    }
}
