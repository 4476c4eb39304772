/*
 * Holds one law entry: an id, a title and a text body, which Gson maps from the law_id, law_title
 * and content keys. It is Parcelable so that SubjectLaws can carry a list of them. Only the title
 * and the content have getters, so the id travels only through the parcel.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LawItem implements Parcelable {

    @SerializedName("law_id")
    private String lawId;

    @SerializedName("law_title")
    private String lawTitle;

    @SerializedName("content")
    private String content;

    public LawItem() {
    }

    public String getContent() {
        return content;
    }

    public String getLawTitle() {
        return lawTitle;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Fields are written as id, then title, then content. The Parcel constructor must read the
     * same three strings in the same order, or each field gets the wrong value.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lawId);
        dest.writeString(this.lawTitle);
        dest.writeString(this.content);
    }

    public LawItem(Parcel in) {
        this.lawId = in.readString();
        this.lawTitle = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<LawItem> CREATOR = new Parcelable.Creator<LawItem>() {
        @Override public LawItem createFromParcel(Parcel source) {
            return new LawItem(source);
        }

        @Override public LawItem[] newArray(int size) {
            return new LawItem[size];
        }
    };
}
