/*
 * Hosts the title search screen, with a keyword box and two cards, one for laws and one for
 * conventions, each with a spinner, a count and a list. onCreate makes the ApiClient; onCreateView
 * binds the views, gives both lists vertical layout managers and wires the search button and card
 * listeners. TitleSearchClickListener clears the fragment's two item lists, and
 * LawSearchSuccessListener refills them and wraps them in adapters. A tapped row comes back here
 * through the listener interfaces and opens the matching detail activity.
 */
package app.law.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import com.miterel.myapplication.R;
import com.miterel.myapplication.bravolio.Convonsion2_Activity;
import com.miterel.myapplication.judge.Judge3_Activity;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both row interfaces. The lambdas in LawSearchSuccessListener call these methods.
 */
public class TitleSearchFragment extends Fragment implements LawTitleAdapter.LawTitleListener, ConventionTitleAdapter.ConventionTitleListener {
    public MaterialCardView cardOne;
    public MaterialCardView cardTwo;
    public RecyclerView lawRecycler;
    public RecyclerView conventionRecycler;
    public EditText searchInput;
    public ImageView searchButton;
    public ProgressBar convonsionProgress;
    public ProgressBar ghavaninProgress;
    public TextView ghavaninCount;
    public TextView convonsionCount;
    /**
     * Stays null until the first successful reply. The success listener sets both adapters
     * together, so TitleSearchClickListener checks only this one before notifying both.
     */
    public LawTitleAdapter lawAdapter;
    public ApiClient requestManager;
    public ConventionTitleAdapter conventionAdapter;
    /**
     * Both lists are created with the fragment and never replaced, so the adapters and listeners
     * all share the same instances.
     */
    public List<Law> lawItems = new ArrayList<>();
    public List<ConventionItem> conventionItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestManager = new ApiClient(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment__title__search, container, false);
        cardOne = view.findViewById(R.id.cardview_search_one);
        cardTwo = view.findViewById(R.id.cardview_search_two);
        lawRecycler = view.findViewById(R.id.rc_search_title_one);
        conventionRecycler = view.findViewById(R.id.rc_search_title_two);
        // The layout managers are set here, before any adapter arrives; a RecyclerView with no
        // layout manager shows no rows.
        conventionRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        lawRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        searchInput = view.findViewById(R.id.edt_search_title);
        convonsionProgress = view.findViewById(R.id.pr_convonsion);
        ghavaninProgress = view.findViewById(R.id.pr_ghavanin);
        ghavaninCount = view.findViewById(R.id.txt_count_ghavanin);
        convonsionCount = view.findViewById(R.id.txt_count_convonsion);
        searchButton = view.findViewById(R.id.img_search_title);
        searchButton.setOnClickListener(new TitleSearchClickListener(this));
        cardOne.setOnClickListener(new ShowTitleOneClickListener(this));
        cardTwo.setOnClickListener(new ShowTitleTwoClickListener(this));
        return view;
    }

    @Override
    public void onLawSelected(String lawId, String lawTitle) {
        // The law id goes under "group_id", with the title under "title".
        Intent intent = new Intent(getContext(), Judge3_Activity.class);
        intent.putExtra("group_id", lawId);
        intent.putExtra("title", lawTitle);
        this.startActivity(intent);
    }

    @Override
    public void onConventionSelected(String conventionId, String conventionTitle) {
        // The convention id goes under "id", with the title under "title".
        Intent intent = new Intent(getContext(), Convonsion2_Activity.class);
        intent.putExtra("id", conventionId);
        intent.putExtra("title", conventionTitle);
        this.startActivity(intent);
    }
}
