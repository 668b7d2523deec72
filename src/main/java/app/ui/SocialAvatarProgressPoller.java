/*
 * Keeps at most one background job for social avatar creation progress. requestProgress calls
 * LIZ(null) on any existing job, sets isPolling, and stores a newly launched
 * RequestProgressCoroutine that runs on an IO-dispatcher scope. cancelPooling calls LIZ(null) on
 * the stored job, if there is one, and clears isPolling.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.api.ISocialAvatarCreationProgressService;

import kotlinx.coroutines.JobSupport;

public final class SocialAvatarProgressPoller implements ISocialAvatarCreationProgressService {
    public LaunchedJob pollingJob;
    public boolean isPolling;
    public final SocialAvatarManager avatarManager;

    public SocialAvatarProgressPoller() {
        // Starts as true, so isPolling reads true before any request is made.
        this.isPolling = true;
        this.avatarManager = SocialAvatarManager.instance;
    }

    @Override
    public final void cancelPooling() {
        JobSupport job = this.pollingJob;
        if (job != null) {
            job.LIZ(null);
        }
        this.isPolling = false;
    }

    @Override
    public final void requestProgress(String requestId, boolean isRetry, MarkerInterface4 listener) {
        this.isPolling = true;
        JobSupport job = this.pollingJob;
        if (job != null) {
            job.LIZ(null);
        }
        // Mask 3 sets the bits for the first two optional parameters, so the two nulls there are
        // replaced by their defaults; the new job then replaces the stored one.
        this.pollingJob = CoroutineLauncher6.launch$default(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher), null, null, new RequestProgressCoroutine(this, isRetry, null), 3);
    }
}
