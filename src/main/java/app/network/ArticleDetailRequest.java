package app.network;

import app.support.MessageResponse;

import com.google.gson.reflect.TypeToken;

/**
 * Captures MessageResponse as a runtime type; the support form uses it as its response type.
 */
public class ArticleDetailRequest extends TypeToken<MessageResponse> {

    public ArticleDetailRequest(ApiClient api){}

}
