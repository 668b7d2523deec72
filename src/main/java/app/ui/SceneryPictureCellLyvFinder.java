/*
 * Zero-argument function that looks up the view with id lyv inside the cell's item view on each
 * call, returning whatever findViewById gives, which is null if no such view exists.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.picturechunk.SceneryAiGeneratedPictureCell;

import kotlin.jvm.functions.Function0;

public final class SceneryPictureCellLyvFinder extends Lambda implements Function0<View> {
    public final SceneryAiGeneratedPictureCell cell;
    public SceneryPictureCellLyvFinder(SceneryAiGeneratedPictureCell cell) {
        super(0);
        this.cell = cell;
    }
    @Override
    public final View invoke() {
        return cell.itemView.findViewById(com.ss.android.ugc.tiktok.lite.R.id.lyv);
    }
}
