/*
 * Hosts the content search screen: a keyword box, a search button and five category rows, each
 * with a spinner and a count. onCreate makes the ApiClient; onCreateView binds every view into
 * public fields and wires the click listeners, which read and write those fields directly. The
 * search button fetches the counts. A tapped row opens the result activity for its category, with
 * the current keyword, through launchSearchResult.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import com.miterel.myapplication.R;
import com.miterel.myapplication.search.SearchConetnt_AcricityResult;

/**
 * The fields are public because the listener classes in this package read and set them. They stay
 * null until onCreateView runs.
 */
public class ContentSearchFragment extends Fragment {
    public RelativeLayout typeOneLayout;
    public RelativeLayout typeTwoLayout;
    public RelativeLayout typeThreeLayout;
    public RelativeLayout typeFourLayout;
    public RelativeLayout typeFiveLayout;
    public ProgressBar typeOneProgress;
    public ProgressBar typeTwoProgress;
    public ProgressBar typeThreeProgress;
    public ProgressBar typeFourProgress;
    public ProgressBar typeFiveProgress;
    public TextView typeOneCount;
    public TextView typeTwoCount;
    public TextView typeThreeCount;
    public TextView typeFourCount;
    public TextView typeFiveCount;
    /**
     * Created in onCreate, which runs before onCreateView, so it exists before any listener can
     * use it.
     */
    public ApiClient requestManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestManager = new ApiClient(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment__content__search, container, false);
        // searchInput and searchButton are declared at the end of the class.
        this.searchInput = view.findViewById(R.id.edt_search_content);
        this.searchButton = view.findViewById(R.id.img_search_content);

        typeFiveLayout = view.findViewById(R.id.rltv__search_five);
        typeFourLayout = view.findViewById(R.id.rltv__search_four);
        typeThreeLayout = view.findViewById(R.id.rltv__search_three);
        typeTwoLayout = view.findViewById(R.id.rltv__search_two);
        typeOneLayout = view.findViewById(R.id.rltv__search_one);

        typeFiveProgress = view.findViewById(R.id.pr_search_five);
        typeFourProgress = view.findViewById(R.id.pr_search_four);
        typeThreeProgress = view.findViewById(R.id.pr_search_three);
        typeTwoProgress = view.findViewById(R.id.pr_search_two);
        typeOneProgress = view.findViewById(R.id.pr_search_one);


        typeFiveCount = view.findViewById(R.id.txt_count_search_five);
        typeFourCount = view.findViewById(R.id.txt_count_search_four);
        typeThreeCount = view.findViewById(R.id.txt_count_search_three);
        typeTwoCount = view.findViewById(R.id.txt_count_search_two);
        typeOneCount = view.findViewById(R.id.txt_count_search_one);

        // Each listener keeps this fragment and reads its fields only when clicked, so the fields
        // just assigned are what it sees.
        searchButton.setOnClickListener(new ContentSearchClickListener(this));

        // Rows one to five pass the type strings "1" to "5", in the same order as the counts in
        // ContentSearchClickListener.
        typeOneLayout.setOnClickListener(new SearchTypeOneClickListener(this));

        typeTwoLayout.setOnClickListener(new SearchTypeTwoClickListener(this));

        typeThreeLayout.setOnClickListener(new SearchTypeThreeClickListener(this));

        typeFourLayout.setOnClickListener(new SearchTypeFourClickListener(this));

        typeFiveLayout.setOnClickListener(new SearchTypeFiveClickListener(this));

        return view;

    }

    /**
     * Reads the box text at tap time, not the keyword last searched, so editing the box after a
     * search changes what opens. An empty box is not checked here and is passed on as "". The
     * extras are "type_search" and "keyword".
     */
    public static void launchSearchResult(ContentSearchFragment fragment, String type) {
        Intent intent = new Intent(fragment.getContext(), SearchConetnt_AcricityResult.class);
        intent.putExtra("type_search", type);
        intent.putExtra("keyword", fragment.searchInput.getText().toString());
        fragment.startActivity(intent);
    }

    /**
     * Assigned in onCreateView, together with the other views.
     */
    public EditText searchInput;
    public ImageView searchButton;
}
