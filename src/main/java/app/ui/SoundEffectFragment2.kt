package app.ui

import app.listeners.ViewClickListener
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.soundeffect.model.SoundEffectTabModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS213S0000000_32
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS577S0100000_15
import kotlin.jvm.internal.AwS594S0100000_32

class SoundEffectFragment2 : BaseFragment2<SoundEffectStates, SoundEffectPresenter>() {
    var tabLayout: TabLayout3? = null
    var viewPager: ViewPager? = null
    var previousPair: Pair<Int, Int>? = null
    var pagerAdapter: SoundEffectPagerAdapter? = null
    var overlayView: View? = null
    var dividerView: View? = null
    var containerLayout: FrameLayout? = null

    val effectStore = LazyFactory2.lazyOf(AFwS213S0000000_32.`get$arr$`(187))
    val publishEditModel = LazyFactory2.lazyOf(AFwS213S0000000_32.`get$arr$`(186))
    var selectedTab = 1
    val tabList = arrayListOf<SoundEffectTabModel>()
    val itemListener = SoundEffectItemListener(this)
    val useNewLayout = LazyFactory2.lazyOf(AFwS213S0000000_32.`get$arr$`(185))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup? {
        val layout = if (useNewLayout.value as Boolean) R.layout.c3w else R.layout.c3v
        return ViewUtils2.inflate(layout, inflater, null) as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pagerAdapter?.holders?.let {
            for (i in 0 until it.size()) {
                val holder = it.valueAt(i)
                holder.disposables.dispose()
                holder.adapter.release()
            }
        }
        (effectStore.value as SoundEffectStore).callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabLayout = (requireViewById(R.id.wbh) as TabLayout3?)?.apply { this.setSupportCustomIndicator(false) }
        viewPager = requireViewById(R.id.viewpager) as ViewPager
        overlayView = requireViewById(R.id.p3m)
        containerLayout = requireViewById(R.id.p3t) as FrameLayout
        dividerView = requireViewById(R.id.v8v)?.also { 
            ViewUtils2.setVisibility(8, it)
        }

        val context = ContextUtils2.contextOf(this)
        if (context != null) {
            val bgColor = ThemeAttrResolver2.resolveColor(R.attr.bm, context)
            if (bgColor != null) {
                if (useNewLayout.value as Boolean) {
                    containerLayout?.let { 
                        ClickBinder4.bind(it, AwS559S0100000_32(this, 613))
                    }
                    overlayView?.let { ViewUtils2.setVisibility(8, it) }
                    containerLayout?.let { ViewUtils2.updateVisibility(0, it) }
                    tabLayout?.let {
                        it.getMarginLayoutParams()?.let { params ->
                            params.topMargin = DimenUtils3.toPx(DpConverter.dpToPx(0))
                        }
                    }
                } else {
                    requireViewById(R.id.volume_panel_layout_content).setBackgroundColor(bgColor)
                    val gradient = GradientDrawable(
                        GradientDrawable.Orientation.RIGHT_LEFT,
                        intArrayOf(bgColor, 0)
                    )
                    gradient.shape = GradientDrawable.RECTANGLE
                    overlayView?.let { ViewUtils2.setVisibility(0, it) }
                    containerLayout?.let { ViewUtils2.updateVisibility(8, it) }
                    overlayView?.background = gradient
                    overlayView?.let {
                        ViewUtils2.setOnClick(ViewClickListener(this, 81), it)
                    }
                    tabLayout?.let {
                        it.getMarginLayoutParams()?.let { params ->
                            params.rightMargin = DimenUtils3.toPx(DpConverter.dpToPx(38))
                        }
                    }
                }

                ContentInfoUtils.getContentTypeStr(publishEditModel.value as VideoPublishEditModel)
                presenter().prepare()
                presenter().editorSession()?.player?.pause(false)
            }
        }

        collectState(stateHolder(), TabSelector.INSTANCE, Lifecycle.State.STARTED, AwS594S0100000_32(this, 436))

        collectState(stateHolder(), TipSelector.INSTANCE, Lifecycle.State.STARTED, AwS594S0100000_32(this, 437))

        bindState(stateHolder(), ItemSelector.INSTANCE, AwS577S0100000_15(this, 577))
    }
}
