/*
 * Finishes a plugin install started by SocialFiDownloadJob, logging each outcome as a social_fi_df
 * event with the package name, or an empty one when it is null. Success marks the shared install
 * state DOWNLOADED, runs NowsInstallGate.onInstalled, then the optional onComplete. Failure resets
 * the state so a later job can try again.
 */
package app.ui;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SocialFiDownloadCallback implements DfLoadCallback {
    public final Context context;
    public final Function0<Unit> onComplete;

    public SocialFiDownloadCallback(Context context, Function0<Unit> onComplete) {
        this.context = context;
        this.onComplete = onComplete;
    }

    @Override
    public final void onSuccess(String pluginPackage, boolean isFirstInstall) {
        Pair[] pairs = new Pair[2];
        if (pluginPackage == null) {
            pluginPackage = "";
        }
        pairs[0] = new Pair("packageName", pluginPackage);
        pairs[1] = new Pair("success", "true");
        EventTracker43.trackEventAll("social_fi_df", MapUtilsKt.mapOfPairs(pairs));
        NowsInstallGate.stateRef().set(InstallState.DOWNLOADED);
        NowsInstallGate.onInstalled(this.context);
        Function0<Unit> completion = this.onComplete;
        if (completion != null) {
            completion.invoke();
        }
    }

    @Override
    public final void onFailure(int reasonCode, String pluginPackage, boolean isFirstInstall) {
        Pair[] pairs = new Pair[3];
        if (pluginPackage == null) {
            pluginPackage = "";
        }
        pairs[0] = new Pair("packageName", pluginPackage);
        pairs[1] = new Pair("success", "false");
        pairs[2] = new Pair("reason", String.valueOf(reasonCode));
        EventTracker43.trackEventAll("social_fi_df", MapUtilsKt.mapOfPairs(pairs));
        // Moves DOWNLOADING to UNKNOWN, retrying only while the state still reads DOWNLOADING; if
        // another path already changed it, that state is kept. onComplete is not called on
        // failure.
        AtomicReference stateRef = NowsInstallGate.stateRef();
        InstallState expected = InstallState.DOWNLOADING;
        InstallState newState = InstallState.UNKNOWN;
        do {
            if (stateRef.compareAndSet(expected, newState)) {
                return;
            }
        } while (stateRef.get() == expected);
    }
}
