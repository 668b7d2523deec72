/*
 * Lets one class answer getViewModelStore on behalf of six kinds of owner, so each can be passed
 * wherever a ViewModelStoreOwner is needed. Kinds 0 to 3 cast the value held in a cell's or
 * component's field, kind 4 returns a panel's viewModelStore field, and kind 5 treats target
 * itself as the store.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.comment.bubble.cell.ReactionBaseCell;
import com.ss.android.ugc.aweme.feed.landscape.LandscapeFragmentPanel;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.vh.FriendsV3BaseAwemeCell;
import com.ss.android.ugc.aweme.story.feed.immersive.panel.component.BaseUserFeedComponent;

// ViewModelStoreOwner whose store is taken from the target; `kind` selects how.
public class StoreOwnerHolder implements ViewModelStoreOwner {

    /**
     * Valid values are 0 to 5; any other value makes getViewModelStore return null.
     */
    public final int kind;
    /**
     * Runtime type must match kind: AssemPowerCell, ReactionBaseCell, FriendsV3BaseAwemeCell,
     * BaseUserFeedComponent, LandscapeFragmentPanel, or ViewModelStore itself, for kinds 0 to 5 in
     * that order.
     */
    public Object target;

    public StoreOwnerHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public static final ViewModelStore getViewModelStore$0(StoreOwnerHolder self) {
        // Reads the value held by storeHolder and casts it, so the held value must be a
        // ViewModelStore.
        return (ViewModelStore) ((AssemPowerCell) self.target).storeHolder.getValue();
    }

    public static final ViewModelStore getViewModelStore$1(StoreOwnerHolder self) {
        return (ViewModelStore) ((ReactionBaseCell) self.target).storeHolder.getValue();
    }

    public static final ViewModelStore getViewModelStore$2(StoreOwnerHolder self) {
        return (ViewModelStore) ((FriendsV3BaseAwemeCell) self.target).storeHolder.getValue();
    }

    public static final ViewModelStore getViewModelStore$3(StoreOwnerHolder self) {
        return (ViewModelStore) ((BaseUserFeedComponent) self.target).cacheLazy.getValue();
    }

    public static final ViewModelStore getViewModelStore$4(StoreOwnerHolder self) {
        return ((LandscapeFragmentPanel) self.target).viewModelStore;
    }

    public static final ViewModelStore getViewModelStore$5(StoreOwnerHolder self) {
        // The target object is returned as the store unchanged, with no owner object in between.
        return (ViewModelStore) self.target;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        // Each case matches getViewModelStore$N with the same number, and the store is looked up
        // again on every call rather than stored in this holder.
        switch (kind) {
            case 0: {
                StoreOwnerHolder self = this;
                return (ViewModelStore) ((AssemPowerCell) self.target).storeHolder.getValue();
            }
            case 1: {
                StoreOwnerHolder self = this;
                return (ViewModelStore) ((ReactionBaseCell) self.target).storeHolder.getValue();
            }
            case 2: {
                StoreOwnerHolder self = this;
                return (ViewModelStore) ((FriendsV3BaseAwemeCell) self.target).storeHolder.getValue();
            }
            case 3: {
                StoreOwnerHolder self = this;
                return (ViewModelStore) ((BaseUserFeedComponent) self.target).cacheLazy.getValue();
            }
            case 4: {
                return ((LandscapeFragmentPanel) this.target).viewModelStore;
            }
            case 5: {
                return (ViewModelStore) this.target;
            }
        }
        return null;
    }
}
