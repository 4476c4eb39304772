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

import f.b.c.j_2;

import torderio.ui.TorderioCalculateListener;
import torderio.ui.TorderioCloseListener;
import torderio.ui.TorderioModeListener;
import torderio.ui.TorderioSelectFirstListener;
import torderio.ui.TorderioSelectSecondListener;

import java.text.DecimalFormat;

/**
 * View fields stay null until onCreate has run setContentView and the lookups below; every
 * listener built in onCreate receives this activity after they are all filled.
 */
public class Torderio_Activity extends j_2 {
   public MaterialButton resultButton;
   public RadioGroup radioGroup ;
   public TextView resultOneText,resultTwoText,resultTorderioText,moneyText,yearsText;
   public EditText soratInput,makhrajInput,darsadInput;
   public LinearLayout kasriLayout,finalLayout;
   public RadioButton kasriRadio;
   public RelativeLayout darsadLayout;
   public CoordinatorLayout coordinator;
    /**
     * Starting values written into resultOneText and resultTwoText when the screen opens.
     */
    public int firstYear = 1399,secondYear = 1400;
    public ImageView backImage;
    public boolean isPercent = false;
    public String lastInput = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_torderio_);
        makhrajInput = findViewById(R.id.edt_makhraj);
        moneyText = findViewById(R.id.txt_money);
        yearsText = findViewById(R.id.txt_years);
        coordinator = findViewById(R.id.coordinator);
        soratInput = findViewById(R.id.edt_sorat);
        darsadLayout = findViewById(R.id.rltv_darsad);darsadLayout.setVisibility(View.GONE);
        kasriLayout = findViewById(R.id.lnr_kasri);
        resultButton = findViewById(R.id.btn_result);
        radioGroup = findViewById(R.id.rd_group);
        backImage = findViewById(R.id.imgBack);
        kasriRadio = findViewById(R.id.rd_kasri);
        resultOneText =findViewById(R.id.txt_result_one);
        resultTwoText = findViewById(R.id.txt_result_two);
        darsadInput = findViewById(R.id.edt_darsad_diyaeh);
        resultTorderioText =findViewById(R.id.txt_result_torderio);
        finalLayout = findViewById(R.id.lnr_final);finalLayout.setVisibility(View.GONE);

        // Checked before the change listener is attached, so TorderioModeListener does not fire for
        // this initial state and darsadLayout stays hidden.
        kasriRadio.setChecked(true);
        resultOneText.setText(String.valueOf(firstYear));
        resultTwoText.setText(String.valueOf(secondYear));
        // resultTwoText is paired with TorderioSelectFirstListener and resultOneText with
        // TorderioSelectSecondListener; keep this pairing in step with what each listener updates.
        resultTwoText.setOnClickListener(new TorderioSelectFirstListener(this));
        resultOneText.setOnClickListener(new TorderioSelectSecondListener(this));
        backImage.setOnClickListener(new TorderioCloseListener(this));
        radioGroup.setOnCheckedChangeListener(new TorderioModeListener(this));
        resultButton.setOnClickListener(new TorderioCalculateListener(this));
    }

    /**
     * Whole-number formatting with thousands grouping, rounding half-even, then the fixed suffix
     * is appended. For example, 1234567.6 gives "1,234,568" before the suffix; the separator
     * follows the default locale. A null argument throws IllegalArgumentException.
     */
    public static String formatMoney(Double money)
    {
        DecimalFormat df = new DecimalFormat("###,###");
        return df.format(money) + " تومان ";
    }




}
