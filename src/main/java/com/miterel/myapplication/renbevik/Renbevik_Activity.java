/*
 * Shows a loading animation, puts the "title" extra in the header and sets up a vertical list,
 * then sends a GET for the item list through the ApiClient request queue. RenbevikLoadListener and
 * RenbevikErrorListener handle the reply, and the back button gets RenbevikCloseListener; each of
 * these receives this activity. The adapter reports a chosen item through openItem, which opens
 * Teorism2_Activity with the item's id and title.
 */
package com.miterel.myapplication.renbevik;

import android.content.Intent;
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
import app.network.JudgeItemListType;
import app.network.ApiRequest;
import com.android.volley.Request;
import app.renbevik.list.RenbevikAdapter;
import app.renbevik.list.RenbevikCloseListener;
import app.renbevik.list.RenbevikErrorListener;
import app.renbevik.list.RenbevikLoadListener;

public class Renbevik_Activity extends AppCompatActivity implements RenbevikAdapter.OnItemOpenListener {

    public TextView titleText;
    public ImageView backButton;
    public LinearLayout loadingLayout;
    public LottieAnimationView loadingAnimation;
    public RecyclerView renbevikList;
    public RenbevikAdapter adapter;
    public ApiClient volleyHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renbevik_);

        // The client must exist before loadRenbevik runs, because the request is added to its
        // requestQueue.
        volleyHelper = new ApiClient(this);

        // The loading UI is started before the request is sent, so the animation runs while the
        // reply is pending.
        setupLoadingUI();
        setupHeader();
        setupRecyclerView();

        loadRenbevik();
    }

    private void setupLoadingUI() {
        loadingLayout = findViewById(R.id.lnr_load_page);
        loadingLayout.setVisibility(View.VISIBLE);

        loadingAnimation = findViewById(R.id.animation_view);
        loadingAnimation.playAnimation();
    }

    private void setupHeader() {
        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new RenbevikCloseListener(this));

        titleText = findViewById(R.id.txt_title_judgment);
        // If the caller sent no "title" extra, getStringExtra returns null.
        titleText.setText(getIntent().getStringExtra("title"));
    }

    private void setupRecyclerView() {
        renbevikList = findViewById(R.id.rc_renbevik);
        renbevikList.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        );
    }

    private void loadRenbevik() {
        // GET with no params; the list is not filtered by any extra.
        ApiRequest request = new ApiRequest<>(
                Request.Method.GET,
                "opinion/opinion_part1.php",
                new JudgeItemListType(volleyHelper).getType(),
                new RenbevikLoadListener(this),
                new RenbevikErrorListener(this)
        );
        // Queuing the request returns at once. The list stays without an adapter until the load
        // listener handles the reply.
        volleyHelper.requestQueue.add(request);
    }

    @Override
    public void openItem(String id, String title) {
        // Teorism2_Activity reads the "id" and "title" extras under exactly these keys, so
        // renaming them here breaks the next screen.
        Intent intent = new Intent(this, Teorism2_Activity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
