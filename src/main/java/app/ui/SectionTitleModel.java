/*
 * Privacy list cell whose title is always the R.string.a84 string resource.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SectionTitleModel extends PrivacyCell {

    public final int titleRes;

    public SectionTitleModel() {
        this.titleRes = R.string.a84;
    }
}
