/*
 * Stand-in for the OTP field library's view (served only from JitPack, which can't be had here): a
 * plain text field that the code types and reads back like the library's view.
 */
package com.mukesh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
