/*
 * Contract for a single factory method that builds a StickerOverlayBase from the views, lifecycle
 * owner, options, dependencies, sticker service and session passed to it.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

public interface StickerProviderFactory {
   StickerOverlayBase create(Context context, FrameLayout container, FrameLayout overlay, LifecycleOwner owner, StickerProviderOptions options, StickerProviderDependencies dependencies, StickerService stickerService, StickerSession session);
}
