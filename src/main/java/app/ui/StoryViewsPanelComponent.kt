/*
 * Binds a full-size panel view to feed video events. createView inflates the layout and keeps the
 * indicator, plus the playback callback when FeatureGate39 is on. onVideoEvent then either drives
 * that callback from an ImmersiveBaseParam map or, with the gate off, just shows or hides the
 * indicator by isActive.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

class StoryViewsPanelComponent : FeedCardBinder {
    /**
     * Set only by the gated createView path; null otherwise, which turns every playback call below
     * into a no-op.
     */
    var playbackCallback: FeedPlaybackCallback? = null
    var indicator: PanelIndicator? = null

    override fun createView(host: HostActivity, container: ViewGroup): View? {
        // With LongPressSpeedUpTopHint enabled no view is created, so indicator and
        // playbackCallback stay null.
        if (LongPressSpeedUpTopHint.enabled) {
            return null
        }

        if (FeatureGate39.isEnabled()) {
            val v = InflateHooks.inflate(InflateHooks.layoutInflaterFrom(host), R.layout.b6r, container, false)
            InflateHooks.setLayoutParams(
                v,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            this.playbackCallback = v.findViewById<View>(R.id.c3i) as FeedPlaybackCallback?
            this.indicator = v.findViewById(R.id.c3h)
            return v
        } else {
            val rootView = InflateHooks.inflate(InflateHooks.layoutInflaterFrom(host), R.layout.b6r, container, false)
            InflateHooks.setLayoutParams(
                rootView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            this.indicator = rootView.findViewById(R.id.c3h)
            return rootView
        }
    }

    override fun unbind() {

    }

    override fun onVideoEvent(event: VideoEvent, aweme: Aweme, isActive: Boolean, host: Fragment) {
        if (FeatureGate39.isEnabled()) {
            val mapObj = event.payload
            // Payloads of any other type, or a null paramMap, are ignored and the indicator keeps
            // its visibility.
            if (mapObj !is ImmersiveBaseParam) {
                return
            }
            val params = mapObj.paramMap
            if (params != null) {
                var start: Boolean? = null
                // Each key counts only with the exact boxed type; e.g. a current_speed stored as a
                // Double is treated as absent.
                val startObj = params.get("start")
                if (startObj is Boolean) {
                    start = startObj
                }

                var pullDown: Boolean? = null
                val pullDownObj = params.get("pull_down")
                if (pullDownObj is Boolean) {
                    pullDown = pullDownObj
                }

                var needGuide: Boolean? = null
                val needGuideObj = params.get("need_guide")
                if (needGuideObj is Boolean) {
                    needGuide = needGuideObj
                }

                var currentSpeed: Float? = null
                val currentSpeedObj = params.get("current_speed")
                if (currentSpeedObj is Float) {
                    currentSpeed = currentSpeedObj
                }

                val v1 = this.indicator
                // Any accepted map hides a visible indicator, starting the animation from its
                // previous visibility after it is set to GONE.
                if (v1 != null && v1.getVisibility() != View.GONE) {
                    val from = v1.getVisibility()
                    v1.setVisibility(View.GONE)
                    VisibilityAnimator.animate(from, View.GONE, v1)
                }

                // start true plays at current_speed or 1.0f and need_guide or false, so
                // {start=true} calls onPlayWithSpeed(1.0f, false); start false releases; a missing
                // start does nothing.
                if (start != null) {
                    var speed = currentSpeed
                    if (speed == null) {
                        speed = 1.0f
                    }
                    val guide = needGuide ?: false
                    if (start) {
                        this.playbackCallback?.onPlayWithSpeed(speed, guide)
                    } else {
                        this.playbackCallback?.onRelease()
                    }
                }
                // pull_down is handled after start and independently, so one map can both start
                // and pause playback.
                if (pullDown != null) {
                    val arg = pullDown
                    if (arg) {
                        this.playbackCallback?.onPlay()
                     } else {
                        this.playbackCallback?.onPause()
                    }
                }
                return
            }
            return
        } else {
            if (isActive) {
                this.indicator?.show()
            } else {
                this.indicator?.hide()
            }
        }
    }

    override fun resolveInOut(event: VideoEvent): EventResult {
        return InOutResolver.resolveInOutState(event)
    }
}
