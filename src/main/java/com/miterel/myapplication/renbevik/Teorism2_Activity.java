/*
 * Shows the second-level list for one group. The group id comes from the "id" extra and the header
 * text from the "title" extra. The loading animation is started, then the id is POSTed as group_id
 * to the opinion part-two endpoint through the ApiClient queue. Teorism2LoadListener and
 * Teorism2ErrorListener handle the reply, and Teorism2CloseListener handles the back button; each
 * receives this activity.
 */
package com.miterel.myapplication.renbevik;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.miterel.myapplication.R;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiClient;
import app.network.ApiRequest;
import app.network.OpinionPrivacyItemListType;
import com.android.volley.Request;
import app.renbevik.list.Teorism2Adapter;
import app.renbevik.list.Teorism2CloseListener;
import app.renbevik.list.Teorism2ErrorListener;
import app.renbevik.list.Teorism2LoadListener;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class Teorism2_Activity extends AppCompatActivity {

    public TextView titleText;
    public ImageView backButton;
    public LinearLayout loadingLayout;
    public LottieAnimationView loadingAnimation;
    public RecyclerView renbevikList;
    public Teorism2Adapter adapter;
    public ApiClient volleyHelper;

    public Teorism2_Activity() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teorism3);

        volleyHelper = new ApiClient(this);

        // bindViews must run before setupLoading, which uses loadingLayout and loadingAnimation;
        // those fields are null until bindViews assigns them.
        bindViews();
        setupLoading();

        loadRenbevik();
    }

    private void bindViews() {
        loadingLayout = findViewById(R.id.lnr_load_page);
        loadingAnimation = findViewById(R.id.animation_view);

        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new Teorism2CloseListener(this));

        titleText = findViewById(R.id.txt_title_judgment);
        titleText.setText(getIntent().getStringExtra("title"));

        renbevikList = findViewById(R.id.rc_renbevik);
        renbevikList.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        );
    }

    private void setupLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingAnimation.playAnimation();
    }

    private void loadRenbevik() {
        // A missing "id" extra gives null. Gson's addProperty then stores a JSON null for group_id
        // instead of leaving the key out.
        String groupId = getIntent().getStringExtra("id");
        ApiRequest request = new ApiRequest<>(
                Request.Method.POST,
                "opinion/opinion_part2.php",
                new OpinionPrivacyItemListType(volleyHelper).getType(),
                new Teorism2LoadListener(this),
                new Teorism2ErrorListener(this)
        );
        JsonObject params = new JsonObject();
        params.addProperty("group_id", groupId);
        // The body is set after the request is built but before it is queued, so it is in place
        // when the queue sends the request.
        request.body = params;
        volleyHelper.requestQueue.add(request);
    }
}
