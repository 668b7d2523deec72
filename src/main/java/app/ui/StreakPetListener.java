package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakExtension;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

/**
 * Callbacks for pet changes; onPetChanged receives the previous session id together with both the
 * old and the new pet data.
 */
public interface StreakPetListener {
    void onPetChanged(String oldSessionId, StreakPetData oldPetData, StreakPetData newPetData);

    void onPetExtensionUpdated(String sessionId, StreakExtension extension, StreakPetData petData);

    void onPetRemoved(String sessionId);
}
