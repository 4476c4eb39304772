package app.search.model;

import app.law.view.ConventionItem;
import app.law.view.Law;
import g.g.d.t.a;

import java.util.List;

/**
 * Title-search response. Each field is filled from the JSON key named in its annotation.
 */
public class SearchResult {
    @a("convention")
    private List<ConventionItem> conventions;
    /**
     * Shown as the law count, while count2 is shown as the convention count.
     */
    @a("count1")
    private int firstCount;
    @a("count2")
    private int secondCount;
    /**
     * Null if the key is absent, and callers pass it straight to addAll.
     */
    @a("law")
    private List<Law> laws;

    public SearchResult() {
    }


    public List<ConventionItem> getConventions() {
        return conventions;
    }

    public int getFirstCount() {
        return firstCount;
    }

    public int getSecondCount() {
        return secondCount;
    }

    public List<Law> getLaws() {
        return laws;
    }
}
