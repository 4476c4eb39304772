/*
 * Gson model for one category, holding an id, a title and its groups, which are read from the JSON
 * key group. It is Parcelable so its group list can be passed in a Bundle to the group dialog.
 */
package app.bravolio.list;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class Category implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("group")
    private List<GroupItem> groups;

    public Category() {}

    /**
     * Reads fields in the same order writeToParcel writes them: id, title, then groups. Changing
     * one order without the other would put values in the wrong fields.
     */
    public Category(Parcel in) {
        id = in.readString();
        title = in.readString();
        // Groups are rebuilt through GroupItem.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        groups = in.createTypedArrayList(GroupItem.CREATOR);
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public List<GroupItem> getGroups() {
        return groups;
    }

    public String getTitle() {
        return title;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeTypedList(groups);

    }
}
