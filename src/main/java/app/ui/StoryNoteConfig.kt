/*
 * Carries story note publish settings: creative info, a permission defaulting to -1, shoot entry
 * method and source, show way, plus a mutable upload entrance type and avatar task id. Every field
 * is marked to be left out of JSON. Equality, hashing and toString cover all seven fields. Because
 * the mutable ones are included, changing them alters the hash of an instance already stored as a
 * key.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.StoryUploadPageEntranceType

class StoryNoteConfig(
    @ExcludeFromJson val creativeInfo: CreativeInfo?,
    @ExcludeFromJson val permission: Int = -1,
    @ExcludeFromJson val shootEnterMethod: String = "",
    @ExcludeFromJson val shootEnterFrom: String = "",
    @ExcludeFromJson val showWay: String = ""
) {
    @ExcludeFromJson
    var uploadPageEntranceType: StoryUploadPageEntranceType? = null
    /**
     * StoryNotePublishListener reads this on publish success to link the task to the new aweme.
     */
    @ExcludeFromJson
    var avatarGenerationTaskId: String? = null

    /**
     * uploadPageEntranceType is compared by identity, while every other field uses equals.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is StoryNoteConfig && creativeInfo == other.creativeInfo && permission == other.permission && shootEnterMethod == other.shootEnterMethod && shootEnterFrom == other.shootEnterFrom && showWay == other.showWay && uploadPageEntranceType === other.uploadPageEntranceType && avatarGenerationTaskId == other.avatarGenerationTaskId)

    override fun hashCode(): Int = ((((((creativeInfo?.hashCode() ?: 0) * 31 + permission) * 31 + shootEnterMethod.hashCode()) * 31 + shootEnterFrom.hashCode()) * 31 + showWay.hashCode()) * 31 + (uploadPageEntranceType?.hashCode() ?: 0)) * 31 + (avatarGenerationTaskId?.hashCode() ?: 0)

    override fun toString(): String = StringBuilderUtils.build(StringBuilderUtils.obtain().append("StoryNoteConfig(creativeInfo=").append(creativeInfo).append(", permission=").append(permission).append(", shootEnterMethod=").append(shootEnterMethod).append(", shootEnterFrom=").append(shootEnterFrom).append(", showWay=").append(showWay).append(", uploadPageEntranceType=").append(uploadPageEntranceType).append(", avatarGenerationTaskId=").append(avatarGenerationTaskId).append(')'))

}
