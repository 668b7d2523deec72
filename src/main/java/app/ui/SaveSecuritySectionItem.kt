/*
 * Wraps one required section as a diffable item; both checks compare whole items with equals,
 * which depends on the section's own equals.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.SaveSecuritySection

data class SaveSecuritySectionItem(
    val section: SaveSecuritySection,
) : DiffItem2 {
    /**
     * Identity and content use the same check, so two items either match on both or on neither.
     */
    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }

    override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }
}
