package com.miterel.myapplication.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miterel.myapplication.R;
import com.miterel.myapplication.intro.Splash_Activity;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.listeners.RegisterClickListener;
import app.auth.listeners.TermsCheckListener;
import app.auth.listeners.TermsClickListener;
import app.network.ApiClient;
import app.session.SessionManager;

/**
 * Entry screen for the phone number; when a session token already exists it forwards straight to the
 * splash screen and never inflates its own layout.
 */
public class Login_Activity extends AppCompatActivity {

    // ============= نمایی بخش ==============
    public CheckBox privacyCheckBox;
    public TextView privacyText;
    public MaterialButton loginButton;
    public EditText phoneInput;
    public ProgressBar progressBar;
    // ============= متغیر های اولیه بخش ==============
    public ApiClient api;
    public boolean privacyAccepted = false;

    // ============= متد های اصلی بخش ==============
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // چک کردن توکن
        SessionManager.load(this);
        if (SessionManager.token != null) {
            // توکن وجود دارد، پس مستقیم به صفحه Splash برو
            startActivity(new Intent(Login_Activity.this, Splash_Activity.class));
            // Finishing removes this screen from the back stack, so pressing back on the splash
            // screen cannot return to an empty login screen.
            finish();
        } else {

            // Views are looked up only in this branch; on the token path every view field stays
            // null, so the listeners must not be reached then.
            setContentView(R.layout.activity_login_);
            api = new ApiClient(this);
            privacyCheckBox = findViewById(R.id.checkbox);
            privacyText = findViewById(R.id.txt_privacy);
            loginButton = findViewById(R.id.btn_login_auth);
            phoneInput = findViewById(R.id.edt_login_auth);
            progressBar = findViewById(R.id.progressBar);
            // The progress bar starts hidden and is shown only while a request is running.
            progressBar.setVisibility(View.GONE);

            privacyText.setOnClickListener(new TermsClickListener(this));
            privacyCheckBox.setOnCheckedChangeListener(new TermsCheckListener(this));
            // The login button's behaviour lives in the listener, which receives this activity to
            // reach its public fields.
            loginButton.setOnClickListener(new RegisterClickListener(this));
        }
    }


}
