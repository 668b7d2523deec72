/*
 * Zero-argument function that returns the child view with a fixed id from the assem's content
 * view. The view is looked up afresh on each call, and the result is null while it is absent.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.zoom.SceneryCropPictureAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class SceneryCropViewLookup extends LambdaBase implements Function0 {
    public final SceneryCropPictureAssem assem;

    public SceneryCropViewLookup(SceneryCropPictureAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return assem
                .getContentView()
                .findViewById(R.id.w7w);
    }
}
