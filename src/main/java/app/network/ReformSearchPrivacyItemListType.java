/*
 * Captures List of reform PrivacyItem for Gson; ApiClient.searchReformList passes its type.
 */
package app.network;

import app.reform.ui.PrivacyItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ReformSearchPrivacyItemListType extends TypeToken<List<PrivacyItem>> {

    public ReformSearchPrivacyItemListType(ApiClient api){}

}
