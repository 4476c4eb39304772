package app.bravolio.list;

import com.google.gson.annotations.SerializedName;

/**
 * Titled text entry shown in a convention group's list; the id is parsed but not exposed.
 */
public class PrivacyItem {

    @SerializedName("id")
    private int id;
    @SerializedName("content")
    private String content;
    @SerializedName("title")
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }


}
