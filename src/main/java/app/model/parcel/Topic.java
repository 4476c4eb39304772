/*
 * Describes a topic with an id, a title and a list of GroupInfo entries, which Gson reads from the
 * id, title and group keys. It passes between components as a Parcelable. Fields are written as
 * id, title, then the group list, and read back in that order, with each group rebuilt through
 * GroupInfo.CREATOR.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Topic implements Parcelable {

    @SerializedName("id")
    private String topicId;

    @SerializedName("title")
    private String title;

    @SerializedName("group")
    private List<GroupInfo> group;

    public Topic() {
    }

    public List<GroupInfo> getGroup() {
        return group;
    }

    public String getTitle() {
        return title;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.topicId);
        dest.writeString(this.title);
        // A null group list is written as a length of -1, and createTypedArrayList then returns
        // null rather than an empty list.
        dest.writeTypedList(this.group);
    }

    public Topic(Parcel in) {
        this.topicId = in.readString();
        this.title = in.readString();
        this.group = in.createTypedArrayList(GroupInfo.CREATOR);
    }

    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override public Topic createFromParcel(Parcel source) {
            return new Topic(source);
        }

        @Override public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };
}
