/*
 * Volley request that sends an optional JSON body with optional headers and uses Gson to turn the
 * response body into an object of responseType. The full URL is the base URL plus the relative
 * path. A parsed result goes to listener, and any parse failure goes to the error listener.
 */
package app.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

public class ApiRequest<T> extends Request<T> {

    public Response.Listener<T> listener;
    public Type responseType;
    public JsonObject body;
    public Map<String,String> headers;

    public ApiRequest(int method, String url, Type responseType, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // The url argument must be relative with no leading slash, because it is appended directly
        // to the base. The system property "api.base.url" points the app at another backend.
        super(method, System.getProperty("api.base.url", "https://app.example/api/v2/") + url, errorListener);
        this.responseType = responseType;
        this.listener = listener;
    }


    @Override
    public void deliverResponse(T t) {
        listener.onResponse(t);
    }

    @Override
    public byte[] getBody() {
        // With no body, null tells Volley to send none; otherwise the JSON text is encoded with
        // the platform default charset.
        if(body!=null){
            return body.toString().getBytes();
        }
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A null headers field yields an empty map, the same as Volley's default.
        return headers == null ? Collections.emptyMap() : headers;
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse nr) {
        try {
            String result = new String(nr.data);
            T data = new Gson().fromJson(result, responseType);
            return Response.success(data, HttpHeaderParser.parseCacheHeaders(nr));
        } catch (Exception e) {
            return Response.error(new VolleyError());
        }
    }
}
