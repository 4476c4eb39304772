/*
 * Fetches the laws of one group from the server and lists them; selecting an item opens
 * Judge4_Activity with that item's laws and title. onCreate hides the empty view, shows the
 * loading view with its Lottie animation, and queues a POST built from the "group_id" extra. The
 * response, parsed with SubjectLawsListType, goes to Judge3LoadListener and a failure to
 * Judge3ErrorListener; both are given this activity.
 */
package com.miterel.myapplication.judge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.miterel.myapplication.R;

import app.judge.Judge3Adapter;
import app.judge.Judge3BackClickListener;
import app.judge.Judge3ErrorListener;
import app.judge.Judge3LoadListener;
import app.model.parcel.LawItem;
import app.network.ApiClient;
import app.network.ApiRequest;
import app.network.SubjectLawsListType;
import com.android.volley.Request;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Judge3_Activity extends AppCompatActivity implements Judge3Adapter.Judge3ItemSelectListener {


    public ImageView backButton;
    public TextView titleText;
    public RecyclerView recyclerView;
    List<LawItem> lawItems = new ArrayList<>();
    public LottieAnimationView animationView;
    public Judge3Adapter adapter;
    public ApiClient apiClient;
    public LinearLayout loadingLayout
            ,emptyLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judge_3);
        apiClient = new ApiClient(this);

        loadingLayout = findViewById(R.id.lnr_load_page);
        emptyLayout = findViewById(R.id.lnr_empty);
        // Empty is hidden and loading shown before the request, so only the loading state is
        // visible while it is pending.
        emptyLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        animationView = findViewById(R.id.animation_view);
        animationView.playAnimation();


        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new Judge3BackClickListener(this));

        titleText = findViewById(R.id.txt_title_judgment);
        // The heading comes from the "title" extra; if it is absent, getStringExtra returns null
        // and TextView shows empty text.
        titleText.setText(getIntent().getStringExtra("title"));

        recyclerView = findViewById(R.id.rc_judge_3);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        ApiClient api = this.apiClient;
        String id = getIntent().getStringExtra("group_id");
        Judge3LoadListener loadListener=new Judge3LoadListener(this);
        Judge3ErrorListener errorListener=new Judge3ErrorListener(this);

        // A POST with the group id in the request body rather than as a query param. A missing
        // "group_id" extra puts null into the map.
        ApiRequest request = new ApiRequest<>(Request.Method.POST, "law/law_part2.php", new SubjectLawsListType(api).getType(), loadListener, errorListener);
        JsonObject bodyParams = new JsonObject();
        bodyParams.addProperty("group_id", id);
        request.body = bodyParams;
        // Queuing only schedules the request; onCreate returns and the listeners run later.
        api.requestQueue.add(request);

    }

    @Override
    public void onItemSelected(List<LawItem> laws, String title) {
        Intent intent = new Intent(this, Judge4_Activity.class);
        // putParcelableArrayListExtra needs an ArrayList, so this cast throws ClassCastException
        // if the list is any other List type at run time.
        intent.putParcelableArrayListExtra("gruop", (ArrayList<? extends Parcelable>) laws);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
