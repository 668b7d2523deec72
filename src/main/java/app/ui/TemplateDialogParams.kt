/*
 * Wraps ShowDialogParams together with a context, an optional fragment callback and a data
 * channel.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.sdk.datachannel.DataChannel

data class TemplateDialogParams(
    val context: Context,
    val presenter: TemplateFragmentCallback?,
    val dataChannel: DataChannel?,
    val showDialogParams: ShowDialogParams
)
