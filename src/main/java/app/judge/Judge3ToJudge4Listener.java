/*
 * Starts the fourth judgment screen for a chosen subject, putting its law list as a parcelable
 * array list under "gruop" and its subject under "title".
 */
package app.judge;

import android.content.Intent;

import com.miterel.myapplication.judge.Judge3_Activity;
import com.miterel.myapplication.judge.Judge4_Activity;

import java.util.ArrayList;
import java.util.List;

public final class Judge3ToJudge4Listener implements Judge3Adapter.Judge3ItemSelectListener {
    public final Judge3_Activity activity;

    public Judge3ToJudge4Listener(Judge3_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(List list, String str) {
        Intent intent = new Intent(activity, Judge4_Activity.class);
        // The list must be an ArrayList at run time for this cast to succeed.
        intent.putParcelableArrayListExtra("gruop", (ArrayList) list);
        intent.putExtra("title", str);
        activity.startActivity(intent);
    }
}
