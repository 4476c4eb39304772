/*
 * Captures List of DownloadItem for Gson; ApiClient.loadDownloads passes its type.
 */
package app.network;

import app.ui.download.DownloadItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DownloadItemListType extends TypeToken<List<DownloadItem>> {

    public DownloadItemListType(ApiClient api){}

}
