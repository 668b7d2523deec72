/*
 * Shows or hides the anchor render view through the view layout state read from the adapter's data
 * channel. When the start flag is set, the state's setAnchorViewVisible decides the result, given
 * this adapter and the requested visibility; otherwise the result is false. Each path logs the
 * flag, the requested visibility, a view description and the result. A throwable is logged with
 * result false and rethrown.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetVisibleTask extends LambdaBase implements Function0 {
    public final AnchorRenderViewAdapter context;
    public final boolean visible;

    public SetVisibleTask(AnchorRenderViewAdapter context, boolean z) {
        super(0);
        this.context = context;
        this.visible = z;
    }

    @Override
    public final Object invoke() {
        DataChannel channel = this.context.channel;
        ViewLayoutState descriptor = null;
        if (channel != null) {
            descriptor = (ViewLayoutState) channel.cd0(ViewLayoutDataKey.class);
        }
        // A null channel or a missing state logs result false and leaves visibility unchanged.
        if (descriptor == null) {
            EventDispatcherProvider.emit(this.context.logTag, StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("setVisible, scene:").append("").append(", startFlag: ").append(this.context.startFlag).append(", visible:").append(this.visible).append(", anchorRTCView: ").append((String) null).append(", result:").append(false)));
        } else {
            boolean result;
            try {
                AnchorRenderViewAdapter adapter = this.context;
                if (adapter.startFlag) {
                    // No binding check is made at this point. The adapter is passed along and the
                    // boolean that comes back is logged as it is.
                    result = descriptor.setAnchorViewVisible(adapter, this.visible);
                } else {
                    result = false;
                }
            } catch (Throwable th) {
                View view = descriptor.anchorView;
                EventDispatcherProvider.emit(this.context.logTag, StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("setVisible, scene:").append("").append(", startFlag: ").append(this.context.startFlag).append(", visible:").append(this.visible).append(", anchorRTCView: ").append(view != null ? ViewUtils.describeView(view) : null).append(", result:").append(false)));
                throw th;
            }
            // This is reached only after a normal return, so result has been assigned on both
            // branches.
            View anchorView = descriptor.anchorView;
            EventDispatcherProvider.emit(this.context.logTag, StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("setVisible, scene:").append("").append(", startFlag: ").append(this.context.startFlag).append(", visible:").append(this.visible).append(", anchorRTCView: ").append(anchorView != null ? ViewUtils.describeView(anchorView) : null).append(", result:").append(result)));
        }
        return Unit.INSTANCE;
    }
}
