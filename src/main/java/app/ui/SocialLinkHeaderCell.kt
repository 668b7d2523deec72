/*
 * Page that binds the social-link cell type and adds one header view, inflated on first use. Its
 * title comes from a string resource, or is empty without a context.
 */
package app.ui

import android.view.View
import android.widget.TextView
import com.ss.android.ugc.profile.business.profile.edit.list.cell.ProfileEditSocialLinkCell
import com.ss.android.ugc.tiktok.lite.R

class SocialLinkHeaderCell : PowerPageBase() {
    private val headerView: View by lazy {
        inflate(R.layout.qi)
    }

    override fun onCreate() {
        bindCells(
            ProfileEditSocialLinkCell::class.java
        )

        addViewSafely(headerView)
        headerView.findViewById<TextView>(R.id.gbs).text = context?.getString(R.string.kwh) ?: ""

    }

}
