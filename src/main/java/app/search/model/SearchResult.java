/*
 * Gson model of the title search reply: a law list and a convention list with their two counts.
 * LawSearchSuccessListener reads it.
 */
package app.search.model;

import app.law.view.ConventionItem;
import app.law.view.Law;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResult {
    /**
     * A list whose key is missing stays null.
     */
    @SerializedName("convention")
    private List<ConventionItem> conventions;
    /**
     * "count1" is the law count and "count2" the convention count. A missing count stays 0.
     */
    @SerializedName("count1")
    private int lawCount;
    @SerializedName("count2")
    private int conventionCount;
    @SerializedName("law")
    private List<Law> laws;

    /**
     * Gson builds instances through this no-argument constructor.
     */
    public SearchResult() {
    }


    public List<ConventionItem> getConventions() {
        return conventions;
    }

    public int getLawCount() {
        return lawCount;
    }

    public int getConventionCount() {
        return conventionCount;
    }

    public List<Law> getLaws() {
        return laws;
    }
}
