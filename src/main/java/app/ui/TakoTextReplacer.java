/*
 * Campaign text processor that swaps the keys replaceText1 to replaceText5 for the matching fields
 * of the onboarding params. A null key returns null, and a matched field that is null becomes an
 * empty string. Any other key is returned unchanged, so "title" gives "title".
 */
package app.ui;

/**
 * Maps placeholder keys to configuration-driven text values from
 * {@link TakoOnboardingConfigProvider}.
 */
public final class TakoTextReplacer extends CampaignTextProcessor {

    public TakoTextReplacer(FrameAnimationView animationView) {
        super(animationView);
    }

    @Override
    public final String replaceText(String text, String key) {
        if (key == null) {
            return key;
        }
        if (key.equals("replaceText1")) {
            // The params are read from settings again on every lookup, so a changed setting shows
            // up on the next replacement.
            String value = TakoOnboardingConfigProvider.getOnboardingParams().replaceText1;
            return value != null ? value : "";
        }
        if (key.equals("replaceText2")) {
            String value = TakoOnboardingConfigProvider.getOnboardingParams().replaceText2;
            return value != null ? value : "";
        }
        if (key.equals("replaceText3")) {
            String value = TakoOnboardingConfigProvider.getOnboardingParams().replaceText3;
            return value != null ? value : "";
        }
        if (key.equals("replaceText4")) {
            String value = TakoOnboardingConfigProvider.getOnboardingParams().replaceText4;
            return value != null ? value : "";
        }
        if (key.equals("replaceText5")) {
            String value = TakoOnboardingConfigProvider.getOnboardingParams().replaceText5;
            return value != null ? value : "";
        }
        return key;
    }
}
