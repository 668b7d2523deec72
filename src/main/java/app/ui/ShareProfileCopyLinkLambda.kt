/*
 * Resolves the host activity from the context and sends a copy link through it; it returns without
 * sharing when no activity is found.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.qrcode.CopyLinkChannelWithBPEA

suspend fun start(context: Context) {
                val context = findHostActivity(context) ?: return
                SharePanelTaskOptimizerWrapper.getShareLinkService()
                    .sendCopyLink(context, CopyLinkChannelWithBPEA(3), null)
            }
