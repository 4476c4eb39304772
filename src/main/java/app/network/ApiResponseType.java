/*
 * Gson type token for ApiResponse; its getType() gives the parsing target.
 */
package app.network;

import app.model.ApiResponse;

import com.google.gson.reflect.TypeToken;

public class ApiResponseType extends TypeToken<ApiResponse> {

    public ApiResponseType(ApiClient api){}

}
