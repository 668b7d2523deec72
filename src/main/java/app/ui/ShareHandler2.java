/*
 * Receives the outcome of a share made through a panel item, and exposes a suspending share step
 * that takes a continuation.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public interface ShareHandler2 {
    void onShareEvent(PanelItem handler, boolean success, BaseSharePackage sharePackage, Context context);

    Object shareSuspend(Context context, BaseSharePackage sharePackage, PanelItem channel, CoroutineCallback continuation);
}
