/*
 * Declares the callbacks through which content reading on the sending phone reports back: one call
 * with everything found, then, for each choice, either the fitting selection or the
 * not-enough-space signal.
 */
package com.sysabex.lifebox.transfer.server.server.content.selection;

import com.sysabex.lifebox.transfer.model.TransferPayload;

/**
 * Content choice on the sending phone: ContentSelector reads the phone's content through
 * SelectionHelper and reports to these callbacks on the main thread.
 */
public interface ServerSelection {

    /**
     * SelectContentFragment implements these: it fills its counts on onContentLoaded and passes a
     * selection on to its host activity.
     */
    interface Callbacks {

        /**
         * Everything on the phone, with its totals, ready to be chosen from.
         */
        void onContentLoaded(TransferPayload content);

        /**
         * The chosen lists and their totals, fitting in the receiver's free space.
         */
        void onContentSelected(TransferPayload selection);

        /**
         * The choice is larger than the receiver's free space.
         */
        void onNotEnoughSpace();
    }
}
