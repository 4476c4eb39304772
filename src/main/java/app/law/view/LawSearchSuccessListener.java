/*
 * Fills the title search screen from a reply. It refills both lists, sets the two counts with a
 * text suffix and hides the spinners. It then sets fresh adapters on both RecyclerViews, whose row
 * taps call back into the fragment.
 */
package app.law.view;

import android.view.View;

import com.android.volley.Response;

import app.search.model.SearchResult;

public class LawSearchSuccessListener implements Response.Listener {
    public final TitleSearchFragment fragment;

    public LawSearchSuccessListener(TitleSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The request's response type must parse into SearchResult, or this cast throws
        // ClassCastException.
        SearchResult result = (SearchResult) response;
        // Each reply replaces the lists, so two overlapping replies don't produce duplicate rows. A
        // missing "law" key makes addAll throw on null.
        fragment.lawItems.clear();
        fragment.conventionItems.clear();
        fragment.lawItems.addAll(result.getLaws());
        fragment.conventionItems.addAll(result.getConventions());
        // The counts come from the reply's count fields, not from the list sizes, so they can
        // differ from the number of rows shown.
        fragment.convonsionCount.setText(String.valueOf(result.getConventionCount()) + "مورد");
        fragment.ghavaninCount.setText(String.valueOf(result.getLawCount()) + "مورد");
        fragment.ghavaninProgress.setVisibility(View.GONE);
        fragment.convonsionProgress.setVisibility(View.GONE);
        // A new adapter is built on each reply. It wraps the fragment's same lawItems list, so a
        // later clear in TitleSearchClickListener reaches it through notifyDataSetChanged.
        fragment.lawAdapter = new LawTitleAdapter(fragment.lawItems, (lawId, lawTitle) -> {
            fragment.onLawSelected(lawId, lawTitle);
        });
        fragment.lawRecycler.setAdapter(fragment.lawAdapter);
        fragment.conventionAdapter = new ConventionTitleAdapter(fragment.conventionItems, (conventionId, conventionTitle) -> {
            fragment.onConventionSelected(conventionId, conventionTitle);
        });
        fragment.conventionRecycler.setAdapter(fragment.conventionAdapter);
    }
}
