/*
 * Decides whether spots may be switched now. An enlarged target spot allows switching at once.
 * Otherwise switching is refused when any active ability is in the configured disabling list, when
 * play is not balanced, or when any spot is enlarged.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityManager
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAbilityListDisableSwitchSpotSetting
import alrelin.linkmic.common.PosIdentity

object SwitchSpotUtils2 {
    const val ZERO = 0

    /**
     * True when no spot has isNotEnlarged false; an empty spot list also gives true.
     */
    fun noGuestEnlarged(): Boolean =
        LinkMicManager.getInstance().layoutRenderer.getSpots().none { isFalse(it.isNotEnlarged) }

    fun canSwitch(posIdentity: PosIdentity?): Boolean {
        // 目标位是否已经被放大
        if (posIdentity != null) {
            // Finds the first spot with this identity; a missing spot or a null extra is not
            // treated as enlarged.
            val isEnlarged = LinkMicManager.getInstance().layoutRenderer.getSpots()
                .firstOrNull { it.posIdentity == posIdentity }
                ?.multiGuestExtra
                ?.isEnlarged
            if (isTrue(isEnlarged)) {
                return true
            }
        }

        // 当前能力中没有任何一个在禁用换位的能力列表里
        val noDisablingAbility = LinkMicAbilityManager
            .getRegistry()
            ?.activeAbilities
            ?.let { abilities ->
                abilities.filter { it in MultiGuestAbilityListDisableSwitchSpotSetting.getAbilityList() }.isEmpty()
            } ?: true

        // Switching is blocked when a disabling ability is active, or when play is
        // unbalanced or some guest is enlarged. Every other case returns true.
        if (isFalse(noDisablingAbility) || (!SwitchSpotUtils.isSwitchSpotPlayBalanced() || !noGuestEnlarged())) {
            return false
        }
        return true
    }
}
