/*
 * Handler for business command 2009 that forwards each message to the pet service's
 * onPetActiveRefresh.
 */
package app.ui;

import com.bytedance.im.core.common.statusmsg.BusinessCommandMessage;
import com.ss.android.ugc.aweme.im.streak.api.pet.IStreakPetService;

public final class StreakPetActiveRefreshHandler implements BusinessCommandHandler2 {
    public StreakPetActiveRefreshHandler() {
    }

    @Override
    public final int getType() {
        return BusinessCommandType.StreakPetActiveRefresh.getValue();
    }

    @Override
    public final void handle(BusinessCommandMessage businessCommandMessage) {
        // getClass() throws if INSTANCE is null; the holder's service is called without a null
        // check.
        IStreakPetService.INSTANCE.getClass();
        StreakPetServiceHolder.getService().onPetActiveRefresh(businessCommandMessage);
    }
}
