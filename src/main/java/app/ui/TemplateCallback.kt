/*
 * Handles inspired template items on a DescIdeasModule. Binding an item with text logs a show
 * event. Clicking logs a click event, applies the item text as a template, clears the adapter and
 * records each line of the text as a saved inspiration.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.photomode.GenItem
import com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule

class TemplateCallback(val module: DescIdeasModule) : PhotoModeListener2 {
    override fun onItemBound(genItem: GenItem) {
        // Items with empty text are bound without logging.
        if (genItem.text.length > 0) {
            val model = module.editModel
            PostPageAnalytics.buildBaseParams(model).also {
                it.putString(
                    "content_tags",
                    genItem.text
                )
            }.apply {
                putInt(
                    if (model.hasTextSticker()) 1 else 0,
                    "with_text_sticker"
                )
                EventTracker43.trackEventAll(
                    "show_inspired_template",
                    params
                )
            }
        }
    }

    override fun onTemplateClicked(genItem: GenItem) {
        val model = module.editModel
        val descText = module.descText
        PostPageAnalytics.buildBaseParams(model).also {
            it.putString(
                "content_tags",
                genItem.text
            )
        }.apply {
            putInt(
                if (model.hasTextSticker()) 1 else 0,
                "with_text_sticker"
            )
            putInt(
                if (PostPageAnalytics.containsPhotoText(
                        model,
                        descText
                    )
                ) 1 else 0,
                "is_photo_text_added"
            )
            EventTracker43.trackEventAll("click_inspired_template", params)
        }
        module.isTemplateApplied = true
        module.applyTemplateText(genItem.text, false)
        // The adapter is cleared only after the template text has been applied.
        module.adapter.clear()
        val aiTip = genItem.text
        // Each line is recorded separately; for example, "a\nb" adds "a" and "b", and a trailing
        // newline also adds an empty string.
        val list = aiTip.split("\n")
        module.editModel.creativeModel.imagePublishBackSaveModel.inspirations.addAll(
            list
        )
    }
}
