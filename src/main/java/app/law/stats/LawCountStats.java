/*
 * Holds five totals read from JSON by Gson, one int per snake_case key such as law_count, each
 * exposed through a read-only getter. A key missing from the JSON leaves its count at 0, the int
 * default.
 */
package app.law.stats;

import com.google.gson.annotations.SerializedName;

public class LawCountStats {
    public int getLawCount() {
        return lawCount;
    }

    public int getTerminologyCount() {
        return terminologyCount;
    }

    public int getConventionCount() {
        return conventionCount;
    }

    public int getVotesCount() {
        return votesCount;
    }

    public int getOpinionCount() {
        return opinionCount;
    }

    @SerializedName("law_count")
    private int lawCount;
    @SerializedName("terminology_count")
    private int terminologyCount;

    @SerializedName("convention_count")
    private int conventionCount;

    @SerializedName("votes_count")
    private int votesCount;

    @SerializedName("opinion_count")
    private int opinionCount;
}
