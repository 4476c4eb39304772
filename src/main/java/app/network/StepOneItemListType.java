/*
 * TypeToken subclass that captures List of StepOneItem for Gson parsing.
 */
package app.network;

import app.reserve.model.StepOneItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StepOneItemListType extends TypeToken<List<StepOneItem>> {

    public StepOneItemListType(ApiClient api){}

}
