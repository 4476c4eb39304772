/*
 * Shows its own layout and then, each time it starts, launches HomeMain_Activity with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.miterel.myapplication;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.miterel.myapplication.home.HomeMain_Activity;

public class MainActivity2 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

    }

    @Override
    public void onStart() {
        // Because this runs on every onStart, coming back to this screen launches the home
        // activity again.
        super.onStart();

        Intent nextScreen = new Intent(getApplicationContext(), HomeMain_Activity.class);

//Optional parameters
        nextScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(nextScreen);
    }
}
