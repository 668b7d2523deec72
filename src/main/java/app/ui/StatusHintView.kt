/*
 * Shows a horizontal status hint, an icon and a text, inflated from layout uo. setStatus(true)
 * shows the icon with string y85; setStatus(false) hides the icon and shows y84.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.isGone

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class StatusHintView constructor(
    context: Context,
) : LinearLayout(context, null, 0) {

    /**
     * The lookups sit behind delegates and are read only in setStatus, after init has inflated the
     * layout that holds ip and iq.
     */
    val iconViewLazy = lazyFactory {
        findViewById<View>(R.id.ip)
    }
    private val iconView: View by iconViewLazy

    val textViewLazy = lazyFactory {
        findViewById<TuxTextView>(R.id.iq)
    }
    private val textView: TuxTextView by textViewLazy

    init {
        LayoutInflater.from(context).inflate(R.layout.uo, this)
        orientation = HORIZONTAL
    }

    fun setStatus(prepareRuning: Boolean) {
        if (prepareRuning) {
            iconView.isGone = false
            textView.text = context?.getString(R.string.y85) ?: ""
        } else {
            iconView.isGone = true
            textView.text = context?.getString(R.string.y84) ?: ""
        }
    }
}
