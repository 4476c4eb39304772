/*
 * TypeToken subclass that captures List of bravolio Category and keeps the element type for Gson.
 */
package app.network;

import app.bravolio.list.Category;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ConventionCategoryListType extends TypeToken<List<Category>> {

    public ConventionCategoryListType(ApiClient api){}

}
