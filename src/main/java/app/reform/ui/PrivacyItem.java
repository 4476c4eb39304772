/*
 * Gson-mapped entry of the privacy list with id, title and content; only title and content have
 * getters, which the adapter reads.
 */
package app.reform.ui;

import com.google.gson.annotations.SerializedName;

public class PrivacyItem {
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

}
