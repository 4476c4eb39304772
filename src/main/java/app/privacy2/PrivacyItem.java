/*
 * Gson model of one entry: the JSON keys id, content and date fill the private fields, and getters
 * expose content and date.
 */
package app.privacy2;

import com.google.gson.annotations.SerializedName;

public class PrivacyItem {

    @SerializedName("id")
    private int itemId;
    
    @SerializedName("content")
    private String content;

    @SerializedName("date")
    private String date;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }
}
