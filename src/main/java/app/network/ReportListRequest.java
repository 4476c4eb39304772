package app.network;

import app.book.Category;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List of Category as a runtime type for Gson parsing.
 */
public class ReportListRequest extends TypeToken<List<Category>> {

    public ReportListRequest(ApiClient api){}

}
