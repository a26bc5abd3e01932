/*
 * Declares the screen callbacks of the sending phone's HTTP server. TransferServer posts each one
 * through a main-looper Handler when the matching request arrives, and ServerPresenter calls
 * onServerStarted after a successful start.
 */
package com.sysabex.lifebox.transfer.server.server.core;

import com.sysabex.lifebox.transfer.model.TransferStatistics;

/**
 * What the serving side reports to its screen. Every call arrives on the main thread.
 */
public interface ServerContract {

    /**
     * ServerPresenter hands the implementation to the server in its constructor, so the view must
     * exist before the presenter is built.
     */
    interface View {

        /**
         * The server has started listening and waits for the receiver's storage-info.
         */
        void onServerStarted();

        /**
         * storage-info arrived: the receiver's free space, whether it resumes a lost transfer, its
         * platform (Platform ordinal) and Android SDK level.
         */
        void onDeviceInfo(long freeSpace, boolean disconnected, int deviceType, int androidVersion);

        /**
         * transfer-complete arrived with what the receiver got.
         */
        void onContentCounts(TransferStatistics transferStatistics);

        /**
         * A file is being served; the argument is its name.
         */
        void onFileServed(String fileName);

        /**
         * The receiver left (back).
         */
        void onSessionEnded();

        /**
         * The receiver asked for the contacts.
         */
        void onComplete();
    }
}
