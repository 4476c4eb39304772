/*
 * Opens the third judgment screen for a tapped group, passing the group's id under "group_id" and
 * its title under "title" as extras.
 */
package app.judge;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.miterel.myapplication.judge.Judge2_Activity;
import com.miterel.myapplication.judge.Judge3_Activity;

import app.model.parcel.GroupInfo;

public class Judge2ToJudge3Listener implements View.OnClickListener {
    public final Judge2Adapter.Judge2ViewHolder holder;
    public final GroupInfo item;

    public Judge2ToJudge3Listener(Judge2Adapter.Judge2ViewHolder holder, GroupInfo groupInfo) {
        this.holder = holder;
        this.item = groupInfo;
    }

    @Override
    public void onClick(View view) {
        Judge2Adapter.Judge2ItemSelectListener listener = holder.getOwnerAdapter().listener;
        String groupId = item.getGroupId();
        String title = item.getGroupTitle();
        // The adapter's listener doubles as the launching activity, so it must be a
        // Judge2_Activity; any other Judge2ItemSelectListener makes this cast fail at click time.
        Activity activity = (Judge2_Activity) listener;
        Intent intent = new Intent(activity, Judge3_Activity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }
}
