package app.ui

import Y.ACListenerS122S0100000_2
import Y.AObjectS276S0200000_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import bottomnav.BottomNavState
import com.bytedance.scene.Scene
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS176S0000000_2

class ShotTemplateScene(
    @JvmField val selectionConfig: TemplateSelectionConfig,
    @JvmField val visibilityFlag: ObservableValue<Boolean>,
    onSelect: TemplateSelectCallback,
) : Scene(), JediViewHost {
    @JvmField
    val onSelect: Function2<String, Long, Unit> = onSelect

    @JvmField
    val templateProvider: Lazy<Any?> = lazy(AFwS176S0000000_2.`get$arr$`(560))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return ViewUtils5.inflate(inflater, R.layout.d9r, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val templateContainer = findViewById(R.id.wss) as ViewGroup?
        val toggleView: View = requireViewById(R.id.wty)
        val iconView = findViewById(R.id.k37) as IconButtonView?
        if (iconView != null) {
            ViewUtils5.setClickListener(iconView, ACListenerS122S0100000_2(this, 69))
        }
        visibilityFlag.observe(this, AObjectS276S0200000_2(toggleView, this, 1))
        val provider = templateProvider.value as ShotTemplateProvider?
        if (provider != null) {
            val templateView = provider.createView(
                requireSceneContext(),
                this,
                selectionConfig
            )
            if (templateView != null) {
                ViewUtils5.setLayoutParams(
                    templateView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                )
                templateContainer?.addView(templateView)
            }
        }
        if (BottomNavExperiment.isEnabled()) {
            // 底部留出 49dp 与底部 tab 的高度
            val distance = DimensionUtils2.toPx(DpConverter2.toPx(49))
            val bottomTabHeight = BottomNavState.heightProvider?.getBottomTabHeight() ?: 0
            if (templateContainer != null) {
                val params = templateContainer.layoutParams as LinearLayout.LayoutParams
                params.bottomMargin = distance + bottomTabHeight
                ViewUtils5.setLayoutParams(templateContainer, params)
            }
        }
    }
}
