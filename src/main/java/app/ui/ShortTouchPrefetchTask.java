/*
 * Load task for the short touch widget in two stages: prefetch can bind the short touch service to
 * the owner and channel early, and execute asks the host to load the short touch widget, returning
 * null.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.shorttouch.service.IShortTouchService;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveShortTouchApiRequestTimeSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * Prefetch shorttouch widget steps
 */
public final class ShortTouchPrefetchTask extends AbstractLoadTask<Object> {
    public final AudienceInteractionHost host;
    public final DataChannel channel;
    public final LifecycleOwner owner;

    public ShortTouchPrefetchTask(AudienceInteractionHost host, DataChannel channel, LifecycleOwner owner) {
        this.host = host;
        this.channel = channel;
        this.owner = owner;
    }

    @Override
    public final void prefetch() {
        // The early bind happens only when the request-time setting allows requesting at widget
        // load; otherwise prefetch does nothing.
        if (LiveShortTouchApiRequestTimeSetting.INSTANCE.enableRequestWhenWidgetLoad()) {
            ServiceLocator26.get(IShortTouchService.class).bindShortTouch(owner, channel);
        }
    }

    @Override
    public final Object execute() {
        host.loadShortTouch();
        return null;
    }
}
