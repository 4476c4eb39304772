/*
 * Shows the list of convention categories: it puts up a looping loading page, sends a GET with no
 * parameters and leaves filling the list to BravolioListLoadListener and failures to
 * BravolioErrorListener, each given this activity so it can reach the public views. The class is
 * also a CategoryAdapter.Listener, so the adapter can call back into it.
 */
package com.miterel.myapplication.bravolio;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.miterel.myapplication.R;

import androidx.appcompat.app.AppCompatActivity;

import app.bravolio.CloseBravolioListener;
import app.bravolio.BravolioErrorListener;
import app.bravolio.BravolioListLoadListener;
import app.bravolio.list.CategoryAdapter;
import app.network.ApiClient;
import app.network.ApiRequest;
import app.network.ConventionCategoryListType;
import com.android.volley.Request;

public class Bravolio_Activity extends AppCompatActivity implements CategoryAdapter.Listener {

    // ============= نمایی بخش ==============
    public RecyclerView recycler;
    public ImageView backButton;
    public LinearLayout loadPageLayout;
    public LottieAnimationView loadingAnimation;
    /**
     * Not assigned in onCreate; anything that uses it needs it set first.
     */
    public CategoryAdapter conventionAdapter;
    // ============= متغیر های اولیه بخش ==============
    public ApiClient apiHelper; // بدون مقدار اولیه اینجا
    // ============= متد های اصلی بخش ==============
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bravolio_);
        apiHelper = new ApiClient(Bravolio_Activity.this);

        loadPageLayout = findViewById(R.id.lnr_load_page);
        // Loading page is on before the request is queued so the empty list is never shown bare.
        loadPageLayout.setVisibility(View.VISIBLE);
        loadingAnimation = findViewById(R.id.animation_view);
        loadingAnimation.playAnimation(); // شروع انیمیشن

        recycler = findViewById(R.id.rc_bravolio);
        backButton = findViewById(R.id.imgBack);

        // Closing is handled by CloseBravolioListener, which receives this activity.
        backButton.setOnClickListener(new CloseBravolioListener(this));
        // A vertical, non-reversed layout manager is set before any adapter, so items are laid out
        // as soon as one is attached.
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        BravolioListLoadListener loadListener = new BravolioListLoadListener(this);
        BravolioErrorListener errorListener = new BravolioErrorListener(this);
        // GET with no parameters; the result is handled only in loadListener, and errors only
        // in errorListener.
        ApiRequest request = new ApiRequest<>(Request.Method.GET, "convention/convention_part1.php", new ConventionCategoryListType(apiHelper).getType(), loadListener, errorListener);
        apiHelper.requestQueue.add(request);

    }

}
