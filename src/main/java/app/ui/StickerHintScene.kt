/*
 * Shows sticker hint text in a scene. It inflates the hint layout, gets a StickerHintTextViewModel
 * scoped by an optional key, binds two text views and an AlphaPopAnimManager, and then observes
 * the model's hint event and hint data. When the view is destroyed, a keyed model's hint data is
 * reset to null. updateMargins is a static helper for placing a hint text view.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.lambda.HintSceneObserver
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.editSticker.interact.hit.StickerHintTextViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS535S0100000_8

class StickerHintScene(container: DiContainer) : Scene() {
    val hintMargin: Float = 8.0f
    val diContainer: DiContainer = container
    /**
     * The view references and hintView stay null until onViewCreated runs.
     */
    var leftHintText: TextView? = null
    var rightHintText: TextView? = null
    var hintView: AlphaPopAnimManager? = null
    // Optional key prefix used to scope the hint view model.
    val viewModelKey = LazyFactory2.lazyOf(AwS535S0100000_8(this, 913))
    var hintViewModel: StickerHintTextViewModel? = null
    val alignment: Alignment = Alignment.INSTANCE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewUtils5.inflate(inflater, R.layout.c6x, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val provider = ViewModelProvider5.of(view, null, 6)
        hintViewModel = if (viewModelKey.value != null) {
            val key = viewModelKey.value as String
            // The key joins the prefix, a dash and the model's canonical class name; for example,
            // the prefix edit gives
            // edit-com.ss.android.ugc.aweme.editSticker.interact.hit.StickerHintTextViewModel.
            val modelKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(key).append('-').append(StickerHintTextViewModel::class.java.canonicalName))
            provider.get(modelKey, StickerHintTextViewModel::class.java)
        } else {
            provider.get(StickerHintTextViewModel::class.java)
        }
        leftHintText = view.findViewById(R.id.zjk)
        rightHintText = view.findViewById(R.id.zjm)
        hintView = AlphaPopAnimManager(leftHintText!!.context)
        // The observers are added last, after the views and hintView are set, with this scene as
        // the lifecycle owner.
        hintViewModel!!.hintEvent().observe(this, HintSceneObserver(this, 218))
        hintViewModel!!.hintData().observe(this, HintSceneObserver(this, 219))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (viewModelKey.value != null) {
            // Only a keyed model is cleared; the default unkeyed model keeps its data.
            hintViewModel!!.hintData().postValue(null)
        }
    }

    companion object {
        @JvmStatic
        fun updateMargins(view: TextView?, left: Float, top: Float) {
            // layoutParams must be MarginLayoutParams or null, or this cast throws. Margins are
            // truncated, so 12.7 becomes 12, and leftMargin and marginStart both get the left
            // value.
            val lp = view?.layoutParams as ViewGroup.MarginLayoutParams?
            if (lp != null) {
                lp.leftMargin = left.toInt()
                lp.marginStart = left.toInt()
                lp.topMargin = top.toInt()
            }
            if (view != null) {
                ViewUtils5.setLayoutParams(view, lp)
            }
        }
    }
}
