/*
 * Holds the fragment for the content selection screen and builds its objects: the fragment itself
 * serves as the listener, a fresh SelectionHelper serves as the model, and both are passed into a
 * new ContentSelector.
 */
package com.sysabex.lifebox.transfer.di.selectcontent;

import com.sysabex.lifebox.transfer.server.server.content.selection.ContentSelector;
import com.sysabex.lifebox.transfer.server.server.content.selection.SelectionHelper;
import com.sysabex.lifebox.transfer.server.server.content.selection.ServerSelection;
import com.sysabex.lifebox.transfer.server.server.ui.SelectContentFragment;

/**
 * İçerik seçtiğimiz sayfanın bağımlılık sağlayıcısı.
 */
public class SelectContentModule {

    /**
     * Set once by the constructor and returned as is by getFragment; it is not checked for null
     * here.
     */
    private SelectContentFragment fragment;

    public SelectContentModule(SelectContentFragment fragment) {
        this.fragment = fragment;
    }

    ServerSelection.Callbacks getFragment() {
        return fragment;
    }

    /**
     * Takes its listener and model as arguments instead of reading fields, so the caller decides
     * which instances the ContentSelector receives.
     */
    ContentSelector createPresenter(ServerSelection.Callbacks listener, SelectionHelper model) {
        return new ContentSelector(listener, model);
    }

    SelectionHelper createModel() {
        return new SelectionHelper();
    }
}
