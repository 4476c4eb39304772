package com.miterel.myapplication.reserve;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.miterel.myapplication.R;

import app.network.ApiClient;
import app.reserve.listener.ReserveSubmitListener;
import app.reserve.listener.TreeCloseListener;

/**
 * Last booking step: the client's name, mobile and description are sent with the earlier steps'
 * choices; the reply offers the payment.
 */
public class Step_Tree_Activity extends AppCompatActivity {

    public CoordinatorLayout coordinator;
    public ProgressBar progressBar;
    public ApiClient apiClient;
    /**
     * All are read from the intent; a missing extra leaves the field null.
     */
    public String gender, categoryId, subCategoryId, duration, type, week;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step__tree_);
        apiClient = new ApiClient(this);

        // Same keys as the earlier steps put; DURATION, TYP and WEEK come from the step before
        // this one.
        gender = getIntent().getStringExtra("GENDER");
        categoryId = getIntent().getStringExtra("CAT_ID_RESERVE");
        subCategoryId = getIntent().getStringExtra("SUB_ID_RESERVE");
        duration = getIntent().getStringExtra("DURATION");
        type = getIntent().getStringExtra("TYP");
        week = getIntent().getStringExtra("WEEK");

        coordinator = findViewById(R.id.coordinator);
        progressBar = findViewById(R.id.progress_reserve);
        MaterialButton submitButton = findViewById(R.id.btn_submit);
        // The listener holds the three fields and the button, so their values are read only when
        // the button is clicked.
        submitButton.setOnClickListener(new ReserveSubmitListener(this,
                findViewById(R.id.edt_description), findViewById(R.id.edt_mobile),
                findViewById(R.id.edt_name), submitButton));
        findViewById(R.id.imgBack).setOnClickListener(new TreeCloseListener(this));
    }
}
