package app.network;

import app.book.BookItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List of BookItem as a runtime type for Gson parsing.
 */
public class BookItemListType extends TypeToken<List<BookItem>> {

    /**
     * The type comes from the extends clause, not from this argument.
     */
    public BookItemListType(ApiClient api){}

}
