/*
 * Gathers the display density and the screen width and height, in pixels and in dp, into an
 * insertion-ordered string map, plus two fixed flags.
 */
package app.ui;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

public final class ScreenInfoCollector {
    public static final ScreenInfoCollector INSTANCE = new ScreenInfoCollector();

    public static Map<String, String> collectScreenInfo(Context context) {
        HashMap<String, String> info = new LinkedHashMap<>();
        try {
            float density = context.getResources().getDisplayMetrics().density;
            info.put("density", String.valueOf(density));
            int screenWidth = ScreenUtils10.getScreenWidth(context);
            info.put("screen_width_px", String.valueOf(screenWidth));
            // Pixels divided by density, truncated toward zero. For example, 1080 px at density
            // 2.75 gives 392.7, which is stored as 392.
            int dpWidth = (int) ((float) (screenWidth / density));
            info.put("sw", String.valueOf(dpWidth));
            int screenHeight = ScreenUtils10.getScreenHeight(context);
            info.put("screen_height_px", String.valueOf(screenHeight));
            int dpHeight = (int) ((float) (screenHeight / density));
            info.put("sh", String.valueOf(dpHeight));
            info.put("is_corner_radius_updated", "1");
            info.put("tux_radius_exp", "2");
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            // If anything throws partway through, the keys added so far stay in the map, and the
            // map is returned either way.
            Result.constructor_impl(new ResultFailure(th));
        }
        return info;
    }
}
