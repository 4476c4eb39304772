package app.network;

import app.book.NoticeItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List of NoticeItem as a runtime type for Gson parsing.
 */
public class NoticeListRequest extends TypeToken<List<NoticeItem>> {

    public NoticeListRequest(ApiClient api){}

}
