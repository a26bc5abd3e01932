/*
 * Shows an information screen with two buttons: cancel goes back, continue opens ClientActivity.
 * In onCreate() dependencies are injected before super.onCreate(), then the layout is set and its
 * views bound, and only then are typefaces applied, since each step needs the one before it.
 */
package com.sysabex.lifebox.transfer.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sysabex.lifebox.transfer.R;
import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.dialog.FontManager;

public class InfoActivity extends AppCompatActivity {

    @BindView(R.id.headerTextView)
    TextView infoHeaderTextView;

    @BindView(R.id.firstRowTextView)
    TextView firstRowTextView;

    @BindView(R.id.secondRowTextView)
    TextView secondRowTextView;

    @BindView(R.id.cancelButton)
    Button cancelButton;

    @BindView(R.id.continueButton)
    Button continueButton;

    FontManager fontProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TransferApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // Must follow setContentView(), because the views are looked up in the activity's content.
        ButterKnife.bind(this);

        infoHeaderTextView.setTypeface(fontProvider.getBoldTypeface());
        firstRowTextView.setTypeface(fontProvider.getRegularTypeface());
        secondRowTextView.setTypeface(fontProvider.getRegularTypeface());
        cancelButton.setTypeface(fontProvider.getBoldTypeface());
        continueButton.setTypeface(fontProvider.getBoldTypeface());
    }

    @OnClick(R.id.cancelButton)
    public void cancelButtonClick() {
        // Runs the default back handling, which leaves this screen.
        super.onBackPressed();
    }

    @OnClick(R.id.continueButton)
    public void continueButtonClick() {
        // Started without finish(), so this screen stays on the back stack beneath ClientActivity.
        Intent intent = new Intent(this, ClientActivity.class);
        startActivity(intent);
    }
}
