/*
 * Shows a summary of the content chosen for transfer, with a download button. onAttach() takes the
 * host context, which must implement SelectedContentCallback or a RuntimeException is thrown;
 * onCreate() injects the fonts and reads the counts and byte sizes from the arguments;
 * onViewCreated() styles the views and reveals one row for each content kind whose count is
 * nonzero. A download tap is passed to the host, whose reference is dropped again in onDetach().
 */
package com.sysabex.lifebox.transfer.client.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sysabex.lifebox.transfer.R;
import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.dialog.FontManager;

public class SelectedContentFragment extends androidx.fragment.app.Fragment {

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

    @BindView(R.id.downloadButton)
    Button downloadButton;

    FontManager fontProvider;

    private SelectedContentCallback callback;
    private Unbinder unbinder = null;
    /**
     * The context from onAttach(); Formatter.formatFileSize() uses it to render the byte sizes.
     */
    private Context context = null;
    /**
     * All counts and sizes stay zero when no arguments are given, which leaves every row as the
     * layout file defines it.
     */
    private int contactCount = 0;
    private int imageCount = 0;
    private int videoCount = 0;
    private int audioCount = 0;
    private long imageSize = 0;
    private long videoSize = 0;
    private long audioSize = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_selected_content, container, false);

        // Kept so onDestroyView() can unbind; unbind() runs once per binding, and each
        // onCreateView() makes a new one.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        // Checked on attach, so a host that cannot receive the download request fails at once
        // rather than on the first tap.
        if (context instanceof SelectedContentCallback) {
            this.callback = (SelectedContentCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement SelectedContentCallback");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // fontProvider is set by the inject call in onCreate(), which the lifecycle runs before
        // this method.
        contactTextView.setTypeface(fontProvider.getDemiTypeface());
        contactCountTextView.setTypeface(fontProvider.getRegularTypeface());
        imageTextView.setTypeface(fontProvider.getDemiTypeface());
        imageCountTextView.setTypeface(fontProvider.getRegularTypeface());
        imageSizeTextView.setTypeface(fontProvider.getBoldTypeface());
        videoTextView.setTypeface(fontProvider.getDemiTypeface());
        videoCountTextView.setTypeface(fontProvider.getRegularTypeface());
        videoSizeTextView.setTypeface(fontProvider.getBoldTypeface());
        audioTextView.setTypeface(fontProvider.getDemiTypeface());
        audioCountTextView.setTypeface(fontProvider.getRegularTypeface());
        audioSizeTextView.setTypeface(fontProvider.getBoldTypeface());
        downloadButton.setTypeface(fontProvider.getBoldTypeface());

        // Rows are only ever made visible here, never hidden, so a zero count relies on the row's
        // visibility in the layout; the contact row shows a count but no size.
        if (contactCount != 0) {
            contactLayout.setVisibility(View.VISIBLE);
            CharSequence currentCount = getString(R.string.count, contactCount);
            contactCountTextView.setText(currentCount);
        }

        if (imageCount != 0) {
            imageLayout.setVisibility(View.VISIBLE);
            CharSequence currentCount = getString(R.string.count, imageCount);
            imageCountTextView.setText(currentCount);
            // For imageCount 3 and imageSize 2500000, the count view shows the count string filled
            // with 3 and the size view shows the bytes as a short size with a unit.
            CharSequence currentSize = Formatter.formatFileSize(context, imageSize);
            imageSizeTextView.setText(currentSize);
        }

        if (videoCount != 0) {
            videoLayout.setVisibility(View.VISIBLE);
            CharSequence currentCount = getString(R.string.count, videoCount);
            videoCountTextView.setText(currentCount);
            CharSequence currentSize = Formatter.formatFileSize(context, videoSize);
            videoSizeTextView.setText(currentSize);
        }

        if (audioCount != 0) {
            audioLayout.setVisibility(View.VISIBLE);
            CharSequence currentCount = getString(R.string.count, audioCount);
            audioCountTextView.setText(currentCount);
            CharSequence currentSize = Formatter.formatFileSize(context, audioSize);
            audioSizeTextView.setText(currentSize);
        }
    }

    // Injects dependencies and reads the selected counts and sizes from the arguments
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Placed before super.onCreate(), so fontProvider is filled before any later lifecycle
        // step reads it.
        TransferApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Bundle getters return 0 for a missing key, so an absent entry acts like a zero count
            // or size.
            contactCount = getArguments().getInt("contactCount");
            imageCount = getArguments().getInt("imageCount");
            videoCount = getArguments().getInt("videoCount");
            audioCount = getArguments().getInt("audioCount");
            imageSize = getArguments().getLong("imageSize");
            videoSize = getArguments().getLong("videoSize");
            audioSize = getArguments().getLong("audioSize");
        }
    }

    @OnClick(R.id.downloadButton)
    void onDownloadButtonClick() {
        // callback is set in onAttach(Context) and cleared in onDetach(), so clicks are expected only between
        // those two calls.
        callback.onDownloadRequested();
    }

    @Override
    public void onDestroyView() {
        // After this the bound view fields are null until the next onCreateView().
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference taken in onAttach(Context).
        this.callback = null;
    }

    public interface SelectedContentCallback {
        void onDownloadRequested();
    }
}
