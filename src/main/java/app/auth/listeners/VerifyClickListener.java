/*
 * Checks the typed one-time code against the code the verify screen holds. On a match it opens
 * Splash_Activity, closes the verify screen, and saves the token both in the user_info preferences
 * and in SessionManager.token. A mismatch clears the field and shows an error toast.
 */
package app.auth.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.miterel.myapplication.auth.Verify_Activity;
import com.miterel.myapplication.intro.Splash_Activity;

import app.session.SessionManager;

public class VerifyClickListener implements View.OnClickListener {

    public final Verify_Activity activity;

    public VerifyClickListener(Verify_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This is an exact string compare, so a code typed with extra spaces does not match.
        if (activity.otpView.getText().toString().equals(activity.code)) {
            Intent intent = new Intent(activity, Splash_Activity.class);
            activity.startActivity(intent);
            activity.finish();

            // insert token to SharedPreferences
            SharedPreferences sp = activity.getSharedPreferences("user_info", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("token", activity.token);
            // apply() writes to disk in the background; setting SessionManager.token as well makes
            // the token usable right away.
            editor.apply();


            //توکن تولید شده را به متغییر گلوبال کلاس جلسات منتقل میکنیم
            SessionManager.token = activity.token;
        } else {
            activity.otpView.setText("");
            Toast.makeText(activity, "کد صحیح نمی باشد", Toast.LENGTH_SHORT).show();
        }
    }
}
