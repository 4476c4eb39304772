package app.reserve.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one step-one category with the sub-categories it offers.
 */
public class StepOneItem {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    /**
     * This is null, not empty, when the reply has no "options" key, so check it before iterating.
     */
    @SerializedName("options")
    private List<SortOption> options;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<SortOption> getOptions() {
        return options;
    }
}
