package app.network;

import app.transaction.model.TransactionItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List of TransactionItem as a runtime type for Gson parsing.
 */
public class TopicListRequest extends TypeToken<List<TransactionItem>> {

    public TopicListRequest(ApiClient api){}

}
