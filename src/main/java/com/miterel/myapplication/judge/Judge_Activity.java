/*
 * First of the judge screens: loads the top-level topics from the server and lists them
 * vertically. Choosing a subgroup starts Judge2_Activity with that subgroup and its title. The
 * loading view and its Lottie animation start before the request. The response, parsed with
 * TopicListType, goes to JudgeLoadListener and a failure to JudgeErrorListener; both are given
 * this activity, which also serves as the Judge1Adapter select listener.
 */
package com.miterel.myapplication.judge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.miterel.myapplication.R;

import app.judge.Judge1Adapter;
import app.judge.JudgeBackClickListener;
import app.judge.JudgeLoadListener;
import app.judge.JudgeErrorListener;
import app.model.parcel.GroupInfo;
import app.network.ApiClient;
import app.network.ApiRequest;
import app.network.TopicListType;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.List;

public class Judge_Activity extends AppCompatActivity implements Judge1Adapter.Judge1ItemSelectListener {
    public ImageView backButton;
    public RecyclerView recyclerView;
    public LottieAnimationView animationView;
    public LinearLayout loadingLayout;
    public Judge1Adapter adapter;
    public ApiClient apiClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judge_);
        apiClient = new ApiClient(this);

        loadingLayout = findViewById(R.id.lnr_load_page);
        // Loading is shown before the request is queued, so it is visible while the response is
        // pending.
        loadingLayout.setVisibility(View.VISIBLE);
        animationView = findViewById(R.id.animation_view);
        animationView.playAnimation();

        recyclerView = findViewById(R.id.rc_judge_1);

        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new JudgeBackClickListener(this));


        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        ApiClient api = this.apiClient;

        JudgeLoadListener loadListener = new JudgeLoadListener(this);
        JudgeErrorListener errorListener = new JudgeErrorListener(this);

        // GET with no body or auth header.
        ApiRequest request = new ApiRequest<>(Request.Method.GET, "law/law_part1.php", new TopicListType(api).getType(), loadListener, errorListener);
        // Queuing only schedules the request; onCreate returns at once and the listeners run
        // later.
        api.requestQueue.add(request);

    }


    @Override
    public void onSubgroupSelected(List<GroupInfo> subgroup, String title) {
        // Writes the "gruop" and "title" keys that Judge2_Activity reads back.
        Intent intent = new Intent(this, Judge2_Activity.class);
        // putParcelableArrayListExtra needs an ArrayList, so this cast throws ClassCastException
        // if the subgroup is any other List type at run time.
        intent.putParcelableArrayListExtra("gruop", (ArrayList<? extends Parcelable>) subgroup);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
