/*
 * Shows a sticky profile-page snackbar as a batched popup task with priority 108, and canShow
 * always returns true. showWithSource builds the notice text from two string resources and makes
 * the second part clickable. It wires click and dismiss reporting, shows the notice and logs a
 * snackbar_show event. Dismissal reports a dismiss event and advances the popup state machine.
 */
package app.ui

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

@BatchTask("batch_replace_snack_bar_task")
class SnackBarBannerTask constructor(
    val container: ViewGroup,
    host: PopupHost5
) : ScenedPopupTask(host) {

    /**
     * Holds the last shown notice and is assigned just before show.
     */
    var stackView: FloatingNoticeBuilder? = null

    override val priority: Int
        get() = 108

    override fun canShow(): Boolean {
        return true
    }

    override fun showWithSource(
        request: PopupRequest,
        stateMachine: PopupStateMachine
    ) {
        val notice = BannerHolder(container, true).builder
        notice.config.canDismiss = false
        // The prefix ends in a non-breaking space, so a line break cannot fall between it and the
        // title.
        request.context.let { context ->
            val prefix = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(context.getString(R.string.yco)).append('\u00a0')
            )
            var title = context.getString(R.string.yd1)

            val builder = SpannableStringBuilder(prefix)
            var stringBuilder = SpannableString(title)
            val dispatchingClickSpan = DispatchingClickSpan(context, this, 0)
            val length = stringBuilder.length
            // The span covers the whole title; any exception from setSpan is swallowed, which
            // leaves the title as plain text.
            kotlin.runCatching {
                stringBuilder.setSpan(dispatchingClickSpan, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            // Only the appended title part carries the click span.
            val content = builder.append(stringBuilder)
            notice.config.content = content
            notice.onAction({
                reportSnackbarClick("click")
            })
            notice.config.isSticky = true
            notice.config.displayMode = 0
        }

        // This is the only place in this task that calls stateMachine.next(), and it runs only on
        // dismiss.
        notice.config.onDismiss = {
            reportSnackbarClick("dismiss")
            stateMachine.next()
        }
        stackView = notice
        notice.show()

        val eventMapBuilder = ParamsBuilder()
        eventMapBuilder.putSanitized("enter_from", "personal_homepage")
        eventMapBuilder.putSanitized("type", "profile_page_bottom_bar_replace")
        EventTracker43.trackEventAll("snackbar_show", eventMapBuilder.params)
    }

    companion object {
        @JvmStatic
        fun reportSnackbarClick(actionType: String) {
            val eventMapBuilder = ParamsBuilder()
            eventMapBuilder.putSanitized("enter_from", "personal_homepage")
            eventMapBuilder.putSanitized("action_type", actionType)
            eventMapBuilder.putSanitized("type", "profile_page_bottom_bar_replace")
            EventTracker43.trackEventAll("snackbar_click", eventMapBuilder.params)
        }
    }

}
