/*
 * A listener that copies the value of each performance update into the message service's lastScore
 * field and ignores the collector argument.
 */
package app.ui;

import com.bytedance.android.livesdk.MessageService;

public final class ServiceLevelListener extends EmptyStateListenerAdapter {
    public final MessageService service;

    public ServiceLevelListener(MessageService messageService) {
        this.service = messageService;
    }

    @Override
    public final void onPerformanceUpdated(RoomFunctionHandle collector, ScoreResultEvent result) {
        this.service.lastScore = result.value;
    }
}
