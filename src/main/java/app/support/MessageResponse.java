/*
 * Gson model for a reply whose JSON key message holds the text.
 */
package app.support;

import com.google.gson.annotations.SerializedName;

public class MessageResponse {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
