/*
 * Shows a vertical list fetched from the server. onCreate shows the loading layout and sets up the
 * RecyclerView, then queues one GET carrying an Authorization header. The response, parsed into
 * the type from TransactionItemListType, goes to TransactionListLoadListener, and a failure goes
 * to TransactionErrorListener. Both listeners are given this activity, whose public fields (list,
 * loading and empty layouts, title, client) are what they receive.
 */
package com.miterel.myapplication.fragment.profileFragment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;

import app.transaction.ui.TransactionBackClickListener;
import app.transaction.ui.TransactionErrorListener;
import app.transaction.ui.TransactionListLoadListener;
import app.network.ApiClient;
import app.network.ApiRequest;
import app.network.TransactionItemListType;
import com.android.volley.Request;
import app.session.SessionManager;

public class Trancation_Activity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public LinearLayout loadingLayout, emptyLayout;
    public TextView titleText;
    public ApiClient apiClient;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trancation);

        // One client per activity instance; its request queue and header map are used when the
        // request is built below.
        apiClient = new ApiClient(this);

        ImageView backButton = findViewById(R.id.img_Back);
        this.loadingLayout = findViewById(R.id.lnr_load_page);
        this.emptyLayout = findViewById(R.id.lnr_empty);

        this.titleText = findViewById(R.id.txt);


        backButton.setOnClickListener(new TransactionBackClickListener(this));

        recyclerView = findViewById(R.id.rc_trancation);

        // Loading is made visible before the request is queued, so it shows while the response is
        // pending; nothing in this method hides it again.
        this.loadingLayout.setVisibility(View.VISIBLE);

        // Only the layout manager is set here; no adapter is attached in onCreate.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        ApiClient api = this.apiClient;
        // The token is read once, at creation, from a static SessionManager field; a later change
        // to it does not reach this request.
        String token = SessionManager.token;
        TransactionListLoadListener loadListener = new TransactionListLoadListener(this);
        TransactionErrorListener errorListener = new TransactionErrorListener(this);

        // GET, with no body.
        ApiRequest request = new ApiRequest<>(Request.Method.GET, "profile/advises.php", new TransactionItemListType(api).getType(), loadListener, errorListener);
        // the client's shared header map is reused as the request's headers
        api.headers.put("Authorization", token);
        // The put above writes into the client's own map, so the Authorization entry stays in that
        // map after this request.
        request.headers = api.headers;
        // Queuing only schedules the request; onCreate returns at once and the listeners run later
        // when the response or error arrives.
        api.requestQueue.add(request);
    }

}
