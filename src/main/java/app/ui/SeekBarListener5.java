/*
 * Turns seek bar drags into either a plain callback or filter-intensity events. Variant 0 passes
 * each progress value to a Function1 held in target. Variants 1 and 2 store the progress on a
 * FilterPanelView or a FilterSecondarySeekController. When a filter is selected, they emit a
 * CHANGING event on each move and a CHANGE_END event on release through that object's
 * selectionSubject. Only variant 1 reacts when a touch starts, by notifying the panel's config.
 * Unknown variants ignore all three callbacks.
 */
package app.ui;

import android.widget.SeekBar;

import com.ss.android.ugc.aweme.filter.FilterBean;

import kotlin.jvm.functions.Function1;

/**
 * Seek bar listener shared by several screens; {@link #variant} selects the behaviour
 * and {@link #target} holds the object it acts on.
 */
public class SeekBarListener5 implements SeekBar.OnSeekBarChangeListener {

    /**
     * Selects the same case in all three callbacks, so target must suit every one of them.
     */
    public final int variant;
    public Object target;

    public SeekBarListener5(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.variant) {
            case 0:
                onProgressChanged$0((SeekBarListener5) this, (SeekBar) seekBar, (int) progress, (boolean) fromUser);
                return;
            case 1:
                onProgressChanged$1((SeekBarListener5) this, (SeekBar) seekBar, (int) progress, (boolean) fromUser);
                return;
            case 2:
                onProgressChanged$2((SeekBarListener5) this, (SeekBar) seekBar, (int) progress, (boolean) fromUser);
                return;
            default:
                return;
        }
    }

    public static final void onProgressChanged$1(SeekBarListener5 seekBarListener5, SeekBar it, int progress, boolean fromUser) {
        int defaultDotProgress;
        // Only a FilterBeautySeekBar supplies a default dot; e.g. with its dot at 50, progress 50
        // counts as centered and 49 does not. Other bars compare against -1.
        if (it instanceof FilterBeautySeekBar) {
            defaultDotProgress = ((FilterBeautySeekBar) it).getDefaultDotProgress();
        } else {
            defaultDotProgress = -1;
        }
        FilterPanelView panelView = (FilterPanelView) seekBarListener5.target;
        boolean isAtCenter = defaultDotProgress == progress;
        // The value is stored in selectedCategoryIndex even when no filter is selected, so the
        // release event can report the last value.
        panelView.selectedCategoryIndex = progress;
        FilterBean selectedFilter = panelView.selectedFilter;
        if (selectedFilter != null) {
            // fromUser is not checked, so progress set from code emits CHANGING as well.
            panelView.selectionSubject.onNext(new QuadSubscriber(ProgressChangeType.CHANGING, (Integer) Integer.valueOf(progress), (FilterBean) selectedFilter, (Boolean) Boolean.valueOf(isAtCenter)));
        }
    }

    public static final void onProgressChanged$2(SeekBarListener5 seekBarListener5, SeekBar it, int progress, boolean fromUser) {
        int defaultDotProgress;
        if (it instanceof FilterBeautySeekBar) {
            defaultDotProgress = ((FilterBeautySeekBar) it).getDefaultDotProgress();
        } else {
            defaultDotProgress = -1;
        }
        FilterSecondarySeekController controller = (FilterSecondarySeekController) seekBarListener5.target;
        boolean isAtCenter = defaultDotProgress == progress;
        // Same flow as variant 1, but the value goes into the controller's progress field.
        controller.progress = progress;
        FilterBean selectedFilter = controller.selectedFilter;
        if (selectedFilter != null) {
            controller.selectionSubject.onNext(new QuadSubscriber(ProgressChangeType.CHANGING, (Integer) Integer.valueOf(progress), (FilterBean) selectedFilter, (Boolean) Boolean.valueOf(isAtCenter)));
        }
    }

    public static final void onProgressChanged$0(SeekBarListener5 seekBarListener5, SeekBar seekBar, int progress, boolean fromUser) {
        Function1 function1 = (Function1) seekBarListener5.target;
        // Runs on every change, including ones set from code, with the progress boxed as an
        // Integer.
        function1.invoke(Integer.valueOf(progress));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.variant) {
            case 0:
                onStartTrackingTouch$0((SeekBarListener5) this, (SeekBar) seekBar);
                return;
            case 1:
                onStartTrackingTouch$1((SeekBarListener5) this, (SeekBar) seekBar);
                return;
            case 2:
                onStartTrackingTouch$2((SeekBarListener5) this, (SeekBar) seekBar);
                return;
            default:
                return;
        }
    }

    public static final void onStartTrackingTouch$1(SeekBarListener5 seekBarListener5, SeekBar it) {
        FilterPanelView panelView = (FilterPanelView) seekBarListener5.target;
        FilterConfig5 filterConfig = panelView.panelConfig;
        if (filterConfig != null) {
            // If the panel has no config, the start of tracking is ignored.
            filterConfig.onTrackingTouchStart();
        }
    }

    public static final void onStartTrackingTouch$2(SeekBarListener5 seekBarListener5, SeekBar seekBar) {
    }

    public static final void onStartTrackingTouch$0(SeekBarListener5 seekBarListener5, SeekBar it) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.variant) {
            case 0:
                onStopTrackingTouch$0((SeekBarListener5) this, (SeekBar) seekBar);
                return;
            case 1:
                onStopTrackingTouch$1((SeekBarListener5) this, (SeekBar) seekBar);
                return;
            case 2:
                onStopTrackingTouch$2((SeekBarListener5) this, (SeekBar) seekBar);
                return;
            default:
                return;
        }
    }

    public static final void onStopTrackingTouch$0(SeekBarListener5 seekBarListener5, SeekBar it) {
    }

    public static final void onStopTrackingTouch$1(SeekBarListener5 seekBarListener5, SeekBar it) {
        FilterPanelView panelView = (FilterPanelView) seekBarListener5.target;
        FilterBean selectedFilter = panelView.selectedFilter;
        if (selectedFilter != null) {
            // CHANGE_END reports the stored value instead of reading the bar, and always sends
            // false for centered, even when the release is at the default dot.
            panelView.selectionSubject.onNext(new QuadSubscriber(ProgressChangeType.CHANGE_END, (Integer) Integer.valueOf(panelView.selectedCategoryIndex), (FilterBean) selectedFilter, Boolean.FALSE));
        }
    }

    public static final void onStopTrackingTouch$2(SeekBarListener5 seekBarListener5, SeekBar seekBar) {
        FilterSecondarySeekController controller = (FilterSecondarySeekController) seekBarListener5.target;
        FilterBean selectedFilter = controller.selectedFilter;
        if (selectedFilter != null) {
            // Mirrors variant 1, using the controller's stored progress.
            controller.selectionSubject.onNext(new QuadSubscriber(ProgressChangeType.CHANGE_END, (Integer) Integer.valueOf(controller.progress), (FilterBean) selectedFilter, Boolean.FALSE));
        }
    }
}
