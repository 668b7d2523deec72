package app.ui;

import android.os.Bundle;

/**
 * Card of type 8 holding one CardLists, written under key A of the card bundle.
 */
public final class SignInCard extends CubeCard {
  private static final String KEY_LISTS = "A";
  public final CardLists lists;

  /**
   * @param builderData A builder
   */
  public SignInCard(SignInCardBuilderData builderData) {
    // card type of the sign-in card
    super(8);

    this.lists = new CardLists(builderData.lists);
  }

  @Override
  public final Bundle toBundle() {
    Bundle b = super.toBundle();

    ViewUtils2.putBundle(b, this.lists.toBundle(), KEY_LISTS);

    return b;
  }
}
