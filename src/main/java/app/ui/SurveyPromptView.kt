/*
 * Shows a rounded survey prompt card that dismisses itself five seconds after scheduleAutoDismiss.
 * On onSurveyDismissed it binds its component, shows the current survey's toast text and routes
 * clicks to dispatchSurveyCallback.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

import clickwrapper.ClickListenerWrapper

import app.ui.click3.TrackingClickListener

/**
 * Lint's ViewConstructor check is suppressed because the view has only the three-argument
 * constructor.
 */
@SuppressLint("ViewConstructor")
class SurveyPromptView(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int,
) : BaseSurveyLayout(context, attrs, defStyleAttr) {

  init {
    ViewGroup.inflate(wrapContentThemeContext(context, true), R.layout.dkv, this)
    // Rounded card background with radius 12; its color is set only when the theme attribute
    // resolves.
    background = GradientDrawable().apply {
      ThemeAttrResolver2.resolveColor(
          R.attr.a0n,
          wrapContentThemeContext(context, true),
      )?.let { setColor(it) }
      cornerRadius = wrapContent(12)
    }
  }

  private val promptText by lazy { findViewById<TuxTextView>(R.id.prompt_text) }

  override fun scheduleAutoDismiss() {
    postDelayedOn(SURVEY_PROMPT_DISMISS_DELAY_MS, uiHandler, Runnable {
      dispatchSurveyDismiss()
    })
  }

  /**
   * Does nothing, so the background built in init is kept.
   */
  override fun applyBackground(backgroundRes: Int) = Unit

  override fun createLayoutParams(): ViewGroup.LayoutParams {
    return ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
    ).apply {
      marginStart = dpToPxInt(12)
      marginEnd = dpToPxInt(12)
      bottomMargin = dpToPxInt(8)
    }
  }

  override fun onSurveyDismissed() {
    ViewBinder9.bind(this, ComponentRegistry10.surveyPromptComponent.value)
    promptText.text = surveyViewModel?.currentSurvey?.toastText
    val listener = View.OnClickListener { dispatchSurveyCallback() }
    // The click listener is wrapped by ClickListenerWrapper only when ClickWrapperConfig is
    // enabled, and then by TrackingClickListener in either case.
    val wrappedListener: View.OnClickListener =
        if (ClickWrapperConfig.enabled) ClickListenerWrapper(listener) else listener
    val trackingListener = TrackingClickListener(wrappedListener)
    // In offline mode, ViewListenerInjector also injects into this view before the click listener
    // is set.
    if (OfflineModeConfig.instance.isOffline()) {
      ViewListenerInjector.instance.injectViewListener(this)
    }
    setOnClickListener(trackingListener)
  }

  private companion object {
    const val SURVEY_PROMPT_DISMISS_DELAY_MS = 5_000L
  }
}
