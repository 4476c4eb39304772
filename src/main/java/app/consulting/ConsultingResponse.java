/*
 * Gson model for the reply to a consulting submission, holding only the message field.
 */
package app.consulting;

import com.google.gson.annotations.SerializedName;

public class ConsultingResponse {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
