package app.network;

import app.bravolio.list.Category;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List of Category as a runtime type for Gson parsing.
 */
public class ArayaListRequest extends TypeToken<List<Category>> {

    public ArayaListRequest(ApiClient api){}

}
