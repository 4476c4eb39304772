package app.network;

import app.bravolio.list.PrivacyItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List of bravolio PrivacyItem as a runtime type for Gson.
 */
public class ConventionPrivacyItemListType extends TypeToken<List<PrivacyItem>> {

    /**
     * Each PrivacyItem list type differs only in the imported package.
     */
    public ConventionPrivacyItemListType(ApiClient api){}

}
