package app.renbevik.list;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * Item parsed by Gson with its nested groups, and Parcelable so it can be placed in a Bundle or
 * Intent.
 */
public class JudgeItem implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("group")
    private List<GroupModel> groups;

    public JudgeItem() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // تمام فیلدها رو پشت سر هم می‌ریزیم تو Parcel
        dest.writeString(id);
        dest.writeString(title);
        // writeList writes each GroupModel as a Parcelable, which is why the constructor gives
        // readList GroupModel's class loader.
        dest.writeList(groups); // List اگر باشه، باید readList جلوشه
    }

    // مهم! Constructor از Parcel میاد و مقداردهی می‌کنه (طبق همون ترتیب)
    public JudgeItem(Parcel in) {
        // Read order must match writeToParcel: id, title, then groups.
        id = in.readString();
        title = in.readString();
        // A null list written by writeList reads back as nothing, so groups comes back as an empty
        // list, never null.
        groups = new ArrayList<>();
        in.readList(groups, GroupModel.class.getClassLoader());
    }

    //خود کتابخونه‌ها (Android, ...) همیشه از Creator استفاده می‌کنن چون یه جورِ استاندارد هست!
    // یعنی وقتی شیء فرستاده میشه، کتابخونه میاد با Creator می‌فهمه چطوری شیء رو از Parcel بازسازی کنه.

    public static final Creator<JudgeItem> CREATOR = new Creator<JudgeItem>() {
        @Override
        public JudgeItem createFromParcel(Parcel in) {
            return new JudgeItem(in);
        }

        @Override
        public JudgeItem[] newArray(int size) {
            return new JudgeItem[size];
        }
    };
}
