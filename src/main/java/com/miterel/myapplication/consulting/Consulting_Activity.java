/*
 * Shows a consultation request form with city, subject, name and phone inputs, a send button and a
 * back button. Sending is handled by SubmitConsultingListener and going back by
 * CloseConsultingListener; each receives this activity and can reach the public input, animation
 * and coordinator fields, and no request is made in onCreate.
 */
package com.miterel.myapplication.consulting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.miterel.myapplication.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AppCompatActivity;

import app.consulting.CloseConsultingListener;
import app.consulting.SubmitConsultingListener;
import app.network.ApiClient;

public class Consulting_Activity extends AppCompatActivity {

    // ============= نمایی بخش ==============
    public TextInputEditText cityInput , subjectInput , nameInput , phoneInput;
    public MaterialButton sendButton;
    public LottieAnimationView loadingAnimation;
    public CoordinatorLayout coordinatorLayout;
    public ImageView backButton;
    // ============= متغیر های اولیه بخش ==============
   public ApiClient apiHelper; // بدون مقدار اولیه اینجا
    // ============= متد های اصلی بخش ==============
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_consulting_);
        apiHelper = new ApiClient(Consulting_Activity.this);
        sendButton = findViewById(R.id.btn_send);
        cityInput   = findViewById(R.id.edt_citys);
        nameInput   = findViewById(R.id.edt_name);
        subjectInput= findViewById(R.id.txt_subject_support);
        phoneInput  = findViewById(R.id.edt_phone);
        loadingAnimation = findViewById(R.id.animation_view);
        // Hidden and stopped at start, so the form opens with no loading indicator showing.
        loadingAnimation.setVisibility(View.GONE);
        // cancelAnimation also stops any autoplay set in the layout, and setVisibility alone would
        // not stop it.
        loadingAnimation.cancelAnimation();

        // Kept as a field so listeners holding this activity can use this layout as a parent view.
        coordinatorLayout = findViewById(R.id.coordinator);
        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new CloseConsultingListener(this));

        // Attached last, after every input field is found, so the listener never reads an unset
        // field.
        sendButton.setOnClickListener(new SubmitConsultingListener(this));
    }

}
