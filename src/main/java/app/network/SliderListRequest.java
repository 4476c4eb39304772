package app.network;

import app.model.parcel.SubjectLaws;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List of SubjectLaws as a runtime type for Gson parsing.
 */
public class SliderListRequest extends TypeToken<List<SubjectLaws>> {

    public SliderListRequest(ApiClient api){}

}
