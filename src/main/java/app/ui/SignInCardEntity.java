package app.ui;

import android.net.Uri;

/**
 * Mutable fields filled by the init task and then read into SignInCardData.
 */
public final class SignInCardEntity {
  /** An image list builder */
  public final ImageListBuilder2 images = new ImageListBuilder2();
  /** SignIn card title or {@code null} if not set */
  public String title;
  /** The URI associated with the SignInCard instance or {@code null} if none */
  public Uri uri;

}
