/*
 * RecyclerView adapter that always shows one Compose item backed by a FakeEffect wrapping the
 * given entry. addShowParams merges extra parameters into each entry of that FakeEffect and
 * returns the adapter for chaining. onCreateViewHolder wraps a new ComposeView, tags it, and, when
 * shouldReport allows, detaches it from any parent it already has. onBindViewHolder then sets the
 * composable content.
 */
package app.ui

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.protocol.ICreateTabFillScreenAdapter
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

class TabFillScreenAdapter(val host: CreateTabTitleProperties, feed: ShowParamsEntry) :
    RecyclerAdapter(), ICreateTabFillScreenAdapter {
    val fakeEffect: ICreateTabFillScreenAdapter.FakeEffect =
        ICreateTabFillScreenAdapter.FakeEffect(Collections.singletonList(feed))

    override fun getItem(): ICreateTabFillScreenAdapter.FakeEffect = fakeEffect

    override fun addShowParams(params: Map<String, String>): ICreateTabFillScreenAdapter {
        // putAll overwrites the values for keys the entry already has.
        fakeEffect.showParamsList.forEach { showParam ->
            showParam.showParams.putAll(params)
        }
        return this
    }

    override fun getItemViewType(position: Int): Int = 10086

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = ComposeViewHolder(ComposeView(parent.context, null, 6))
        try {
            // A failure while building this tag is swallowed, so holder creation goes on.
            holder.itemView?.setTag(R.id.ec2, ViewTagHelper.buildTag(parent))
        } catch (ignored: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A freshly created itemView should not have a parent yet; detach it if it does.
            if (holder.itemView.parent != null) {
                // Reporting and detaching default to on and stay on if reading the setting throws.
                var shouldReport = true
                try {
                    SettingsManager.LIZLLL()
                    shouldReport = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (ignored: Exception) {
                }
                if (shouldReport) {
                    CrashHookLogger.log(
                        "onCreateViewHolder getParent() != null crash hook, " +
                            "holder ${ComposeViewHolder::class.java.name} " +
                            "parent ${parent.javaClass.name} " +
                            "viewType $viewType"
                    )
                    (holder.itemView.parent as ViewGroup?)?.let { ViewUtils.removeFromParent(holder.itemView, it) }
                }
            }
        } catch (e: Exception) {
            // Any exception in the parent check is reported to both reporters rather than thrown,
            // and the holder is still returned.
            ExceptionReporter.report(e)
            ErrorReporter.report(e)
        }
        // Records the holder class for crash context on each creation.
        CrashContext.holderClassName = ComposeViewHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = (holder as ComposeViewHolder).composeView
        ComposeViewBinder.setContent(view) {
            TabFillScreenItem(this)
        }
    }
}
