package com.miterel.myapplication.reserve;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;

import app.network.ApiClient;
import app.network.ApiRequest;
import app.network.StepOneItemListType;
import com.android.volley.Request;
import app.reserve.adapter.StepOneAdapter;
import app.reserve.listener.GenderCheckedListener;
import app.reserve.listener.ReserveCloseListener;
import app.reserve.listener.ReserveErrorListener;
import app.reserve.listener.ReserveResponseListener;
import app.reserve.listener.ReserveToggleListener;

/**
 * First booking step: the adviser's gender and a category with its sub-category; the choices go on
 * to Step_Two_Activity.
 */
public class Step_One_Reserve extends AppCompatActivity implements StepOneAdapter.StepOneListener {

    // Set by the gender, category and sub-category listeners; empty until chosen.
    public String gender = "", categoryId = "", subCategoryId = "";
    /**
     * False until the privacy checkbox's listener sets it.
     */
    public boolean privacyAccepted;
    public TextView genderText, subCategoryText;
    public View divider;
    public LinearLayout loadingLayout;
    public RecyclerView categoryList;
    public StepOneAdapter categoryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, which would return null otherwise.
        setContentView(R.layout.activity_step__one__reserve);

        genderText = findViewById(R.id.txt_chosen_1);
        subCategoryText = findViewById(R.id.txt_chosen_2);
        divider = findViewById(R.id.view_divider);
        loadingLayout = findViewById(R.id.lnr_load_page);
        categoryList = findViewById(R.id.rc_step_one);

        findViewById(R.id.imgBack).setOnClickListener(new ReserveCloseListener(this));
        ((RadioGroup) findViewById(R.id.rd_gender)).setOnCheckedChangeListener(new GenderCheckedListener(this));
        ((CheckBox) findViewById(R.id.chk_privacy)).setOnCheckedChangeListener(new ReserveToggleListener(this));
        // The button is always enabled; next() checks the choices.
        findViewById(R.id.btn_next).setOnClickListener(v -> next());

        // The categories are requested as soon as the screen is created; the response listener
        // fills the list and the error listener handles failures.
        ApiClient apiClient = new ApiClient(this);
        ApiRequest request = new ApiRequest<>(Request.Method.GET, "adviser/category.php",
                new StepOneItemListType(apiClient).getType(),
                new ReserveResponseListener(this), new ReserveErrorListener(this));
        apiClient.requestQueue.add(request);
    }

    /**
     * Moves on only with a gender, a category, a sub-category and the accepted terms.
     */
    public void next() {
        // Unset choices are empty strings, not null, so these checks cannot throw; any gap shows a
        // toast and stays on this screen.
        if (gender.isEmpty() || categoryId.isEmpty() || subCategoryId.isEmpty() || !privacyAccepted) {
            Toast.makeText(this, "لطفا موارد لازم را انتخاب کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        // The extra keys must match those that Step_Two_Activity reads.
        Intent intent = new Intent(this, Step_Two_Activity.class);
        intent.putExtra("GENDER", gender);
        intent.putExtra("CAT_ID_RESERVE", categoryId);
        intent.putExtra("SUB_ID_RESERVE", subCategoryId);
        startActivity(intent);
    }
}
