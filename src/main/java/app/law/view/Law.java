/*
 * Gson model for a law, mapping the law_id, law_title and law_content JSON keys to String fields,
 * with getters for id and title.
 */
package app.law.view;

import com.google.gson.annotations.SerializedName;

public class Law {
    @SerializedName("law_id")
    private String lawId;
    @SerializedName("law_title")
    private String lawTitle;
    @SerializedName("law_content")
    private String lawContent;

    public String getLawId() {
        return lawId;
    }

    public String getLawTitle() {
        return lawTitle;
    }
}
