/*
 * Pairs dialog content with the action to run when clicked.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.DialogContent

data class SimpleDialogContent(val content: DialogContent, val onClick: () -> Unit)
