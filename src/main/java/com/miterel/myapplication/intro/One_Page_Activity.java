/*
 * Intro screen shown only on the first launch. A boolean "first" in IntroPreferences' shared
 * preferences, true when absent, decides the path. On the first launch the intro is shown with
 * sliding animations and a start button; otherwise the activity goes straight to Login_Activity.
 * Both paths finish this activity after starting login, so back from login does not return here.
 */
package com.miterel.myapplication.intro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.intro.storage.IntroPreferences;

import com.miterel.myapplication.R;
import com.miterel.myapplication.auth.Login_Activity;
import com.google.android.material.button.MaterialButton;

public class One_Page_Activity extends AppCompatActivity {

    public IntroPreferences preferenceHelper;
    public ImageView imageView;
    public TextView titleText;
    public MaterialButton startButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one__page_);
        preferenceHelper = new IntroPreferences(this);
        // The flag is cleared before the user taps start, so leaving the intro any other way still
        // counts as having seen it; apply updates memory at once and writes to disk in the
        // background.
        if (preferenceHelper.preferences.getBoolean("first", true)) {
            setContentView(R.layout.activity_one__page_);

            SharedPreferences.Editor preferencesEditor = preferenceHelper.preferences.edit();
            preferencesEditor.putBoolean("first", false);
            preferencesEditor.apply();

            titleText = findViewById(R.id.txt);
            imageView = findViewById(R.id.img);
            startButton = findViewById(R.id.btn);

            // Both animations slide their view from 100 px to the right into place; the image
            // takes 400 ms and the title 700 ms, so the title settles 300 ms later.
            TranslateAnimation animate = new TranslateAnimation(100, 0, 0, 0);
            animate.setDuration(400);
            imageView.setAnimation(animate);
            TranslateAnimation secondLayoutAnimate = new TranslateAnimation(100, 0, 0, 0);
            secondLayoutAnimate.setDuration(700);
            titleText.setAnimation(secondLayoutAnimate);

            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping start opens login and finishes, which removes the intro from the
                    // back stack.
                    startActivity(new Intent(One_Page_Activity.this, Login_Activity.class));

                    finish();
                }
            });
        } else {

            startActivity(new Intent(One_Page_Activity.this, Login_Activity.class));

            finish();
        }
    }
}
