/*
 * Stores a tapped sub-option's id on the Step_One_Reserve screen and shows its name there. The
 * screen is reached by casting this adapter's listener to SortSelectionBridge, taking its parent
 * row holder, and casting that row adapter's listener to Step_One_Reserve.
 */
package app.reserve.adapter;

import android.view.View;

import app.reserve.model.SortOption;

import com.miterel.myapplication.reserve.Step_One_Reserve;

public class SortItemClickListener implements View.OnClickListener {
    public final SortAdapter.SortViewHolder holder;
    public final SortOption option;

    public SortItemClickListener(SortAdapter.SortViewHolder holder, SortOption option) {
        this.holder = holder;
        this.option = option;
    }

    @Override
    public void onClick(View v) {


        SortAdapter.SortListener l = holder.adapter.listener;
        String subCategoryId = option.getId();
        String subCategoryName = option.getName();

        Step_One_Reserve stepOne = (Step_One_Reserve) ((SortSelectionBridge) l).holder.adapter.listener;

        // ذخیره در فیلدهای کلاس پدر
        stepOne.subCategoryId = subCategoryId;


            // The divider is made visible only when gender holds text; otherwise its visibility is
            // left as it was.
            if (!stepOne.gender.equalsIgnoreCase("")){
                stepOne.divider.setVisibility(View.VISIBLE);
            }
            stepOne.subCategoryText.setVisibility(View.VISIBLE);

            stepOne.subCategoryText.setText(" دسته : " + subCategoryName);
    }
}
