/*
 * Forwards an image-load result to two Kotlin callbacks and logs it. On success it stores the
 * loaded share image on the page, then runs the success callback. On failure it runs the failure
 * callback and leaves the stored image unchanged.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailFullPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubLinkShareImgLoadListener implements ImgLoadListener {

  public final SubPrivilegeDetailFullPage page;
  public final Function0<Unit> onSuccess;
  public final Function0<Unit> onFail;

  public SubLinkShareImgLoadListener(SubPrivilegeDetailFullPage page, ShareImgLoadSuccessCallback onSuccess, ShareImgLoadFailCallback onFail) {
    this.page = page;
    this.onSuccess = onSuccess;
    this.onFail = onFail;
  }

  @Override
  public final void onLoadSuccess(ShareImage shareImage) {
    // Stored before the callback runs, so the success callback can already read the new image from
    // the page.
    page.lastShareImg = shareImage;
    onSuccess.invoke();
    Logger.log("SubLinkShareImgLoadListener onLoadSuccess: " + shareImage);
  }

  @Override
  public final void onLoadFail() {
    // The failure callback runs before logging, and no image field is cleared.
    onFail.invoke();
    Logger.log("SubLinkShareImgLoadListener onFail");
  }
}
