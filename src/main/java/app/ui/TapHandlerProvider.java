/*
 * Interface with one getter that returns an InterstitialAd.
 */
package app.ui;

public interface TapHandlerProvider {

    InterstitialAd getInterstitialAd();
}
