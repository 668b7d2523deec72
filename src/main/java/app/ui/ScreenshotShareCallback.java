/*
 * Share-event callback for the screenshot share fragment. Only onSearch acts, logging a search
 * click with the fragment's enterFrom; every other event does nothing.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.screenshot.ScreenshotShareFragment;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;
import java.util.List;

public final class ScreenshotShareCallback implements ShareEventCallback2 {
    /**
     * Read when onSearch runs, so tracking uses enterFrom as it is at that moment.
     */
    public final ScreenshotShareFragment fragment;
    @Override
    public final void onDialogShow(Dialog dialog, SharePackage sharePackage) { }
    @Override
    public final void onParamsReady(HashMap<String, String> hashMap) { }
    @Override
    public final void onSearch() {
        // The event is tagged "search" and attributed to the fragment's entry source.
        ScreenshotEventTracker.trackSearchClick(ScreenshotEventTracker.INSTANCE, fragment.enterFrom, "search");
    }
    @Override
    public final void onSendToContacts(SharePackage sharePackage, List<? extends IMContact> contacts) { }
    @Override
    public final void onShareStart(SharePackage sharePackage) { }
    @Override
    public final void onShareSuccess(SharePackage sharePackage) { }
    @Override
    public final void onDialogDismiss(Dialog dialog, SharePackage sharePackage) { }
    @Override
    public final void onPanelClose() { }
    @Override
    public final void onShareCancel(SharePackage sharePackage) { }
    /**
     * The fragment must be set before any event arrives, because onSearch dereferences it.
     */
    public ScreenshotShareCallback(ScreenshotShareFragment fragment) {
        this.fragment = fragment;
    }

}
