/*
 * TypeToken subclass that captures List of LawItem for Gson parsing.
 */
package app.network;

import app.law.stats.LawItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LawItemListType extends TypeToken<List<LawItem>> {

    public LawItemListType(ApiClient api){}

}
