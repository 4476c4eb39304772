package app.network;

import app.reserve.model.WeekDay;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List of WeekDay as a runtime type for Gson parsing.
 */
public class ViewerListRequest extends TypeToken<List<WeekDay>> {

    public ViewerListRequest(ApiClient api){}

}
