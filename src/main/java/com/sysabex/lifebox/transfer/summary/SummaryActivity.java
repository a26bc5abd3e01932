/*
 * Shows the end-of-transfer summary. After injecting a FontManager and binding the views, it
 * applies typefaces, then reads a TransferStatistics object from the intent extra
 * "transferredContent". Each of the contact, image, video and audio rows becomes visible only when
 * its count is nonzero. The count is formatted through R.string.count, and for media rows the byte
 * size is formatted by Formatter. Leaving through Back or through the back button always goes to
 * LauncherActivity.
 */
package com.sysabex.lifebox.transfer.summary;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sysabex.lifebox.transfer.LauncherActivity;
import com.sysabex.lifebox.transfer.R;
import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.dialog.FontManager;
import com.sysabex.lifebox.transfer.model.TransferStatistics;

public class SummaryActivity extends AppCompatActivity {

    @BindView(R.id.summarySuccessTextView)
    TextView summarySuccessTextView;

    @BindView(R.id.contactLayout)
    LinearLayout contactLayout;

    @BindView(R.id.contactTextView)
    TextView contactTextView;

    @BindView(R.id.contactCountTextView)
    TextView contactCountTextView;

    @BindView(R.id.imageLayout)
    LinearLayout imageLayout;

    @BindView(R.id.imageTextView)
    TextView imageTextView;

    @BindView(R.id.imageCountTextView)
    TextView imageCountTextView;

    @BindView(R.id.imageSizeTextView)
    TextView imageSizeTextView;

    @BindView(R.id.videoLayout)
    LinearLayout videoLayout;

    @BindView(R.id.videoTextView)
    TextView videoTextView;

    @BindView(R.id.videoCountTextView)
    TextView videoCountTextView;

    @BindView(R.id.videoSizeTextView)
    TextView videoSizeTextView;

    @BindView(R.id.audioLayout)
    LinearLayout audioLayout;

    @BindView(R.id.audioTextView)
    TextView audioTextView;

    @BindView(R.id.audioCountTextView)
    TextView audioCountTextView;

    @BindView(R.id.audioSizeTextView)
    TextView audioSizeTextView;

    @BindView(R.id.backButton)
    Button backButton;

    @Inject
    FontManager typefaceProvider;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection precedes super.onCreate, so typefaceProvider is set before any view setup
        // reads it.
        TransferApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);
        ButterKnife.bind(this);

        // Titles get the bold typeface, counts the regular one and sizes the light one, across all
        // four rows.
        summarySuccessTextView.setTypeface(typefaceProvider.getBoldTypeface());

        contactTextView.setTypeface(typefaceProvider.getBoldTypeface());
        contactCountTextView.setTypeface(typefaceProvider.getRegularTypeface());

        imageTextView.setTypeface(typefaceProvider.getBoldTypeface());
        imageCountTextView.setTypeface(typefaceProvider.getRegularTypeface());
        imageSizeTextView.setTypeface(typefaceProvider.getLightTypeface());

        videoTextView.setTypeface(typefaceProvider.getBoldTypeface());
        videoCountTextView.setTypeface(typefaceProvider.getRegularTypeface());
        videoSizeTextView.setTypeface(typefaceProvider.getLightTypeface());

        audioTextView.setTypeface(typefaceProvider.getBoldTypeface());
        audioCountTextView.setTypeface(typefaceProvider.getRegularTypeface());
        audioSizeTextView.setTypeface(typefaceProvider.getLightTypeface());

        backButton.setTypeface(typefaceProvider.getBoldTypeface());

        final Intent intent = getIntent();

        // A missing intent or extra leaves every row as inflated, with only the typefaces applied.
        if (intent!=null){
            // getSerializableExtra returns null when the key is absent. A value of any other
            // Serializable type makes this cast throw ClassCastException.
            final TransferStatistics transferStatistics = (TransferStatistics) intent.getSerializableExtra("transferredContent");
            if (transferStatistics != null){
                // A zero count leaves its row untouched. For example, 0 contacts and 12 images
                // make only the image row visible, with 12 formatted into R.string.count.
                if (transferStatistics.getContactCount() != 0){
                    contactLayout.setVisibility(View.VISIBLE);
                    contactCountTextView.setText(getString(R.string.count, transferStatistics.getContactCount()));
                }


                if (transferStatistics.getImageCount() != 0){
                    imageLayout.setVisibility(View.VISIBLE);
                    imageCountTextView.setText(getString(R.string.count, transferStatistics.getImageCount()));
                    // formatFileSize scales the byte count into a unit for display, for example
                    // about 2 MB for 2,000,000 bytes. The exact base and rounding depend on the
                    // platform version.
                    imageSizeTextView.setText(Formatter.formatFileSize(SummaryActivity.this, transferStatistics.getImageSize()));
                }

                if (transferStatistics.getVideoCount() != 0){
                    videoLayout.setVisibility(View.VISIBLE);
                    videoCountTextView.setText(getString(R.string.count, transferStatistics.getVideoCount()));
                    videoSizeTextView.setText(Formatter.formatFileSize(SummaryActivity.this, transferStatistics.getVideoSize()));
                }

                if (transferStatistics.getAudioCount() != 0){
                    audioLayout.setVisibility(View.VISIBLE);
                    audioCountTextView.setText(getString(R.string.count, transferStatistics.getAudioCount()));
                    audioSizeTextView.setText(Formatter.formatFileSize(SummaryActivity.this, transferStatistics.getAudioSize()));
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen. FLAG_ACTIVITY_CLEAR_TOP closes any activities
        // above an existing LauncherActivity in the task, and this activity then finishes itself.
        final Intent intent = new Intent(SummaryActivity.this, LauncherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.backButton)
    public void onBackButtonClick(){
        // The on-screen button reuses exactly the Back behavior.
        onBackPressed();
    }
}
