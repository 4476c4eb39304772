package com.miterel.myapplication.reserve;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.miterel.myapplication.R;

import java.util.List;

import app.network.ApiClient;
import app.network.ApiRequest;
import app.network.WeekDayListType;
import com.android.volley.Request;
import app.reserve.adapter.TimeAdapter;
import app.reserve.adapter.WeekAdapter;
import app.reserve.listener.DayOneClickListener;
import app.reserve.listener.DayTwoClickListener;
import app.reserve.listener.ReserveListListener;
import app.reserve.listener.ReserveNextClickListener;
import app.reserve.listener.StepTwoCloseListener;
import app.reserve.listener.StepTwoErrorListener;

/**
 * Second booking step: a day of the week, the duration option ("1" or "2") and one of that day's
 * free times, passed on with step one's choices to Step_Tree_Activity.
 */
public class Step_Two_Activity extends AppCompatActivity implements WeekAdapter.WeekListener {

    // The chosen day's name, its duration option (type) and its day value (week); empty until chosen.
    public String dayName = "", type = "", week = "";
    /**
     * gender, categoryId and subCategoryId come from step one; selectedTime stays empty until
     * onTimeSelected.
     */
    public String gender, categoryId, subCategoryId, selectedTime = "";
    public ApiClient apiClient;
    public CoordinatorLayout coordinator;
    public LinearLayout loadingLayout;
    public RecyclerView weekList, timeList;
    public WeekAdapter weekAdapter;
    public TimeAdapter timeAdapter;
    public List timeSlots;
    public View timeLayout, divider;
    public TextView timeText, weekText;
    public MaterialCardView timeCard1, timeCard2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step__two_);
        apiClient = new ApiClient(this);

        // Keys as Step_One_Reserve puts them; a missing extra leaves the field null.
        gender = getIntent().getStringExtra("GENDER");
        categoryId = getIntent().getStringExtra("CAT_ID_RESERVE");
        subCategoryId = getIntent().getStringExtra("SUB_ID_RESERVE");

        coordinator = findViewById(R.id.coordinator);
        loadingLayout = findViewById(R.id.lnr_load_page);
        weekList = findViewById(R.id.rc_week);
        timeList = findViewById(R.id.rc_time);
        timeLayout = findViewById(R.id.lnr_time);
        divider = findViewById(R.id.view_divider);
        timeText = findViewById(R.id.txt_chosen_2);
        weekText = findViewById(R.id.txt_chosen_1);
        timeCard1 = findViewById(R.id.card_time_1);
        timeCard2 = findViewById(R.id.card_time_2);
        // Both the day and the time lists show four items per row.
        weekList.setLayoutManager(new GridLayoutManager(this, 4));
        timeList.setLayoutManager(new GridLayoutManager(this, 4));

        findViewById(R.id.imgBack).setOnClickListener(new StepTwoCloseListener(this));
        // Each card has its own listener.
        timeCard1.setOnClickListener(new DayOneClickListener(this));
        timeCard2.setOnClickListener(new DayTwoClickListener(this));
        findViewById(R.id.btn_next).setOnClickListener(new ReserveNextClickListener(this));

        // The week days are requested as soon as the screen is created; ReserveListListener
        // receives the reply and StepTwoErrorListener the failures.
        ApiRequest request = new ApiRequest<>(Request.Method.GET, "adviser/week.php",
                new WeekDayListType(apiClient).getType(),
                new ReserveListListener(this), new StepTwoErrorListener(this));
        apiClient.requestQueue.add(request);
    }

    /**
     * Called by the time list with the chosen slot's time.
     */
    public void onTimeSelected(String time) {
        selectedTime = time;
        timeText.setText(time);
        // The chosen time is made visible only once a slot is picked.
        timeText.setVisibility(View.VISIBLE);
    }
}
