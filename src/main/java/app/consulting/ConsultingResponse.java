package app.consulting;

/**
 * Response body of the consulting request; only its "message" field is read.
 */
public class ConsultingResponse {

    @g.g.d.t.a("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
