package app.ui;

import android.net.Uri;

/**
 * Data used to populate an instance of a {@link SignInCard}
 */
public final class SignInCardData {
  public final ImageListInfo images;
  public final Uri uri;
  public final String title;

  /**
   * The images are built from the entity's builder here; the URI and title are copied as they are,
   * so null stays null.
   */
  public SignInCardData(SignInCardEntity signInCardEntity) {
    ImageListBuilder2 imageListBuilder = signInCardEntity.images;
    images = new ImageListInfo(imageListBuilder);
    uri = signInCardEntity.uri;
    title = signInCardEntity.title;
  }
}
