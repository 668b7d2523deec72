/*
 * RecyclerView adapter for survey options. onCreateViewHolder inflates a row, gives it a rounded
 * background, tags it and detaches it from any existing parent. onBindViewHolder sets title and
 * font, then styles the row by option.type. Type 0 is a selectable row whose check mark and
 * background follow isSelected. Type 2 shows an arrow; in prompt modes 2 and 3 it may also show a
 * thumbnail from a format-2 survey's force video. Other types get only title and font.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ecommerce.clicks.ViewHolderItemClickListener
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.survey.FeedSurvey
import com.ss.android.ugc.aweme.feed.model.survey.ForceVideo
import com.ss.android.ugc.aweme.feed.model.survey.Option
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.ConcurrentHashMap

internal class SurveyOptionAdapter2(context: Context, private val items: ArrayList<Option>) : SurveyOptionBaseAdapter<Option>(context, items) {
    private val itemContext = context

    /**
     * Lazy, so the style check runs once per adapter and is shared by creation and binding.
     */
    private val styleFlag = lazy { shouldUpdateTikTokFeedbackPromptStyle() }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(
            itemContext,
            R.layout.b8r,
            viewGroup, false
        )

        view.background =
            GradientDrawableBuilder().apply {
                // Radius is 4 dp under the updated style, otherwise 10 dp.
                cornerRadius = UnitUtils.dp(if (styleFlag.value) 4 else 10)
                colorRes = 2131099742
            }.build(itemContext)

        val holder: RecyclerView.ViewHolder = ChevronRowHolder(view)
        // Any throwable from reading or setting the tag is swallowed, so view creation continues.
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagUtils.getTagValue(viewGroup))
            }
        } catch (e: Throwable) {
        }
        // Tags the row with the parent's hashCode.
        holder.itemView.setTag(R.id.xrv, viewGroup.hashCode())
        // An item view that already has a parent is detached from it before use.
        try {
            if (holder.itemView.parent != null) {
                // Defaults to true, so detaching still happens if the setting cannot be read.
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(ChevronRowHolder::class.java.name).append(" parent ")
                            .append(viewGroup.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val parent = holder.itemView.parent as ViewGroup?
                    if (parent != null) {
                        // Detaching before returning keeps the holder from being added while it
                        // still has another parent.
                        ViewUtils.removeView(holder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            // An exception anywhere in the detach block is reported and logged, and the holder is
            // still returned.
            ExceptionMonitor.report(e)
            ExceptionCatcher.log(e)
        }
        // Records this holder class as the most recently created one.
        ViewHolderTracker.lastHolderName = ChevronRowHolder::class.java.name
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chevronRowHolder: RecyclerView.ViewHolder = holder

        when (chevronRowHolder) {
            is ChevronRowHolder -> {
                // The click listener is attached only while clickEnabled is true.
                if (clickEnabled) {
                    ViewUtils.setClickListener(
                        ViewHolderItemClickListener(this, chevronRowHolder, position, 1),
                        chevronRowHolder.itemView
                    )
                }
                val option = ListProtector.get(items, position)
                chevronRowHolder.titleView.text = option.name
                val titleView: TuxTextView = chevronRowHolder.titleView
                // Tens digit comes from the style (6 updated, 5 otherwise) and units from
                // selection (2 selected, 1 not). For example, updated and selected gives 62, and
                // old style unselected gives 51.
                titleView.setTuxFont((if (styleFlag.value) 6 else 5) * 10 + (if (option.isSelected) 2 else 1))
                // Types other than 0 and 2 get no visibility or background changes here.
                when (option.type) {
                    0 -> {
                        ViewUtils.setVisibility(chevronRowHolder.arrowView, View.GONE)
                        // Selected rows get accent text, a visible check mark, a hidden thumbnail
                        // and a distinct background. Unselected rows hide only the check mark.
                        if (option.isSelected) {
                            chevronRowHolder.titleView.setTextColorRes(R.attr.e5)
                            ViewUtils.setVisibility(chevronRowHolder.checkMarkView, View.VISIBLE)
                            ViewUtils.setVisibility(chevronRowHolder.thumbnailView, View.GONE)
                            chevronRowHolder.container.background =
                                GradientDrawableBuilder().apply {
                                    cornerRadius = UnitUtils.dp(10)
                                    colorRes = R.attr.dy
                                }.build(itemContext)
                        } else {
                            ViewUtils.setVisibility(chevronRowHolder.checkMarkView, View.GONE)
                            chevronRowHolder.container.background =
                                GradientDrawableBuilder().apply {
                                    cornerRadius = UnitUtils.dp(10)
                                    colorRes = 2131099742
                                }.build(itemContext)
                        }
                    }
                    2 -> {
                        ViewUtils.setVisibility(chevronRowHolder.arrowView, View.VISIBLE)
                        ViewUtils.setVisibility(chevronRowHolder.checkMarkView, View.GONE)
                        // Outside prompt modes 2 and 3, the row gets a bordered background with a
                        // 1 dp stroke and no thumbnail.
                        if (FeedbackPromptHelper.getPromptMode() != 2 && FeedbackPromptHelper.getPromptMode() != 3) {
                            ViewUtils.setVisibility(chevronRowHolder.thumbnailView, View.GONE)
                            chevronRowHolder.container.background =
                                GradientDrawableBuilder().apply {
                                    colorRes = R.attr.tu
                                    cornerRadius = UnitUtils.dp(10)
                                    strokeColorRes = R.attr.e7
                                    strokeWidth = NumberUtils.toFloat(UnitUtils.dp(1))
                                }.build(itemContext)
                        } else {
                            // The thumbnail is made visible only while FeatureFlags94 is disabled;
                            // otherwise its visibility is left unchanged.
                            if (!FeatureFlags94.isEnabled()) {
                                ViewUtils.setVisibility(chevronRowHolder.thumbnailView, View.VISIBLE)
                            }

                            val surveyMap: ConcurrentHashMap<String, SurveyModel> = SurveyManager3.surveyMap
                            // Takes the first survey whose format is 2. ConcurrentHashMap has no
                            // defined iteration order, so with several matches the chosen one is
                            // not fixed.
                            val feedSurvey: FeedSurvey? = surveyMap.filter { (_, surveyModel) ->
                                surveyModel.surveyFormat == 2
                            }.map { (_, surveyModel) ->
                                surveyModel.feedSurvey
                            }.firstOrNull()
                            // The triple's first element is survey.forceVideo, cast back to
                            // ForceVideo.
                            feedSurvey?.let { survey ->
                                val forceVideo = SurveyMediaTriple(
                                    survey.forceVideo, survey.videoCover, survey.customizeButton
                                ).first as ForceVideo?
                                forceVideo?.urlList?.let { forceVideoUrlList ->
                                    forceVideoUrlList.firstOrNull()?.let {
                                        // Only the first URL is loaded; the callback receives this
                                        // holder and 1.
                                        ImageRequestFactory4.load(it).submit(SurveyImageCallback(holder, 1))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
