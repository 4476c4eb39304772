/*
 * Lists votes for a type and a year passed in the launching intent. onCreate shows the loading
 * view and hides the empty view, sets the title from the intent, and posts a JSON request through
 * the ApiClient's Volley queue. The response and error listeners both receive this activity, so
 * they can fill the list through the public adapter and recyclerView fields and change which
 * layout is visible.
 */
package com.miterel.myapplication.arayevahdat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.network.ApiRequest;
import app.network.VotePrivacyItemListType;
import com.android.volley.Request;
import app.privacy2.ArayaErrorListener;
import app.privacy2.ArayaResponseListener;
import app.privacy2.BackClickListener;
import app.privacy2.ArayaAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.miterel.myapplication.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import java.util.ArrayList;

public class ArayaVahdat_Activity extends AppCompatActivity {
    public ImageView backButton;
    public TextView titleText;
    public LinearLayout loadingLayout;
    public LinearLayout emptyLayout;
    public int judgmentType;
    public int years;
    public LottieAnimationView loadingAnimation;
    public ApiClient apiHelper;
    public RecyclerView recyclerView;
    public ArayaAdapter adapter;

    public ArayaVahdat_Activity() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_araya_vahdat_);

        apiHelper = new ApiClient(this);

        emptyLayout = findViewById(R.id.lnr_empty);
        // The empty view starts hidden and the loading view visible, so until the request
        // completes only the loading animation shows.
        emptyLayout.setVisibility(View.GONE);

        // Both values default to 1 when the intent lacks the extra, so a launch without them still
        // requests type 1, year 1.
        judgmentType = getIntent().getIntExtra("type", 1);
        years = getIntent().getIntExtra("years", 1);

        loadingLayout = findViewById(R.id.lnr_load_page);
        loadingLayout.setVisibility(View.VISIBLE);

        loadingAnimation = findViewById(R.id.animation_view);
        loadingAnimation.playAnimation();

        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new BackClickListener(this));

        titleText = findViewById(R.id.txt_title_judgment);
        // If the intent carries no "title" extra, getStringExtra returns null and the title is set
        // from that null value.
        titleText.setText(getIntent().getStringExtra("title"));

        recyclerView = findViewById(R.id.rc_araye_vahdat);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Both listeners are built with this activity so they can update its views once the
        // request finishes.
        ArayaResponseListener responseListener = new ArayaResponseListener(this);
        ArayaErrorListener errorListener = new ArayaErrorListener(this);
        // POST request for the votes of the selected type and year
        ApiRequest request = new ApiRequest<>(Request.Method.POST, "vote/vote.php", new VotePrivacyItemListType(apiHelper).getType(), responseListener, errorListener);
        // The request body sends the intent's type under "type" and its years value under the key
        // "year".
        JsonObject params = new JsonObject();
        params.addProperty("type", judgmentType);
        params.addProperty("year", years);
        request.body = params;
        // Adding the request to the Volley queue sends it in the background, so onCreate returns
        // while the loading view is still showing.
        apiHelper.requestQueue.add(request);
    }

}
