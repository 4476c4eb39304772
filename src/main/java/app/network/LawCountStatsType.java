/*
 * Gson type token whose getType() yields LawCountStats for parsing.
 */
package app.network;

import app.law.stats.LawCountStats;

import com.google.gson.reflect.TypeToken;

public class LawCountStatsType extends TypeToken<LawCountStats> {

    public LawCountStatsType(ApiClient api){}

}
