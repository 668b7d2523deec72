/*
 * Decides from tab change events when to tell listeners the main page resumed. A change to a
 * fragment that is not an ItemMarker arms shotEnabled. The next change to an ItemMarker fragment
 * posts MainPageResumedNotifier after 16 ms, if that fragment is the first one seen or matches the
 * last one by hash code. Every ItemMarker change then records its hash and disarms the flag, so
 * leaving and returning notifies once per return.
 */
package app.ui;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.feed.platform.monitor.infra.FeedInfraTimingSensor;

public final class TabChangeConsumer<T> implements Consumer2<ActivityHolder> {
    @Override
    public final void accept(ActivityHolder holder) {
        TraceLogger.begin("FeedInfraTimingSensor@a0a1.initTab$2");
        if (holder.getFragment() instanceof ItemMarker) {
            Fragment fragment = holder.getFragment();
            int hashCode = fragment != null ? fragment.hashCode() : 0;
            // A lastFragmentHash of -1 counts as no fragment recorded yet. Example: leaving for
            // another tab sets shotEnabled, and returning to the fragment whose hash equals
            // lastFragmentHash posts the notifier. Switching to a different ItemMarker fragment
            // only updates the hash.
            if (FeedInfraTimingSensor.shotEnabled && (FeedInfraTimingSensor.lastFragmentHash == -1 || FeedInfraTimingSensor.lastFragmentHash == hashCode)) {
                FeedInfraTimingSensor.instance.getClass();
                MainPageResumedNotifier notifier = MainPageResumedNotifier.instance;
                Handler mainHandler = FeedInfraTimingSensor.handler;
                // Any pending notifier is removed first, so only one post stays queued.
                mainHandler.removeCallbacks(notifier);
                mainHandler.postDelayed(notifier, 16L);
            }
            FeedInfraTimingSensor.lastFragmentHash = hashCode;
            FeedInfraTimingSensor.shotEnabled = false;
        } else {
            FeedInfraTimingSensor.shotEnabled = true;
        }
        TraceLogger.end("FeedInfraTimingSensor@a0a1.initTab$2");
    }
}
