/*
 * Holds the views of one sound effect row, looked up once when the holder is built, and gives the
 * select button a rounded background and a 150 ms fade-in. The adapter fills the views on each
 * bind and toggles the button through setSelectVisible. When FeatureGate.enableAll() returns true,
 * the action icon and container get fixed size, padding and margins.
 */
package app.ui

import X._154m
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import unnamed.FeatureGate

class SoundEffectViewHolder2(
  val sourceType: Int,
  val rootView: View,
  val listener: SoundEffectItemListener,
  val bookmarkStore: BookmarkStore
) : RecyclerView.ViewHolder(rootView) {

  /**
   * The adapter sets this on each bind to the item the row shows, and it is null until the first
   * bind.
   */
  var item: SoundEffectItem2? = null
  lateinit var coverView: View
  lateinit var musicIcon: TuxIconView
  lateinit var waveAnimView: _154m
  lateinit var nameView: TuxTextView
  lateinit var durationView: TuxTextView
  /**
   * It is nullable, so the margin change below is skipped when the view is not found.
   */
  var container: LinearLayout? = null
  lateinit var selectButton: TuxButton
  lateinit var actionIcon: TuxIconView
  lateinit var alphaAnimator: ObjectAnimator

  init {
    coverView = rootView.findViewById(R.id.tel)
    musicIcon = rootView.findViewById<TuxIconView>(R.id.tej).apply {
      setIconRes(R.raw.icon_music_note_single)
    }
    waveAnimView = rootView.findViewById(R.id.tem)
    nameView = rootView.findViewById(R.id.ten)
    durationView = rootView.findViewById(R.id.teo)
    container = rootView.findViewById(R.id.tek)
    selectButton = rootView.findViewById(R.id.tep)
    selectButton.apply {
      background = GradientDrawableBuilder().apply {
        backgroundAttr = R.attr.zd
        cornerRadius = 6.dpToPx()
      }.build(context)
    }
    actionIcon = rootView.findViewById(R.id.tei)
    // Reused each time the button is shown, it fades the select button from transparent to opaque
    // over 150 ms at a steady rate.
    alphaAnimator = ObjectAnimator.ofFloat(selectButton, "alpha", 0f, 1f).apply {
      duration = 150L
      interpolator = LinearInterpolator()
    }

    selectButton.setOnClickListener {
    }

    actionIcon.setOnClickListener {
    }

    if (FeatureGate.enableAll()) {
      actionIcon.updateLayoutParams {
        width = 50.dpToPx().dp
        height = 48.dpToPx().dp
      }

      actionIcon.updatePadding(
        start = 0.dpToPx().dp,
        top = 0.dpToPx().dp,
        end = 0.dpToPx().dp,
        bottom = 0.dpToPx().dp
      )

      actionIcon.updateMargins(
        start = 14.dpToPx().dp,
        top = 12.dpToPx().dp,
        end = 12.dpToPx().dp,
        bottom = 12.dpToPx().dp
      )

      container?.updateMargins(end = 24.dpToPx().dp)

      selectButton.updatePadding(end = 2.dpToPx().dp)

    }

    coverView.setOnClickListener {
    }
  }

  fun setSelectVisible(visible: Boolean) {
    if (visible) {
      // An already visible button returns early, so rebinding a row does not replay the fade.
      if (selectButton.isVisible) return
      selectButton.visibility = View.VISIBLE
      alphaAnimator.start()
    } else {
      // GONE rather than INVISIBLE, so a hidden button frees its space in the row.
      selectButton.visibility = View.GONE
    }
  }

  companion object {

    val VIEW_TYPE = 0
  }
}
