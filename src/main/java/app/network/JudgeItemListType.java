/*
 * TypeToken subclass that captures List of renbevik JudgeItem for Gson parsing.
 */
package app.network;

import app.renbevik.list.JudgeItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JudgeItemListType extends TypeToken<List<JudgeItem>> {

    public JudgeItemListType(ApiClient api){}

}
