/*
 * Handles style list taps for the prompt scene: it derives a style prompt from the tapped item,
 * records and announces the selection on the scene, then hides the panel. The first position
 * yields empty prompts with a fixed label, while other items parse both prompts from the JSON in
 * their extra field.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.StylePrompt;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import org.json.JSONException;
import org.json.JSONObject;

public final class StyleSelectHandler extends DefaultResourceItemListener {
    public final AigcPromptScene presenter;
    public final ResourceListView listView;

    public StyleSelectHandler(AigcPromptScene aigcPromptScene, ResourceListView resourceListView) {
        this.presenter = aigcPromptScene;
        this.listView = resourceListView;
    }

    @Override
    public final void onStyleItemClick(int i, ResourceItem resourceItem, boolean z) {
        String str;
        StylePrompt stylePrompt;
        // The first item means "no style"
        boolean z2 = i == 0;
        // With a null item nothing is recorded or announced, yet the panel is still hidden below.
        if (resourceItem != null) {
            View view = this.listView;
            String effectId = resourceItem.getEffectId();
            if (z2) {
                stylePrompt = new StylePrompt("", "");
                str = view.getContext().getString(R.string.ck6);
            } else {
                String extra = resourceItem.extra;
                try {
                    // A null extra becomes an empty string, which fails to parse and falls back to
                    // empty prompts.
                    JSONObject jSONObject = new JSONObject(extra == null ? "" : extra);
                    String stylePromptText = JSONObjectProtectorUtils.getString(jSONObject, "style_prompt");
                    String stylePromptI2i = JSONObjectProtectorUtils.getString(jSONObject, "style_prompt_i2i");
                    stylePrompt = new StylePrompt(stylePromptText, stylePromptI2i);
                } catch (JSONException e) {
                    stylePrompt = new StylePrompt("", "");
                }
                str = resourceItem.getName();
            }
            // Stored before notifyPromptSelected, so the scene already holds the pending id when
            // it is notified.
            this.presenter.pendingEffectId = effectId;
            this.presenter.notifyPromptSelected(stylePrompt, effectId, str, null);
        }
        ((StyleSelectActions) this.presenter.getStateCallback()).hidePanel.invoke();
    }
}
