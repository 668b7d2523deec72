/*
 * Opens a URL through the Spark third-party router by filling a stored SparkThirdContext with the
 * certificate and the URL before opening it.
 */
package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.security.ThirdPartyBizCert;
import com.bytedance.hybrid.spark.third.router.SparkThirdContext;

public final class SparkThirdOpener implements PopUpLauncher {
  public final SparkThirdContext thirdContext;
  public final ThirdPartyBizCert bizCert;

  public SparkThirdOpener(SparkThirdContext thirdContext, ThirdPartyBizCert bizCert) {
      this.thirdContext = thirdContext;
      this.bizCert = bizCert;
  }


  @Override
  public void launch(Context context, String url) {
      SparkThirdContext thirdContext = this.thirdContext;
      // The same context object is changed on each launch, so a later call overwrites the url set
      // by an earlier one.
      thirdContext.bizCert = bizCert;
      thirdContext.url = url;
      SparkLauncher.open(context, thirdContext);
  }
}
