/*
 * A frame layout that inflates its own layout and shows one of four status screens in its
 * StatusView, chosen by currentStatus. Callers set currentStatus first and then call
 * setCurrentStatusView. Each branch builds an EmptyStatus with a themed icon, a title, a subtitle
 * and a button action that forwards to the optional callback.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import com.ss.android.ugc.tiktok.lite.R

class SearchStatusView(context: Context) : FrameLayout(context, null, 0) {
    /**
     * The default "safe" matches no branch, so calling setCurrentStatusView before changing this
     * value leaves the StatusView as it was.
     */
    internal var currentStatus: String = "safe"
    val statusView: StatusView

    init {
        // Inflation must run before findViewById, because the status view exists only once the
        // layout is attached with this view as its parent.
        ViewUtils2.inflate(ViewUtils2.getLayoutInflater(context), R.layout.f5e, this, true)
        statusView = findViewById(R.id.xwg)
    }

    internal fun setCurrentStatusView(callback: CompletionCallback10?) {
        // Unknown values fall through the when without touching the view. The four branches differ
        // only in the icon resource and the two strings. All of them use type 0 and the same theme
        // colour attribute, so a new status needs only another branch of the same shape.
        when (currentStatus) {
            "protection" -> {
                val emptyStatus = EmptyStatus()
                val iconDrawableBuilder = IconDrawableBuilder()
                iconDrawableBuilder.iconRes = R.raw.icon_large_protection
                iconDrawableBuilder.color =
                    ThemeAttrResolver2.resolveColor(R.attr.a0z, getContext())
                emptyStatus.type = 0
                emptyStatus.icon = iconDrawableBuilder
                emptyStatus.title = ResourceUtils5.getStringRes(R.string.rrt)
                emptyStatus.subtitle = ResourceUtils5.getStringRes(R.string.rrs)
                // The nullable callback is read when the button is clicked, and a null callback
                // makes the button do nothing.
                emptyStatus.action = { callback?.onStatusButtonClick() }
                statusView.setStatus(emptyStatus)
            }
            "broken" -> {
                val emptyStatus2 = EmptyStatus()
                val iconDrawableBuilder2 = IconDrawableBuilder()
                iconDrawableBuilder2.iconRes = R.raw.icon_large_no_access
                iconDrawableBuilder2.color =
                    ThemeAttrResolver2.resolveColor(R.attr.a0z, getContext())
                emptyStatus2.type = 0
                emptyStatus2.icon = iconDrawableBuilder2
                emptyStatus2.title = ResourceUtils5.getStringRes(R.string.rrm)
                emptyStatus2.subtitle = ResourceUtils5.getStringRes(R.string.rrl)
                emptyStatus2.action = { callback?.onStatusButtonClick() }
                statusView.setStatus(emptyStatus2)
            }
            "not_secure" -> {
                val emptyStatus3 = EmptyStatus()
                val iconDrawableBuilder3 = IconDrawableBuilder()
                iconDrawableBuilder3.iconRes = R.raw.search_landing_page_icon_unsafe_website
                iconDrawableBuilder3.color =
                    ThemeAttrResolver2.resolveColor(R.attr.a0z, getContext())
                emptyStatus3.type = 0
                emptyStatus3.icon = iconDrawableBuilder3
                emptyStatus3.title = ResourceUtils5.getStringRes(R.string.rrr)
                emptyStatus3.subtitle = ResourceUtils5.getStringRes(R.string.rrq)
                emptyStatus3.action = { callback?.onStatusButtonClick() }
                statusView.setStatus(emptyStatus3)
            }
            "no_internet" -> {
                val emptyStatus4 = EmptyStatus()
                val iconDrawableBuilder4 = IconDrawableBuilder()
                iconDrawableBuilder4.iconRes = R.raw.icon_large_refresh
                iconDrawableBuilder4.color =
                    ThemeAttrResolver2.resolveColor(R.attr.a0z, getContext())
                emptyStatus4.type = 0
                emptyStatus4.icon = iconDrawableBuilder4
                emptyStatus4.title = ResourceUtils5.getStringRes(R.string.rri)
                emptyStatus4.subtitle = ResourceUtils5.getStringRes(R.string.rrh)
                emptyStatus4.action = { callback?.onStatusButtonClick() }
                statusView.setStatus(emptyStatus4)
            }
        }
    }
}
