/*
 * Gson model for one convention in the title search reply. ConventionTitleAdapter and its click
 * listener read it through the getters.
 */
package app.law.view;

import com.google.gson.annotations.SerializedName;

public class ConventionItem {
    @SerializedName("convention_id")
    private String conventionId;
    @SerializedName("convention_title")
    private String conventionTitle;

    public String getConventionId() {
        return conventionId;
    }

    public String getConventionTitle() {
        return conventionTitle;
    }
}
