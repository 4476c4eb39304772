/*
 * TypeToken subclass that captures List of WeekDay for Gson parsing.
 */
package app.network;

import app.reserve.model.WeekDay;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class WeekDayListType extends TypeToken<List<WeekDay>> {

    public WeekDayListType(ApiClient api){}

}
