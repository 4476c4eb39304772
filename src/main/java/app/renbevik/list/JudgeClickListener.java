package app.renbevik.list;

import android.view.View;

public class JudgeClickListener implements View.OnClickListener {

    public final JudgeAdapter.JudgeViewHolder holder;
    public final JudgeItem item;

    public JudgeClickListener(JudgeAdapter.JudgeViewHolder holder, JudgeItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.listener.openItem(item.getId(), item.getTitle());
    }
}
