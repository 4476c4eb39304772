/*
 * Gson-mapped terms section with an id, a title and content; Teorism2Adapter reads only the title
 * and content through the two getters.
 */
package app.renbevik.list;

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
