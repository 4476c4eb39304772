/*
 * Builds the support screen: three text inputs (subject, title, name), a send button, a back
 * button and three social-link buttons. After the views are bound, each button gets a listener
 * that receives this activity. Sending the form is handled by SubmitFormListener, and the
 * ApiClient is created at start-up and kept in a public field.
 */
package com.miterel.myapplication.support;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.miterel.myapplication.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiClient;
import app.support.CloseClickListener;
import app.support.InstagramClickListener;
import app.support.NoOpClickListener;
import app.support.SubmitFormListener;
import app.support.WhatsAppClickListener;

public class Support_Activity extends AppCompatActivity {

    public CoordinatorLayout coordinatorLayout;
    public ImageView backButton;
    public ImageView instagramButton;
    public ImageView telegramButton;
    public ImageView whatsappButton;
    public TextInputEditText subjectInput;
    public TextInputEditText titleInput;
    public TextInputEditText nameInput;
    public MaterialButton sendButton;
    public ApiClient volleyHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_);

        // The client is created before any listener is attached, so it already exists by the time
        // a button can be pressed.
        volleyHelper = new ApiClient(this);

        bindViews();
        // setupClicks must follow bindViews, because it calls setOnClickListener on the buttons
        // bound there.
        setupClicks();
    }

    private void bindViews() {
        coordinatorLayout = findViewById(R.id.coordinator);
        backButton = findViewById(R.id.imgBack);
        instagramButton = findViewById(R.id.img_instagram);
        telegramButton = findViewById(R.id.img_telegram);
        whatsappButton = findViewById(R.id.img_whatsapp);
        subjectInput = findViewById(R.id.txt_subject_support);
        titleInput = findViewById(R.id.txt_title_support);
        nameInput = findViewById(R.id.edt_name_support);
        sendButton = findViewById(R.id.btn_send_support);
    }

    private void setupClicks() {
        // The form listener is given the whole activity rather than the input values, so it reads
        // the fields when the button is pressed, not when the screen starts.
        sendButton.setOnClickListener(new SubmitFormListener(this));
        backButton.setOnClickListener(new CloseClickListener(this));

        instagramButton.setOnClickListener(new InstagramClickListener(this));

        // The telegram button is wired to NoOpClickListener, unlike the other two social buttons.
        telegramButton.setOnClickListener(new NoOpClickListener(this));

        whatsappButton.setOnClickListener(new WhatsAppClickListener(this));
    }
}
