/*
 * Shows a status line and a progress bar while the client waits for and prepares data;
 * ClientActivity changes the text through setStatusText. Dependencies are injected in onCreate,
 * views are bound in onCreateView and released in onDestroyView, so setStatusText works only while
 * the view exists.
 */
package com.sysabex.lifebox.transfer.client.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sysabex.lifebox.transfer.R;
import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.dialog.FontManager;

public class ClientStatusFragment extends Fragment {
  /**
   * Set by the app component's inject in onCreate; supplies the regular typeface for the status
   * text.
   */
  FontManager fontProvider;
  @BindView(R.id.clientStatusTextView) TextView clientStatusTextView;
  @BindView(R.id.clientStatusProgressBar) ProgressBar clientStatusProgressBar;

  private Unbinder unbinder = null;

  // Inflates the status layout and binds its views
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_client_status, container, false);

    unbinder = ButterKnife.bind(this, rootView);

    clientStatusTextView.setTypeface(fontProvider.getRegularTypeface());

    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    clientStatusTextView.setTypeface(fontProvider.getRegularTypeface());
  }

  /**
   * Package-private; ClientActivity calls it as the session and the payload arrive.
   */
  void setStatusText(String status) {
    clientStatusTextView.setText(status);
  }

  // Injects dependencies before the fragment is created
  @Override
  public void onCreate(Bundle savedInstanceState) {
    TransferApplication.getAppComponent().inject(this);
    super.onCreate(savedInstanceState);
  }

  // Releases the view bindings when the view is destroyed
  @Override
  public void onDestroyView() {
    unbinder.unbind();
    super.onDestroyView();
  }
}
