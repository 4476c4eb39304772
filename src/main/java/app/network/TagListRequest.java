package app.network;

import app.terminology.PrivacyItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List of terminology PrivacyItem as a runtime type for Gson.
 */
public class TagListRequest extends TypeToken<List<PrivacyItem>> {

    public TagListRequest(ApiClient api){}

}
