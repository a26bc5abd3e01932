/*
 * Shows an error screen whose header and message depend on an ErrorType passed in the launching
 * intent under the errorType key. Fonts come from an injected FontManager, views are bound after
 * the layout is set, and both the back key and the try-again button return to LauncherActivity and
 * close this screen.
 */
package com.sysabex.lifebox.transfer.error;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sysabex.lifebox.transfer.LauncherActivity;
import com.sysabex.lifebox.transfer.R;
import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.dialog.FontManager;

public class ErrorActivity extends AppCompatActivity{
    @BindView(R.id.errorHeaderTextView)
    TextView errorHeaderTextView;

    @BindView(R.id.errorTextView)
    TextView errorTextView;

    @BindView(R.id.tryAgainButton)
    Button tryAgainButton;

    /**
     * Filled by the application component's inject call at the start of onCreate; the typeface
     * lines there depend on it being set.
     */
    FontManager typefaces;

    @Override
    public void onBackPressed() {
        Intent launcher = new Intent(this, LauncherActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing LauncherActivity in the
        // task instead of stacking another launcher on top of them.
        launcher.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(launcher);
        // finish closes the error screen itself so it is not left in the back stack behind the
        // launcher.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so typefaces is available for the font setup below.
        TransferApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        errorHeaderTextView.setTypeface(typefaces.getDemiTypeface());
        errorTextView.setTypeface(typefaces.getRegularTypeface());
        tryAgainButton.setTypeface(typefaces.getBoldTypeface());

        Intent intent = getIntent();
        if (intent != null) {
            // Each ErrorType picks a header and a message string; AUTHORIZATION_ERROR alone has
            // its own header, while the other three share activity_error_header.
            ErrorType errorType = (ErrorType)intent.getSerializableExtra("errorType");
            switch (errorType) {
                case CONTENT_LIST_ERROR:
                    errorHeaderTextView.setText(getString(R.string.activity_error_header));
                    errorTextView.setText(getString(R.string.activity_error_content_list_error));
                    break;
                case CONNECTION_LOST_ERROR:
                    errorHeaderTextView.setText(getString(R.string.activity_error_header));
                    errorTextView.setText(getString(R.string.activity_error_connection_lost_error));
                    break;
                case FILE_NOT_FOUND_ERROR:
                    errorHeaderTextView.setText(getString(R.string.activity_error_header));
                    errorTextView.setText(getString(R.string.activity_error_file_not_found_error));
                    break;
                case AUTHORIZATION_ERROR:
                    errorHeaderTextView.setText(getString(R.string.activity_error_unauthorized_header));
                    errorTextView.setText(getString(R.string.activity_error_unauthorized_error));
                    break;
                // All four ErrorType values have cases, so no current value reaches this branch;
                // it would leave the layout's own text in place.
                default:
                    break;
            }
        }

    }

    @OnClick(R.id.tryAgainButton)
    public void tryAgainButtonClicked() {
        // Reuses the back behaviour, so trying again means returning to the launcher.
        onBackPressed();
    }


}
