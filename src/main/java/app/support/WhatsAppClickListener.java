/*
 * When tapped, asks PackageManager whether the com.whatsapp package is installed, then opens a
 * wa.me chat link with an ACTION_VIEW intent.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.miterel.myapplication.support.Support_Activity;

public class WhatsAppClickListener implements View.OnClickListener {
    public final Support_Activity activity;

    public WhatsAppClickListener(Support_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity itself is the context, so startActivity needs no FLAG_ACTIVITY_NEW_TASK.
        Context ctx = activity;
        String waPackage = "com.whatsapp";
        PackageManager pm = ctx.getPackageManager();
        boolean waInstalled;
        try {
            // getPackageInfo throws NameNotFoundException when no package has that name; that is
            // the only path that sets waInstalled to false.
            pm.getPackageInfo(waPackage, PackageManager.GET_ACTIVITIES);
            waInstalled = true;
        } catch (PackageManager.NameNotFoundException ignored) {
            waInstalled = false;
        }
        if (waInstalled) {
            String uri = "https://wa.me/+15550100000";
            ctx.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            );
        } else {
            String uri = "https://wa.me/+15550100000";
            ctx.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            );
        }
    }
}
