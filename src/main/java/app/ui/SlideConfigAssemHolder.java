package app.ui;

import com.ss.android.ugc.aweme.api.component.slide.CommerceSlideConfigAssem;

/**
 * Holds a reference to a {@link CommerceSlideConfigAssem}.
 */
public final class SlideConfigAssemHolder {

    public final CommerceSlideConfigAssem assem;

    public SlideConfigAssemHolder(CommerceSlideConfigAssem assem) {
        // The reference is stored as given, with no null check.
        this.assem = assem;
    }
}
