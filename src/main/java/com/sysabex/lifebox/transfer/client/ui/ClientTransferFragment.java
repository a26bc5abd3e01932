/*
 * Shows live progress of a transfer. Once its view is built and styled, it asks the hosting
 * activity to start the transfer, and the host then pushes updates through the package-private
 * update methods. Contacts appear as an item count against a bar whose maximum is the total count,
 * while images, videos and audio appear as a byte percentage against a bar of 100. The update
 * methods write to bound views, so they may be called only between onCreateView() and
 * onDestroyView().
 */
package com.sysabex.lifebox.transfer.client.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sysabex.lifebox.transfer.R;
import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.dialog.FontManager;
import com.sysabex.lifebox.transfer.dialog.ProgressCalculator;

public class ClientTransferFragment extends androidx.fragment.app.Fragment {

    @BindView(R.id.headerTextView)
    TextView headerTextView;

    @BindView(R.id.warningTextView)
    TextView warningTextView;

    @BindView(R.id.countTextView)
    TextView countTextView;

    @BindView(R.id.sizeTextView)
    TextView sizeTextView;

    @BindView(R.id.percentageTextView)
    TextView percentageTextView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Used by the media update methods to turn bytes done and total bytes into a whole percentage.
     */
    ProgressCalculator progressCalculator;

    FontManager fontProvider;

    /**
     * Taken in onCreate() and used only to format byte counts for display.
     */
    private Context context = null;
    private Unbinder unbinder = null;
    private ClientTransferCallback callback = null;

    // Injects dependencies, then keeps the context and the hosting callback
    @Override
    public void onCreate(Bundle savedInstanceState) {
        TransferApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        this.context = getContext();
        // The result of getActivity() is cast directly, so that object must implement ClientTransferCallback
        // or a ClassCastException is thrown.
        this.callback = (ClientTransferCallback) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_client_transfer, container, false);

        // The unbinder is kept for onDestroyView(); its unbind() may run only once, since a second call throws
        // IllegalStateException.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    // Only delegates to the superclass
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        headerTextView.setTypeface(fontProvider.getBoldTypeface());
        warningTextView.setTypeface(fontProvider.getRegularTypeface());
        countTextView.setTypeface(fontProvider.getRegularTypeface());
        sizeTextView.setTypeface(fontProvider.getRegularTypeface());
        percentageTextView.setTypeface(fontProvider.getBoldTypeface());

        // Comes after the typefaces are set, so any update the host makes from here lands on fully
        // styled views.
        callback.startTransfer();
    }

    @Override
    public void onDestroyView() {
        // After this the view fields are null, so an update call arriving later would throw a
        // NullPointerException.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Sets the bar's maximum to the total count and its progress to the current item: for count 40
     * and item 10 the bar is a quarter full and the percentage view shows the transfer_count
     * string built from 10 and 40.
     */
    void updateContactProgress(int count, int item) {
        countTextView.setText(getString(R.string.transferring_contacts, count));
        progressBar.setMax(count);
        progressBar.setProgress(item);
        percentageTextView.setText(getString(R.string.transfer_count, item, count));

    }

    /**
     * Resets the bar's maximum to 100 and fills it with the percentage of bytes done; the count
     * line shows the item total, while the size view, made visible here, shows the bytes done so
     * far as a formatted size.
     */
    void updateImageProgress(long count, long item, long totalSize) {
        countTextView.setText(getString(R.string.transferring_images, count));
        sizeTextView.setVisibility(View.VISIBLE);

        int percentage = progressCalculator.calculatePercent(item, totalSize);

        CharSequence currentSize = Formatter.formatFileSize(context, item);
        sizeTextView.setText(getString(R.string.size_percentage, currentSize));
        percentageTextView.setText(getString(R.string.percentage, percentage));

        progressBar.setMax(100);
        progressBar.setProgress(percentage);
    }

    /**
     * Same steps as updateImageProgress(), differing only in the string used for the count line.
     */
    void updateVideoProgress(long count, long item, long totalSize) {
        countTextView.setText(getString(R.string.transferring_videos, count));
        sizeTextView.setVisibility(View.VISIBLE);

        int percentage = progressCalculator.calculatePercent(item, totalSize);

        CharSequence currentSize = Formatter.formatFileSize(context, item);
        sizeTextView.setText(getString(R.string.size_percentage, currentSize));
        percentageTextView.setText(getString(R.string.percentage, percentage));

        progressBar.setMax(100);
        progressBar.setProgress(percentage);
    }

    /**
     * Same steps again, with the audio string for the count line.
     */
    void updateAudioProgress(long count, long item, long totalSize) {
        countTextView.setText(getString(R.string.transferring_audios, count));
        sizeTextView.setVisibility(View.VISIBLE);

        int percentage = progressCalculator.calculatePercent(item, totalSize);

        CharSequence currentSize = Formatter.formatFileSize(context, item);
        sizeTextView.setText(getString(R.string.size_percentage, currentSize));
        percentageTextView.setText(getString(R.string.percentage, percentage));

        progressBar.setMax(100);
        progressBar.setProgress(percentage);
    }

    /**
     * Sets no maximum, so item is measured against whatever maximum an earlier call left, such as
     * the count set by updateContactProgress().
     */
    void updateTransferCount(int count, int item) {
        percentageTextView.setText(getString(R.string.transfer_count, item, count));
        progressBar.setProgress(item);
    }

    /**
     * Also leaves the maximum alone; the value reads as a percent only after a media update has
     * set the maximum to 100.
     */
    void updateProgress(int percentage) {
        percentageTextView.setText(getString(R.string.percentage, percentage));
        progressBar.setProgress(percentage);
    }

    /**
     * Implemented by the object returned from getActivity(); startTransfer() runs each time the view is set
     * up.
     */
    interface ClientTransferCallback {
        void startTransfer();
    }
}
