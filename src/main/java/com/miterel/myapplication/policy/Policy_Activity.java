/*
 * Shows a menu screen: onCreate only sets the layout and gives the back button a
 * PolicyCloseListener, while onClick picks a destination from the id of the tapped view. A view
 * whose id matches none of the seven cases falls through the switch, and nothing happens.
 */
package com.miterel.myapplication.policy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.miterel.myapplication.R;
import com.miterel.myapplication.book.Book_Activity;
import com.miterel.myapplication.bravolio.Bravolio_Activity;
import com.miterel.myapplication.judge.Judge_Activity;
import com.miterel.myapplication.renbevik.Renbevik_Activity;

import declaration.dialog.DeclarationSheet;
import app.policy.listener.PolicyCloseListener;
import app.privacy2.ArayaFragment;
import app.terminology.TerminologyBottomSheet;

public class Policy_Activity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_);
        // ⚙️ دکمه برگشت
        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new PolicyCloseListener(this));
    }


    @Override
    public void onClick(View view) {
        // Renbevik, Judge, Book and Bravolio open as activities, while the declaration,
        // terminology and ArayaFragment items open as dialogs on the support fragment manager with
        // no tag.
        switch (view.getId()){
            case R.id.txt_renbevik:{
                // Each activity is started with an explicit intent that carries no extras, and
                // this activity stays on the back stack under the new one.
                startActivity(new Intent(Policy_Activity.this, Renbevik_Activity.class));
                break;
            }
            case R.id.txt_ghavanin:{
                startActivity(new Intent(Policy_Activity.this, Judge_Activity.class));
                break;
            }
            case R.id.txt_declatation:{
                DeclarationSheet ds = new DeclarationSheet();
                // show() commits the fragment transaction without waiting for it to run; because
                // the tag is null, the sheet cannot later be looked up by tag.
                ds.show(getSupportFragmentManager(), null);
                break;
            }
            case R.id.txt_book:{
                // open activity book
                startActivity(new Intent(Policy_Activity.this, Book_Activity.class));
                break;
            }
            case R.id.txt_terminology:{
                TerminologyBottomSheet ts = new TerminologyBottomSheet();
                ts.show(getSupportFragmentManager(), null);

                break;
            }
            case R.id.txt_arayeh_vahdat:{
                ArayaFragment as = new ArayaFragment();
                as.show(getSupportFragmentManager(), null);
                break;
            }
            case R.id.txt_convaonsion:{
                startActivity(new Intent(Policy_Activity.this, Bravolio_Activity.class));
                break;
            }
        }
    }
}
