/*
 * Scene that inflates a layout holding an icon button, then wires that button to three observed
 * state holders and a click listener once the activity exists. The button lookup in
 * onActivityCreated depends on the layout that onCreateView inflated. Each observer and the
 * listener is built with this scene, so it reaches interrupt and the exposed fields through it.
 */
package app.ui

import Y.ACListenerS122S0100000_2
import Y.AObjectS222S0100000_2
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.als.StateHolder
import com.bytedance.scene.Scene
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS548S0100000_21

class ShotBindingScene(
    transitionPipe: AwS548S0100000_21,
    @JvmField val iconLiveData: StateHolder<Drawable>,
    @JvmField val sizeLiveData: StateHolder<Pair<Float, Float>>,
    @JvmField val visibilityFlag: ObservableValue<Boolean>,
) : Scene(), JediViewHost {
    @JvmField
    var interrupt: IconButtonView? = null

    @JvmField
    val transitionPipe: Function0<Unit> = transitionPipe

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // interrupt is set before any observer is registered, so callbacks that read it through
        // the scene find it assigned; the cast throws if the view is not an IconButtonView.
        interrupt = requireViewById(R.id.k37) as IconButtonView
        iconLiveData.observe(this, AObjectS222S0100000_2(this, 1))
        sizeLiveData.observe(this, AObjectS222S0100000_2(this, 2))
        visibilityFlag.observe(this, AObjectS222S0100000_2(this, 3))
        ViewUtils5.setClickListener(
            interrupt,
            ACListenerS122S0100000_2(
                this,
                32
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return ViewUtils5.inflate(inflater, R.layout.cdw, container, false)
    }
}
