/*
 * TypeToken subclass that captures List of book Category, so Gson keeps the elements typed.
 */
package app.network;

import app.book.Category;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BookCategoryListType extends TypeToken<List<Category>> {

    public BookCategoryListType(ApiClient api){}

}
