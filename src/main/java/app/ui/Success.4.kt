/*
 * Successful outcome that carries the template's fetched depend resources.
 */
package app.ui

import com.ss.android.ugc.aweme.textemplate.panel.TextTemplateTools

data class Success(val dependResources: TextTemplateTools.TextTemplateDependResources) : TextStickerBase()
