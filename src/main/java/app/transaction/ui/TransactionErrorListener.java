package app.transaction.ui;

import android.view.View;
import android.widget.Toast;

import com.miterel.myapplication.R;
import com.miterel.myapplication.fragment.profileFragment.activity.Trancation_Activity;

import g.c.b.q;
import g.c.b.u;

/**
 * Error callback for the transaction request.
 */
public final class TransactionErrorListener implements q.a {
    public final Trancation_Activity activity;

    public TransactionErrorListener(Trancation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(u error) {
        // The empty layout is left as is, so after an error the screen may show nothing but the
        // toast.
        activity.loadingLayout.setVisibility(View.GONE);
        Toast.makeText(activity, activity.getString(R.string.errorvolley), Toast.LENGTH_SHORT).show();
    }
}
