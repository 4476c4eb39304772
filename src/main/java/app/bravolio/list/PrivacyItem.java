package app.bravolio.list;

/**
 * Titled text entry shown in the privacy list; the id is parsed but not exposed.
 */
public class PrivacyItem {

    @g.g.d.t.a("id")
    private int id;
    @g.g.d.t.a("content")
    private String content;
    @g.g.d.t.a("title")
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }


}
