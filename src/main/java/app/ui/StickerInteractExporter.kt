/*
 * Gathers a video's sticker data from its edit model into two export shapes: a list of
 * InteractStickerStruct objects, and a JSONArray of {"type", "data"} entries holding sticker text.
 * fillInteractStickers walks every sticker collection of the creative sticker model, plus
 * image-album engine stickers, appending structs in a fixed order into a caller-owned list.
 * fillStickerJson does the same for text fields and writes each entry through the addJson
 * extension. Every JSON "data" value goes through the same Gson instance, so the same serializer
 * and logging path apply throughout. The remaining helpers post a build task, filter donation
 * anchors and create a listener bound to one edit model.
 */
package app.ui

import android.view.ViewStub
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.stickers.StickerNewEngineModel
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import ro7.AnalyticsHolder

import sbh.AccountService

/**
 * Stateless holder of static entry points; any state lives in the models passed in and in the
 * caller's output containers.
 */
object StickerInteractExporter {

    /**
     * 根据已有的 sticker model 构建 InteractStickerStruct 列表并追加到 out。
     */
    @JvmStatic
    fun fillInteractStickers(out: MutableList<InteractStickerStruct>, videoModel: VideoPublishEditModel) {
        // Appends only and never clears out, so calling twice with the same list duplicates every
        // struct.
        val stickerModel = videoModel.creativeModel.stickerModel

        for (addYours in stickerModel.addYoursStickerModels) {
            // Layout params are requested again on every iteration, and only their width and
            // height reach the sizer.
            val screen = AnalyticsHolder.INSTANCE.createLayoutParams(9, 16)
            val interactStruct = AddYoursStickerSizer.withSize(addYours, screen.width, screen.height)
                .interactStickerStruct

            val addYoursStruct = interactStruct.addYoursStickerStruct
            // Only the first extra is read, whatever the number of add-yours stickers; the
            // isNotEmpty guard keeps index 0 valid for ListProtector.get.
            if (addYoursStruct != null && stickerModel.addYoursStickerExtras.isNotEmpty()) {
                val extras = stickerModel.addYoursStickerExtras
                addYoursStruct.fromItemId = ListProtector.get(extras, 0).fromItemId
                addYoursStruct.fromQuestion = ListProtector.get(extras, 0).isFromQA
            }

            // All three checks must pass; the flag is only ever set to true here and is never
            // reset to false.
            if (ExperimentUtils4.isNoGlobalEnabled() &&
                PublishEditHelper3.matchesNoGlobalScene(videoModel) &&
                PublishEditHelper3.allowsNoGlobal(videoModel)) {
                interactStruct.noGlobal = true
            }
            interactStruct.addYoursStickerStruct = addYoursStruct
            out.add(interactStruct)
        }

        out.addAll(stickerModel.commentStickerModels.map { it.interactStickerStruct })

        // With the ConfigQuota flag off, every text struct passes; with it on, only structs whose
        // type is 20 are dropped.
        out.addAll(
            stickerModel.textStickerModels.map { it.interactStickerStruct }
                .filterNot { struct ->
                    ConfigQuota.lazyValue.value && struct.type == 20
                }
        )

        // Each struct is read before poiData is cleared, so this order must stay; the location
        // model is left with poiData null after export.
        for (loc in stickerModel.locationStickerModels) {
            out.add(loc.interactStickerStruct)
            loc.poiData = null
        }

        out.addAll(stickerModel.pollStickers.map { it.interactStickerStruct })
        out.addAll(MentionStickerCollector.collectMentionStickers(stickerModel.textStickerModels))

        // A text model with a null hashtagList contributes nothing; each hashtag gets its parent's
        // base sticker before its struct is read.
        out.addAll(
            stickerModel.textStickerModels.flatMap { textModel ->
                textModel.hashtagList?.map { hashtag ->
                    hashtag.baseSticker = textModel.baseStickerModel
                    hashtag.interactStickerStruct
                }.orEmpty()
            }
        )

        out.addAll(
            stickerModel.interactStickerStructs.map { it.generateInteractStruct() }
        )

        out.addAll(stickerModel.donationStickers.map { it.interactStickerStruct })

        // Music structs are added when either check returns true, and skipped only when both are
        // false.
        if (PublishEditHelper2.shouldSkipCoverOverride(videoModel) ||
            StickerConvertHelper.canContainInteractSticker(videoModel)) {
            out.addAll(stickerModel.musicStickerModels.map { it.interactStickerStruct })
        }

        out.addAll(stickerModel.liveCountDownStickerModel.map { it.interactStickerStruct })
        out.addAll(stickerModel.liveEventCountDownStickerModel.map { it.interactStickerStruct })

        for (emoji in stickerModel.interactiveEmojiStickerModels) {
            out.add(emoji.interactStickerStruct)
        }

        out.addAll(stickerModel.emojiSliderStickerModels.map { it.interactStickerStruct })
        out.addAll(stickerModel.linkStickerModels.map { it.interactStickerStruct })
        out.addAll(stickerModel.linkStoryAnchorModels.map { it.interactStickerStruct })
        out.addAll(stickerModel.mentionStickerModel.map { it.interactStickerStruct })
        out.addAll(stickerModel.hashtagStickerModel.map { it.interactStickerStruct })
        out.addAll(stickerModel.liveShareStickerModels.map { it.interactStickerStruct })
        out.addAll(stickerModel.secretRepliesStickerModel.map { it.interactStickerStruct })
        out.addAll(stickerModel.secretRepliesResponseStickerModel.map { it.interactStickerStruct })
        out.addAll(stickerModel.socialAvatarStickerModels.map { it.interactStickerStruct })
        out.addAll(stickerModel.sharedCommentStickerModels.map { it.interactStickerStruct })
        out.addAll(stickerModel.liveEventStoryStickerModel.map { it.interactStickerStruct })
        out.addAll(stickerModel.dmGroupChatStickerModel.map { it.interactStickerStruct })

        // articleSticker
        val allStickers = mutableListOf<InteractStickerStruct>()
        // Article stickers from the sticker model go in first, ahead of any found in the
        // image-album engine data.
        allStickers.addAll(stickerModel.articleStickers.map { it.interactStickerStruct })

        StickerType4.ARTICLE.type.let { targetType ->
            val imageEngineStickers = mutableListOf<InteractStickerStruct>()
            // Any exception here is swallowed, but structs collected before the throw stay in
            // imageEngineStickers and are still appended below.
            runCatching {
                videoModel.imageAlbumData?.let { albumData ->
                    albumData.stickerInfoNewEngine?.let { engineInfo ->
                        engineInfo.allStickers?.let { stickers ->
                            imageEngineStickers.addAll(
                                stickers.map { it.interactStickerStruct }
                                    .filter { it.type == targetType }
                            )
                        }
                    }
                }

                // The index counts every position in imageList, null ones included, so for [null,
                // img] each sticker of img gets materialIndex 1. It is set on every struct of the
                // image before the type filter runs.
                videoModel.imageAlbumData?.imageList?.forEachIndexed { index, singleImageData ->
                    singleImageData?.let { img ->
                        img.stickerInfoNewEngine?.allStickers?.let { stickers ->
                            imageEngineStickers.addAll(
                                stickers.map { sticker ->
                                    sticker.interactStickerStruct.also { it.materialIndex = index }
                                }.filter { it.type == targetType }
                            )
                        }
                    }
                }
            }

            allStickers.addAll(imageEngineStickers)
        }

        // The combined list, ordered as model stickers, then album-level stickers, then per-image
        // stickers, is passed to ListUtils17.take with a count of 1.
        out.addAll(ListUtils17.take(allStickers, 1))
    }

    /**
     * 把各类 sticker 的文本信息以 JSON 追加到 arr
     */
    @JvmStatic
    fun fillStickerJson(arr: JSONArray, model: StickerNewEngineModel) {
        // Only the first add-yours model is exported.
        ListUtils17.getOrNull(0, model.addYoursStickerModels)?.let { addYours ->
            arr.addJson(19, listOf(addYours.topicText))
        }

        ListUtils17.getOrNull(0, model.pollStickers)?.let { poll ->
            try {
                // The poll is serialized to a JSON string and parsed back into a JSONObject,
                // because addJson would demand a JSON array; a JSONException is logged and the
                // poll entry left out.
                arr.put(
                    JSONObject()
                        .put("type", 3)
                        .put(
                            "data",
                            JSONObject(
                                GsonProtectorUtils.toJson(
                                    AccountService.INSTANCE.retrofitFactoryGson,
                                    BusinessContextFilter.toPollData(poll.interactStickerStruct.pollStruct)
                                )
                            )
                        )
                )
            } catch (t: JSONException) {
                ViewUtils5.logException(t)
            }
        }

        // All mention usernames across all text stickers form one entry; an empty list becomes
        // null, so no entry is added.
        val mentionNames = model.textStickerModels
            .flatMap { it.mentionList.orEmpty() }
            .map { it.username }
            .takeIf { it.isNotEmpty() }
        if (mentionNames != null) arr.addJson(16, mentionNames)

        ListUtils17.getOrNull(0, model.commentStickerModels)?.let { comment ->
            val content = comment.commentStickerModel?.commentMsg ?: return@let
            arr.addJson(8, listOf(content))
        }

        ListUtils17.firstOrNull(model.timePortalStickers)?.let { portal ->
            val texts = arrayOf(portal.timePortalDataModel?.title, portal.timePortalDataModel?.subTitle).filterNotNull()
            arr.addJson(20, texts)
        }

        // Each non-null countdown title becomes its own entry rather than one shared list.
        model.liveCountDownStickerModel.mapNotNull { it.title }.forEach { t ->
            arr.addJson(12, listOf(t))
        }

        model.mentionStickerModel.forEach { mention ->
            val u = mention.user
            // With a user object, the name comes from UserDisplayUtils; otherwise the stored
            // nickname or username string is used, chosen by useNickName.
            if (u != null) {
                arr.addJson(16, listOf(if (mention.useNickName) UserDisplayUtils.getNickname(u) else UserDisplayUtils.getUserName(u)))
            } else {
                arr.addJson(16, listOf(if (mention.useNickName) mention.nickname else mention.userName))
            }
        }

        model.hashtagStickerModel.mapNotNull { it.hashtagName }.forEach { tag ->
            arr.addJson(17, listOf(tag))
        }

        model.emojiSliderStickerModels.mapNotNull { it.questionText }.forEach { q ->
            arr.addJson(21, listOf(q))
        }

        model.linkStickerModels.forEach { link ->
            arr.addJson(22, listOf(link.displayText))
        }

        model.secretRepliesStickerModel.mapNotNull { it.questionText }.forEach { q ->
            arr.addJson(23, listOf(q))
        }

        model.secretRepliesResponseStickerModel.mapNotNull { it.responseText }.forEach { res ->
            arr.addJson(23, listOf(res))
        }

        // An entry is added for every shared comment, even when commentMsg is null.
        model.sharedCommentStickerModels.forEach { sc ->
            arr.addJson(24, arrayOf(sc.commentModel?.commentMsg))
        }
    }

    // 把 type + value 序列化追加到 arr
    @JvmStatic
    fun JSONArray.addJson(type: Int, value: Any?) {
        // The Gson output must parse as a JSON array: a list or array value works, while an object
        // or scalar makes JSONArray throw, which is logged and leaves arr unchanged.
        try {
            put(
                JSONObject()
                    .put("type", type)
                    .put("data", JSONArray(GsonProtectorUtils.toJson(AccountService.INSTANCE.retrofitFactoryGson, value)))
            )
        } catch (t: JSONException) {
            ViewUtils5.logException(t)
        }
    }

    @JvmStatic
    fun postStickerBuildTask(
        widthScale: Float,
        stub: ViewStub,
        params: FrameLayout.LayoutParams,
        containerLayout: FrameLayout,
        activity: HostActivity,
        lifecycleOwner: LifecycleOwner,
        videoModel: VideoPublishEditModel,
        workspace: String,
        cb1: Function0<*>,
        cb2: Function0<*>,
        cb3: Function1<*, *>
    ) {
        // Returns before creating a handler when hasAnyStickers reports false, so the callbacks
        // are not passed on.
        if (!hasAnyStickers(videoModel.creativeModel.stickerModel)) return
        // The task is posted, not run inline, so it executes after this method returns, on the
        // handler tied to lifecycleOwner.
        SafeHandler(
            lifecycleOwner
        ).post(StickerBuildTask(widthScale, stub, params, containerLayout, activity, lifecycleOwner, videoModel, workspace, cb1, cb2, cb3))
    }

    @JvmStatic
    fun getDonationAnchors(videoModel: VideoPublishEditModel): List<CreateAnchorInfo> {
        // prepare() is called before anchors are read, so getAnchorInfos sees the publish service
        // in its prepared state.
        ServiceLocator30.get().publishService.prepare()
        val anchors = AnchorTypeHelper.getAnchorInfos(videoModel)
        val out = mutableListOf<CreateAnchorInfo>()
        // Keeps only donation-sticker anchors, in their original order; returns an empty list when
        // none match.
        for (a in anchors) {
            if (a.type == AnchorType4.DONATION_STICKER.TYPE) out.add(a)
        }
        return out
    }

    /**
     * Donation structs are mapped in list order, and the converted result is returned as is.
     */
    @JvmStatic
    fun getDonationStructs(model: StickerNewEngineModel): List<InteractStickerStruct> =
        TextWrapUtils.convert(model.donationStickers.map { it.interactStickerStruct })

    @JvmStatic
    fun createStickerState(videoModel: VideoPublishEditModel): StickerEngineListener {
        // The setting is read once here, so later changes do not reach a listener that already
        // exists.
        val integralEnabled = SettingsHolderD2.isEnabled()
        // Each of the three lambdas returns the same videoModel captured at creation time.
        return StickerEngineListener(
            loadExternalMobMusic = { videoModel },
            getCurrentAudioResId = { videoModel },
            getLastAudioResId = { videoModel },
            integralEntranceEnabled = integralEnabled
        )
    }
}
