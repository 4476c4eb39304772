package app.support;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.miterel.myapplication.support.Support_Activity;

/**
 * Opens the support page in the Instagram app or, failing that, in any app that handles the link.
 */
public class InstagramClickListener implements View.OnClickListener {

    public final Support_Activity activity;

    public InstagramClickListener(Support_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String instagramPackage = "com.instagram.android";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/app.example"));
        try {
            // This only checks that the package is installed. If the lookup fails, the intent is
            // left open to any handler.
            activity.getPackageManager().getPackageInfo(instagramPackage, PackageManager.GET_ACTIVITIES);
            intent.setPackage(instagramPackage);
        } catch (PackageManager.NameNotFoundException ignored) {
            // not installed: the link goes to whatever handles it
        }
        // If no app can handle the link, startActivity throws ActivityNotFoundException.
        activity.startActivity(intent);
    }
}
