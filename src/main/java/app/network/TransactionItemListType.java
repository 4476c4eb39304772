/*
 * TypeToken subclass that captures List of TransactionItem, so Gson keeps the element type.
 */
package app.network;

import app.transaction.model.TransactionItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TransactionItemListType extends TypeToken<List<TransactionItem>> {

    public TransactionItemListType(ApiClient api){}

}
