/*
 * Callback surface for a streak pet screen. StreakPetDetailInvoker and StreakPetSettingsInvoker
 * each call one of its methods on the view they are given.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

public interface StreakPetView {
    void handleEvent(StreakPetEvent event);
    void init();
    void hideStatus(String message);
    void onPetRemoved(StreakPetData pet);
    void showPetList(String streakId, String petId, java.util.List pets);
    void showPetTips(StreakPetData pet);
    /**
     * Called by StreakPetDetailInvoker, whose title and flag arrive here as info and isDetail.
     */
    void showPetDetail(String streakId, String petId, String info, boolean isDetail, long timestamp, long duration);
    /**
     * Called by StreakPetSettingsInvoker with its captured pets, time, flag, source and text.
     */
    void showPetSettings(StreakPetData pet, StreakPetData oldPet, long lastUpdateTime,
                         boolean isTimeUpdated, StreakPetUpdateSource source, String extra);
    void showPetTitle(StreakPetData pet);
    void showPetInteractions(StreakPetData prevPet, String actionType, java.util.List<StreakPetActionInfo> actions);
    void showErrorToast(String message);
    void onPetFocus(StreakPetData pet);
    void onPetDismiss(StreakPetData pet);
    void onPetReset(StreakPetData pet);
}
