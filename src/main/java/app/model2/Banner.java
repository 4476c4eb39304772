/*
 * Gson target for a banner entry with an id, an image and a link; only the image and the link have
 * getters.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class Banner {

    @SerializedName("id")
    private int id;

    @SerializedName("image")
    private String image;

    @SerializedName("link")
    private String link;

    public Banner() {
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
