/*
 * Gson model for one group, read from the JSON keys group_title and group_id. It is Parcelable so
 * a list of groups can pass through a Bundle and be rebuilt inside a Category parcel.
 */
package app.bravolio.list;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class GroupItem implements Parcelable {
    @SerializedName("group_title")
    private String groupTitle;
    @SerializedName("group_id")
    private String groupId;

    public GroupItem() {}

    /**
     * Reads the title and then the id, the same order writeToParcel writes them, so both methods
     * must change together.
     */
    public GroupItem(Parcel in) {
        groupTitle = in.readString();
        groupId = in.readString();
    }

    public static final Creator<GroupItem> CREATOR = new Creator<GroupItem>() {
        @Override
        public GroupItem createFromParcel(Parcel in) {
            return new GroupItem(in);
        }

        @Override
        public GroupItem[] newArray(int size) {
            return new GroupItem[size];
        }
    };

    public String getGroupId() {
        return groupId;
    }

    public String getGroupTitle() {
        return groupTitle;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(groupTitle);
        parcel.writeString(groupId);
    }
}
