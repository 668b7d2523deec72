/*
 * Shows each SongSection as a row with a title and a nested list, which StreakBadgeAdapter builds
 * from the section's position, id, selected index and items. Taps in that inner list reach
 * onSongSelect. onCreateViewHolder inflates and tags each row. If the new view already has a
 * parent and the setting allows, it logs the case and detaches the view before returning the
 * holder.
 */
package app.ui

import app.listener.SectionHeaderClickListener
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class SongSectionAdapter(
    @JvmField val layoutProvider: LayoutManagerProvider,
    @JvmField val songList: List<SongSection>,
    @JvmField val selectedSong: AnnotationSelection?,
    @JvmField val onSongSelect: (AnnotationSelectionData) -> Unit
) : RecyclerAdapter() {

    override fun getItemCount(): Int {
        return songList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SongSectionViewHolder).apply {
            val item = ListProtector.get(songList, position)

            titleView.text = item.title

            recyclerView.apply {
                // The layout manager and inner adapter are set again on every bind, because a
                // holder is reused for different sections and must not keep the previous section's
                // layout or items.
                layoutManager =
                    this@SongSectionAdapter.layoutProvider.createLayoutManager(context)

                val items = item.items
                val selectedIndex = item.selectedIndex
                val title = item.id

                // The outer position and section id are passed down so the inner adapter can tell
                // which section a selection came from.
                adapter = StreakBadgeAdapter(position, title, selectedIndex, items, onSongSelect)

            }

            // Every section's inner list scrolls to the same annotationIndex, whatever position is
            // being bound.
            selectedSong?.let { song ->
                recyclerView.scrollToPosition(song.annotationIndex)
            }

            sectionHeader?.let {
                ViewUtils5.addClickListener(it, SectionHeaderClickListener(item, this@SongSectionAdapter, position, 2))
            }

        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        CrashMethodHook.avoidRvMeasureError(viewGroup.context)
        val inflater = ViewUtils5.inflaterOf(viewGroup.context)
        val inflatedView =
            ViewUtils5.inflate(inflater, R.layout.dy0, viewGroup, false)
        val viewHolder = SongSectionViewHolder(inflatedView)
        try {
            val itemView = viewHolder.itemView
            if (itemView != null) {
                // Failures while tagging are swallowed, so tagging never stops a holder from being
                // created.
                itemView.setTag(R.id.ec2, ViewHolderTags.parentTagOf(viewGroup))
            }
        } catch (e: Throwable) {
        }
        viewHolder.itemView.setTag(R.id.xrv, viewGroup.hashCode())
        // Detach an item view that is still attached to another parent.
        try {
            if (viewHolder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    // catchCrash starts as true and stays true if SettingsManager throws, so the
                    // detach runs unless the setting comes back false.
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    HookLogger.warn(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(SongSectionViewHolder::class.java.name).append(" parent ")
                            .append(viewGroup.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val parent = viewHolder.itemView.parent as ViewGroup?
                    if (parent != null) {
                        ViewUtils5.detachFromParent(viewHolder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure here is logged and reported, but the holder is still returned.
            ExceptionLogger.log(e)
            CrashReporter.report(e)
        }
        ViewHolderTracker.lastCreatedName = SongSectionViewHolder::class.java.name
        return viewHolder
    }
}
