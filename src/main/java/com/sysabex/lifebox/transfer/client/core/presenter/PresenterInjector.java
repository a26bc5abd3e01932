package com.sysabex.lifebox.transfer.client.core.presenter;

import com.sysabex.lifebox.transfer.client.api.TransferApi;

/**
 * Contains the field injection methods for the 'TransferPresenter' class.
 */
public final class PresenterInjector {
  /**
   * Assigns the field directly, so api must stay non-private and non-final.
   */
  public static void injectApi(TransferPresenter instance, TransferApi t) {
    instance.api = t;
  }
}
