/*
 * Completion callback for the follow-up request of effect ids whose assets were not ready;
 * InteractiveGiftPreDownloadCallback creates it with that pending list. On success or failure it
 * only passes the list to logIfOffline, and it ignores the failure's throwable.
 */
package app.ui;

import java.util.List;

public final class TempListDownloadCallback extends DefaultDownloadCallback {
    public final List<Long> effectIds;

    public TempListDownloadCallback(List<Long> effectIds) {
        this.effectIds = effectIds;
    }

    @Override
    public void onSuccess() {
        GiftTrayLogger.logIfOffline("GiftInteractiveAssetPreDownloadHelperImpl", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                .append("pre download interactive gifts phase2 success, tempListNotDownloaded = ").append(this.effectIds)));
    }

    @Override
    public void onFailed(Throwable th) {
        GiftTrayLogger.logIfOffline("GiftInteractiveAssetPreDownloadHelperImpl", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                .append("pre download interactive gifts phase2 fail, tempListNotDownloaded = ").append(this.effectIds)));
    }
}
