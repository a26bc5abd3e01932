package com.sysabex.lifebox.transfer.client.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SummaryPresenterTest {

    private SysabexBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new SysabexBackend(0, "user", "secret");
        backend.start();
        System.setProperty("SYSABEX_BASE_URL", backend.getBaseUrl());
        System.setProperty("SYSABEX_USERNAME", "user");
        System.setProperty("SYSABEX_PASSWORD", "secret");
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("SYSABEX_BASE_URL");
        System.clearProperty("SYSABEX_USERNAME");
        System.clearProperty("SYSABEX_PASSWORD");
    }

    @Test
    public void reportsReachTheBackendAndOnlyTheStartTellsTheView() {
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
        idleUntil(() -> shown.size() == 2);
        assertEquals(Arrays.asList("loading", "success"), shown);

        presenter.updateTransferStatus(status(TransferStatus.INCOMPLETE));
        CreateTransferSummaryRequest summary = new CreateTransferSummaryRequest();
        summary.setTransferId(777);
        summary.setMsisdn("905550001122");
        summary.setImageCount(3);
        summary.setImageSize(5_000_000_000L);
        presenter.createTransferSummary(summary);
        AppleTransferSummaryRequest appleSummary = new AppleTransferSummaryRequest();
        appleSummary.setContactCount(4);
        presenter.createAppleTransferSummary(appleSummary);
        idleUntil(() -> backend.getStatusUpdates().size() == 2 && backend.getTransferSummaries().size() == 1
                && backend.getAppleTransferSummaries().size() == 1);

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
        idleUntil(() -> shown.size() == 4);
        assertEquals(Arrays.asList("loading", "success", "loading", "error"), shown);
    }

    private static UpdateTransferStatusRequest status(TransferStatus transferStatus) {
        UpdateTransferStatusRequest request = new UpdateTransferStatusRequest();
        request.setTransferId(777);
        request.setMsisdn("905550001122");
        request.setTransferStatus(transferStatus);
        return request;
    }

    /** Backend answers come from Schedulers.io() and are delivered on the main looper. */
    private static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
