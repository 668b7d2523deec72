/*
 * Holds a default StreakPetResourceStatus, and its companion holds a shared holder, each built
 * inside an UnsafeLazy block.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetResourceStatus

internal class StreakPetStatusHolder {
    val lazyValue by UnsafeLazy {
        StreakPetResourceStatus()
    }

    companion object {
        val lazyInstance by UnsafeLazy {
            StreakPetStatusHolder()
        }
    }
}
