/*
 * Sets up a calculator screen. onCreate binds the inputs, the two year labels, the mode radio
 * group and the result views, fills the year labels from firstYear and secondYear, and hands this
 * activity to listener objects for year picking, closing, mode switching and calculating. The
 * public fields are the state those listeners can read and change. percentLayout and resultLayout
 * start hidden, and the fraction option starts checked. formatAmount turns an amount into a
 * grouped whole-number string followed by a currency label.
 */
package com.miterel.myapplication.torderio;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.miterel.myapplication.R;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;

import torderio.ui.TorderioCalculateListener;
import torderio.ui.TorderioCloseListener;
import torderio.ui.TorderioModeListener;
import torderio.ui.TorderioSelectFirstListener;
import torderio.ui.TorderioSelectSecondListener;

import java.text.DecimalFormat;

public class Torderio_Activity extends AppCompatActivity {
   public MaterialButton resultButton;
   public RadioGroup radioGroup ;
   public TextView firstYearView,secondYearView,resultText,torderioAmountText,resultYearText;
   public EditText numeratorInput,denominatorInput,percentInput;
   public LinearLayout fractionLayout,resultLayout;
   public RadioButton kasriRadio;
   public RelativeLayout percentLayout;
   public CoordinatorLayout rootView;
    /**
     * Starting values written into firstYearView and secondYearView when the screen opens.
     */
    public int firstYear = 1399,secondYear = 1400;
    public ImageView backImage;
    /**
     * Starts false, which matches the fraction option being checked in onCreate.
     */
    public boolean percentMode = false;
    public String selectedYear = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_torderio_);
        denominatorInput = findViewById(R.id.edt_makhraj);
        torderioAmountText = findViewById(R.id.txt_money);
        resultYearText = findViewById(R.id.txt_years);
        rootView = findViewById(R.id.coordinator);
        numeratorInput = findViewById(R.id.edt_sorat);
        percentLayout = findViewById(R.id.rltv_darsad);percentLayout.setVisibility(View.GONE);
        fractionLayout = findViewById(R.id.lnr_kasri);
        resultButton = findViewById(R.id.btn_result);
        radioGroup = findViewById(R.id.rd_group);
        backImage = findViewById(R.id.imgBack);
        kasriRadio = findViewById(R.id.rd_kasri);
        firstYearView =findViewById(R.id.txt_result_one);
        secondYearView = findViewById(R.id.txt_result_two);
        percentInput = findViewById(R.id.edt_darsad_diyaeh);
        resultText =findViewById(R.id.txt_result_torderio);
        resultLayout = findViewById(R.id.lnr_final);resultLayout.setVisibility(View.GONE);

        // Checked before the change listener is attached, so TorderioModeListener does not fire for
        // this initial state and percentLayout stays hidden.
        kasriRadio.setChecked(true);
        firstYearView.setText(String.valueOf(firstYear));
        secondYearView.setText(String.valueOf(secondYear));
        // firstYearView shows firstYear and is paired with TorderioSelectFirstListener, and
        // secondYearView with TorderioSelectSecondListener; keep this pairing in step with what
        // each listener updates.
        firstYearView.setOnClickListener(new TorderioSelectFirstListener(this));
        secondYearView.setOnClickListener(new TorderioSelectSecondListener(this));
        backImage.setOnClickListener(new TorderioCloseListener(this));
        // Attached after the initial setChecked, as the comment above requires; moving it above
        // that call would run TorderioModeListener during setup.
        radioGroup.setOnCheckedChangeListener(new TorderioModeListener(this));
        resultButton.setOnClickListener(new TorderioCalculateListener(this));
    }

    public static String formatAmount(Double money)
    {
        // The pattern groups digits in threes and keeps no fraction digits, so 1234567.6 becomes
        // 1,234,568 under the default half-even rounding, with grouping characters taken from the
        // default locale. A null amount is not a Number to DecimalFormat, so format throws
        // IllegalArgumentException.
        DecimalFormat df = new DecimalFormat("###,###");
        return df.format(money) + " تومان ";
    }




}
