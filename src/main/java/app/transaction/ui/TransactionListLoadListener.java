/*
 * Takes the loaded transaction list and either shows the empty layout or hides it and installs a
 * new TransactionAdapter; the loading layout is hidden in both cases.
 */
package app.transaction.ui;

import android.view.View;

import com.miterel.myapplication.fragment.profileFragment.activity.Trancation_Activity;

import com.android.volley.Response;

import java.util.List;

public final class TransactionListLoadListener implements Response.Listener<Object> {
    public final Trancation_Activity activity;

    public TransactionListLoadListener(Trancation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        // The response must be a List, and its elements go to TransactionAdapter unchecked, which
        // expects TransactionItem.
        List list = (List) obj;
        if (list.isEmpty()) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
        } else {
            // The empty layout is hidden explicitly so it never shows alongside a filled list.
            activity.emptyLayout.setVisibility(View.GONE);
            activity.loadingLayout.setVisibility(View.GONE);
            TransactionAdapter adapter = new TransactionAdapter(list);
            activity.recyclerView.setAdapter(adapter);
        }
    }
}
