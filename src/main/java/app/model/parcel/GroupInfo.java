/*
 * Carries a group's title and id, filled by Gson from the group_title and group_id JSON keys, and
 * moves them between Android components as a Parcelable. writeToParcel writes the title and then
 * the id, and the Parcel constructor reads them back in that same order. Topic rebuilds its list
 * of groups through CREATOR.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GroupInfo implements Parcelable {

    @SerializedName("group_title")
    private String groupTitle;

    @SerializedName("group_id")
    private String groupId;

    public GroupInfo() {
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupTitle);
        dest.writeString(this.groupId);
    }

    public GroupInfo(Parcel in) {
        this.groupTitle = in.readString();
        this.groupId = in.readString();
    }

    public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
        @Override public GroupInfo createFromParcel(Parcel source) {
            return new GroupInfo(source);
        }

        @Override public GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    };
}
