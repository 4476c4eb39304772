/*
 * Last level of the judge screens: shows a vertical list of the LawItem entries received under
 * "gruop", with the "title" extra as heading. Nothing is fetched here.
 */
package com.miterel.myapplication.judge;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;

import app.judge.Judge4BackClickListener;
import app.judge.Judge4Adapter;
import app.model.parcel.LawItem;
import app.support.util.ActivitySetup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Judge4_Activity extends AppCompatActivity {

    public ImageView backButton;
    public TextView titleText;
    public RecyclerView recyclerView;
    public List<LawItem> items = new ArrayList<>();
    public Judge4Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judge_4);
        HashMap<String, Object> user = new HashMap<>();
        ActivitySetup.init(this);
        titleText = findViewById(R.id.txt_title_judgment);

        recyclerView = findViewById(R.id.rc_renbevik);

        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new Judge4BackClickListener(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        // Replaces the empty list made at construction; if the extra is absent, items becomes null
        // and goes to the adapter as null.
        items = getIntent().getParcelableArrayListExtra("gruop");

        titleText.setText(getIntent().getStringExtra("title"));

        // Unlike the earlier levels, this adapter receives only the items and no select listener
        // from the activity.
        adapter = new Judge4Adapter(items);
        recyclerView.setAdapter(adapter);



    }


}
