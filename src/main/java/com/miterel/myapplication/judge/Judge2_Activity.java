/*
 * Shows a two-column grid of GroupInfo entries received from the starting intent under the key
 * "gruop", with the "title" extra as its heading. Nothing is fetched here; the list and this
 * activity are passed to Judge2Adapter.
 */
package com.miterel.myapplication.judge;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;

import app.judge.Judge2Adapter;
import app.judge.Judge2BackClickListener;
import app.model.parcel.GroupInfo;
import app.support.util.ActivitySetup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Judge2_Activity extends AppCompatActivity implements Judge2Adapter.Judge2ItemSelectListener {

    public ImageView backButton;
    public TextView titleText;
    public RecyclerView recyclerView;
    public List<GroupInfo> groups = new ArrayList<>();
    public Judge2Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judge_2);
        HashMap<String, Object> user = new HashMap<>();

        ActivitySetup.init(this);
        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new Judge2BackClickListener(this));
        titleText = findViewById(R.id.txt_title_judgment);
        titleText.setText(getIntent().getStringExtra("title"));
        // Must match the key Judge_Activity writes, "gruop"; if the extra is absent, the list is
        // null and is passed to the adapter as null.
        groups = getIntent().getParcelableArrayListExtra("gruop");

        recyclerView = findViewById(R.id.rc_judge_1);
        // Two columns fill each row left to right; for example, five groups give three rows, the
        // last holding one item.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new Judge2Adapter(groups, this);
        recyclerView.setAdapter(adapter);

    }


}
