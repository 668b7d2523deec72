/*
 * Routes streak panel requests to either a lynx panel opener or a pet panel opener, choosing a
 * PanelMode6 for each. The two route methods run the same checks in the same order and differ only
 * in the pet mode they choose, PET or PET_ALT. Each returns null when neither check matches, which
 * leaves the fallback to the caller. Both build methods log the chosen mode through logRouteInfo
 * and copy fields from the route parameters into the opener. The pet builder also clears that
 * conversation's cached pet entry first.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

import java.util.Map;

public final class StreakPanelRouter {

    public static final int ZERO_VALUE = 0;

    /**
     * Builds one debug line from the message, conversation id, entrance and data. A null entrance
     * or null data only leaves its part unset; it does not stop the log.
     */
    public static void logRouteInfo(String msg, RouteSource2 entrance, String convId, RouteParams data) {
        String entranceInfo = entrance != null
                ? StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("panelEntrance = ").append(entrance)
                )
                : null;

        String dataInfo = data != null
                ? StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("panelData = ").append(data)
                )
                : null;

        boolean debug = StreakPetLogger.DEBUG_ENABLED;
        String logMsg = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("StreakPanelRouter msg=").append(msg)
                        .append(" convId=").append(convId)
                        .append(" entranceInfo=").append(entranceInfo)
                        .append(" dataInfo=").append(dataInfo)
        );
        StreakPetLogger.logDebug(logMsg);
    }

    public static RouteResult routePetPanel(String convId, StreakData streakData, StreakPetData petData, RouteParams panelData) {
        // The restore check comes first, so a restorable streak always gets the RESTORE lynx
        // panel, even when the pet is active.
        if (StreakUtils.isRestorable(streakData)) {
            return buildLynxPanelEntry(panelData, streakData, PanelMode6.RESTORE, petData, convId);
        }

        boolean active = StreakUtils.isActive(streakData);
        // The pet panel needs all three conditions: an active streak, pet data present, and a pet
        // status equal to the active status value.
        if (active && petData != null && petData.status == StreakPetStatus.StreakPetStatus_Active.getValue()) {
            return buildPetPanelEntry(panelData, streakData, PanelMode6.PET, petData, convId);
        }

        // A null result tells the caller that neither check matched, so it applies its own
        // fallback.
        return null;
    }

    public static RouteResult routeAlternatePetPanel(String convId, StreakData streakData, StreakPetData petData, RouteParams panelData) {
        if (StreakUtils.isRestorable(streakData)) {
            return buildLynxPanelEntry(panelData, streakData, PanelMode6.RESTORE, petData, convId);
        }

        boolean active = StreakUtils.isActive(streakData);
        // These are the same checks as routePetPanel, but they give the PET_ALT mode instead of
        // PET.
        if (active && petData != null && petData.status == StreakPetStatus.StreakPetStatus_Active.getValue()) {
            return buildPetPanelEntry(panelData, streakData, PanelMode6.PET_ALT, petData, convId);
        }

        return null;
    }

    /**
     * panelData must not be null. logRouteInfo accepts null, but the field reads that follow it
     * would throw.
     */
    public static StreakLynxPanelOpener buildLynxPanelEntry(RouteParams panelData, StreakData streakData, PanelMode6 panelType, StreakPetData petData, String convId) {
        String result = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("panel router result=").append(panelType.label)
        );
        // The entrance is always passed as null here, so these logs carry only the mode,
        // conversation and data.
        logRouteInfo(result, null, convId, panelData);

        ChatSourceType sourceType = panelData.sourceType;
        String enterFrom = panelData.enterFrom;
        Map<String, String> extras = panelData.extras;
        String ownerUid = panelData.ownerUid;

        return new StreakLynxPanelOpener(panelType, convId, streakData, petData, enterFrom, sourceType, extras, ownerUid);
    }

    public static StreakPetPanelOpener buildPetPanelEntry(RouteParams panelData, StreakData streakData, PanelMode6 panelType, StreakPetData petData, String convId) {
        String result = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("panel router result=").append(panelType.label)
        );
        logRouteInfo(result, null, convId, panelData);

        StreakPetRepository.INSTANCE.getClass();
        SyncedStore<PetCacheEntry> petStore = StreakPetRepository.petStore;
        // The cached pet entry for this conversation is cleared under the store's own lock, before
        // the opener is created.
        synchronized (petStore) {
            petStore.delegate.clearCache(convId);
        }

        String traceId = panelData.traceId;
        String ownerUid = panelData.ownerUid;
        String enterFrom = panelData.enterFrom;
        Long startTime = panelData.startTime;

        return new StreakPetPanelOpener(panelType, convId, streakData, petData, traceId, enterFrom, ownerUid, startTime);
    }
}
