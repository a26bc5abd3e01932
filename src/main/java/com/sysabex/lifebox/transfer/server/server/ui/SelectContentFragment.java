/*
 * Shows the sending phone's content by category and turns the ticked boxes into a selection.
 * onViewCreated applies fonts and asks ContentSelector to load; onContentLoaded fills counts and
 * sizes and enables the send button; the send button passes the four checkbox states and the
 * receiver's free space back to ContentSelector. ContentSelector answers through
 * onContentSelected, which is forwarded to the host activity, or through onNotEnoughSpace, which
 * shows an error toast. onDestroyView releases the selector before unbinding the views.
 */
package com.sysabex.lifebox.transfer.server.server.ui;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sysabex.lifebox.transfer.R;
import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.di.selectcontent.SelectContentModule;
import com.sysabex.lifebox.transfer.dialog.FontManager;
import com.sysabex.lifebox.transfer.model.TransferPayload;
import com.sysabex.lifebox.transfer.server.server.content.selection.ContentSelector;
import com.sysabex.lifebox.transfer.server.server.content.selection.ServerSelection;

import es.dmoral.toasty.Toasty;

/**
 * Lets the user choose which of the phone's contacts, photos, videos and music go to the receiver.
 * The hosting activity must implement ContentSelectionListener; the argument freeSpace is the
 * receiver's free space in bytes.
 */
public class SelectContentFragment extends androidx.fragment.app.Fragment implements ServerSelection.Callbacks {

    /**
     * The hosting activity receives here the selection that fits the receiver's free space.
     */
    public interface ContentSelectionListener {
        void onContentSelected(TransferPayload transferPayload);
    }

    /**
     * Both are filled by the client subcomponent in onCreate, which is built with this fragment
     * passed to SelectContentModule.
     */
    FontManager typefaces;
    ContentSelector contentSelector;

    @BindView(R.id.contactCheckBox)
    CheckBox contactCheckBox;
    @BindView(R.id.contactCountTextView)
    TextView contactCountTextView;
    @BindView(R.id.imageCheckBox)
    CheckBox imageCheckBox;
    @BindView(R.id.imageCountTextView)
    TextView imageCountTextView;
    @BindView(R.id.imageSizeTextView)
    TextView imageSizeTextView;
    @BindView(R.id.videoCheckBox)
    CheckBox videoCheckBox;
    @BindView(R.id.videoCountTextView)
    TextView videoCountTextView;
    @BindView(R.id.videoSizeTextView)
    TextView videoSizeTextView;
    @BindView(R.id.audioCheckBox)
    CheckBox audioCheckBox;
    @BindView(R.id.audioCountTextView)
    TextView audioCountTextView;
    @BindView(R.id.audioSizeTextView)
    TextView audioSizeTextView;
    @BindView(R.id.sendButton)
    Button sendButton;

    private ContentSelectionListener listener = null;
    private Unbinder unbinder = null;
    /**
     * The receiver's free space in bytes; stays 0 until onCreate reads the arguments and is passed
     * unchanged to every selectContent call.
     */
    private long freeSpace = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so fields are ready for view creation.
        TransferApplication.getAppComponent()
                .getClientSubcomponent()
                .module(new SelectContentModule(this))
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless getActivity() implements ContentSelectionListener.
        listener = (ContentSelectionListener) getActivity();
        // getArguments() must not be null; getLong yields 0 when the freeSpace key is absent.
        freeSpace = getArguments().getLong("freeSpace");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_select_content, container, false);
        // The Unbinder is kept so onDestroyView can clear these view fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contactCheckBox.setTypeface(typefaces.getDemiTypeface());
        contactCountTextView.setTypeface(typefaces.getRegularTypeface());
        imageCheckBox.setTypeface(typefaces.getDemiTypeface());
        imageCountTextView.setTypeface(typefaces.getRegularTypeface());
        imageSizeTextView.setTypeface(typefaces.getBoldTypeface());
        videoCheckBox.setTypeface(typefaces.getDemiTypeface());
        videoCountTextView.setTypeface(typefaces.getRegularTypeface());
        videoSizeTextView.setTypeface(typefaces.getBoldTypeface());
        audioCheckBox.setTypeface(typefaces.getDemiTypeface());
        audioCountTextView.setTypeface(typefaces.getRegularTypeface());
        audioSizeTextView.setTypeface(typefaces.getBoldTypeface());
        sendButton.setTypeface(typefaces.getBoldTypeface());

        // Loading starts only once the views are bound, because onContentLoaded writes to them.
        contentSelector.loadContent();
    }

    // ServerSelection.Callbacks
    @Override
    public void onContentLoaded(TransferPayload content) {
        // Each count is R.string.count formatted with the list's size, e.g. 12 images give
        // R.string.count with 12; sizes go through Formatter.formatFileSize, which chooses the
        // unit.
        contactCountTextView.setText(getString(R.string.count, content.getContacts().size()));
        imageCountTextView.setText(getString(R.string.count, content.getImages().size()));
        imageSizeTextView.setText(Formatter.formatFileSize(getContext(), content.getTotalImageSize()));
        videoCountTextView.setText(getString(R.string.count, content.getVideos().size()));
        videoSizeTextView.setText(Formatter.formatFileSize(getContext(), content.getTotalVideoSize()));
        audioCountTextView.setText(getString(R.string.count, content.getAudios().size()));
        audioSizeTextView.setText(Formatter.formatFileSize(getContext(), content.getTotalAudioSize()));
        // onContentLoaded is the only place in this class where the send button is enabled.
        sendButton.setEnabled(true);
    }

    @Override
    public void onContentSelected(TransferPayload selection) {
        // Forwards the selection unchanged; the host decides what happens next.
        listener.onContentSelected(selection);
    }

    @Override
    public void onNotEnoughSpace() {
        Toasty.error(getContext(), getString(R.string.select_content_not_enough_space), 1, true).show();
    }

    @OnClick(R.id.sendButton)
    void onSendButtonPressed() {
        // Arguments go in the order contacts, images, videos, audio, then freeSpace; an unticked
        // box passes false.
        contentSelector.selectContent(contactCheckBox.isChecked(), imageCheckBox.isChecked(),
                videoCheckBox.isChecked(), audioCheckBox.isChecked(), freeSpace);
    }

    @Override
    public void onDestroyView() {
        // Stops a content read still running, so its result cannot reach unbound views.
        contentSelector.release();
        // unbind nulls every bound view and throws if called twice, so it must run once per
        // created view.
        unbinder.unbind();
        super.onDestroyView();
    }
}
