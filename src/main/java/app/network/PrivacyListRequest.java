package app.network;

import app.privacy2.PrivacyItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List of privacy2 PrivacyItem as a runtime type for Gson.
 */
public class PrivacyListRequest extends TypeToken<List<PrivacyItem>> {

    public PrivacyListRequest(ApiClient api){}

}
