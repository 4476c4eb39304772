/*
 * Group record that Gson fills from the "group_title" and "group_id" fields. It is Parcelable so
 * lists of it can be passed in fragment arguments. The parcel holds the title and then the id. The
 * Parcel constructor reads them back in that same order, and changing the order on only one side
 * would swap the two values.
 */
package app.book;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GroupItem implements Parcelable {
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
    @SerializedName("group_title")
    private String title;
    @SerializedName("group_id")
    private String groupId;

    /**
     * No-argument constructor used by Gson, which then sets the private fields from the JSON.
     */
    public GroupItem() {
    }

    public String getGroupId() {
        return groupId;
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
        parcel.writeString(this.title);
        parcel.writeString(this.groupId);
    }

    public GroupItem(Parcel in) {
        title = in.readString();
        groupId = in.readString();
    }
}
