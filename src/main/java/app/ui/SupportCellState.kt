/*
 * Describes the support menu cell as a data class.
 */
package app.ui

import android.content.Context

/**
 * Icon and search icon default to different ChipDefaults keys; callers supply titleId, action and
 * eventSink.
 */
data class SupportCellState(

    val eventSink: (SupportEvents) -> Unit,
    override val iconId: CompositionKey? = ChipDefaults.supportIcon,
    override val titleId:Int?,
    val iconUrl: String? = null,
    override val searchIconId: CompositionKey? = ChipDefaults.messageSmile,
    override val titleValue:String?=null,
    override val action: (Context,String) -> Unit,
    override  var key:String?=null

) : ViewState,MenuItem5 {




}
