package com.miterel.myapplication.intro;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.miterel.myapplication.home.HomeMain_Activity;

/**
 * Step after login: opens the main screen and closes, so back from there leaves the app.
 */
public class Splash_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, HomeMain_Activity.class));
        // Finishing right after starting leaves this screen out of the back stack; it shows no
        // layout.
        finish();
    }
}
