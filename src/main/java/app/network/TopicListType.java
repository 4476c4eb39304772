/*
 * TypeToken subclass that captures List of Topic for Gson parsing.
 */
package app.network;

import app.model.parcel.Topic;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TopicListType extends TypeToken<List<Topic>> {

    public TopicListType(ApiClient api){}

}
