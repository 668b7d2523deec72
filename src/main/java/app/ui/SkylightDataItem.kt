/*
 * Base skylight cell whose same-item and same-content checks defer to equals; getChangePayload is
 * final and always null.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightData

open class SkylightDataItem(val data: SkylightData) :
    DiffItem {

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        return  other == this
    }

    final override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
