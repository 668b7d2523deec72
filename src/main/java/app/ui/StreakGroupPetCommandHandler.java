/*
 * Handler for business command 2004 that sends each message to the pet service's onPetCommand, the
 * same entry used for code 2001.
 */
package app.ui;

import com.bytedance.im.core.common.statusmsg.BusinessCommandMessage;
import com.ss.android.ugc.aweme.im.streak.api.pet.IStreakPetService;

public final class StreakGroupPetCommandHandler implements BusinessCommandHandler2 {
    public StreakGroupPetCommandHandler() {
    }

    @Override
    public final int getType() {
        return BusinessCommandType.StreakGroupPet.getValue();
    }

    @Override
    public final void handle(BusinessCommandMessage businessCommandMessage) {
        // getClass() throws if INSTANCE is null; the service comes from StreakPetServiceHolder.
        IStreakPetService.INSTANCE.getClass();
        StreakPetServiceHolder.getService().onPetCommand(businessCommandMessage);
    }
}
