/*
 * Shows a consultation request screen by inflating its layout, with no views read, listeners set
 * or requests sent.
 */
package com.miterel.myapplication.consultingRequest;

import android.os.Bundle;

import com.miterel.myapplication.R;

import androidx.appcompat.app.AppCompatActivity;

public class ConsultingRequest_Activity extends AppCompatActivity {

    @Override
    public void onCreate(  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consulting_request);

    }


}
