/*
 * Handles a loaded list for ArayaVahdat_Activity. An empty list shows the activity's empty view,
 * while a non-empty one gets a new ArayaAdapter on a vertical RecyclerView. The loading view is
 * hidden in both cases.
 */
package app.privacy2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.miterel.myapplication.arayevahdat.ArayaVahdat_Activity;

import java.util.List;

public class ArayaResponseListener implements Response.Listener<Object> {

    public final ArayaVahdat_Activity activity;

    public ArayaResponseListener(ArayaVahdat_Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(Object o) {
        // The response arrives as Object and is cast to a list of PrivacyItem; it must be a
        // non-null list, because isEmpty is called on it.
        List<PrivacyItem> list=(List<PrivacyItem>) o;
        if(list.isEmpty()){
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
            // Both branches hide the loading view and cancel the loading animation.
            activity.loadingAnimation.cancelAnimation();
        }else{
            activity.adapter=new ArayaAdapter(list);
            activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext(), RecyclerView.VERTICAL,false));
            activity.recyclerView.setAdapter(activity.adapter);
            activity.loadingLayout.setVisibility(View.GONE);
            activity.loadingAnimation.cancelAnimation();
        }
    }
}
