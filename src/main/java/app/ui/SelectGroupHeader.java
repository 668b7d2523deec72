/*
 * Renders the select-group row as a label with a trailing chevron and no leading icon. A click
 * closes the current selector, records the entry, and then opens a selector built on
 * SelectAGroupTemplate for the same conversation.
 */
package app.ui;

import android.content.Context;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

public final class SelectGroupHeader extends GroupHeaderController {
    @Override // app.ui.GroupHeaderController
    public final HeaderItem createHeaderItem(Context context) {
        IconDrawableBuilder arrowBuilder = new IconDrawableBuilder();
        arrowBuilder.iconRes = R.raw.icon_chevron_right_offset_ltr;
        arrowBuilder.tintColorAttr = R.attr.a0u;
        TuxIconDrawable tuxIconDrawable = arrowBuilder.build(context);
        String string = context.getString(R.string.jjx);
        return new HeaderItem("id_select_group", null, string, null, tuxIconDrawable, this.headerConfig.getDefaultVisible(), this.headerConfig.getDefaultEnable());
    }

    public SelectGroupHeader(ChatContext chatContext, SelectGroupHeaderConfig config) {
        super(chatContext, config);
    }

    @Override // app.ui.GroupHeaderController
    public final void onClick() {
        super.onClick();
        ContactSelectorContract contactSelector = this.cacheHolder.contactSelector;
        if (contactSelector != null) {
            contactSelector.close(SuccessSheetState.INSTANCE, null);
        }
        GroupEntryHelper.INSTANCE.onSelectGroupEntry();
        // The template gets the application context, while the launch below uses the factory's
        // context as its host.
        SelectAGroupTemplate template = new SelectAGroupTemplate(AppContextProvider.getAppContext(), getParams().getSessionInfo().getConversationId());
        Context hostContext = this.chatContext.getFactory().getContext();
        ContactSelectorLauncher.open(hostContext, template);
    }
}
