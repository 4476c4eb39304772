/*
 * Holds the text shown in one cell of the terminology grid.
 */
package app.terminology;

public class TermItem {
    public String term;

    public TermItem(int id, String term) {
        this.term = term;
    }
}
