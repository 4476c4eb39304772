/*
 * Lists the books of one group: it shows a loading page and sends a POST carrying the group id
 * from the intent, then leaves the rest to the listeners. Book2LoadListener and Book2ErrorListener
 * get this activity and handle the reply through its public views and adapter field, while a
 * BookAdapter reports a chosen book back through onBookSelected, which opens it in
 * Redirect_Activity.
 */
package com.miterel.myapplication.book;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.miterel.myapplication.R;
import com.miterel.myapplication.redirect.Redirect_Activity;

import androidx.appcompat.app.AppCompatActivity;

import app.book.BookAdapter;
import app.book.Book2CloseListener;
import app.book.Book2ErrorListener;
import app.book.Book2LoadListener;
import app.network.ApiClient;
import app.network.ApiRequest;
import app.network.BookItemListType;
import com.android.volley.Request;

import com.google.gson.JsonObject;

/**
 * BookAdapter calls onBookSelected on this activity, so the adapter needs this activity passed in
 * as its listener.
 */
public class Book2_Activity extends AppCompatActivity implements BookAdapter.BookSelectListener {

    // ============= نمایی بخش ==============
    public RecyclerView bookRecycler;
    public ImageView backButton;
    public LinearLayout loadPageLayout;
    public LinearLayout emptyLayout;
    public LottieAnimationView loadingAnimation;
    public BookAdapter bookAdapter;
    // ============= متغیر های اولیه بخش ==============
   public ApiClient apiHelper; // بدون مقدار اولیه اینجا
    // ============= متد های اصلی بخش ==============
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_);
        apiHelper = new ApiClient(Book2_Activity.this);
        emptyLayout = findViewById(R.id.lnr_empty);
        // Starts hidden and the loading page starts visible; the view state is only changed from
        // here on by the load or error listener.
        emptyLayout.setVisibility(View.GONE);
        loadPageLayout = findViewById(R.id.lnr_load_page);
        loadPageLayout.setVisibility(View.VISIBLE);
        loadingAnimation = findViewById(R.id.animation_view);
        loadingAnimation.playAnimation(); // شروع انیمیشن
        bookRecycler = findViewById(R.id.rc_judge_1);
        backButton = findViewById(R.id.imgBack);
        TextView judgmentTitleTextView = findViewById(R.id.txt_title_judgment);
        // The title arrives under the extra key "ttile", and the sender has to use that exact
        // spelling or this reads null.
        String title = getIntent().getStringExtra("ttile");
        judgmentTitleTextView.setText(title);
        backButton.setOnClickListener(new Book2CloseListener(this));

        bookRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
          // Null when the intent has no "group" extra; Gson's addProperty then stores JSON null,
          // so the request is still sent.
          String group_id =getIntent().getStringExtra("group");
        Book2LoadListener loadListener = new Book2LoadListener(this);
        Book2ErrorListener errorListener = new Book2ErrorListener(this);
        // A POST with group_id as a parameter; the list fills only in loadListener, which must
        // also hide the loading page.
        ApiRequest request = new ApiRequest<>(Request.Method.POST, "legal_books/legal_books_part2.php", new BookItemListType(apiHelper).getType(), loadListener, errorListener);
        JsonObject params = new JsonObject();
        params.addProperty("group_id", group_id);
        request.body = params;
        // Volley runs the request off the main thread, so onCreate returns with the loading page
        // still showing.
        apiHelper.requestQueue.add(request);

    }

    @Override
    public void onBookSelected(String title, String url) {
        Intent intent = new Intent(this, Redirect_Activity.class);
        intent.putExtra("webview", url);
        intent.putExtra("title_webview", title);
        startActivity(intent);
    }
}
