/*
 * Wraps one Volley RequestQueue and offers one method per backend endpoint. Each method builds an
 * ApiRequest from an HTTP method, a path relative to the base URL, the Gson target type and the
 * caller's listeners, then adds it to the queue. Parsing happens in ApiRequest, and the result or
 * error reaches the listeners passed in. The POST methods fill the request's JSON body before
 * adding it, because the queue may send a request as soon as it is added.
 */
package app.network;

import android.content.Context;

import app.reserve.model.TimeSlot;
import app.model2.Banner;
import app.reform.ui.PrivacyItem;
import app.ui.download.DownloadItem;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiClient {

    /**
     * Public so other classes can add hand-built ApiRequest objects to the same queue, as
     * SubmitFormListener does.
     */
    public RequestQueue requestQueue;
    public Map<String,String> headers = new HashMap<>();

    /**
     * Volley.newRequestQueue creates and starts the queue, so requests can be added as soon as the
     * client exists.
     */
    public ApiClient(Context context) {
        requestQueue = Volley.newRequestQueue(context);
    }

    /**
     * The anonymous TypeToken subclass keeps the List of Banner element type, so Gson builds
     * Banner objects rather than generic maps.
     */
    public void getBanners(Response.Listener<List<Banner>> successListener, Response.ErrorListener errorListener) {
        ApiRequest<List<Banner>> request = new ApiRequest<>(
                Request.Method.GET,
                "home/banner.php",
                new TypeToken<List<Banner>>() {}.getType(),
                successListener,
                errorListener);
        requestQueue.add(request);
    }

    /**
     * Day and duration are joined into the query string as given; for example, day "3" and
     * duration "30" give adviser/duration1.php?day=3&min=30.
     */
    public void getTimeSlots(String duration, String day, Response.Listener<List<TimeSlot>> successListener, Response.ErrorListener errorListener) {
        ApiRequest<List<TimeSlot>> request = new ApiRequest<>(
                Request.Method.GET,
                "adviser/duration1.php?day="+day+"&min="+duration,
                new TypeToken<List<TimeSlot>>() {}.getType(),
                successListener,
                errorListener);
        requestQueue.add(request);
    }

    /**
     * Lists the downloadable files of one legal-needs type (1 to 5).
     */
    public void loadDownloads(int type, Response.Listener<List<DownloadItem>> successListener, Response.ErrorListener errorListener) {
        // DownloadItemListType captures List of DownloadItem as a named subclass and does the same
        // job as the anonymous tokens above.
        ApiRequest<List<DownloadItem>> request = new ApiRequest<>(
                Request.Method.GET,
                "declaration/declaration.php?type="+type,
                new DownloadItemListType(this).getType(),
                successListener,
                errorListener);
        requestQueue.add(request);
    }

    /**
     * Lists the reform entries filed under one letter.
     */
    public void loadReformList(String letter, Response.Listener<List<PrivacyItem>> successListener, Response.ErrorListener errorListener) {
        ApiRequest<List<PrivacyItem>> request = new ApiRequest<>(
                Request.Method.POST,
                "reform/reform.php",
                new ReformPrivacyItemListType(this).getType(),
                successListener,
                errorListener);
        // The letter goes in the JSON body under the key type, not in the URL; ApiRequest.getBody
        // serializes it when the request is sent.
        request.body = new JsonObject();
        request.body.addProperty("type", letter);
        requestQueue.add(request);
    }

    /**
     * Lists one letter's reform entries whose title holds the query.
     */
    public void searchReformList(String query, String letter, Response.Listener<List<PrivacyItem>> successListener, Response.ErrorListener errorListener) {
        ApiRequest<List<PrivacyItem>> request = new ApiRequest<>(
                Request.Method.POST,
                "searches/title/reform_search.php",
                new ReformSearchPrivacyItemListType(this).getType(),
                successListener,
                errorListener);
        // Both filters travel in the body: type holds the letter and search holds the query text.
        request.body = new JsonObject();
        request.body.addProperty("type", letter);
        request.body.addProperty("search", query);
        requestQueue.add(request);
    }

}
