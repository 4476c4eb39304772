/*
 * Gson model for one law entry, mapping the law_id, law_title and content keys; only title and
 * content have getters.
 */
package app.law.stats;

import com.google.gson.annotations.SerializedName;

public class LawItem {

    @SerializedName("law_id")
    private int lawId;

    public String getContent() {
        return content;
    }

    @SerializedName("law_title")
    private String lawTitle;
    @SerializedName("content")
    private String content;

    public String getLawTitle() {
        return lawTitle;
    }
}
