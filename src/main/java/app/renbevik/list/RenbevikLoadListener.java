package app.renbevik.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.miterel.myapplication.renbevik.Renbevik_Activity;

import com.android.volley.Response;

import java.util.List;

/**
 * Raw Response.Listener: the response arrives as Object and is cast, so the request must be built
 * to parse a List<JudgeItem>.
 */
public class RenbevikLoadListener implements Response.Listener {

    public final Renbevik_Activity activity; //final یعنی فقط یک بار مقدار میگیره این متغیر و بعد دیگه نمیشه عوضش کرد

    public RenbevikLoadListener(Renbevik_Activity activity) {
        this.activity = activity;
    }

    //عنوان مباحث قوانین از سرور دریافت شده و ریسیو شده
    @Override
    public void onResponse(Object response) {

        final List<JudgeItem> content = (List<JudgeItem>) response;
        // The adapter is kept on the activity and receives a RenbevikRouter built on it.
        activity.adapter = new RenbevikAdapter(content, new RenbevikRouter(activity));

        //درین جا نوع اسکرول لست را عمودی کردیم
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        activity.renbevikList.setLayoutManager(layoutManager);

        activity.renbevikList.setAdapter(activity.adapter);

        activity.loadingLayout.setVisibility(View.GONE);
        // Loading is hidden only after the layout manager and adapter are attached.
        activity.loadingAnimation.cancelAnimation();
    }
}
