/*
 * Sets whether the anchor render view draws as a media overlay, using the view layout state read
 * through the adapter's data channel. The change is attempted only when the start flag is set and
 * the state is bound to this adapter. Each path logs the flag, the requested overlay value, a view
 * description and the result. A throwable is logged with result false and rethrown.
 */
package app.ui;

import android.view.SurfaceView;
import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetMediaOverlayTask extends LambdaBase implements Function0 {
    public final AnchorRenderViewAdapter context;
    public final boolean mediaOverlay;

    public SetMediaOverlayTask(AnchorRenderViewAdapter context, boolean z) {
        super(0);
        this.context = context;
        this.mediaOverlay = z;
    }

    @Override
    public final Object invoke() {
        DataChannel channel = this.context.channel;
        ViewLayoutState descriptor;
        if (channel != null) {
            descriptor = (ViewLayoutState) channel.cd0(ViewLayoutDataKey.class);
        } else {
            descriptor = null;
        }
        boolean result = false;
        // A missing channel or state logs result false without touching any view.
        if (descriptor == null) {
            EventDispatcherProvider.emit(this.context.logTag, StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("setMediaOverlay, scene:").append("").append(", startFlag: ").append(this.context.startFlag).append(", isMediaOverlay:").append(this.mediaOverlay).append(", anchorRTCView: ").append((String) null).append(", result:").append(false)));
        } else {
            try {
                AnchorRenderViewAdapter adapter = this.context;
                if (adapter.startFlag) {
                    boolean mediaOverlay = this.mediaOverlay;
                    if (descriptor.isBoundTo(adapter)) {
                        View view = descriptor.anchorView;
                        // setZOrderMediaOverlay exists only on SurfaceView, so other view types
                        // are left unchanged. Even then, result becomes true once the binding
                        // check passes.
                        if (view instanceof SurfaceView) {
                            ((SurfaceView) view).setZOrderMediaOverlay(mediaOverlay);
                        }
                        result = true;
                    }
                }
            } catch (Throwable th) {
                // This path always logs result false, then rethrows so the caller still receives
                // the failure.
                View view = descriptor.anchorView;
                EventDispatcherProvider.emit(this.context.logTag, StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("setMediaOverlay, scene:").append("").append(", startFlag: ").append(this.context.startFlag).append(", isMediaOverlay:").append(this.mediaOverlay).append(", anchorRTCView: ").append(view != null ? ViewUtils.describeView(view) : null).append(", result:").append(false)));
                throw th;
            }
            // This is reached only when nothing was thrown.
            View anchorView = descriptor.anchorView;
            EventDispatcherProvider.emit(this.context.logTag, StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("setMediaOverlay, scene:").append("").append(", startFlag: ").append(this.context.startFlag).append(", isMediaOverlay:").append(this.mediaOverlay).append(", anchorRTCView: ").append(anchorView != null ? ViewUtils.describeView(anchorView) : null).append(", result:").append(result)));
        }
        return Unit.INSTANCE;
    }
}
