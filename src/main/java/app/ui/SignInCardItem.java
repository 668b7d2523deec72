/*
 * Item of type 23 carrying one SignInCardData, serialized as the CubeItem type bundle plus a
 * nested data bundle.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class SignInCardItem extends CubeItem {
  /**
   * KEY_DATA and KEY_IMAGES share "A" without clashing because they go into different bundles: the
   * images into the data bundle, and the data bundle into the parent.
   */
  private static final String KEY_DATA = "A";
  private static final String KEY_IMAGES = "A";
  private static final String KEY_URI = "C";
  private static final String KEY_TITLE = "D";
  public final SignInCardData data;

  public SignInCardItem(SignInCardEntityHolder holder) {
    // item type of the sign-in card item
    super(23);

    SignInCardEntity entity = holder.entity;
    // The data is built here at construction, which copies the entity's uri and title and builds
    // its image list at that point.
    this.data = new SignInCardData(entity);
  }


  /**
   * Converts this instance to a {@link Bundle}
   */
  @Override
  public final Bundle toBundle() {
    Bundle parent = super.toBundle();

    SignInCardData data = this.data;
    Bundle dataBundle = new Bundle();
    ViewUtils2.putBundle(dataBundle, data.images.toBundle(), KEY_IMAGES);
    if (!TextUtils.isEmpty(null)) {
      ViewUtils2.putString("B", null, dataBundle);
    }
    Uri uri = data.uri;
    if (uri != null) {
      ViewUtils2.putUri(dataBundle, KEY_URI, uri);
    }
    // The title is stored under "D" only when it is non-null and non-empty, just as a null uri
    // leaves "C" absent.
    if (!TextUtils.isEmpty(data.title)) {
      ViewUtils2.putString(KEY_TITLE, data.title, dataBundle);
    }
    if (!TextUtils.isEmpty(null)) {
      ViewUtils2.putString("E", null, dataBundle);
    }
    ViewUtils2.putBundle(parent, dataBundle, KEY_DATA);

    return parent;
  }
}
