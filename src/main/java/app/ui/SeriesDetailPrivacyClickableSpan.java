package app.ui;

import android.text.TextPaint;
import android.view.View;

import com.ss.android.ugc.aweme.IPrivacyDisclaimerUtil;
import com.ss.android.ugc.aweme.PrivacyDisclaimerUtilService;
import com.ss.android.ugc.aweme.series.seriesdetail.assem.SeriesDetailDescriptionAssem;

/**
 * Clickable text span attached to the series detail description. Tapping it opens the privacy
 * disclaimer detail through the shared util. Its text is drawn in a custom typeface with no
 * underline.
 */
public final class SeriesDetailPrivacyClickableSpan extends PressableSpan2 {
    public final SeriesDetailDescriptionAssem assem;

    public SeriesDetailPrivacyClickableSpan(int position, int type, SeriesDetailDescriptionAssem self) {
        super(position, type);
        this.assem = self;
    }

    @Override
    public final void onClick(View view) {
        IPrivacyDisclaimerUtil util = PrivacyDisclaimerUtilService.getUtil();
        // The assem is dereferenced here, so a null assem or root view throws before the
        // disclaimer opens.
        this.assem.getRootView().getContext();
        util.openDisclaimerDetail();
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // The superclass state is applied first, so the typeface and no-underline settings below
        // take precedence over it.
        super.updateDrawState(ds);
        TypefaceBuilder typefaceBuilder = new TypefaceBuilder();
        typefaceBuilder.setFontType(82);
        ds.setTypeface(typefaceBuilder.getTypeface());
        ds.setUnderlineText(false);
    }
}
