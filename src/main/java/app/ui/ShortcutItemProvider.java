/*
 * Builds a card model with an image-type background drawable and a locally sourced icon from the
 * icon_eye_slash raw resource, tinted by a theme attribute.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShortcutItemProvider implements ComponentDataProvider {
    public final ContextProvider host;

    @Override
    public final MaskCard createItems() {
        CardBackground style = new CardBackground(ColorType.IMAGE.ordinal(), R.drawable.ffh, null, 4);
        int source = IconSource2.LOCAL.ordinal();
        // Resolved against the host's context on each call, so that context must be usable
        // whenever createItems runs.
        Integer tint = ThemeAttrResolver2.resolve(R.attr.e6, host.context);
        TUCIconModel icon = new TUCIconModel(tint, source, R.raw.icon_eye_slash, 4);
        return new CardModel(style, icon, 6);
    }

    public ShortcutItemProvider(ContextProvider contextProvider) {
        this.host = contextProvider;
    }
}
