package app.book;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one legal book: its title, author and the link it opens.
 */
public class BookItem {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("author")
    private String author;

    @SerializedName("url")
    private String url;

    public BookItem() {
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getUrl() {
        return url;
    }
}
