/*
 * Page that binds the social-link cell type, adds a header view with a title and then a footer
 * view. Both views are inflated on first access in onCreate.
 */
package app.ui

import android.view.View
import android.widget.TextView
import com.ss.android.ugc.profile.business.profile.edit.list.cell.ProfileEditSocialLinkCell
import com.ss.android.ugc.tiktok.lite.R

class SocialLinkFooterCell : PowerPageBase() {
    private val headerView: View by lazy {
        inflate(R.layout.qj)
    }

    private val footerView by lazy {
        inflate(R.layout.qi)
    }

    override fun onCreate() {
        bindCells(
            ProfileEditSocialLinkCell::class.java
        )

        addViewSafely(headerView)
        // Without a context, the title is set to an empty string instead.
        headerView.findViewById<TextView>(R.id.gbs).text = context?.getString(R.string.kwg) ?: ""

        addView(footerView)

    }
}
