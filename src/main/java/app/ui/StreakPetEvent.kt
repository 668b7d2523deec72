/*
 * Pairs a pet event type with optional pet data, defaulting to UNKNOWN and null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData

data class StreakPetEvent(
    val eventType: PetEventType = PetEventType.UNKNOWN,
    val streakPetData: StreakPetData? = null
)
