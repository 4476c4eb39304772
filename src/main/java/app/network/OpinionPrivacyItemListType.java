package app.network;

import app.renbevik.list.PrivacyItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List of renbevik PrivacyItem as a runtime type for Gson.
 */
public class OpinionPrivacyItemListType extends TypeToken<List<PrivacyItem>> {

    /**
     * Each PrivacyItem list type differs only in the imported package.
     */
    public OpinionPrivacyItemListType(ApiClient api){}

}
