/*
 * Handler for business command 2000 that passes each message to the streak service's
 * onStreakCommand.
 */
package app.ui;

import com.bytedance.im.core.common.statusmsg.BusinessCommandMessage;
import com.ss.android.ugc.aweme.im.streak.api.IStreakService;

public final class StreakCommandHandler implements BusinessCommandHandler2 {
    public StreakCommandHandler() {
    }

    @Override
    public final int getType() {
        return BusinessCommandType.Streak.getValue();
    }

    @Override
    public final void handle(BusinessCommandMessage businessCommandMessage) {
        // getClass() throws if INSTANCE is null; the service itself comes from
        // StreakServiceHolder.
        IStreakService.INSTANCE.getClass();
        StreakServiceHolder.getService().onStreakCommand(businessCommandMessage);
    }
}
