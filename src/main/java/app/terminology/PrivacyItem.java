/*
 * Gson model of one entry with id, title and content; only the title and content have getters.
 */
package app.terminology;

import com.google.gson.annotations.SerializedName;

public class PrivacyItem {


    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;

    public PrivacyItem() {
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
