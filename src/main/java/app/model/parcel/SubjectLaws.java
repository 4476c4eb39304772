/*
 * Groups the law entries of one subject. Gson fills the law list, the subject name and the id from
 * the law, subject and id keys, and Parcelable lets the whole tree move between components. The
 * list is written with writeTypedList and rebuilt through LawItem.CREATOR, so each LawItem goes
 * through its own writeToParcel and Parcel constructor.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubjectLaws implements Parcelable {

    @SerializedName("law")
    private List<LawItem> laws;

    @SerializedName("subject")
    private String subject;

    @SerializedName("id")
    private String id;

    public SubjectLaws() {
    }

    public List<LawItem> getLaws() {
        return laws;
    }

    public String getSubject() {
        return subject;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The list is written first, so the constructor must call createTypedArrayList before its two
     * readString calls.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.laws);
        dest.writeString(this.subject);
        dest.writeString(this.id);
    }

    public SubjectLaws(Parcel in) {
        this.laws = in.createTypedArrayList(LawItem.CREATOR);
        this.subject = in.readString();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<SubjectLaws> CREATOR = new Parcelable.Creator<SubjectLaws>() {
        @Override public SubjectLaws createFromParcel(Parcel source) {
            return new SubjectLaws(source);
        }

        @Override public SubjectLaws[] newArray(int size) {
            return new SubjectLaws[size];
        }
    };
}
