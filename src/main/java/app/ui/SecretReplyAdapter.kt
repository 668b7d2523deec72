/*
 * Shows a fixed list of SecretReplyItem cards in a RecyclerView, using compact or larger sizes
 * depending on the compact flag. onCreateViewHolder inflates a rounded card and sizes it.
 * onBindViewHolder fills in the reply text, an action button and a menu icon that offers delete
 * and report. Deleting calls the repository and then selectReply, which hands the item at that
 * position to the story viewer model and redraws every row. The replies list is read here but
 * never changed by this class.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListViewModel
import com.ss.android.ugc.tiktok.lite.R

class SecretReplyAdapter(
    private val storyViewerModel: StoryViewerListViewModel,
    private val replies: List<SecretReplyItem>,
    private val compact: Boolean,
    private val activity: Activity
) : RecyclerAdapter() {
    /**
     * The provider lambda is handed to LazyFactory.createLazy, and value is read only inside the
     * delete action.
     */
    private val repository: DeferredValue<out SecretReplyRepository> = LazyFactory.createLazy {
        SecretReplyRepositoryProvider.get()
    }

    /**
     * Positions outside 0 until replies.size are ignored, for example -1 or a position from a list
     * that has since shrunk. Otherwise the item is selected inside withState, then every row is
     * rebound because no finer change is reported.
     */
    fun selectReply(position: Int) {
        if (position >= 0 && position < replies.size) {
            val item = ListProtector.get(replies, position)
            storyViewerModel.withState {
                storyViewerModel.selectSecretReply(item)
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return replies.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewerViewHolder
        val reply = ListProtector.get(replies, position)
        // A baseAwemeId that fails to parse gives null instead of an exception, so the button's
        // click action may receive a null id.
        val secretReplyAid: Long? = try {
            CastLongProtector.parseLong(reply.baseAwemeId)
        } catch (e: NumberFormatException) {
            null
        }
        val secretReplyResponse = reply.secretReplyResponse
        val secretReplyQuestion = reply.secretReplyQuestion

        // Each local helper captures holder, reply and the flags for this position, and is called
        // once right after it is declared.
        fun setTextView() {
            holder.nameText.apply {
                // The text gets margins of 14dp and 12dp, alternating, when compact and 10dp and
                // 20dp otherwise. Each value goes from dp to pixels and then through toDimension.
                if (compact) {
                    MarginUtils.applyMargins(
                        this,
                        DimensionUtils2.toDimension(
                            DpConverter2.toPx(14)
                        ),
                        DimensionUtils2.toDimension(
                            DpConverter2.toPx(12)
                        ),
                        DimensionUtils2.toDimension(
                            DpConverter2.toPx(14)
                        ),
                        DimensionUtils2.toDimension(
                            DpConverter2.toPx(12)
                        )
                    )
                } else {
                    MarginUtils.applyMargins(
                        this,
                        DimensionUtils2.toDimension(
                            DpConverter2.toPx(10)
                        ),
                        DimensionUtils2.toDimension(
                            DpConverter2.toPx(20)
                        ),
                        DimensionUtils2.toDimension(
                            DpConverter2.toPx(10)
                        ),
                        DimensionUtils2.toDimension(
                            DpConverter2.toPx(20)
                        )
                    )
                }
                // Only the response is shown on the card; the question reaches the click action
                // alone.
                setText(reply.secretReplyResponse)
            }
        }
        setTextView()

        fun setButton() {
            holder.actionButton.apply {
                // The compact button is 149x32dp with 12dp margins, the larger one 190x38dp with
                // 20dp margins. The first margin is 0 in both.
                if (compact) {
                    MarginUtils.applyMargins(
                        this,
                        0,
                        DimensionUtils2.toDimension(DpConverter2.toPx(12)),
                        DimensionUtils2.toDimension(DpConverter2.toPx(12)),
                        DimensionUtils2.toDimension(
                            DpConverter2.toPx(12)
                        )
                    )
                    ViewHelper3.setViewSize(
                        DimensionUtils2.toDimension(DpConverter2.toPx(149)),
                        DimensionUtils2.toDimension(DpConverter2.toPx(32)),
                        this
                    )
                } else {
                    MarginUtils.applyMargins(
                        this,
                        0,
                        DimensionUtils2.toDimension(DpConverter2.toPx(20)),
                        DimensionUtils2.toDimension(DpConverter2.toPx(20)),
                        DimensionUtils2.toDimension(
                            DpConverter2.toPx(20)
                        )
                    )
                    ViewHelper3.setViewSize(
                        DimensionUtils2.toDimension(DpConverter2.toPx(190)),
                        DimensionUtils2.toDimension(DpConverter2.toPx(38)),
                        this
                    )
                }
                setText(context.getString(R.string.rsm))
                // The click action receives the button, the possibly null parsed id, the question,
                // the response and this adapter.
                ViewUtils5.setClickAction(
                    SecretReplyClickAction(
                        this,
                        secretReplyAid,
                        secretReplyQuestion,
                        secretReplyResponse,
                        this@SecretReplyAdapter
                    ), this
                )
            }
        }
        setButton()

        fun setIcon() {
            holder.iconView.apply {
                // Removes the reply from the repository by id, then calls selectReply with the
                // position captured at bind time. That picks whatever item the list holds there
                // when clicked, or does nothing if the list has become shorter.
                val deleteOption = MenuAction3(
                    context.getString(R.string.rsn),
                    {
                        repository.value.removeReply(reply.secretReplyId)
                        selectReply(position)
                    },
                    R.raw.icon_trash_bin,
                    null, 0, null, 0, false, false, null, 1016
                )
                val reportOption = MenuAction3(
                    context.getString(R.string.rso),
                    {
                        // Reporting passes the whole item and the hosting activity; the list and
                        // selection are left alone.
                        SecretReplyReporter.report(activity, reply)
                    },
                    R.raw.icon_flag,
                    null, 0, null, 1, false, false, null, 952
                )
                // The icon gets margins of 12, 12, 16 and 0 dp when compact and 20, 20, 0 and 0 dp
                // otherwise.
                if (compact) {
                    MarginUtils.applyMargins(
                        this,
                        DimensionUtils2.toDimension(DpConverter2.toPx(12)),
                        DimensionUtils2.toDimension(DpConverter2.toPx(12)),
                        DimensionUtils2.toDimension(DpConverter2.toPx(16)), 0
                    )
                } else {
                    MarginUtils.applyMargins(
                        this,
                        DimensionUtils2.toDimension(DpConverter2.toPx(20)),
                        DimensionUtils2.toDimension(DpConverter2.toPx(20)),
                        0, 0
                    )
                }

                // Show Menu on click
                ViewUtils5.attachListener(this, View.OnClickListener { view ->
                    ActionMenuDialog.show(view, listOf(deleteOption, reportOption))
                })
            }
        }
        setIcon()
    }

    /**
     * Each card is 172x132dp with 18dp corners when compact, or 230x168dp with 22dp corners
     * otherwise. The background colour comes from a theme attribute.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = ViewUtils5.inflate(
            ViewUtils5.getLayoutInflater(parent.context),
            R.layout.fh1, parent, false
        )
        view.apply {
            if (compact) {
                ViewHelper3.setViewSize(
                    DimensionUtils2.toDimension(DpConverter2.toPx(172)),
                    DimensionUtils2.toDimension(DpConverter2.toPx(132)),
                    this
                )
                GradientDrawableBuilder().apply {
                    colorAttr = R.attr.yz
                    topLeftRadius = DpConverter2.toPx(18)
                    topRightRadius = DpConverter2.toPx(18)
                    bottomRightRadius = DpConverter2.toPx(18)
                    bottomLeftRadius = DpConverter2.toPx(18)
                }.build(context).let {
                    setBackgroundDrawable(it)
                }
                // The 16dp margin goes in the second slot for compact cards and in the last slot
                // for larger ones.
                MarginUtils.applyMargins(
                    this,
                    0, DimensionUtils2.toDimension(DpConverter2.toPx(16)),
                    0,
                    0
                )
            } else {
                ViewHelper3.setViewSize(
                    DimensionUtils2.toDimension(DpConverter2.toPx(230)),
                    DimensionUtils2.toDimension(DpConverter2.toPx(168)),
                    this
                )
                GradientDrawableBuilder().apply {
                    colorAttr = R.attr.yz
                    topLeftRadius = DpConverter2.toPx(22)
                    topRightRadius = DpConverter2.toPx(22)
                    bottomRightRadius = DpConverter2.toPx(22)
                    bottomLeftRadius = DpConverter2.toPx(22)
                }.build(context).let {
                    setBackgroundDrawable(it)
                }
                MarginUtils.applyMargins(
                    this,
                    0,
                    0,
                    0,
                    DimensionUtils2.toDimension(
                        DpConverter2.toPx(16)
                    )
                )
            }
        }.let {
            ViewerViewHolder(it).apply {
                // If looking up the tag value for the parent throws, the error is swallowed and
                // the tag stays unset.
                try {
                    itemView?.setTag(
                        R.id.ec2,
                        ViewTagHelper.find(parent)
                    )
                } catch (e: Throwable) {}
                // The parent's hash code is stored under a separate tag id.
                itemView.setTag(R.id.xrv, parent.hashCode())
                try {
                    // If the new item view already has a parent, it is reported and detached from
                    // that parent. A setting can switch this off; it defaults to true and stays
                    // true if reading it throws.
                    if (itemView.parent != null) {
                        var catchCrash = true
                        try {
                            SettingsManager.LIZLLL()
                            catchCrash = SettingsManager.LIZ(
                                "catch_onCreateViewHolder_crash",
                                true
                            )
                        } catch (e: Exception) {
                            // Ignored
                        }
                        if (catchCrash) {
                            ErrorReporter22.report(
                                java.lang.StringBuffer(
                                    "onCreateViewHolder getParent() != null crash hook, holder "
                                ).apply {
                                    append(ViewerViewHolder::class.java.name)
                                    append(" parent ")
                                    append(parent.javaClass.name)
                                    append(" viewType ")
                                    append(viewType)
                                }.toString()
                            )
                            val parentGroup = itemView.parent as ViewGroup?
                            if (parentGroup != null) {
                                ViewUtils5.removeFromParent(itemView, parentGroup)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception raised during the parent check goes to both reporters, and
                    // creation still returns the holder.
                    ExceptionReporter2.report(e)
                    ErrorReporter5.report(e)
                }
                // The holder class name is recorded as crash context each time a holder is
                // created.
                CrashContext.crashTag = ViewerViewHolder::class.java.name
            }
        }
    }
}
