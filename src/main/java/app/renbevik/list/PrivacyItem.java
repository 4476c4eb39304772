package app.renbevik.list;

public class PrivacyItem {


    @g.g.d.t.a("id")
    private int id;
    @g.g.d.t.a("title")
    private String title;
    @g.g.d.t.a("content")
    private String content;

    public PrivacyItem() {
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

}
