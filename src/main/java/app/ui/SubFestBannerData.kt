/*
 * Carries the data for a festival subscription banner. SubBannerBinder.bindFestBanner reads the
 * title, description, textColor, image and bannerBackground from it to fill the banner views and
 * passes the whole object to the click listener. The toString override prints every property in
 * the order they are declared.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.subscribe.model.BannerBackground

/**
 * title, description and textColor cannot be null. An empty description hides the description view
 * when the banner is bound, and a textColor of 9 characters is expanded before parsing.
 */
data class SubFestBannerData(
    val title: String,
    val image: ImageModel?,
    val description: String,
    val activityName: String,
    val schemaUrl: String,
    val textColor: String,
    val bannerBackground: BannerBackground?,
    val bannerId: Long?,
    val hideNavigationBar: Boolean?
)
{
    /**
     * Replaces the generated toString with a fixed layout. The SubSettingsSubFestBannerData prefix
     * and the bannerID label are literal strings, so they do not change when the class or bannerId
     * is renamed. The output has the shape SubSettingsSubFestBannerData(title=…, image=…, …,
     * hideNavigationBar=…).
     */
    override fun toString(): String =
            StringBuilderUtils.buildString(
                    StringBuilderUtils.newBuilder(
                    )
                                      .append(
                                              "SubSettingsSubFestBannerData(title="
                                      )
                                      .append(
                                              title
                                      )
                                      .append(
                                              ", image="
                                      )
                                      .append(
                                              image
                                      )
                                      .append(
                                              ", description="
                                      )
                                      .append(
                                              description
                                      )
                                      .append(
                                              ", activityName="
                                      )
                                      .append(
                                              activityName
                                      )
                                      .append(
                                              ", schemaUrl="
                                      )
                                      .append(
                                              schemaUrl
                                      )
                                      .append(
                                              ", textColor="
                                      )
                                      .append(
                                              textColor
                                      )
                                      .append(
                                              ", bannerBackground="
                                      )
                                      .append(
                                              bannerBackground
                                      )
                                      .append(
                                              ", bannerID="
                                      )
                                      .append(
                                              bannerId
                                      )
                                      .append(
                                              ", hideNavigationBar="
                                      )
                                      .append(
                                              hideNavigationBar
                                      )
                                      .append(
                                              ')'
                                      )
            )
}
