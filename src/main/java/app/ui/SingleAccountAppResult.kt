/*
 * TokenInfo result holding exactly one shared login info plus auth-app id, version and extra.
 */
package app.ui

import com.bytedance.sdk.account.otl.OneTapLoginShareInfo

data class SingleAccountAppResult(
    val oneTapInfo: OneTapLoginShareInfo,
    val authAppId: String,
    val authAppVersion: String,
    val extra: Map<String, Any?>?
) : TokenInfo()
