/*
 * Opens a screen that only inflates its layout; no views are looked up, no listeners are set and
 * no data is loaded in code.
 */
package com.miterel.myapplication.procedural;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.miterel.myapplication.R;

public class Procedural_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procedural_);

    }
}
