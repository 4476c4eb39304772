/*
 * Implements the adapter's open callback by starting Teorism2_Activity for the chosen item, with
 * its id and title put in the extras "id" and "title".
 */
package app.renbevik.list;

import android.content.Intent;

import com.miterel.myapplication.renbevik.Renbevik_Activity;
import com.miterel.myapplication.renbevik.Teorism2_Activity;

public final class RenbevikRouter implements RenbevikAdapter.OnItemOpenListener {
    public final Renbevik_Activity activity;

    public RenbevikRouter(Renbevik_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void openItem(String id, String title) {
        Intent i = new Intent(activity, Teorism2_Activity.class);
        i.putExtra("id", id);
        i.putExtra("title", title);
        // The list activity is not finished, so Back returns to it.
        activity.startActivity(i);
    }
}
