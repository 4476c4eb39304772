package app.renbevik.list;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Group entry filled by Gson from group_title and group_id, and Parcelable so JudgeItem can write
 * it into a Parcel.
 */
public class GroupModel implements Parcelable {


    @SerializedName("group_title")
    private String groupTitle;
    @SerializedName("group_id")
    private String groupId;


    public GroupModel() {}


    @Override
    public int describeContents() { return 0; }


    // داده‌ها رو از شیءِ جاری توی parcel بریز (یعنی پرکن parcel)
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order must match the read order in GroupModel(Parcel): title first, then id.
        parcel.writeString(groupTitle);
        parcel.writeString(groupId);
    }

    // Constructor برای بازسازی شیء از parcel
    // هر وقت شیء به صورت Parcel میاد، اینجا برگشتش می‌دی به GroupModel
    public GroupModel(Parcel in) {
        groupTitle = in.readString();
        groupId = in.readString();
    }

    // خودِ Creator: اینجا فقط جادوگر ساخت شیءهای Parcelable هستی
    // کتابخونه‌ها (مثل Android) کارشو می‌دن که بتونن اشیا رو پخش و بسازن
    public static final Creator<GroupModel> CREATOR = new Creator<GroupModel>() {
        @Override
        public GroupModel createFromParcel(Parcel in) {
            return new GroupModel(in);
        }
        @Override
        public GroupModel[] newArray(int size) {
            return new GroupModel[size];
        }
    };
}
