/*
 * Gson holder for a JSON object whose rendered key carries a string value.
 */
package app.ui.morenews;

import com.google.gson.annotations.SerializedName;

public class RenderedContent
{

    @SerializedName("rendered")
    private String rendered;

    public RenderedContent() {
    }

    public String getRendered() {
        return rendered;
    }
}
