/*
 * Bot message state that wraps an alpha player DataSource on success.
 */
package app.ui

import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource

data class Success(
    val dataSource: DataSource
) : BotMessageBase()
