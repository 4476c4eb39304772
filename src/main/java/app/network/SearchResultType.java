/*
 * Gson type token whose getType() yields SearchResult for parsing.
 */
package app.network;

import app.search.model.SearchResult;

import com.google.gson.reflect.TypeToken;

public class SearchResultType extends TypeToken<SearchResult> {

    public SearchResultType(ApiClient api){}

}
