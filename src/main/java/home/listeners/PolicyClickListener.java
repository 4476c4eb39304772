/*
 * Home screen click handler that either asks for external storage read and write permissions or
 * opens Policy_Activity. The request goes through the fragment's activity with request code 1001,
 * and this tap does not open the screen after asking.
 */
package home.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.miterel.myapplication.fragment.fragmentHome.Fragment_Home;
import com.miterel.myapplication.policy.Policy_Activity;

public class PolicyClickListener implements View.OnClickListener {
    public final Fragment_Home homeFragment;

    public PolicyClickListener(Fragment_Home home) {
        this.homeFragment = home;
    }

    @Override
    public void onClick(View view) {
        // Because of the &&, the request path runs only when neither permission is granted. If
        // either one is held, Policy_Activity opens.
        if (ContextCompat.checkSelfPermission(homeFragment.getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(homeFragment.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Runtime requests exist only from API level M on, so below it this tap does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(homeFragment.getActivity(), new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            }
        } else {
            homeFragment.startActivity(new Intent(homeFragment.getContext(), Policy_Activity.class));
        }
    }
}
