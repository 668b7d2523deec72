/*
 * Bridges a resource fetch listener to a ResultChannel of Boolean: success sends true and closes
 * the channel, and failure resumes it with an EffectDownloadException of code -1.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.IFoundationAVService;

public final class SoundSyncListener implements IFoundationAVService.IFetchResourcesListener {
    public final ResultChannel<Boolean> continuation;

    public SoundSyncListener(ResultChannel<? super Boolean> channel) {
        this.continuation = (ResultChannel<Boolean>) channel;
    }

    @Override
    public final void onFailed(Exception exc) {
        // A null exception still produces a message, which then ends in "null".
        this.continuation.resumeWithException(new EffectDownloadException(-1, "sound sync  failed:  " + (exc != null ? exc.getMessage() : null)));
    }

    @Override
    public final void onSuccess(String[] resources) {
        this.continuation.resume(Boolean.TRUE);
        // The fetched resource names are not used; only the fact of success is sent.
        BeanSubscriber.close(this.continuation);
    }
}
