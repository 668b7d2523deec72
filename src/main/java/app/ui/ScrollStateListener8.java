/*
 * Reacts to RecyclerView scrolling for one of several screens picked by kind, casting the single
 * target slot to that screen's type. Kind 0 refreshes a ThumbnailHeaderController on every scroll
 * step and again when scrolling stops. Kind 1 keeps a running horizontal offset on a
 * CoverSelectView. Kinds 2 and 3 hide the search keyboard once the list starts moving. Events a
 * kind does not handle go to ScrollListenerBase.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.geofencing.ui.GeoFencingSelectionActivity;
import com.ss.android.ugc.aweme.geofencing.ui.GeoFencingSelectionFragment;

public class ScrollStateListener8 extends ScrollListenerBase {

    public Object target;
    public final int kind;

    @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (kind) {
            case 0: {
                // State 0 is SCROLL_STATE_IDLE, so this final refresh runs once a fling or drag
                // settles.
                if (newState == 0) {
                    ((ThumbnailHeaderController) this.target).refresh();
                }
                return;
            }
            case 2: {
                // Any non-idle state, whether dragging or settling, hides the keyboard, so one
                // gesture can trigger it more than once.
                if (newState != 0) {
                    KeyboardUtils.hideKeyboard(((GeoFencingSelectionActivity) this.target).getSearchInput());
                }
                return;
            }
            case 3: {
                if (newState != 0) {
                    KeyboardUtils.hideKeyboard(((GeoFencingSelectionFragment) this.target).getSearchInput());
                }
                return;
            }
            default: {
                super.onScrollStateChanged(recyclerView, newState);
            }
        }
    }

    @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 0: {
                ((ThumbnailHeaderController) this.target).refresh();
                return;
            }
            case 1: {
                ((CoverSelectView) this.target).scrollOffsetX += dx;
                return;
            }
            default: {
                super.onScrolled(recyclerView, dx, dy);
                return;
            }
        }
    }

    public ScrollStateListener8(Object obj, int kind) {
        super();
        this.kind = kind;
        this.target = obj;
    }
}
