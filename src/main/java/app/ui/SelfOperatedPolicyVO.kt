/*
 * Wraps a self-operated policy as a logistic track item with the key "user_rights".
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SelfOperatedPolicy

internal data class SelfOperatedPolicyVO(
    val selfOperatedPolicy: SelfOperatedPolicy
) : LogisticTrack {
    override fun getKey(): String = "user_rights"
}
