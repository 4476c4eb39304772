package app.transaction.model;

import com.google.gson.annotations.SerializedName;

/**
 * One paid consultation of the user, as profile/advises.php lists it.
 */
public class TransactionItem {

    @SerializedName("status")
    private String status;
    /**
     * Price, date, time and duration stay strings as received. Convert them before doing
     * arithmetic or sorting.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;
    /**
     * The JSON key "ref_id" differs from the field name, so this annotation is needed for Gson to
     * fill it.
     */
    @SerializedName("ref_id")
    private String refId;
    @SerializedName("name")
    private String name;
    @SerializedName("duration")
    private String duration;
    @SerializedName("category")
    private String category;

    public String getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getRefId() {
        return refId;
    }

    public String getName() {
        return name;
    }

    public String getDuration() {
        return duration;
    }

    public String getCategory() {
        return category;
    }
}
