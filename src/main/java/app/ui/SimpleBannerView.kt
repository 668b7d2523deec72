/*
 * Minimal banner with only a formatted title and an optional right arrow. It has no close button,
 * so setOnCloseClickListener ignores its listener. Every lifecycle and event hook is a no-op, and
 * the whole view is returned as the banner view.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.broadcast.preview.widget.revision.PreviewBannerWidget
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS533S0100000_6

import webcast.data.TopRightBannerContainerComponent

class SimpleBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), BannerWidget {

    init {
        inflateView(R.layout.hez, this, true)
    }

    override fun bindBanner(dataChannel: DataChannel, bannerWidget: PreviewBannerWidget,
                            data: TopRightBannerContainerComponent): Boolean {
        val titleText = formatText(data.titleText, data.titleText?.defaultPattern)
        // An empty formatted title returns false and leaves the arrow as inflated. Otherwise the
        // arrow simply follows hasRightArrow, with no close button to weigh against as in
        // ArrowBannerView.
        if (titleText.isEmpty()) return false
        findViewById<TextView>(R.id.ov_)?.text = titleText
        findViewById<LiveIconView>(R.id.swq)?.setVisibility(
            if (data.hasRightArrow) VISIBLE else GONE
        )
        return true
    }

    override fun setOnCloseClickListener(listener: View.OnClickListener?) {}

    override fun onShow() {}

    override fun onHide() {}

    override fun onPause() {}

    override fun onResume() {}

    override fun onDetach() {}

    override fun onEvent(eventId: Int, data: Any): Boolean = false

    override fun bindAction(bannerView: View, bannerInfoViewCallback: AwS533S0100000_6) {}

    override fun getBannerView(): View = this
}
