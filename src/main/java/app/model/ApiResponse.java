package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the booking request's reply: status "1" means stored, and id is the payment id.
 */
public class ApiResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * The JSON key is "id" while the field is paymentId; renaming the key breaks parsing silently.
     */
    @SerializedName("id")
    private String paymentId;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getPaymentId() {
        return paymentId;
    }
}
