/*
 * Checks SummaryPresenter against a running backend: one presenter reports a transfer start, a
 * status retry, a transfer summary and an Apple summary, and the test compares what the view
 * showed with what the backend stored. The backend is started before each test and stopped after
 * it, so its recorded lists start empty every time. Only notifyTransferStarted drives the view: it
 * shows loading, then success or error depending on whether the backend answered. The other three
 * calls only send data. The final step stops the backend mid-test so the same start call can end
 * in an error.
 */
package com.sysabex.lifebox.transfer.client.summary;

import static org.junit.Assert.assertEquals;

import com.sysabex.lifebox.transfer.Phones;
import com.sysabex.lifebox.transfer.api.sysabex.model.AppleTransferSummaryRequest;
import com.sysabex.lifebox.transfer.api.sysabex.model.CreateTransferSummaryRequest;
import com.sysabex.lifebox.transfer.api.sysabex.model.TransferStatus;
import com.sysabex.lifebox.transfer.api.sysabex.model.UpdateTransferStatusRequest;

import backend.SysabexBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SummaryPresenterTest {

    /**
     * Started fresh in setUp; the test reads back its recorded status updates and summaries to see
     * what the presenter sent.
     */
    private SysabexBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = Phones.startBackend();
    }

    @After
    public void tearDown() {
        // Stops the backend even if the test already stopped it on its last step.
        Phones.stopBackend(backend);
    }

    @Test
    public void reportsReachTheBackendAndOnlyTheStartTellsTheView() {
        // Records each view callback in order, so the test can check both which callbacks ran and
        // their sequence.
        List<String> shown = new ArrayList<>();
        SummaryPresenter presenter = new SummaryPresenter(new SummaryContract.SummaryView() {
            @Override
            public void showLoading() {
                shown.add("loading");
            }

            @Override
            public void showSuccess() {
                shown.add("success");
            }

            @Override
            public void showError() {
                shown.add("error");
            }
        });

        presenter.notifyTransferStarted(status(TransferStatus.STARTED));
        // The start is reported off the main thread, so the test waits for both callbacks before
        // asserting.
        Phones.idleUntil(() -> shown.size() == 2);
        assertEquals(Arrays.asList("loading", "success"), shown);

        // A second status update with INCOMPLETE; it goes to the backend but must not add to the
        // view log.
        presenter.updateTransferStatus(status(TransferStatus.INCOMPLETE));
        CreateTransferSummaryRequest summary = new CreateTransferSummaryRequest();
        summary.setTransferId(777);
        summary.setMsisdn("905550001122");
        summary.setImageCount(3);
        // Five billion is larger than an int can hold, so reading it back unchanged shows the
        // image size stays a long on its way to the backend.
        summary.setImageSize(5_000_000_000L);
        presenter.createTransferSummary(summary);
        AppleTransferSummaryRequest appleSummary = new AppleTransferSummaryRequest();
        appleSummary.setContactCount(4);
        presenter.createAppleTransferSummary(appleSummary);
        // The three calls above need not arrive in order, so the wait checks every list's size
        // rather than one of them.
        Phones.idleUntil(() -> backend.getStatusUpdates().size() == 2 && backend.getTransferSummaries().size() == 1
                && backend.getAppleTransferSummaries().size() == 1);

        // Index 0 is the start sent first, and index 1 is the INCOMPLETE retry; the transferId and
        // msisdn come from the status helper.
        assertEquals(TransferStatus.STARTED, backend.getStatusUpdates().get(0).getTransferStatus());
        assertEquals(777L, backend.getStatusUpdates().get(0).getTransferId());
        assertEquals("905550001122", backend.getStatusUpdates().get(0).getMsisdn());
        assertEquals(TransferStatus.INCOMPLETE, backend.getStatusUpdates().get(1).getTransferStatus());
        CreateTransferSummaryRequest stored = backend.getTransferSummaries().get(0);
        assertEquals(777L, stored.getTransferId());
        assertEquals(3, stored.getImageCount());
        assertEquals(5_000_000_000L, stored.getImageSize());
        assertEquals(4, backend.getAppleTransferSummaries().get(0).getContactCount());
        // The retry and the summaries leave the view alone.
        assertEquals(2, shown.size());

        // A start that cannot reach the backend is reported as an error.
        backend.stop();
        presenter.notifyTransferStarted(status(TransferStatus.STARTED));
        // Two new entries bring the log from 2 to 4: loading again, then error instead of success.
        Phones.idleUntil(() -> shown.size() == 4);
        assertEquals(Arrays.asList("loading", "success", "loading", "error"), shown);
    }

    /**
     * Builds a status request with a fixed transferId and msisdn, so every update differs only in
     * its status.
     */
    private static UpdateTransferStatusRequest status(TransferStatus transferStatus) {
        UpdateTransferStatusRequest request = new UpdateTransferStatusRequest();
        request.setTransferId(777);
        request.setMsisdn("905550001122");
        request.setTransferStatus(transferStatus);
        return request;
    }
}
