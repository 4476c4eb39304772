package app.law.view;

import g.g.d.t.a;

/**
 * Convention entry, with fields filled from the JSON keys named in the annotations.
 */
public class ConventionItem {
    @a("convention_id")
    private String conventionId;
    @a("convention_title")
    private String conventionTitle;

    public String getConventionId() {
        return conventionId;
    }

    public String getConventionTitle() {
        return conventionTitle;
    }
}
