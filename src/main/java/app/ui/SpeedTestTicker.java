/*
 * Reacts to each network tick for a SpeedTestAdapter. It reads the current network type from the
 * application context, ignoring the tick's argument, and passes it to the adapter's
 * strategyManager. It then restarts the adapter's delayed task one second later on the main
 * thread, unless a speed test is running.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.IsSpeedTestingChannel;
import com.bytedance.android.livesdk.util.GlobalContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class SpeedTestTicker implements NetworkListener2 {
    public final SpeedTestAdapter adapter;

    @Override // X.NetworkListener2
    public final void onTick(NetworkType5 type) {
        SpeedTestAdapter speedTestAdapter = this.adapter;
        SpeedTestManager speedTestManager = speedTestAdapter.strategyManager;
        // strategyManager can be null, for example after triggerReport clears it under the
        // leak-fix switch.
        if (speedTestManager != null) {
            speedTestManager.setNetworkType(ViewUtils5.getNetworkType(GlobalContext.getApplicationContext()).getValue());
        }
        DataChannel channel = speedTestAdapter.channel;
        // Reschedule the delayed task unless a speed test is currently running
        if (!LiveUtilsKt.isTrue(channel != null ? (Boolean) channel.get(IsSpeedTestingChannel.class) : null)) {
            SpeedTestAdapter speedTestAdapter2 = this.adapter;
            // Removing before posting keeps a single pending task, so ticks 300 ms apart keep
            // pushing it back until a full second passes with no tick.
            MainThreadHandler.getHandler().removeCallbacks(speedTestAdapter2.delayedTask);
            MainThreadHandler.postDelayed(speedTestAdapter2.delayedTask, 1000L);
        }
    }

    public SpeedTestTicker(SpeedTestAdapter speedTestAdapter) {
        this.adapter = speedTestAdapter;
    }
}
