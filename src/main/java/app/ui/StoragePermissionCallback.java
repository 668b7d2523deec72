/*
 * Handles a media permission result for the sticker creation fragment. When shouldRefresh is set,
 * it tells the music service that permission was granted for the fragment's activity, then runs
 * onComplete if one was supplied.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.creation.IMStickerCreationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoragePermissionCallback implements MediaPermissionCallback2 {
    public final IMStickerCreationFragment fragment;
    public final Function0<Unit> onComplete;
    public final boolean shouldRefresh;

    public StoragePermissionCallback(boolean shouldRefresh, IMStickerCreationFragment fragment, Function0<Unit> onComplete) {
        this.shouldRefresh = shouldRefresh;
        this.fragment = fragment;
        this.onComplete = onComplete;
    }

    @Override
    public final void onResult(int[] grantResults, String[] permissionsRefused) {
        // The branch depends only on shouldRefresh, whatever the grant results are; when it is
        // false, the call has no effect.
        if (this.shouldRefresh) {
            // requireActivity is evaluated when the result arrives, so the fragment must still be
            // attached to an activity then, or it throws IllegalStateException.
            MusicServiceHolder.INSTANCE.getService().onPermissionGranted(this.fragment.requireActivity());
            Function0<Unit> function0 = this.onComplete;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }
}
