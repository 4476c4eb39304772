package app.auth.listeners;

import android.view.View;
import android.widget.Toast;

import com.miterel.myapplication.auth.Login_Activity;

import g.c.b.q;
import g.c.b.u;

public class LoginErrorListener implements q.a {

    public final Login_Activity activity;

    public LoginErrorListener(Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        //change form to normal
        activity.progressBar.setVisibility(View.GONE);
        activity.loginButton.setVisibility(View.VISIBLE);
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
