/*
 * TypeToken subclass that captures List of privacy2 PrivacyItem and keeps the elements typed for
 * Gson.
 */
package app.network;

import app.privacy2.PrivacyItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class VotePrivacyItemListType extends TypeToken<List<PrivacyItem>> {

    public VotePrivacyItemListType(ApiClient api){}

}
