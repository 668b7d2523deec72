/*
 * Reports the image urls of a ThemeImage to ImageUrlReporter for an ImageScene and returns a
 * rebuilt copy. The light and dark variants go through the same steps. The uri, replaced by an
 * empty string when null, is reported first, then each url of the url list in order, and then the
 * image is copied with that uri and a new list holding the same urls. Any exception is captured as
 * a ResultFailure and logged under a fixed tag, and then the original input is returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.EcSearchDealsSkinData;
import com.ss.android.ugc.aweme.search.model.Image;
import com.ss.android.ugc.aweme.search.model.ThemeImage;

import java.util.ArrayList;
import java.util.List;

public final class SkinDataMapper {

    public static EcSearchDealsSkinData skinData;

    /**
     * Reports every image url of the theme image for the given scene and returns a copy;
     * on failure the input is returned unchanged.
     */
    public static ThemeImage mapThemeImage(ThemeImage input, ImageScene scene) {
        ArrayList<String> darkUrlList = null;
        Image darkImage2 = null;
        // Null input returns null without reporting or logging anything.
        if (input == null) {
            return null;
        }
        Object mapped;
        try {
            Image lightImage = input.getLight();
            Image darkImage = input.getDark();

            Image lightCopy;
            if (lightImage != null) {
                String lightUri1 = lightImage.getUri();
                if (lightUri1 == null) {
                    lightUri1 = "";
                }
                ImageUrlReporter.reportImageUrlUsage(lightUri1, scene, null, null, false, false, null, null);
                List<String> lightUrlList2 = lightImage.getUrlList();
                ArrayList<String> lightUrlList;
                if (lightUrlList2 != null) {
                    lightUrlList = new ArrayList<>(CollectionUtils.safeCapacity(lightUrlList2, 10));
                    for (String lightUrl : lightUrlList2) {
                        ImageUrlReporter.reportImageUrlUsage(lightUrl, scene, null, null, false, false, null, null);
                        lightUrlList.add(lightUrl);
                    }
                } else {
                    lightUrlList = null;
                }
                // Only the uri and url list are replaced, and height, width, mime type and
                // thumbnails pass through from the source.
                lightCopy = lightImage.copy(
                        lightImage.ImageHeight,
                        lightImage.ImageWidth,
                        lightImage.mimetype,
                        lightImage.thumbUri,
                        lightImage.thumbUrlList,
                        lightUri1,
                        lightUrlList);
            } else {
                lightCopy = null;
            }

            // A null dark image leaves darkImage2 null, so the copy has no dark variant.
            if (darkImage != null) {
                String darkUri = darkImage.getUri();
                String darkUri1 = darkUri == null ? "" : darkUri;
                ImageUrlReporter.reportImageUrlUsage(darkUri1, scene, null, null, false, false, null, null);
                List<String> darkUrlList2 = darkImage.getUrlList();
                // darkUrlList stays null when the source list is null, as in the light branch.
                if (darkUrlList2 != null) {
                    darkUrlList = new ArrayList<>(CollectionUtils.safeCapacity(darkUrlList2, 10));
                    for (String darkUrlStr : darkUrlList2) {
                        ImageUrlReporter.reportImageUrlUsage(darkUrlStr, scene, null, null, false, false, null, null);
                        darkUrlList.add(darkUrlStr);
                    }
                }
                darkImage2 = darkImage.copy(
                        darkImage.ImageHeight,
                        darkImage.ImageWidth,
                        darkImage.mimetype,
                        darkImage.thumbUri,
                        darkImage.thumbUrlList,
                        darkUri1,
                        darkUrlList);
            }

            // Reports sent before a failure are not undone, because the fallback only changes what
            // is returned.
            mapped = input.copy(lightCopy, darkImage2);
            // The value from constructor_impl is not used, and mapped is what the check below
            // inspects.
            ResultBox.constructor_impl(mapped);
        } catch (Throwable e) {
            mapped = new ResultFailure(e);
            ResultBox.constructor_impl(mapped);
        }
        // A non-null exception means mapped holds a ResultFailure, which cannot be cast to
        // ThemeImage, so input replaces it.
        if (ResultBox.exceptionOrNull_impl(mapped) != null) {
            ErrorLogger.log("EcSearchSkinDataManager:mapToImageWithEcBizScene");
            mapped = input;
        }
        return (ThemeImage) mapped;
    }
}
