package app.reserve.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one sub-category of a step-one category.
 */
public class SortOption {

    @SerializedName("id")
    private String id;

    /**
     * Gson leaves a field null when its key is missing from the reply.
     */
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
