/*
 * Holds one mutable SignInCardEntity, which SignInInitTask fills in before SignInCardItem reads
 * it.
 */
package app.ui;

public final class SignInCardEntityHolder {
  public final SignInCardEntity entity = new SignInCardEntity();

}
