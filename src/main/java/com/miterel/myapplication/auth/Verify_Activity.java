/*
 * Reads the "token" and "code" extras from the launching intent, shows the code-entry layout and
 * hands the verify button to a VerifyClickListener that is given this activity, through which it
 * can reach the public view and string fields. Either extra is null when the intent does not carry
 * it.
 */
package com.miterel.myapplication.auth;

import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.miterel.myapplication.R;
import com.google.android.material.button.MaterialButton;
import com.mukesh.OtpView;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.listeners.VerifyClickListener;

public class Verify_Activity extends AppCompatActivity {

    // ============= نمایی بخش ==============
    public OtpView otpView;
    public MaterialButton verifyButton;
    // ============= متغیر های اولیه بخش ==============
    public String token;
    public String code;

    // ============= متد های اصلی بخش ==============
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login_);
        setContentView(R.layout.activity_verify_);
        token = getIntent().getStringExtra("token");
        code  = getIntent().getStringExtra("code");
        Log.i("Verify_Activity", "findViews");

        otpView = findViewById(R.id.otp_view);
        verifyButton = findViewById(R.id.btn_verify_auth);

        // Set last, after otpView, token and code are assigned, so every field is already filled
        // when the listener is attached.
        verifyButton.setOnClickListener(new VerifyClickListener(this));
    }

}
