/*
 * Markdown text view that can switch to platform text selection and holds a ShortAnswerConfig.
 * setOpenOriginSelect stores the flag in the helper and applies it at once. onAttachedToWindow
 * applies the stored flag again each time the view is attached. The helper is created with this
 * view and is never replaced.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class SelectableTextView extends MarkdownTextView implements OriginSelectHelperProvider, ShortAnswerConfigHolder {
    public final OriginSelectHelper<SelectableTextView> originSelectHelper = new OriginSelectHelper<>(this);
    public ShortAnswerConfig shortAnswerConfig;

    @Override
    public OriginSelectHelper<SelectableTextView> getMDWithOriginSelectHelper() {
        return originSelectHelper;
    }

    @Override
    public ShortAnswerConfig getShortAnswerConfig() {
        return shortAnswerConfig;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        originSelectHelper.refreshSelectable();
    }

    public void setOpenOriginSelect(boolean enabled) {
        // Reads the helper through the getter, so the same instance that attach uses is updated.
        OriginSelectHelper<SelectableTextView> helper = getMDWithOriginSelectHelper();
        helper.enabled = enabled;
        helper.refreshSelectable();
    }

    @Override
    public void setShortAnswerConfig(ShortAnswerConfig config) {
        shortAnswerConfig = config;
    }

    public SelectableTextView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute.
        super(context, attrs, 0);
    }
}
