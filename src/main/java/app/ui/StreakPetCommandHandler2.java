/*
 * Handler for business command 2001 that forwards each message to the pet service's onPetCommand.
 */
package app.ui;

import com.bytedance.im.core.common.statusmsg.BusinessCommandMessage;
import com.ss.android.ugc.aweme.im.streak.api.pet.IStreakPetService;

public final class StreakPetCommandHandler2 implements BusinessCommandHandler2 {
    public StreakPetCommandHandler2() {
    }

    @Override
    public final int getType() {
        return BusinessCommandType.StreakPet.getValue();
    }

    @Override
    public final void handle(BusinessCommandMessage businessCommandMessage) {
        // getClass() throws if INSTANCE is null; the holder's service is called without a null
        // check.
        IStreakPetService.INSTANCE.getClass();
        StreakPetServiceHolder.getService().onPetCommand(businessCommandMessage);
    }
}
