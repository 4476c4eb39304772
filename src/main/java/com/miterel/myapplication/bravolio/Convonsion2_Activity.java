/*
 * Shows the items of one convention group: it takes the title and the group id from the intent,
 * shows a loading page with the empty view hidden, and sends a POST whose body carries the id as
 * group_id. Convonsion2ListLoadListener and Convonsion2ErrorListener are given this activity and
 * switch the public loading, empty and list views once the reply comes.
 */
package com.miterel.myapplication.bravolio;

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

import app.bravolio.CloseConvonsion2Listener;
import app.bravolio.Convonsion2ErrorListener;
import app.bravolio.Convonsion2ListLoadListener;
import app.bravolio.list.ConventionDetailAdapter;
import app.network.ApiClient;
import app.network.ApiRequest;
import app.network.ConventionPrivacyItemListType;
import com.android.volley.Request;

import com.google.gson.JsonObject;

public class Convonsion2_Activity extends AppCompatActivity {

    // ============= نمایی بخش ==============
    public RecyclerView recycler;
    public TextView titleText;
    public ImageView backButton;
    public LinearLayout emptyLayout;
    public LinearLayout loadPageLayout;
    public LottieAnimationView loadingAnimation;
    public ConventionDetailAdapter detailAdapter;
    // ============= متغیر های اولیه بخش ==============
    public ApiClient apiHelper; // بدون مقدار اولیه اینجا
    // ============= متد های اصلی بخش ==============
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convonsion2_);
        apiHelper = new ApiClient(Convonsion2_Activity.this);
        emptyLayout = findViewById(R.id.lnr_empty);
        // Hidden at start so it does not show under the loading page before any reply arrives.
        emptyLayout.setVisibility(View.GONE);

        titleText = findViewById(R.id.txt_title_conconsion);
        loadPageLayout = findViewById(R.id.lnr_load_page);
        loadPageLayout.setVisibility(View.VISIBLE);
        loadingAnimation = findViewById(R.id.animation_view);
        loadingAnimation.playAnimation(); // شروع انیمیشن
        recycler = findViewById(R.id.rc_bravolio);
        backButton = findViewById(R.id.imgBack);
        // The extra "title" is shown as it arrives; TextView shows empty text when it is null.
        titleText.setText(getIntent().getStringExtra("title"));
        backButton.setOnClickListener(new CloseConvonsion2Listener(this));

        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The group id is read under the key "id" here but sent to the server under "group_id".
        String id =getIntent().getStringExtra("id");

        Convonsion2ListLoadListener loadListener = new Convonsion2ListLoadListener(this);
        Convonsion2ErrorListener errorListener = new Convonsion2ErrorListener(this);
        // POST with parameters, in the same pattern as the book part2 request.
        ApiRequest request = new ApiRequest<>(Request.Method.POST, "convention/convention_part2.php", new ConventionPrivacyItemListType(apiHelper).getType(), loadListener, errorListener);
        JsonObject params = new JsonObject();
        // A missing "id" extra becomes JSON null in the body through Gson's addProperty.
        params.addProperty("group_id", id);
        request.body = params;
        // Queued with Volley, so the reply arrives later on the listeners, not in this method.
        apiHelper.requestQueue.add(request);

    }

}
