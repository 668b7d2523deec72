/*
 * Carries an icon view and song info; setListener forwards it unchanged to sendAction.
 */
package app.ui

import android.view.View

data class StartAddAnimation(
    val iconView: View,
    val songInfo: KaraokeSongInfo
) : MessageAction()
