package app.network;

import app.law.stats.LawCountStats;

import com.google.gson.reflect.TypeToken;

/**
 * Captures LawCountStats as a runtime type for Gson parsing.
 */
public class ReportDetailRequest extends TypeToken<LawCountStats> {

    public ReportDetailRequest(ApiClient api){}

}
