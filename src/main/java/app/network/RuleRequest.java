package app.network;

import app.model.ApiResponse;

import com.google.gson.reflect.TypeToken;

/**
 * Captures adviser ApiResponse as a runtime type for Gson parsing.
 */
public class RuleRequest extends TypeToken<ApiResponse> {

    public RuleRequest(ApiClient api){}

}
