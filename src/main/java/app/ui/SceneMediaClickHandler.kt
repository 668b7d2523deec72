/*
 * Handles taps on media items for MediaChooseFragment. In lazy scenes, unselected items are
 * checked against the selection limit and the content rules. The path of every item that gets
 * through is reported, whether or not it was selected, and an optional interceptor can then veto
 * the click. Replace mode applies only when sceneType is 14 and the replace arguments set the
 * flag. In that mode, videos are matched by duration, read from the file when possible, while
 * other media are chosen directly. Otherwise multi-select toggles items and single select previews
 * videos or chooses other media, with toasts for unplayable items.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.prepareMediaModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEUtils
import kotlin.jvm.internal.AwS253S0300000_7
import kotlin.jvm.internal.AwS401S0200000_7
import kotlin.math.abs

class SceneMediaClickHandler(val host: MediaChooseFragment) : MediaClickCallback {
    override fun onMediaClick(
        view: View,
        model: TikTokMediaModel
    ) {
        val isLazyMode = MvTemplateUtils.isLazyScene(host.chooseParams.sceneConfig.chooseSceneMode)
        if (isLazyMode) {
            // 未选中的素材先检查选择限制
            if(model.selectIndex <= -1) {
                // Only items with index -1 or lower are checked against the limit, so deselecting
                // is never blocked.
                if(host.selectionState.reachesSelectLimit(model)) {
                    val ttToast = CreativeToastBuilder()
                    ttToast.message(host.limitToastMessage())
                    ttToast.isTuxToastLegacy(true)
                    ToastHelper5.showToastForView(view, 3014, ttToast)
                    return
                }
                // A rejected item logs album_toast_show with the tracking fields and stops the
                // click.
                if(!MediaSelectLimitHelper.checkSelectable(model, host.selectRules, view)) {
                    val params = EventParams7().let {
                        it.putString("toast_type", "inappropriate_content")
                        it.putString("enter_from", "album_panel")
                        it.putString("shoot_way", host.shootWay)
                        it.putString("creation_id", host.creationId)
                        return@let it.params
                    }
                    trackEventAll("album_toast_show", params)
                    return
                }
            }
            // This report sits outside the selectIndex check, so in lazy mode it also runs when an
            // already selected item is tapped.
            ContentReporter.report(model.mediaPath())
        }
        // When the interceptor is present and refuses the model, it receives the activity and the
        // click ends.
        val intent = host.mediaInterceptor
        if (intent != null && !intent.accepts(model)) {
            intent.onRejected(host.requireActivity(), model)
            return
        }
        val photoHandler = host.mediaClickHandler
        photoHandler?.initVideoImageMixed()
        // Both conditions must hold: sceneType is 14 and Key_replace_item is true in the
        // arguments. A null argument bundle does not compare as true, so the click falls to normal
        // selection.
        val isEditorProReplace = host.sceneType == 14 && host.replaceItemArgsLazy.getValue()?.getBoolean("Key_replace_item", false) == true
        if (isEditorProReplace) {
            val activity = host.mActivity
            if (activity != null) {
                val args = host.replaceItemArgsLazy.getValue()
                if (args != null) {
                    if (model.isVideo()) {
                        // A value of -1 marks a missing duration, which the tolerance check below
                        // treats as "replace at once".
                        val replaceItemDuration = args.getLong("Key_replace_item_duration", -1)
                        // 优先使用从文件读取的视频时长
                        val videoDuration = try {
                            // The file's own duration is preferred. A null info, a null duration
                            // or any thrown error falls back to model.duration.
                            val videoFileInfo = VEUtils.getVideoFileInfo(model.mediaPath())
                            videoFileInfo?.duration?.toLong()
                        } catch (t: Throwable) {
                            null
                        } ?: model.duration
                        // The model's duration is overwritten here. The startTimestamp check below
                        // and anything later handed this model see the file value.
                        model.duration = videoDuration
                        val action = AwS253S0300000_7(model, activity, host, 3)
                        // The tolerance here is 5. When replacing 4000, a 4004 video runs the
                        // action and a 4005 video does not.
                        if (replaceItemDuration < 0 || abs(replaceItemDuration - videoDuration) < 5) {
                            action()
                            return
                        }
                        // A non-trimmable video shorter than startTimestamp is replaced directly.
                        if (!model.isTrimmable()) {
                            if(model.duration < host.startTimestamp) {
                                action()
                                return
                            }
                        }

                        // For the remaining gaps, a longer video is toggled into selection and a
                        // shorter one opens the replace popup with the same action.
                        if (replaceItemDuration < videoDuration) {
                            host.toggleSelection(view, model)
                        } else if (replaceItemDuration > videoDuration) {
                            ViewModelProviderHelper.forView(host.mView).get(ChooseMediaViewModel::class.java)
                            ServiceLocator30.get().albumService.showEditorProReplacePopup(activity, replaceItemDuration, action)
                        }
                    } else {
                        // Non-video media in replace mode skip duration matching entirely and are
                        // chosen if playable.
                        if(MediaPlayabilityCache.isPlayable(model, true)) {
                            prepareMediaModel(null, model)
                            host.mediaClickHandler?.selectMedia(model)
                        } else {
                            ContextHelper.contextOf(host)?.let {
                                val ttToast = CreativeToastBuilder()
                                ttToast.messageRes(R.string.media_unsupported_toast)
                                ttToast.isTuxToastLegacy(true)
                                ToastHelper5.showToastForContext(it, 3047, ttToast)
                            }
                        }
                    }
                }
            }
        } else {
            // Normal mode checks isMultiMode, not selectionState, to decide whether to toggle.
            if (host.isMultiMode) {
                host.toggleSelection(view, model)
            } else {
                if (model.isVideo()) {
                    if (MediaPlayabilityCache.isPlayable(model, true)) {
                        // Playable videos open a preview with remainingCount and a callback built
                        // from the host and the model. Unplayable videos show a toast through the
                        // activity and return.
                        host.openMediaPreview(false, model, host.remainingCount, AwS401S0200000_7(host, model, 41))
                    } else {
                        host.mActivity?.let {
                            val ttToast = CreativeToastBuilder()
                            ttToast.messageRes(R.string.video_unsupported_toast)
                            ttToast.isTuxToastLegacy(true)
                            ToastHelper5.showToastForActivity(it, 3047, ttToast)
                        }
                        return
                    }
                } else {
                    // Other media are prepared and passed to mediaClickHandler.selectMedia, or get
                    // an unsupported-media toast through the host's context.
                    if(MediaPlayabilityCache.isPlayable(model, true)) {
                        prepareMediaModel(null, model)
                        host.mediaClickHandler?.selectMedia(model)
                    } else {
                        ContextHelper.contextOf(host)?.let {
                            val ttToast = CreativeToastBuilder()
                            ttToast.messageRes(R.string.media_unsupported_toast)
                            ttToast.isTuxToastLegacy(true)
                            ToastHelper5.showToastForContext(it, 3047, ttToast)
                        }
                    }
                }
            }
        }
    }
}
