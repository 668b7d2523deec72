/*
 * Builds a full-width DraftSubmissionView wrapped in DraftViewHolder and forwards three state
 * properties to its submitResultView: whether the privacy option appears on the bar, the draft
 * data, and the auto-click signal.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R

class SimpleOptionFactory : PublishOptionViewFactory() {
    override fun createViewHolder(context: Context, parent: ViewGroup): DelegateViewHolder2 {
        val submissionView = DraftSubmissionView(context)
        submissionView.id = R.id.ghn
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // The view is prepared before its layout params are assigned, the same order the
        // entrance-view factory uses.
        ViewLayoutHelper.prepare(submissionView)
        submissionView.layoutParams = params
        return DraftViewHolder(submissionView)
    }

    override fun bindViewHolder(
        holder: DelegateViewHolder2,
        item: PublishOptionItemData,
        state: StateHolder,
        extra: Any?,
    ) {
        // The cast throws if the holder was not built by this factory's createViewHolder.
        val w = holder as DraftViewHolder
        observe(state.selectLive(PrivacyOptionOnBarProperty), w, Lifecycle.State.STARTED) { value ->

            w.submitResultView.appearPrivacyOptionOnBar(value)

        }
        observe(state.selectLive(DraftDataProperty), w, Lifecycle.State.STARTED) { value ->

            w.submitResultView.bindData(value)

        }
        observe(state.selectLive(AutoClickProperty), w, Lifecycle.State.STARTED) { value ->

            w.submitResultView.autoClickNow(value)

        }
    }
}
