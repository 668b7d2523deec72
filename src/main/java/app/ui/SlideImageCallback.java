/*
 * Listener for slide image loading: load start, load end, and extra JSON info keyed by index.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.SlidesImageLoadParams;

import org.json.JSONObject;

public interface SlideImageCallback {

    void onExtraInfo(int index, JSONObject jSONObject);

    void onImageLoaded(SlidesImageLoadParams slidesImageLoadParams);

    void onImageStart(SlidesImageLoadParams slidesImageLoadParams);
}
