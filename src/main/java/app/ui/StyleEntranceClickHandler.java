/*
 * Handles taps in a style list for the creation prompt scene: it builds a style prompt for the
 * tapped item, shows it through the scene, then reports a text-edit event. The first position gets
 * empty prompts with a fixed label, while other items take both prompts from JSON in the item's
 * extra field and use the item's name as label.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.StylePrompt;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import org.json.JSONException;
import org.json.JSONObject;

public final class StyleEntranceClickHandler extends DefaultResourceItemListener {
    public final CreationPromptScene presenter;
    public final String eventName;
    public final ResourceListView listView;

    public StyleEntranceClickHandler(CreationPromptScene creationPromptScene, ResourceListView resourceListView) {
        this.presenter = creationPromptScene;
        // Fixed event name sent to the onTextEdit callback on every click.
        this.eventName = "click_style_entrance";
        this.listView = resourceListView;
    }

    @Override
    public final void onStyleItemClick(int i, ResourceItem resourceItem, boolean z) {
        String str;
        StylePrompt stylePrompt;
        // The first item means "no style"
        boolean z2 = i == 0;
        // A null item skips showing a prompt but still fires the text-edit callback below.
        if (resourceItem != null) {
            View view = this.listView;
            String effectId = resourceItem.getEffectId();
            if (z2) {
                stylePrompt = new StylePrompt("", "");
                str = view.getContext().getString(R.string.ck6);
            } else {
                String extra = resourceItem.extra;
                try {
                    // A null extra becomes an empty string, which is not a JSON object and throws,
                    // landing in the fallback.
                    JSONObject jSONObject = new JSONObject(extra == null ? "" : extra);
                    String stylePromptText = JSONObjectProtectorUtils.getString(jSONObject, "style_prompt");
                    String stylePromptI2i = JSONObjectProtectorUtils.getString(jSONObject, "style_prompt_i2i");
                    stylePrompt = new StylePrompt(stylePromptText, stylePromptI2i);
                } catch (JSONException e) {
                    // Malformed JSON gives empty prompts while the item's name is still used as
                    // label.
                    stylePrompt = new StylePrompt("", "");
                }
                str = resourceItem.getName();
            }
            // Passes the scene's hintResId, which ScrollOffsetListener4 updates with the vertical
            // scroll offset.
            this.presenter.showStylePrompt(stylePrompt, effectId, str, this.presenter.hintResId);
        }
        ((PromptCallbacks) this.presenter.getStateCallback()).onTextEdit.invoke(this.eventName);
    }
}
