/*
 * A seat avatar ring inflated from a layout that holds avatar, rank, stroke and viewer-count child
 * views. It picks a ring drawable and a stroke gradient from SeatRingColorData. When the data is
 * EMPTY or has no colors, it falls back to resources or theme colors chosen by darkTheme.
 * darkTheme is read each time these methods run, so it must be set before they are called.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ss.android.ugc.tiktok.lite.R

class SeatRingView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    val avatarClipView: AvatarView6
    val giftContributionRankView: AvatarView6
    var darkTheme: Boolean = false

    val userStrokeView: GradientOvalView?

    val viewerCountView: AvatarView6

    var selected: Boolean = false

    var userInfo: CompetitionContributor? = null

    /**
     * The layout is attached to this view during inflation, so the findViewById calls after it can
     * find the children.
     */
    init {
        val inflater = ViewUtils5.layoutInflater(context)
        ViewUtils5.inflate(
            inflater,
            R.layout.hoh,
            this,
            true
        )

        avatarClipView = findViewById(R.id.odi)
        giftContributionRankView = findViewById(R.id.odf)
        userStrokeView = findViewById(R.id.user_stroke)
        viewerCountView = findViewById(R.id.oda)
    }

    /**
     * EMPTY is matched with content equality, so any empty instance picks a themed default.
     * Otherwise the name must match one of four strings exactly, including case; for example,
     * "purple" returns 0.
     */
    fun getRingDrawableRes(data: SeatRingColorData): Int {
        when (data) {
            SeatRingColorData.EMPTY -> {
                return if (darkTheme) {
                    R.drawable.f_l
                } else {
                    R.drawable.f_k
                }
            }

            else -> {
                when (data.ambientColorName) {
                    "Purple" -> {
                        return R.drawable.fda
                    }

                    "Blue" -> {
                        return R.drawable.fd9
                    }

                    "Orange" -> {
                        return R.drawable.fd_
                    }

                    "Red" -> {
                        return R.drawable.fdb
                    }

                    else -> {
                        return 0
                    }
                }
            }
        }
    }

    /**
     * A non-empty gradient array is applied and the method returns, even when userStrokeView is
     * null. EMPTY data, an empty array, or an exception from setGradientColors falls through to
     * the two-color default for the current theme.
     */
    fun setRingColor(data: SeatRingColorData) {
        when (data) {
            SeatRingColorData.EMPTY -> {}
            else -> if (data.borderGradientColors.isNotEmpty()) try {
                userStrokeView?.setGradientColors(data.borderGradientColors)
                return
            } catch (e: Exception) {
                Logger26.warn(
                    String.format(
                        "Cannot set the gradient color. Fallback to the default implementation. e=%s",
                        e
                    )
                )
            }
        }
        if (darkTheme) {
            if (userStrokeView != null) {
                userStrokeView.setGradientColors(
                    intArrayOf(
                        ThemeAttributeResolver.resolveThemeColor(
                            R.attr.eku,
                            getContext()
                        ),
                        ThemeAttributeResolver.resolveThemeColor(
                            R.attr.ekt,
                            getContext()
                        )
                    )
                )
            }
        } else {
            if (userStrokeView != null) {
                userStrokeView.setGradientColors(
                    intArrayOf(
                        ThemeAttributeResolver.resolveThemeColor(
                            R.attr.en8,
                            getContext()
                        ),
                        ThemeAttributeResolver.resolveThemeColor(
                            R.attr.en7,
                            getContext()
                        )
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Both placeholders are built from the same arguments: 0L, 0L and null.
         */
        val EMPTY_USER: CompetitionContributor =
            CompetitionContributor(0L, 0L, null)
        val BLANK_USER: CompetitionContributor =
            CompetitionContributor(0L, 0L, null)
    }
}
