/*
 * Share-panel listener whose dialog, panel and share callbacks all do nothing. Only reportEvent
 * acts, by submitting a task built from the event map to the executor from ExecutorHolder.
 */
package app.ui;

import Y.ARunnableS91S0100000_6;

import android.app.Dialog;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public final class ShareEventHandler implements ShareEventListener2 {
    @Override
    public final void onDialogDismissed(Dialog dialog) {
    }

    @Override
    public final void onDialogShown(Dialog dialog) {
    }

    @Override
    public final void onEventReady(HashMap<String, String> hashMap) {
    }

    @Override
    public final void onEventSent(HashMap<String, String> hashMap) {
    }

    @Override
    public final void onPanelClosed() {
    }

    @Override
    public final void onPanelOpened() {
    }

    @Override
    public final void onSharePrepared(BaseSharePackage baseSharePackage) {
    }

    @Override
    public final void onShareCanceled(BaseSharePackage baseSharePackage) {
    }

    @Override
    public final void onShareFailed(BaseSharePackage baseSharePackage, String str) {
    }

    @Override
    public final void onShareStart(BaseSharePackage baseSharePackage) {
    }

    @Override
    public final void onShareSuccess(BaseSharePackage baseSharePackage) {
    }

    @Override
    public final void reportEvent(HashMap<String, String> hashMap) {
        // When ExecutorHolder returns no executor the event is dropped. Otherwise the task is
        // submitted without waiting for its result.
        ExecutorService service = ExecutorHolder.getExecutorService();
        if (service != null) {
            service.submit(new ARunnableS91S0100000_6(hashMap, 191));
        }
    }
}
