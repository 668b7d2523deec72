/*
 * Keeps a stack of open bottom sheets, with the last list element as the top sheet. From the top
 * sheet it derives the dim amount, tint colour and system UI flags of its host dialog or view. The
 * update methods return early on an empty stack. Panel show and change events first go to
 * host-side services when a host environment exists, then to every registered listener.
 */
package app.ui;

import android.app.Dialog;
import android.os.Build;
import android.util.LongSparseArray;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.design.view.sheet.LiveBottomSheetBehavior;
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.design.view.sheet.LiveSheetHostFragment;
import com.bytedance.android.live.design.view.sheet.SheetOptions;
import com.bytedance.android.live.design.view.sheet.SheetStackOptions;
import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.livesdkapi.host.IHostResource;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class SheetStackManager {

    /**
     * Copy-on-write iteration works on a snapshot, so listeners may register or unregister during
     * a callback without disturbing the loop. Adding the same listener twice keeps one entry.
     */
    public final Set<PanelEventListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Sheets keyed by their long id.
     */
    public final LongSparseArray<FragmentTransaction2> sheetsById = new LongSparseArray<>();
    /**
     * Order is stacking order; index size()-1 is the top sheet read by getTopSheet and the update
     * methods.
     */
    public final List<FragmentTransaction2> sheetStack = new ArrayList<>();

    /**
     * Returns null when no sheet is open.
     */
    public final FragmentTransaction2 getTopSheet() {
        FragmentTransaction2 sheet;
        if (!sheetStack.isEmpty()) {
            sheet = ListProtector.get(sheetStack, sheetStack.size() - 1);
        } else {
            sheet = null;
        }

        return sheet;
    }

    /**
     * Linear scan over the stack by sheetId; returns true on the first match.
     */
    public final boolean containsSheet(long sheetId) {
        if (sheetStack.isEmpty()) {
            return false;
        }
        for (int i = 0; i < sheetStack.size(); i++) {
            if (ListProtector.get(sheetStack, i).sheetId == sheetId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Listeners are notified even when there is no host environment; the host step only adds the
     * gift-state clear and frame-tracker call before them.
     */
    public final void notifyPanelChanged(ChannelListener4 panel, int newState) {
        DesignManager designManager = StaticInstanceHolder.instance;
        if (designManager.hostEnvironment != null) {
            designManager.hostEnvironment.getClass();
            ServiceLocator26.get(IRoomFunctionService.class).clearGiftState();
            LivePanelFrameTracker frameTracker = LivePanelFrameTracker.INSTANCE;
            if (frameTracker != null) {
                frameTracker.onPanelChanged(panel, newState);
            }
        }

        for (PanelEventListener listener : listeners) {
            listener.onPanelChanged(panel, newState);
        }

    }

    /**
     * Same order as notifyPanelChanged: host services first when a host environment exists, then
     * every listener.
     */
    public final void notifyPanelShow(ChannelListener4 panel) {
        DesignManager designManager = StaticInstanceHolder.instance;
        if (designManager.hostEnvironment != null) {
            designManager.hostEnvironment.getClass();
            ServiceLocator26.get(IRoomFunctionService.class).clearGiftState();
            LivePanelFrameTracker frameTracker = LivePanelFrameTracker.INSTANCE;
            if (frameTracker != null) {
                frameTracker.onPanelShow(panel);
            }
        }

        for (PanelEventListener listener : listeners) {
            listener.onPanelShow(panel);
        }

    }

    /**
     * Recomputes the dim of the top sheet's dialog window. It stays 0 unless the sheet is dimmable
     * or has a non-zero dimBehavior and its panel has options. An unresolved per-panel mode is
     * then resolved, stack options are consulted, and finally lower sheets are compared with the
     * top one.
     */
    public final void updateDimAmount() {
        if (sheetStack.isEmpty()) {
            return;
        }
        FragmentTransaction2 topSheet = ListProtector.get(sheetStack, sheetStack.size() - 1);
        // A finished top sheet keeps whatever dim its window already has.
        if (topSheet == null || topSheet.finished) {
            return;
        }
        Dialog dialog = topSheet.hostFragment.getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // Stays 0, meaning no dim, whenever a precondition below fails.
        float dimAmount = 0F;
        if (topSheet.isDimmable() || topSheet.dimBehavior != 0) {
            ChannelListener4 panel = topSheet.getChannel();
            SheetStackOptions stackOptions = topSheet.stackOptions;
            if (panel != null) {
                SheetOptions panelOptions = panel.getOptions();
                if (panelOptions != null) {
                    int dimMode = panelOptions.dimMode;
                    // -1 marks an unresolved mode; the resolved value is written back into the
                    // panel options, so later calls skip this block.
                    if (dimMode == -1) {
                        Fragment fragment = panel.getFragment();
                        int dimBehindType = panelOptions.dimBehindType;
                        // A dimBehindType of 0 asks a host service for the mode; any other value
                        // is copied into dimMode directly.
                        if (dimBehindType == 0) {
                            // Nearest ancestor fragment acting as host service, else the host's default one
                            HostService hostService = null;
                            Fragment currentFragment = fragment;
                            while (currentFragment != null) {
                                if (currentFragment instanceof HostService) {
                                    hostService = (HostService) currentFragment;
                                    break;
                                }
                                currentFragment = currentFragment.getParentFragment();
                            }
                            // Falls back to the design manager's host service, fetched from
                            // IHostResource at most once while it stays null and a host
                            // environment exists.
                            if (hostService == null) {
                                DesignManager designManager = StaticInstanceHolder.instance;
                                if (designManager.hostService == null && designManager.hostEnvironment != null) {
                                    designManager.hostEnvironment.getClass();
                                    IHostResource hostResource = ServiceLocator26.get(IHostResource.class);
                                    designManager.hostService = hostResource != null ? hostResource.getHostService() : null;
                                }
                                hostService = designManager.hostService;
                            }
                            // With no host service at all, the mode defaults to 1, which dims.
                            if (hostService == null) {
                                panelOptions.dimMode = 1;
                            } else {
                                panelOptions.dimMode = hostService.getDimBehindType(fragment.getContext());
                            }
                        } else {
                            panelOptions.dimMode = dimBehindType;
                        }
                        dimMode = panelOptions.dimMode;
                    }

                    boolean dimBehindEnabled;
                    // Panel mode 1 forces dimming and 2 forbids it; otherwise stack dimBehindType
                    // 2 forbids and 1 forces; only then are lower sheets checked.
                    if (dimMode == 1) {
                        dimBehindEnabled = true;
                    } else if (dimMode == 2) {
                        dimBehindEnabled = false;
                    } else if (stackOptions != null && stackOptions.dimBehindType == 2) {
                        dimBehindEnabled = false;
                    } else if (stackOptions != null && stackOptions.dimBehindType == 1) {
                        dimBehindEnabled = true;
                    } else {
                        // Dim only when the top sheet does not cover a lower sheet completely
                        boolean canReusePanel = false;
                        // With a single sheet the flag stays false, so that sheet is not dimmed in
                        // this fallback.
                        if (sheetStack.size() != 1) {
                            // Visits every sheet below the top one and stops at the first that
                            // sets the flag; sheets with no channel, and non-dismissing ones with
                            // null options, add nothing.
                            for (int i = 0; i < sheetStack.size() - 1; i++) {
                                FragmentTransaction2 sheet = ListProtector.get(sheetStack, i);
                                if (sheet == null) {
                                    continue;
                                }
                                ChannelListener4 existingPanel = sheet.getChannel();
                                if (existingPanel == null) {
                                    continue;
                                }
                                SheetOptions existingOptions = existingPanel.getOptions();
                                if (existingPanel.isDismissing()) {
                                    canReusePanel = true;
                                } else if (existingOptions != null) {
                                    // -1 means unset for height and maxHeight. A fixed top height
                                    // of 600 against a lower fixed 800 sets the flag; 900 against
                                    // 800 does not, and the loop moves on.
                                    if (panelOptions.height != -1) {
                                        int newHeight = panelOptions.height;
                                        if (existingOptions.height != -1) {
                                            if (newHeight < existingOptions.height) {
                                                canReusePanel = true;
                                            }
                                        } else if (existingOptions.maxHeight == -1 || newHeight < existingOptions.maxHeight) {
                                            canReusePanel = true;
                                        }
                                    } else if (panelOptions.maxHeight != -1) {
                                        canReusePanel = true;
                                    } else if (!(panelOptions.heightRatio > 0F) || existingOptions.height != -1) {
                                        canReusePanel = true;
                                    } else {
                                        // Ratios compare the same way: a top ratio of 0.5 against
                                        // a lower 0.7 sets the flag. A lower sheet without a
                                        // positive maxHeightRatio also sets it.
                                        float newHeightRatio = panelOptions.heightRatio;
                                        if (existingOptions.heightRatio > 0F) {
                                            if (newHeightRatio < existingOptions.heightRatio) {
                                                canReusePanel = true;
                                            }
                                        } else if (!(existingOptions.maxHeightRatio > 0F) || newHeightRatio < existingOptions.maxHeightRatio) {
                                            canReusePanel = true;
                                        }
                                    }
                                }
                                if (canReusePanel) {
                                    break;
                                }
                            }
                        }
                        dimBehindEnabled = canReusePanel;
                    }

                    // A LiveSheetFragment with both a behavior and options gets the dim scaled by
                    // progress; any other panel gets the host's full baseDim.
                    if (dimBehindEnabled) {
                        ChannelListener4 currentPanel = topSheet.getChannel();
                        if (currentPanel instanceof LiveSheetFragment) {
                            LiveSheetFragment sheetFragment = (LiveSheetFragment) currentPanel;
                            LiveBottomSheetBehavior behavior = sheetFragment.behavior;
                            SheetOptions sheetOptions;
                            if (behavior != null && (sheetOptions = sheetFragment.sheetOptions) != null) {
                                // Scale the dim by how far the sheet is opened
                                float progress;
                                float baseDim;
                                if (sheetOptions.fullscreenEnabled) {
                                    int parentHeight = behavior.parentHeight;
                                    // Fullscreen sheets measure progress against the fullscreen
                                    // offset; a range of 0 or less counts as fully open, giving 1.
                                    int range = parentHeight - behavior.fullscreenOffset;
                                    progress = SheetMath.clamp(range > 0 ? (float) (parentHeight - sheetFragment.sheetContainer.getTop()) / range : 1.0F,
                                            0.0F, 1.0F);
                                    baseDim = topSheet.hostFragment.baseDim;
                                } else {
                                    // For parentHeight 2000 and expanded offset 800 the range is
                                    // 1200. With the container top at 1400, progress is 600/1200 =
                                    // 0.5, so a baseDim of 0.6 gives 0.3.
                                    int range = behavior.parentHeight - behavior.getExpandedOffset();
                                    progress = SheetMath.clamp(range > 0
                                            ? (float) (sheetFragment.behavior.parentHeight - sheetFragment.sheetContainer.getTop()) / range : 1.0F,
                                            0.0F, 1.0F);
                                    baseDim = topSheet.hostFragment.baseDim;
                                }
                                dimAmount = progress * baseDim;
                            } else {
                                dimAmount = topSheet.hostFragment.baseDim;
                            }
                        } else {
                            dimAmount = topSheet.hostFragment.baseDim;
                        }
                    }
                }
            }
        }
        LiveSheetHostFragment hostFragment = topSheet.hostFragment;
        // currentDim caches the last applied value, so the window is updated only when the amount
        // changes.
        if (dimAmount != hostFragment.currentDim) {
            hostFragment.currentDim = dimAmount;
            window.setDimAmount(dimAmount);
        }
    }

    /**
     * Applies the top panel's tint colour to the host fragment's tint target. The colour is
     * resolved once per fragment view through the panel's theme overlay, then cached in the view
     * tag.
     */
    public final void updateTint() {
        if (sheetStack.isEmpty()) {
            return;
        }
        FragmentTransaction2 topSheet = ListProtector.get(sheetStack, sheetStack.size() - 1);
        // A finished top sheet is left untouched.
        if (topSheet.finished) {
            return;
        }
        Dialog dialog = topSheet.hostFragment.getDialog();
        // Nothing is tinted until the host dialog exists and has a window.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        ChannelListener4 panel = topSheet.getChannel();
        if (panel != null) {
            Fragment fragment = panel.getFragment();
            if (fragment != null && fragment.getView() != null) {
                View fragmentView = fragment.getView();
                Object cachedColor = fragmentView.getTag(R.id.mlt);
                int tintColor;
                if (cachedColor != null) {
                    // The tag holds the Integer stored below on an earlier call.
                    tintColor = (Integer) cachedColor;
                } else {
                    tintColor = panel.getTintColor(new ContextThemeWrapper(fragmentView.getContext(), panel.getThemeOverlay(fragmentView.getContext())));
                    fragmentView.setTag(R.id.mlt, tintColor);
                }
                TintTarget tintTarget = topSheet.hostFragment.tintTarget;
                // Without a tint target the colour is still resolved and cached, but not applied.
                if (tintTarget != null) {
                    tintTarget.setColor(tintColor);
                }
            }
        }


    }

    /**
     * Sets or clears the light status-bar and light navigation-bar flags on the host fragment's
     * view to match the top panel.
     */
    public final void updateSystemUiVisibility() {
        if (sheetStack.isEmpty()) {
            return;
        }
        FragmentTransaction2 topSheet = ListProtector.get(sheetStack, sheetStack.size() - 1);
        View fragmentView = topSheet.hostFragment.getView();
        if (fragmentView == null) {
            return;
        }
        ChannelListener4 panel = topSheet.getChannel();
        int currentVisibility = fragmentView.getSystemUiVisibility();
        int targetVisibility = currentVisibility;
        // A missing panel or panel options leaves the status-bar bit as it is.
        if (panel != null && panel.getOptions() != null) {
            // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR: set for a fullscreen, visible panel,
            // cleared otherwise (-8193 is its complement).
            if (panel.isFullScreen() && !panel.isHidden()) {
                targetVisibility = currentVisibility | 8192;
            } else {
                targetVisibility = currentVisibility & -8193;
            }
        }
        // 16 is View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, available from API 26. It is cleared for
        // DialogContentHost panels and set for all others; below API 26 it is left alone.
        if (Build.VERSION.SDK_INT >= 26) {
            if (panel instanceof DialogContentHost) {
                targetVisibility &= -17;
            } else {
                targetVisibility |= 16;
            }
        }
        // The view is only updated when the flags actually change.
        if (targetVisibility != currentVisibility) {
            fragmentView.setSystemUiVisibility(targetVisibility);
        }
    }
}
