/*
 * TypeToken subclass that captures List of terminology PrivacyItem and keeps the elements typed
 * for Gson.
 */
package app.network;

import app.terminology.PrivacyItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TerminologyPrivacyItemListType extends TypeToken<List<PrivacyItem>> {

    public TerminologyPrivacyItemListType(ApiClient api){}

}
