package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.secretreplies.model.SecretRepliesRecordParam
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService
import java.util.UUID
import kotlin.jvm.internal.AFwS186S0000000_11

class SecretReplyRecordLoader(
    val host: SecretRepliesHelper,
    val enterFrom: String,
    val recordParam: SecretRepliesRecordParam,
) : SimpleServiceLoadCallback() {

    override fun onLoad(service: AsyncAVService, param: Long) {
        val creationId = UUID.randomUUID().toString()
        val recordMobService: IRecordMobService =
            ServiceManager.get().getService(IRecordMobService::class.java)
        val mobParams = RecordMobParams(creationId, "story", enterFrom, null, null, null, null, 120)
        val eventParams = EventParams7()
        eventParams.putString("has_secret_reply_sticker", "1")
        eventParams.putString("is_secret_reply_initiator", "0")
        recordMobService.setRecordParams(mobParams, eventParams.params)
        val builder = RecordConfig.Builder()
        builder.creationId(creationId)
        builder.enterFrom(enterFrom)
        builder.shootWay("secret_reply")
        builder.secretRepliesStickerParam(host.secretReplies)
        val stringBuilder = StringBuilderUtils.newBuilder()

        stringBuilder.append("awemeId: ")
        StringBuilderUtils.report(
            stringBuilder
                .append(host.secretReplies.getSecretRepliesResponseStickerStruct()?.baseAwemeId)
        )
        val mediaPickerService = pluggableSpi(SocMediaPickerService::class.java)
        val storyService = mediaPickerService?.storyPublishService ?: return
        storyService.openStoryRecordingPageDirectly(
            host.context,
            EnterStoryParam(
                "story", "unknown", enterFrom, null, null, enterFrom, "story_immersive_feed", null,
                ShootExtraData(
                    enterFrom,
                    "",
                    0,
                    false,
                    "secret_reply",
                    null, null, null, null, null, null, null, null,
                    false,
                    null, null, null, null, null, null, null, null, null,
                    false
                ),
                true,
                false,
                false, 0, 0f, 6, AFwS186S0000000_11.`get$arr$`(122), null, null, null, recordParam,
                null, false, null, false, StoryEnterMode.DEFAULT
            ), null
        )
    }
}
