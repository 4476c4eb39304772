/*
 * Shows the top level of the book catalogue: it sends a GET with no body, shows a loading page
 * until a listener handles the reply, and answers a category tap by opening a
 * ConversionDialogFragment with that category's groups. BookLoadListener and BookErrorListener get
 * this activity and work on its public views and categoryAdapter field.
 */
package com.miterel.myapplication.book;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.miterel.myapplication.R;

import androidx.appcompat.app.AppCompatActivity;

import app.book.BookCloseListener;
import app.book.BookErrorListener;
import app.book.BookLoadListener;
import app.book.ConversionDialogFragment;
import app.book.CategoryAdapter;
import app.book.GroupItem;
import app.network.ApiClient;
import app.network.ApiRequest;
import app.network.BookCategoryListType;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * CategoryAdapter calls onGroupSelected on this activity when a category's groups are picked.
 */
public class Book_Activity extends AppCompatActivity implements CategoryAdapter.GroupSelectListener{

    // ============= نمایی بخش ==============
    public RecyclerView bookRecycler;
    public ImageView backButton;
    public LinearLayout loadPageLayout;
    public LottieAnimationView loadingAnimation;

    public CategoryAdapter categoryAdapter;
    // ============= متغیر های اولیه بخش ==============
   public ApiClient apiHelper; // بدون مقدار اولیه اینجا
    // ============= متد های اصلی بخش ==============
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_);
        apiHelper = new ApiClient(Book_Activity.this);
        loadPageLayout = findViewById(R.id.lnr_load_page);
        // Visible from the start; only the load or error listener can hide it, since nothing later
        // in this class does.
        loadPageLayout.setVisibility(View.VISIBLE);
        loadingAnimation = findViewById(R.id.animation_view);
        loadingAnimation.playAnimation(); // شروع انیمیشن
        bookRecycler = findViewById(R.id.rc_judge_1);
        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new BookCloseListener(this));

        bookRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        BookLoadListener loadListener = new BookLoadListener(this);
        BookErrorListener errorListener = new BookErrorListener(this);
        // A GET with no parameters, unlike the part2 request in the group's book list.
        ApiRequest request = new ApiRequest<>(Request.Method.GET, "legal_books/legal_books_part1.php", new BookCategoryListType(apiHelper).getType(), loadListener, errorListener);
        // Queued asynchronously, so the list stays empty until BookLoadListener runs.
        apiHelper.requestQueue.add(request);

    }


    @Override
    public void onGroupSelected(List<GroupItem> groups) {
        int index = ConversionDialogFragment.INITIAL_INDEX;
        Bundle args = new Bundle();
        // The cast needs the list passed in to be an ArrayList, otherwise it throws
        // ClassCastException; the groups go to the dialog under the key "group".
        args.putParcelableArrayList("group", (ArrayList<GroupItem>) groups);
        ConversionDialogFragment convertorDialogFragment = new ConversionDialogFragment();
        convertorDialogFragment.setArguments(args);
        // Shown with a null tag, so a repeated tap adds another dialog instead of finding the one
        // already shown.
        convertorDialogFragment.show(getSupportFragmentManager(), null);

    }
}
