/*
 * Picks the panel opener for a conversation. It returns the pet router's result when there is one.
 * Otherwise it falls through streak activity, pet hatching state, and the pet service's active
 * flag, and finally uses the caller's creator or a default lynx panel.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;
import com.ss.android.ugc.aweme.im.streak.api.pet.IStreakPetService;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

import kotlin.jvm.functions.Function0;

public final class StreakPanelEntryFactory {

    public static final int ZERO_VALUE = 0;

    public static RouteResult createPanelEntry(String convId, StreakData streakData, StreakPetData petData, RouteParams panelData, Function0 defaultCreator) {

        RouteResult petResult = StreakPanelRouter.routePetPanel(convId, streakData, petData, panelData);
        if (petResult != null) {
            return petResult;
        }

        // With an active streak, the pet service alone decides the panel. It gives a pet panel in
        // PET_ACTIVE mode, or otherwise a lynx panel in DEFAULT mode, and defaultCreator is never
        // reached.
        boolean active = StreakUtils.isActive(streakData);
        if (active) {
            IStreakPetService.INSTANCE.getClass();
            if (StreakPetServiceHolder.getPetService().isPetActive(convId)) {
                return StreakPanelRouter.buildPetPanelEntry(panelData, streakData, PanelMode6.PET_ACTIVE, petData, convId);
            }
            return StreakPanelRouter.buildLynxPanelEntry(panelData, streakData, PanelMode6.DEFAULT, petData, convId);
        }

        // With an inactive streak, the PET_ACTIVE lynx panel applies only when pet data exists,
        // its hatching time is not yet reached, and the service reports the pet as active.
        if (petData != null && !StreakPetUtils.isHatchingTimeReached(petData, streakData)) {
            IStreakPetService.INSTANCE.getClass();
            if (StreakPetServiceHolder.getPetService().isPetActive(convId)) {
                return StreakPanelRouter.buildLynxPanelEntry(panelData, streakData, PanelMode6.PET_ACTIVE, petData, convId);
            }
        }

        // The caller's creator, when given, replaces the DEFAULT lynx panel as the last fallback.
        if (defaultCreator != null) {
            return (RouteResult) defaultCreator.invoke();
        }

        return StreakPanelRouter.buildLynxPanelEntry(panelData, streakData, PanelMode6.DEFAULT, petData, convId);
    }
}
