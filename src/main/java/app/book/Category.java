package app.book;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one book category and the groups it holds; Gson fills the group list as an
 * ArrayList, which Book_Activity passes on in a Bundle.
 */
public class Category {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("group")
    private List<GroupItem> groups;

    public Category() {
    }

    public String getTitle() {
        return title;
    }

    public List<GroupItem> getGroups() {
        return groups;
    }
}
