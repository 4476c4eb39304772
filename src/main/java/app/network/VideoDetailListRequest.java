package app.network;

import app.renbevik.list.PrivacyItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List of renbevik PrivacyItem as a runtime type for Gson.
 */
public class VideoDetailListRequest extends TypeToken<List<PrivacyItem>> {

    public VideoDetailListRequest(ApiClient api){}

}
