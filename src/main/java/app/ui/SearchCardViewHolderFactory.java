/*
 * Creates search card view holders and reports a count chosen by the card protocol's layout mode.
 * getItemCount returns the current value of the supplied count function for ALL_COLUMNS and 1 for
 * ONE_COLUMN. createViewHolder inflates the card layout, rounds its corners for one-column cards
 * when the feed allows it, and builds a SearchContextAbilityImpl whose inputs depend on an
 * experiment flag. The fragment given to the constructor is the lifecycle owner for every holder
 * and ability this factory creates.
 */
package app.ui;

import X._0BrL;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.ISearchCardProtocol;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardViewHolder;
import com.ss.android.ugc.aweme.search.arch.v2.services.signal.impl.SearchContextAbilityImpl;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class SearchCardViewHolderFactory implements CardProvider {
    
    @Override
    public final int getItemCount() {
        int n = 1;
        // Any layout mode other than the two handled cases throws _0BrL, so a new mode needs its
        // own case here before it can be used.
        switch (this.protocol.getConfig().getLayoutMode()) {
            default: {
                throw new _0BrL();
            }
            case ALL_COLUMNS: {
                // The count function is invoked on every call, so the result follows its current
                // value; the boxed result is unwrapped through Number.
                n = ((Number)this.columnCountProvider.invoke()).intValue();
                break;
            }
            case ONE_COLUMN: {
                n = 1;
                break;
            }
        }
        return n;
    }
    
    public final int viewType;
    /**
     * Read only in the ALL_COLUMNS case of getItemCount.
     */
    public final Function0<Integer> columnCountProvider;
    /**
     * Shared by every holder and context ability this factory creates.
     */
    public final LifecycleOwner lifecycleOwner;
    public final HolderEventRegistry<AssemCellContainer<?, ?>, LiveMessageMarker> callbacks;
    public final ISearchCardProtocol<IncrementalIdSource> protocol;
    /**
     * Passed unchanged to each SearchCardViewHolder.
     */
    public final Function0<SearchTreeEntry> holderFactory;

    @Override
    public final int getViewType() {
        return this.viewType;
    }
    
    @Override
    public final ISearchCardProtocol<IncrementalIdSource> getProtocol() {
        return this.protocol;
    }
    
    @Override
    public final SearchCardViewHolder createViewHolder(final Context context, final ViewGroup viewGroup) {
        final int itemType = SearchCardViewHolder.ITEM_TYPE;
        final LifecycleOwner owner = this.lifecycleOwner;
        final HolderEventRegistry<AssemCellContainer<?, ?>, LiveMessageMarker> registry = this.callbacks;
        final ISearchCardProtocol<IncrementalIdSource> protocol = this.protocol;
        final Function0<SearchTreeEntry> holderFactory = this.holderFactory;
        // Falls back to the parent's context when context is null, so viewGroup must then be
        // non-null; passing false leaves attaching the view to the RecyclerView.
        final View itemView = ViewUtils5.inflate(ViewUtils5.getInflater((context == null) ? viewGroup.getContext() : context), R.layout.ezg, viewGroup, false);
        final LayoutMode4 layoutMode = protocol.getConfig().getLayoutMode();
        final LayoutMode4 oneColumn = LayoutMode4.ONE_COLUMN;
        FragmentAttachListener attachListener = null;
        // Corners are rounded only when the mode is ONE_COLUMN, corners are not disabled and a
        // radius is configured; in every other case the inflated view keeps its layout corners.
        if (layoutMode == oneColumn && !FeedLayoutConfig.isCornerDisabled()) {
            final Float cornerRadius = FeedLayoutConfig.getCornerRadius();
            if (cornerRadius != null) {
                cornerRadius.floatValue();
                CardCornerRadiusSetter.setCornerRadius(itemView, cornerRadius, null, null, null, null);
            }
        }
        SearchContextAbilityImpl searchContextAbilityImpl;
        // With the experiment on, the ability receives a key built from the item view and owner
        // hash codes, the page attach listener and the owner hash; otherwise it gets only the view
        // and owner, with a different leading int.
        if (SafExperiment.isEnabled()) {
            // When no page is found, attachListener stays null and is passed to the ability as
            // null.
            final PageAware page = LifecycleUtils3.findPage(owner);
            if (page != null) {
                final CopyOnWriteArrayList<CopyOnWriteArrayList<FragmentAttachListener>> fragmentStackListeners = PageStackRegistry.fragmentStackListeners;
                // The page is held through a WeakReference, so this registration alone does not
                // keep the page from being collected.
                attachListener = PageStackRegistry.register(page.hashCode(), new WeakReference<>(page));
            }
            final int hashCode = owner.hashCode();
            // Pairs the new item view's hash with the owner's, giving each holder of the same
            // owner its own key.
            final ContextKey contextKey = new ContextKey(itemView.hashCode(), owner.hashCode());
            searchContextAbilityImpl = new SearchContextAbilityImpl(9, itemView, owner, contextKey, attachListener, Integer.valueOf(hashCode), null);
        }
        else {
            searchContextAbilityImpl = new SearchContextAbilityImpl(121, itemView, owner, null, null, null, null);
        }
        return new SearchCardViewHolder(itemView, owner, registry, protocol, holderFactory, searchContextAbilityImpl);
    }
    
    
    /**
     * androidx Fragment implements LifecycleOwner, so the cast holds for any fragment passed; the
     * raw Function0 and protocol types are assigned unchecked.
     */
    public SearchCardViewHolderFactory(final int viewType, final Function0 columnCountProvider, final Fragment fragment, final HolderEventRegistry callbacks, final ISearchCardProtocol protocol, final Function0 holderFactory) {
        this.viewType = viewType;
        this.columnCountProvider = columnCountProvider;
        this.lifecycleOwner = (LifecycleOwner)fragment;
        this.callbacks = callbacks;
        this.protocol = protocol;
        this.holderFactory = holderFactory;
    }
}
