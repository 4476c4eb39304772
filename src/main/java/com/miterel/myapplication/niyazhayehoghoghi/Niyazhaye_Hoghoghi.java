/*
 * Shows a list of downloadable items of one type, with a loading animation until the data arrives.
 * onCreate starts the animation, gives the list a vertical layout and asks ApiClient.loadDownloads
 * for the type passed in the intent. Success goes to a DownloadsLoadedListener and failure to a
 * DownloadErrorListener. Each is built with this activity, whose public list, loadLayout,
 * loadingAnimation and adapter fields are the state those listeners can reach.
 */
package com.miterel.myapplication.niyazhayehoghoghi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.miterel.myapplication.R;

import app.ui.download.CloseDownloadListener;
import app.ui.download.DownloadAdapter;
import app.ui.download.DownloadErrorListener;
import app.ui.download.DownloadsLoadedListener;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class Niyazhaye_Hoghoghi extends AppCompatActivity {
    private final List<Object> items = new ArrayList<>();
    public ApiClient requestHelper;
    // show Items
    public RecyclerView list;

    // Page load
    public LinearLayout loadLayout;
    public LottieAnimationView loadingAnimation;

    public DownloadAdapter adapter;
    public ImageView backButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_niyazhaye__hoghoghi);

        //init volly
        requestHelper = new ApiClient(this);
        // load
        loadLayout = findViewById(R.id.lnr_load_page);
        // The loading layout is made visible before the request is sent, so it covers the list
        // while the request is in flight; nothing in this class hides it again.
        loadLayout.setVisibility(View.VISIBLE);
        loadingAnimation = findViewById(R.id.animation_view);
        loadingAnimation.playAnimation();
        // ⚙️ دکمه برگشت
        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new CloseDownloadListener(this));
        list = findViewById(R.id.rc_nazariyeh);

        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The type extra defaults to 0 when the launching intent carries none. No adapter is set
        // on the list in onCreate.
        requestHelper.loadDownloads(
                getIntent().getIntExtra("type",0),
                new DownloadsLoadedListener(this),
                new DownloadErrorListener(this)
        );

        TextView txt_title_taemim = findViewById(R.id.txt_title_judgment);

    }





}
