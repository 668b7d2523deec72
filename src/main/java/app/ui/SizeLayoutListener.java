/*
 * Eight global layout behaviours chosen by type, each reading its target from primary. Types 2, 4,
 * 5 and 7 keep a bottom sheet's peek height equal to a view's measured height, caching the last
 * height so setPeekHeight runs only when it changes, and they never unregister. Types 1, 3 and 6
 * remove themselves on the first layout: type 1 stores a content height, and types 3 and 6 hide a
 * more view when the text is long, has detail and is not expandable. Type 0 removes itself, hooks
 * a nested layout listener on the expand layout and shows that layout only when the description
 * runs past three lines.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.commercialize.profile.AdNewFakeUserProfileHeaderWidget;

/**
 * Global layout listener that reacts to size and line-count changes, selected by {@code type}.
 */
public class SizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type;
    public Object primary;


    /**
     * The cast applied to primary depends on type; a mismatch throws ClassCastException at layout
     * time.
     */
    public SizeLayoutListener(Object primary, int type) {
        this.type = type;
        this.primary = primary;
    }


    @Override  // android.view.ViewTreeObserver$OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.type) {
            case 0:{
                SizeLayoutListener.onGlobalLayout$0(((SizeLayoutListener)this));
                return;
            }
            case 1:{
                SizeLayoutListener.onGlobalLayout$1(((SizeLayoutListener)this));
                return;
            }
            case 2:{
                SizeLayoutListener.onGlobalLayout$2(((SizeLayoutListener)this));
                return;
            }
            case 3:{
                SizeLayoutListener.onGlobalLayout$3(((SizeLayoutListener)this));
                return;
            }
            case 4:{
                SizeLayoutListener.onGlobalLayout$4(((SizeLayoutListener)this));
                return;
            }
            case 5:{
                SizeLayoutListener.onGlobalLayout$5(((SizeLayoutListener)this));
                return;
            }
            case 6:{
                SizeLayoutListener.onGlobalLayout$6(((SizeLayoutListener)this));
                return;
            }
            case 7:{
                SizeLayoutListener.onGlobalLayout$7(((SizeLayoutListener)this));
                return;
            }
            // Unknown codes are ignored without error.
            default:{
            }
        }
    }

    public static final void onGlobalLayout$0(SizeLayoutListener this$0) {
        // Removal uses the description view's observer; if that view is null the listener stays
        // registered and the body reruns on the next layout.
        View descriptionView = ((AdNewFakeUserProfileHeaderWidget)this$0.primary).getDescriptionView();
        if(descriptionView != null) {
            ViewTreeObserver viewTreeObserver = descriptionView.getViewTreeObserver();
            if(viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this$0);
                ListenerRegistry.unregister(viewTreeObserver, this$0, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
        AdNewFakeUserProfileHeaderWidget headerWidget = (AdNewFakeUserProfileHeaderWidget)this$0.primary;
        LinearLayout layout = (LinearLayout)headerWidget.expandLayout.getValue();
        if(layout != null) {
            // A new SheetLayoutListener2 is added to the expand layout's observer on each run that
            // reaches here.
            ViewUtils2.addOnGlobalLayoutListener(layout.getViewTreeObserver(), new SheetLayoutListener2(layout, headerWidget, 0));
            // Only offer expanding when the text runs past three lines.
            TextView textView = ((AdNewFakeUserProfileHeaderWidget)this$0.primary).getDescriptionView();
            // A null description view counts as short; for example 4 lines makes the layout
            // VISIBLE (0) and 3 lines makes it GONE (8), so it takes no space.
            if(textView != null && textView.getLineCount() > 3) {
                ViewUtils2.setVisibility(0, layout);
                return;
            }
            ViewUtils2.setVisibility(8, layout);
        }
    }

    /**
     * Reads the height during the first layout pass, when contentView has been measured, then
     * unregisters so later size changes do not update it.
     */
    public static final void onGlobalLayout$1(SizeLayoutListener this$0) {
        ((ExpandableSheet)this$0.primary).contentHeight = ((ExpandableSheet)this$0.primary).contentView.getHeight();
        ViewUtils2.removeOnGlobalLayoutListener(((ExpandableSheet)this$0.primary).contentView.getViewTreeObserver(), this$0);
    }

    public static final void onGlobalLayout$2(SizeLayoutListener this$0) {
        int height = ((BottomSheetContainerView)this$0.primary).getHeight();
        Integer savedHeight = ((BottomSheetContainerView)this$0.primary).savedHeight;
        // Null means no height seen yet, so the first pass always sets the peek height; for
        // example heights 400, 400, 520 call setPeekHeight twice.
        if(savedHeight == null || savedHeight.intValue() != height) {
            ((BottomSheetContainerView)this$0.primary).savedHeight = height;
            ((BottomSheetContainerView)this$0.primary).behavior.setPeekHeight(height);
        }
    }

    public static final void onGlobalLayout$3(SizeLayoutListener this$0) {
        ViewUtils2.removeOnGlobalLayoutListener(((FloatingNoticeView)this$0.primary).imageView.getViewTreeObserver(), this$0);
        // Three or more lines across title and subtitle trigger the check; for example 2 + 1
        // qualifies and 1 + 1 does not.
        if(((FloatingNoticeView)this$0.primary).titleView.getLineCount() + ((FloatingNoticeView)this$0.primary).subtitleView.getLineCount() >= 3) {
            TextSummary notice = ((FloatingNoticeView)this$0.primary).notice;
            if(notice == null) {
                notice = null;
            }
            // The more view is hidden only when the detail text is non-empty and the notice is not
            // expandable; otherwise its visibility is left unchanged.
            if(notice.detail != null) {
                if(notice.detail.length() != 0) {
                    TextSummary currentNotice = ((FloatingNoticeView)this$0.primary).notice;
                    if(!(currentNotice != null ? currentNotice : null).expandable) {
                        ViewUtils2.updateVisibility(8, ((FloatingNoticeView)this$0.primary).moreView);
                    }
                }
            }
        }
    }

    public static final void onGlobalLayout$4(SizeLayoutListener this$0) {
        // Same height-caching rule as type 2, but measured on sheetView and cached in lastHeight.
        int height = ((SheetHeightHost)this$0.primary).sheetView.getHeight();
        Integer lastHeight = ((SheetHeightHost)this$0.primary).lastHeight;
        if(lastHeight == null || lastHeight.intValue() != height) {
            ((SheetHeightHost)this$0.primary).lastHeight = height;
            ((SheetHeightHost)this$0.primary).behavior.setPeekHeight(height);
        }
    }

    public static final void onGlobalLayout$5(SizeLayoutListener this$0) {
        // Same height-caching rule as type 2, measured on the notice handle itself.
        int height = ((FloatingNoticeHandle)this$0.primary).getHeight();
        Integer savedHeight = ((FloatingNoticeHandle)this$0.primary).savedHeight;
        if(savedHeight == null || savedHeight.intValue() != height) {
            ((FloatingNoticeHandle)this$0.primary).savedHeight = height;
            ((FloatingNoticeHandle)this$0.primary).behavior.setPeekHeight(height);
        }
    }

    public static final void onGlobalLayout$6(SizeLayoutListener this$0) {
        // Mirrors type 3 for a collapsible text block, unregistering from the container view's
        // observer before counting lines.
        ViewUtils2.removeOnGlobalLayoutListener(((CollapsibleTextBlock)this$0.primary).containerView.getViewTreeObserver(), this$0);
        if(((CollapsibleTextBlock)this$0.primary).titleView.getLineCount() + ((CollapsibleTextBlock)this$0.primary).subtitleView.getLineCount() >= 3) {
            BannerConfig4 config = ((CollapsibleTextBlock)this$0.primary).config;
            if(config == null) {
                config = null;
            }
            // Same rule as type 3: non-empty detail and a non-expandable config hide the more
            // view.
            if(config.detail != null) {
                if(config.detail.length() != 0) {
                    BannerConfig4 currentConfig = ((CollapsibleTextBlock)this$0.primary).config;
                    if(!(currentConfig != null ? currentConfig : null).expandable) {
                        ViewUtils2.updateVisibility(8, ((CollapsibleTextBlock)this$0.primary).moreView);
                    }
                }
            }
        }
    }

    public static final void onGlobalLayout$7(SizeLayoutListener this$0) {
        // Same peek height caching as types 2, 4 and 5, measured on the card sheet itself.
        int height = ((CardSheet)this$0.primary).getHeight();
        Integer savedHeight = ((CardSheet)this$0.primary).savedHeight;
        if(savedHeight == null || savedHeight.intValue() != height) {
            ((CardSheet)this$0.primary).savedHeight = height;
            ((CardSheet)this$0.primary).behavior.setPeekHeight(height);
        }
    }
}
