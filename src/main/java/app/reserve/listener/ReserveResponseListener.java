/*
 * Success handler for the first reservation step. It hides the loading layout, wraps the returned
 * list in a new StepOneAdapter tied to the activity, and installs it on categoryList with a
 * vertical linear layout manager.
 */
package app.reserve.listener;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.miterel.myapplication.reserve.Step_One_Reserve;

import java.util.List;

import app.reserve.adapter.StepOneAdapter;

public class ReserveResponseListener implements Response.Listener {
    public final Step_One_Reserve reserveActivity;

    public ReserveResponseListener(Step_One_Reserve activity) {
        this.reserveActivity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // Raw cast: the request must parse into a List, or this throws ClassCastException before
        // the loading layout is hidden.
        List items = (List) response;

        reserveActivity.loadingLayout.setVisibility(View.GONE);
        // The adapter is stored on the activity as well, so other code there can reach the current
        // list.
        reserveActivity.categoryAdapter = new StepOneAdapter(items, reserveActivity);
        reserveActivity.categoryList.setLayoutManager(new LinearLayoutManager(reserveActivity, RecyclerView.VERTICAL, false));
        reserveActivity.categoryList.setAdapter(reserveActivity.categoryAdapter);
    }
}
