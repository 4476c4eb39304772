/*
 * Gson target for one downloadable file: an id, a display title and the link the file is fetched
 * from.
 */
package app.ui.download;

import com.google.gson.annotations.SerializedName;

public class DownloadItem {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("link")
    private String link;

    public DownloadItem() {
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
