/*
 * Click handler that opens the policy screen when storage access is in place and otherwise asks
 * for the storage read and write permissions.
 */
package app.home;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.miterel.myapplication.MainActivity;
import com.miterel.myapplication.policy.Policy_Activity;

public class PolicyPermissionListener implements View.OnClickListener {

    public final MainActivity activity;

    public PolicyPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This branch runs only when both permissions are missing. If either is granted, for
        // example read granted and write denied, the policy screen opens.
        if (ContextCompat.checkSelfPermission(activity, permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // Runtime requests exist only from Android M onward, so below it this branch does
            // nothing. After a request, this click does not open the screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 1001 is the request code that Android passes back along with the user's answer.
                ActivityCompat.requestPermissions(activity, new String[]{
                        permission.READ_EXTERNAL_STORAGE,
                        permission.WRITE_EXTERNAL_STORAGE},
                        1001);
            }
        } else {
            activity.startActivity(
                    new Intent(activity, Policy_Activity.class)
            );
        }

    }
}
