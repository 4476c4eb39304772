/*
 * Gson type token for MessageResponse, used by the request in SubmitFormListener.
 */
package app.network;

import app.support.MessageResponse;

import com.google.gson.reflect.TypeToken;

public class MessageResponseType extends TypeToken<MessageResponse> {

    public MessageResponseType(ApiClient api){}

}
