/*
 * Chooses the avatar background type and input text when the thought screen opens. The type comes
 * from the landing type saved at the last publish; failing that, it is SOCIAL_AVATAR on a first
 * entry or for a non-author on a holiday. forceSocialAvatar overrides both. A social type then
 * gets a background by scene id or at random, and on a holiday the guidance text is filled once
 * per holiday per user.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM

private fun initStoryThought(vm: StoryThoughtAvatarCreationVM, text: String?, scene: String?) {
    val isFirst = vm.firstEntry == true
    val needCheckFlag =
        ThoughtFlag.avatarFlagLiveData.value == true && Keva.getRepo("story_thought")
            .contains(vm.getLandingTypeKey())
    var cachedType = if (needCheckFlag) {
        AvatarBackgroundStatus.from(
            Keva.getRepo("story_thought").getInt(
                vm.getLandingTypeKey(),
                AvatarBackgroundStatus.DEFAULT.value
            )
        )
    } else {
        null
    }
    // A passed text is kept only on a holiday, where it also makes SOCIAL_AVATAR the default;
    // otherwise the input is reset.
    if (text != null) {
        if (vm.isHolidayLiveData.value == true) {
            vm.thoughtLiveData.value = text
            cachedType = AvatarBackgroundStatus.SOCIAL_AVATAR
        } else {
            //重置输入内容
            vm.resetLiveData.value = Unit
        }
    }
    //author判断
    val isNotAuthorHoliday =
        vm.isHolidayLiveData.value == true && !AuthorChecker.isAuthor(vm.userLiveData.value)

    val defaultType =
        cachedType ?: if (isFirst || isNotAuthorHoliday) AvatarBackgroundStatus.SOCIAL_AVATAR else null

    val targetType = if (vm.forceSocialAvatar) {
        AvatarBackgroundStatus.SOCIAL_AVATAR
    } else {
        defaultType
    }
    if (targetType == AvatarBackgroundStatus.SOCIAL_AVATAR) {
        vm.selectedAvatarType.value = targetType
    }
    // currentAvatarType is set even when targetType is null, while selectedAvatarType changes only
    // for SOCIAL_AVATAR.
    vm.currentAvatarType.value = targetType
    if (AvatarFlag.isEnabled() && targetType == AvatarBackgroundStatus.SOCIAL_AVATAR) {
        if (scene != null) {
            vm.selectBackgroundByGeckoId(scene)
        } else {
            vm.avatarList.value?.let { list ->
                vm.selectedAvatarIndex.value = list.indices.random()
            }
        }
    }
    val holidayInfo: HolidayInfo? = vm.holidayInfo
    if (vm.isHolidayLiveData.value == true
        && holidayInfo != null
    ) {
        val key = "story_thought_avatar_thoughts_holiday_autofill_${vm.getCurrentUserId()}"
        // 如果当前节日未填充过输入框
        if (Keva.getRepo("story_thought").getLong(key, -1L) != holidayInfo.startTimeInMillisecond) {
            Keva.getRepo("story_thought")
                .storeLong(key, holidayInfo.startTimeInMillisecond)
            //首次进入，填充节日类型的文案
            vm.thoughtLiveData.value =
                holidayInfo.getImmersiveViewGuidanceText(true)
        }
    }
}
