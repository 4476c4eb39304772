package app.renbevik.list;

import android.view.View;

import com.miterel.myapplication.renbevik.Teorism2_Activity;

import com.android.volley.Response;

import java.util.List;

public class Teorism2LoadListener implements Response.Listener {

    public final Teorism2_Activity activity; //final یعنی فقط یک بار مقدار میگیره این متغیر و بعد دیگه نمیشه عوضش کرد

    public Teorism2LoadListener(Teorism2_Activity activity) {
        this.activity = activity;
    }

    //داده های دریافتی در لیست نمایش داده میشوند و بعد لودینگ را قطع میکنیم
    @Override
    public void onResponse(Object response) {
        // Unchecked cast: if the request parses another type, the failure appears only when the
        // adapter reads an item.
        final List<PrivacyItem> content = (List<PrivacyItem>) response;
        activity.adapter = new Teorism2Adapter(content);

        // No layout manager is set here; RecyclerView lays out items only once one is set.
        activity.renbevikList.setAdapter(activity.adapter);

        activity.loadingLayout.setVisibility(View.GONE);
        activity.loadingAnimation.cancelAnimation();
    }

}
