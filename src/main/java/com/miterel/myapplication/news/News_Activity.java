/*
 * Shows a single news item: the title view takes the "title" string from the launching intent, and
 * the back button gets a CloseNewsListener bound to this activity.
 */
package com.miterel.myapplication.news;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.miterel.myapplication.R;

import app.ui.news.CloseNewsListener;

public class News_Activity extends AppCompatActivity {
    public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_);
        TextView contextText = findViewById(R.id.txt_title_news);
        titleText = findViewById(R.id.txtTitle);
    // close
        ImageView backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new CloseNewsListener(this));
        // Title
        String title = getIntent().getStringExtra("title");
        titleText.setText(title);

        // Excerpt
        String excerpt = getIntent().getStringExtra("content");
    }
}
