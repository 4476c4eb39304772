/*
 * When a term is picked in a terminology list, starts the second reform screen from the first one
 * and passes the chosen term as the "title" extra.
 */
package app.reform.ui;

import android.content.Intent;

import com.miterel.myapplication.reform.Reform2_Acivity;
import com.miterel.myapplication.reform.Reform_Activity;

import app.terminology.TerminologyAdapter;

public final class ReformTitleListener
        implements TerminologyAdapter.OnTermClickListener {

    public final Reform_Activity reform;

    public ReformTitleListener(Reform_Activity reform) {
        this.reform = reform;
    }

    @Override
    public final void onTermSelected(String term) {
        Intent i = new Intent(reform, Reform2_Acivity.class);
        // The receiving screen must read this same "title" key.
        i.putExtra("title", term);
        reform.startActivity(i);
    }
}
