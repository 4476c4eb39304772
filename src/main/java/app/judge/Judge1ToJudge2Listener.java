/*
 * Opens the second judgment screen for a chosen topic, passing its group list as a parcelable
 * array list and its title as extras.
 */
package app.judge;

import android.content.Intent;

import com.miterel.myapplication.judge.Judge2_Activity;
import com.miterel.myapplication.judge.Judge_Activity;

import java.util.ArrayList;
import java.util.List;

public final class Judge1ToJudge2Listener implements Judge1Adapter.Judge1ItemSelectListener {
    public final Judge_Activity activity;

    public Judge1ToJudge2Listener(Judge_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubgroupSelected(List list, String str) {
        Intent intent = new Intent(activity, Judge2_Activity.class);
        // The cast to ArrayList only succeeds if the list passed in is an ArrayList at run time.
        intent.putParcelableArrayListExtra("gruop", (ArrayList) list);
        intent.putExtra("title", str);
        activity.startActivity(intent);
    }
}
