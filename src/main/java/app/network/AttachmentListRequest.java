package app.network;

import app.law.stats.LawItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List of LawItem as a runtime type for Gson parsing.
 */
public class AttachmentListRequest extends TypeToken<List<LawItem>> {

    public AttachmentListRequest(ApiClient api){}

}
