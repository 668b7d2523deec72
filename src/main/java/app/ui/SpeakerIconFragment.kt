/*
 * A mute toggle: clicks ask the actions to flip mute, and only the muted state sets the button's
 * selected flag and icon. setIcon combines an 18dp tinted icon with a 30dp background shape built
 * for the current scene context.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

class SpeakerIconFragment : BaseFragment<FullPagePreviewMuteState, FullPagePreviewMuteActions>() {
    private var iconView: TuxIconView? = null

    fun setIcon(@RawRes icon: Int) {
        // Does nothing without an icon view; without a scene context the let yields null, which is
        // passed on and clears the image.
        iconView?.setImageDrawable(
            sceneContext?.let { context ->
                RtlUtils.layer(
                    IconDrawableBuilder().apply {
                        width = DimensionUtils.toPixels(DpConverter.dp(18))
                        height = DimensionUtils.toPixels(DpConverter.dp(18))
                        iconRes = icon
                        tintAttr = R.attr.e5
                    }.build(context),
                    GradientDrawableBuilder().apply {
                        height = DimensionUtils.toPixels(DpConverter.dp(30))
                        width = DimensionUtils.toPixels(DpConverter.dp(30))
                        colorAttr = R.attr.yq
                        cornerRadius = Float.MAX_VALUE
                    }.build(context),
                )
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup? = inflater.inflate(R.layout.e0d, container, false) as ViewGroup?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iconView = mView.findViewById(R.id.qx9)
        // Shows the unmuted icon until the first muted state arrives.
        setIcon(R.raw.icon_speaker_2_fill_ltr)
        // Sends the opposite of the current selected flag without changing it, so the view changes
        // only when the muted state comes back.
        iconView?.setOnClickListener { clicked ->
            actions.setMute(clicked.isSelected.not())
        }
        bindState(stateFlow, MutedProperty, Lifecycle.State.STARTED) { isMuted ->
            iconView?.isSelected = isMuted
            setIcon(
                if (isMuted)
                    R.raw.icon_speaker_mute_fill_badge_ltr
                else
                    R.raw.icon_speaker_2_fill_ltr,
            )
        }
    }
}
