/*
 * Starts playback for a product description video and logs it. On play it starts the holder's
 * video helper and updates the media control service. When the holder has a video, it reports two
 * events through the tracker's node: a video event with the "product_description" source, aweme id
 * and duration, and an element event filled with daInfo. Each report is skipped when the tracker
 * or its node is null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.module.desc.SeaProductDescVideoViewHolder

class SeaDescBinder(val holder: SeaProductDescVideoViewHolder) : PlayerLogListener {
    override fun onPlay() {
        holder.videoHelper.startPlay()
        holder.mediaControlService?.updateMedia(holder, true, false, null)
        holder.aweme?.video?.let { video ->
            holder.viewModel.pdpTracker?.let { tracker ->
                val aid = holder.aweme?.aid
                // For example, a videoLength of 15 gives 15000.
                val durationMs = video.videoLength * 1000
                tracker.trackNode()?.let { node ->
                    PdpEventReporter.report(node, VideoEvent()) { event ->
                        tracker.fillVideoEvent(event, "product_description", aid, durationMs)
                    }
                }
            }
            holder.viewModel.pdpTracker?.let { tracker ->
                val daInfo = (holder.item as SeaProductVideoVO).video.daInfo
                tracker.trackNode()?.let { node ->
                    PdpEventReporter.report(node, ElementEvent()) { event ->
                        tracker.fillDaInfo(event, daInfo)
                    }
                }
            }
        }
    }
}
