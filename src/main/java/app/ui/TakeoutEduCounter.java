/*
 * Raises the stored takeout popup show count by one, starting from zero when nothing is stored.
 * tryShow compares this count with the configured limit.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class TakeoutEduCounter implements ShowCounter {
    @Override
    public final void incrementShowCount() {
        Keva keva = PoiDetailKevaHolder.keva;
        keva.storeInt("poi_detail_takeout_edu_dialog_showed_count", keva.getInt("poi_detail_takeout_edu_dialog_showed_count", 0) + 1);
    }
}
