/*
 * Opens Redirect_Activity for a tapped slider banner, passing the banner's link as the "webview"
 * extra and an empty "title_webview" extra. The holder is kept only to reach a Context through its
 * itemView.
 */
package app.reserve.adapter;

import android.content.Intent;
import android.view.View;

import app.model2.Banner;

import com.miterel.myapplication.redirect.Redirect_Activity;

public class OpenWebClickListener implements View.OnClickListener {

    public final SliderAdapter.SliderViewHolder holder;
    public final Banner item;

    public OpenWebClickListener(SliderAdapter.SliderViewHolder holder, Banner item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(holder.itemView.getContext() , Redirect_Activity.class);
        intent.putExtra("webview",item.getLink());
        intent.putExtra("title_webview","");
        holder.itemView.getContext().startActivity(intent);
    }
}
