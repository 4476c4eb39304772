/*
 * Gson type token whose getType() yields ConsultingResponse as the parsing target.
 */
package app.network;

import app.consulting.ConsultingResponse;

import com.google.gson.reflect.TypeToken;

public class ConsultingResponseType extends TypeToken<ConsultingResponse> {

    public ConsultingResponseType(ApiClient api){}

}
