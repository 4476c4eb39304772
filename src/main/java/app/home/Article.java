/*
 * Holds one post as parsed from JSON by Gson, each field filled from the key named in its
 * @SerializedName. The author arrives only as a numeric id, and getAuthorName and getAvatarUrl
 * turn that id into display text and an image address from fixed tables in the code.
 */
package app.home;

import com.google.gson.annotations.SerializedName;

import app.ui.morenews.RenderedContent;

/**
 * A post with its title, excerpt, link and author.
 */
public class Article {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private RenderedContent title;
    @SerializedName("excerpt")
    private ArticleExcerpt excerpt;
    @SerializedName("link")
    private String link;
    @SerializedName("author")
    private int author;

    public ArticleExcerpt getExcerpt() {
        return excerpt;
    }

    public String getLink() {
        return link;
    }

    public String getAuthorName() {
        // Only ids 51, 24 and 48 have entries, and 51 and 24 return the same text. Any other id
        // gets the literal fallback, including 0 when the JSON has no author key.
        if (author == 51)
            return "نویسنده نمونه";
        else if (author == 24)
            return "نویسنده نمونه";
        else if (author == 48)
            return "ناشر نمونه";
        else return "unKnow";
    }

    public String getAvatarUrl() {
        // Uses the same three ids as getAuthorName, so a name and its avatar stay paired. Unknown
        // ids get a marker string that is not a URL.
        if (author == 51)
            return "https://cdn.example/files/logo.png";
        else if (author == 24)
            return "https://cdn.example/files/logo.png";
        else if (author == 48)
            return "https://secure.gravatar.com/avatar/00000000000000000000000000000000?s=96&d=mm&r=g";
        else return "noAvatar";
    }

    public RenderedContent getTitle() {
        return title;
    }

    public static class ArticleExcerpt {
        @SerializedName("rendered")
        private String rendered;

        @Override
        public String toString() {
            // Removes a fixed trailing HTML fragment and writes the result back to the field, so
            // later calls run the replace again on text that is already cleaned. Throws
            // NullPointerException if the JSON had no rendered key.
            rendered = rendered.replace("<span class=\"space\">&nbsp;&nbsp;</span>&nbsp;ادامه مطلب&nbsp;", "");
            return rendered;
        }
    }


}
