/*
 * TypeToken subclass that captures List of terminology PrivacyItem for Gson, the same element type
 * as TerminologyPrivacyItemListType.
 */
package app.network;

import app.terminology.PrivacyItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TerminologySearchPrivacyItemListType extends TypeToken<List<PrivacyItem>> {

    public TerminologySearchPrivacyItemListType(ApiClient api){}

}
