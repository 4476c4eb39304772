package app.network;

import app.book.ReportItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List of ReportItem as a runtime type for Gson parsing.
 */
public class ReportListRequest extends TypeToken<List<ReportItem>> {

    public ReportListRequest(ApiClient api){}

}
