/*
 * Keeps a prompt panel in step with its free-text input. On each text change the footer icon is
 * shown only while there is text, and the text is stored on the panel. Every option in the panel's
 * option map whose type is the with-input type then gets that text as its additional content.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.feed.model.survey.Option;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SurveyInputWatcher implements TextWatcher {
    public final PromptPanelHolder panel;
    public SurveyInputWatcher(PromptPanelHolder holder) {
        this.panel = holder;
    }
    @Override
    public final void afterTextChanged(Editable editable) {
    }
    @Override 
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        TuxIconView tuxIconView = this.panel.footerIcon;
        if (tuxIconView != null) {
            // 8 is View.GONE and 0 is View.VISIBLE, so an empty or null input hides the icon.
            ViewUtils.setVisibility(tuxIconView, (charSequence == null || charSequence.length() <= 0) ? 8 : 0);
        }
        this.panel.sourceId = String.valueOf(charSequence);

        PromptPanelHolder promptPanelHolder = this.panel;
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) promptPanelHolder.optionMap).entrySet()) {
            ((Number) entry.getKey()).intValue();

            Option feedOption = (Option) entry.getValue();

            if (feedOption.getType() == OptionType.WITH_INPUT.getType()) {

                String str = promptPanelHolder.sourceId;
                if (str == null) {
                    str = "";
                }
                feedOption.setAdditional_content(str);
            }
        }
    }
}
