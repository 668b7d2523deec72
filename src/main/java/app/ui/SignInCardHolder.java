/*
 * Wraps a single SignInCard built from a SignInCardBuilder's data; SignInInitTask fills that
 * data's lists before creating this holder.
 */
package app.ui;

public final class SignInCardHolder {
  public final SignInCard card;
  /** @param builder A builder */
  public SignInCardHolder(SignInCardBuilder builder) {
    SignInCardBuilderData data = builder.data;
    this.card = new SignInCard(data);
  }
}
