/*
 * Expands or collapses one category row of the step-one list, animating the change and swapping
 * the arrow icon. Expanding also records the row's item id as categoryId on the Step_One_Reserve
 * screen, found by casting the row adapter's listener; collapsing leaves categoryId unchanged.
 */
package app.reserve.adapter;

import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;

import app.reserve.model.StepOneItem;

import com.miterel.myapplication.R;
import com.miterel.myapplication.reserve.Step_One_Reserve;

public class ToggleSectionClickListener implements View.OnClickListener {

    public final StepOneAdapter.StepOneViewHolder holder;
    public final StepOneItem item;

    public ToggleSectionClickListener(StepOneAdapter.StepOneViewHolder holder, StepOneItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (holder.contentLayout.getVisibility() == View.GONE) {

            // The transition must begin before the visibility change so that AutoTransition
            // captures the start state and animates to the new layout.
            TransitionManager.beginDelayedTransition(
                    holder.contentLayout,
                    new AutoTransition()
            );

            holder.arrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
            holder.contentLayout.setVisibility(View.VISIBLE);

            ((Step_One_Reserve) holder.adapter.listener).categoryId = item.getId();

        } else {

            TransitionManager.beginDelayedTransition(
                    holder.contentLayout,
                    new AutoTransition()
            );

            holder.contentLayout.setVisibility(View.GONE);
            holder.arrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_left_24);
        }
    }

}
