/*
 * Runnable that builds the interactive-sticker preview layer for a video edit model. It gets a
 * frame container, either by inflating the view stub or by showing the given layout, and copies
 * size and margins onto it. It then configures the shared sticker controller in preview mode and
 * binds the model's stickers. The stickers are sorted and text stickers flagged isVERenderSticker
 * are dropped; on the preview page with the experiment flag on, add-yours stickers are dropped as
 * well. The controller then receives parallel lists of structs and models.
 */
package app.ui

import Y.AComparatorS24S0000000_8
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.sticker.StickerContainerService
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS229S0000000_8
import kotlin.jvm.internal.AwS535S0100000_8

class StickerBuildTask(@JvmField val initialScale: Float, @JvmField val viewStub: ViewStub?, @JvmField val params: FrameLayout.LayoutParams, @JvmField val layout: FrameLayout?, @JvmField val activity: HostActivity, @JvmField val lifecycleOwner: LifecycleOwner, @JvmField val model: VideoPublishEditModel, @JvmField val pageName: String, @JvmField val startTime: (() -> Long)?, @JvmField val endTime: (() -> Long)?, @JvmField val onInflated: ((View) -> Unit)?) : Runnable {

    override fun run() {
        TraceSection.begin("NewEnginePublishKtBridge@78c0.buildSticker$1")
        try {
            inflateSticker()
        } catch (th: Throwable) {
            // An ignorable throwable is swallowed, so run() returns normally and the end call
            // below still runs.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceSection.end("NewEnginePublishKtBridge@78c0.buildSticker$1")
    }

    fun inflateSticker() {
        val frameLayout2: FrameLayout
        if (viewStub != null) {
            viewStub.layoutResource = R.layout.fff
            // The stub's layout is set before inflating; a null result ends the task, and a result
            // that is not a FrameLayout throws on the cast.
            frameLayout2 = viewStub.inflate() as FrameLayout? ?: return
        } else {
            // Without a stub, the given layout is made visible and used; with neither, the task
            // returns before any controller work.
            frameLayout2 = layout ?: return
            ViewUtils.setVisibility(0, frameLayout2)
        }
        // A new params object gets width, height, all four margins and marginStart from the given
        // params; no other field is copied.
        val interactStickerContainerParams = FrameLayout.LayoutParams(params.width, params.height)
        interactStickerContainerParams.topMargin = params.topMargin
        interactStickerContainerParams.leftMargin = params.leftMargin
        interactStickerContainerParams.rightMargin = params.rightMargin
        interactStickerContainerParams.bottomMargin = params.bottomMargin
        interactStickerContainerParams.marginStart = params.marginStart
        val stickerController = StickerContainerService.getInstance().interactStickerController()
        ViewUtils.setLayoutParams(frameLayout2, interactStickerContainerParams)
        // The container position uses the given width and height with zero offsets and
        // initialScale, in preview mode.
        val ctrlConfig = StickerLayerConfig(
                EditMode5.PREVIEW,
                frameLayout2,
                ContainerPosition(params.width, params.height, 0, 0, initialScale),
                activity,
                StickerEngineListener(
                        null,
                        null,
                        AwS535S0100000_8(model, 33),
                        AwS535S0100000_8(model, 34),
                        AwS535S0100000_8(model, 35),
                        SettingsHolderD2.isEnabled(),
                        3
                ),
                null,
                startTime,
                endTime,
                AwS229S0000000_8(activity, 0),
                AwS229S0000000_8(activity, 1),
                false,
                lifecycleOwner,
                null,
                null,
                13344
        )
        stickerController.configure(ctrlConfig)
        val stickerModel = model.creativeModel.stickerModel
        val arrayList = STICKERS.getAllStickers(stickerModel)
        // Sorting happens before filtering, so both filtered lists keep the sorted order.
        val sortedWith = CollectionUtils.sortedWith(AComparatorS24S0000000_8(1),
                arrayList)
        val arrayList2 = ArrayList<StickerModel>()
        val iterator: Iterator<*> = sortedWith.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next() as StickerModel
            // Only text stickers with isVERenderSticker set are dropped; every other sticker,
            // including other text stickers, is kept.
            if (!(element is TextStickerModel && element.isVERenderSticker)) {
                arrayList2.add(element)
            }
        }
        // Add-yours stickers are removed only when the flag is non-zero and the page name matches
        // exactly. For example, flag 1 on any other page keeps them, and flag 0 keeps them on
        // every page.
        val arrayList3: List<StickerModel> = if ((AddYoursExperimentFlag.flagValue.value as Number).toInt() == 0 || pageName != "video_post_page_preview_page") {
            arrayList2
        } else {
            val arrayList4 = ArrayList<StickerModel>()
            val iterator2: Iterator<*> = arrayList2.iterator()
            while (iterator2.hasNext()) {
                val element2 = iterator2.next() as StickerModel
                if (element2.stickerType != StickerType4.ADD_YOURS) {
                    arrayList4.add(element2)
                }
            }
            arrayList4
        }
        val arrayList5 = ArrayList<Any?>(IterableUtils.collectionSizeOrDefault2(arrayList3,
                10))
        val iterator3: Iterator<*> = arrayList3.iterator()
        // Structs are collected in the same order as arrayList3, so index i in both lists passed
        // below refers to the same sticker.
        while (iterator3.hasNext()) {
            arrayList5.add((iterator3.next() as StickerModel).interactStickerStruct)
        }
        stickerController.bindStickers(arrayList5, arrayList3, null, null)
        // The callback receives the container only after the stickers are bound, and is never
        // called when no container was obtained.
        onInflated?.invoke(frameLayout2)
    }
}
