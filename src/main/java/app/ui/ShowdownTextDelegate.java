/*
 * Text delegate that replaces three fixed animation texts, "Guest showdown", "OVER" and "START",
 * with string resources, and returns any other key unchanged.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import X._154m;

public final class ShowdownTextDelegate extends CampaignTextProcessor {


    public ShowdownTextDelegate(_154m lottieAnimationView) {
        super(lottieAnimationView);
    }

    @Override
    public String getText(String key) {
        String localized = null;
        // The switch on hashCode only narrows to a candidate; equals confirms it, because
        // different strings can share a hash. A null key maps to 0, matches no case, and comes
        // back as null.
        int code = key != null ? key.hashCode() : 0;

        switch (code) {
            case -1209939321:
                if (key.equals("Guest showdown")) {
                    localized = DisplayUtils3.getStringResource(R.string.viw);
                }
                break;
            case 2438356:
                if (key.equals("OVER")) {
                    localized = DisplayUtils3.getStringResource(R.string.vjk);
                }
                break;
            case 79219778:
                if (key.equals("START")) {
                    localized = DisplayUtils3.getStringResource(R.string.vjn);
                }
                break;
        }

        if (localized != null) return localized;
        else return key;
    }
}
