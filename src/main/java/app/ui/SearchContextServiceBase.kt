/*
 * Builds search context abilities that tie a search to a lifecycle owner, an optional source view,
 * a page record from PageStackRegistry and a hash. The owner can come from the current page, the
 * search root page, a given owner or a given view. Each lookup reads the page record first. It
 * then branches on SAFHelper.isSafEnabled and feature gates to pick an owner: the fragment from
 * SafSourceHelper.getSourceFragment first, then a scene or host fragment, then the activity. In
 * most branches the secondary hash goes with a source fragment and the primary hash with a
 * fallback owner, while data-only methods wrap their argument without any lookup.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.findSafContextHolder
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.search.ISearchContextService
import com.ss.android.ugc.aweme.search.arch.v2.services.signal.impl.MusicSearchContextAbilityImpl
import com.ss.android.ugc.aweme.search.arch.v2.services.signal.impl.SearchContextAbilityImpl
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.core.ui.fragment.SearchRootFragment
import com.ss.android.ugc.aweme.search.source.neo.IMusicSearchContextAbility
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import java.lang.ref.WeakReference

/**
 * Base implementation of [ISearchContextService].
 *
 * The page- and view-based lookups branch on [SAFHelper.isSafEnabled] and use [SafSourceHelper]
 * to resolve the source fragment for the current host activity.
 */
abstract class SearchContextServiceBase : ISearchContextService {

    /**
     * The flag is read once, when the companion is initialised, and keeps that value. Methods
     * below consult it to decide whether a fragment's or activity's own hash code replaces a
     * missing record hash.
     */
    companion object {
        // When a page record has no hash, fall back to the resolved fragment's own hash code
        @JvmField
        val fragmentHashEnabled: Boolean = ExperimentConfig6.lazyValue.value
    }

    /**
     * A fresh music ability with no owner is created on every call, and nothing is cached between
     * calls.
     */
    override fun getMusicContextAbility(): IMusicSearchContextAbility {
        return MusicSearchContextAbilityImpl()
    }

    /**
     * Null when PageStackRegistry has no current record, so callers see three states: visible, not
     * visible or unknown.
     */
    override fun getPageVisible(): Boolean? {
        return PageStackRegistry.currentRecord()?.isVisibleNow()
    }

    /**
     * The default ability carries no owner, view, record or hash.
     */
    override fun getDefaultContextAbility(): ISearchContextAbility {
        return SearchContextAbilityImpl()
    }

    /**
     * Resolves the ability for the top page. The current record is read once, then an owner is
     * picked from the current fragment or activity. The record, its source key and one of its two
     * hashes are attached to whichever owner wins.
     */
    override fun getCurrentContextAbility(): ISearchContextAbility {
        val pathRecord = PageStackRegistry.currentRecord()
        val primary = pathRecord?.primaryHash
        val hash = pathRecord?.secondaryHash
        val sourceKey = pathRecord?.sourceKey

        // With SAFHelper.isSafEnabled, the owner is resolved from the current fragment's own host
        // activity. Otherwise it comes from SearchContextHolder's current activity.
        if (SAFHelper.isSafEnabled()) {
            val fragment = ActivityListeners.currentFragment()
            val hostActivity = fragment?.activity

            // The source lookups need both a PageAware fragment and an attached host activity. A
            // non-PageAware or detached fragment drops to an ability without owner or view.
            if (fragment is PageAware && hostActivity != null) {
                val sourceFragment = SafSourceHelper.getSourceFragment(fragment, hostActivity)
                val sourceView = SafSourceHelper.getSourceView(fragment, hostActivity)
                // A source fragment takes the secondary hash. Example: secondaryHash null,
                // fragmentHashEnabled true and a source fragment with hashCode 512 give hash 512,
                // while secondaryHash 77 gives 77 whatever the flag.
                return if (sourceFragment != null) {
                    SearchContextAbilityImpl(
                        sourceView = sourceView,
                        lifecycleOwner = sourceFragment,
                        sourceKey = sourceKey,
                        pageRecord = pathRecord,
                        hash = if (hash == null && fragmentHashEnabled) sourceFragment.hashCode() else hash
                    )
                } else {
                    // Without a source fragment, the current fragment itself owns the ability, and
                    // the primary hash is used instead of the secondary one.
                    SearchContextAbilityImpl(
                        sourceView = sourceView,
                        lifecycleOwner = fragment,
                        sourceKey = sourceKey,
                        pageRecord = pathRecord,
                        hash = primary
                    )
                }
            } else {
                // A record-only ability whose hash is the secondary hash, possibly null; no
                // fragment hash is substituted here.
                return SearchContextAbilityImpl(sourceKey = sourceKey, pageRecord = pathRecord, hash = hash)
            }
        } else {
            val currActivity = SearchContextHolder.currentActivity()
            // A current fragment that is not a SceneHost5 becomes null, so the source lookups run
            // with a null host fragment.
            val fragment = ActivityListeners.currentFragment() as? SceneHost5

            if (currActivity != null) {
                // The scene host is cast to Fragment for SafSourceHelper, which takes a nullable
                // fragment plus the activity.
                val hostFragment = fragment as Fragment?
                val sourceFragment = SafSourceHelper.getSourceFragment(hostFragment, currActivity)
                val sourceView = SafSourceHelper.getSourceView(hostFragment, currActivity)
                // Owner precedence: the source fragment first, then a bound scene fragment when
                // the gate allows, then the activity itself with the primary hash.
                return when {
                    sourceFragment != null -> SearchContextAbilityImpl(
                        sourceView = sourceView,
                        lifecycleOwner = sourceFragment,
                        sourceKey = sourceKey,
                        pageRecord = pathRecord,
                        hash = if (hash == null && fragmentHashEnabled) sourceFragment.hashCode() else hash
                    )
                    // bindScene runs before sceneFragmentOf, so the scene fragment is read only
                    // after the activity has been bound with this host fragment.
                    SafFeatureGate.isEnabled() && SAFHelper.canBindScene(fragment, currActivity) -> {
                        SAFHelper.bindScene(currActivity, fragment)
                        val sceneFragment = SAFHelper.sceneFragmentOf(currActivity)
                        SearchContextAbilityImpl(
                            sourceView = sourceView,
                            lifecycleOwner = sceneFragment,
                            sourceKey = sourceKey,
                            pageRecord = pathRecord,
                            hash = primary
                        )
                    }
                    else -> SearchContextAbilityImpl(
                        sourceView = sourceView,
                        lifecycleOwner = currActivity,
                        sourceKey = sourceKey,
                        pageRecord = pathRecord,
                        hash = primary
                    )
                }
            } else {
                // With no current activity, the ability has no owner or view, only the record
                // fields and the secondary hash.
                return SearchContextAbilityImpl(sourceKey = sourceKey, pageRecord = pathRecord, hash = hash)
            }
        }
    }

    /**
     * Resolves owners the same way as getCurrentContextAbility but anchors on the search root
     * page. The record comes from a reverse search of every page stack, and the fragment from
     * ActivityListeners.findFragment for SearchRootFragment rather than from the current fragment.
     */
    override fun getSearchRootContextAbility(): ISearchContextAbility {
        // Walk all page stacks from the newest record backwards
        var pathRecord: PageRecord? = null
        try {
            // Stacks are walked from the last to the first, and inside each stack from the last
            // record to the first. The labelled break stops both loops at the first match.
            val stacks = PageStackRegistry.pageStacks
            val stackIterator = stacks.listIterator(stacks.size)
            search@ while (stackIterator.hasPrevious()) {
                val records = stackIterator.previous()
                val recordIterator = records.listIterator(records.size)
                while (recordIterator.hasPrevious()) {
                    val record = recordIterator.previous()
                    // Only records whose page class is exactly SearchRootFragment are considered,
                    // since the Class objects are compared directly and a subclass does not match.
                    if (record.pageClass == SearchRootFragment::class.java) {
                        val fragment = record.ref.get()
                        // A cleared weak reference yields null, which is not a Fragment.
                        // fragmentVisible is then false, so the record matches.
                        val fragmentVisible = fragment is Fragment && FragmentVisibility.isVisible(fragment)
                        // With VisibilityFlag on, a record matches when it reports itself visible
                        // now or its fragment is not visible. With the flag off, only a
                        // non-visible fragment matches. Example: a visible record with a visible
                        // fragment matches only when the flag is on.
                        val matches = if (VisibilityFlag.isEnabled()) {
                            record.isVisibleNow() || !fragmentVisible
                        } else {
                            !fragmentVisible
                        }
                        if (matches) {
                            pathRecord = record
                            break@search
                        }
                    }
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            // Any IndexOutOfBoundsException during the walk discards a partial result. The method
            // then continues with no record, no key and null hashes.
            pathRecord = null
        }

        val primary = pathRecord?.primaryHash
        val hash = pathRecord?.secondaryHash
        val sourceKey = pathRecord?.sourceKey

        if (SAFHelper.isSafEnabled()) {
            val fragment = ActivityListeners.findFragment(SearchRootFragment::class.java)
            val hostActivity = fragment?.activity

            // The found root fragment must be PageAware and attached. Otherwise the ability
            // carries only the found record and its secondary hash.
            return if (fragment is PageAware && hostActivity != null) {
                val sourceFragment = SafSourceHelper.getSourceFragment(fragment, hostActivity)
                val sourceView = SafSourceHelper.getSourceView(fragment, hostActivity)
                // If a source fragment exists, it owns the ability with the secondary hash, or
                // with its own hash when the record has none and fragmentHashEnabled is set.
                // Otherwise the root fragment owns it with the primary hash.
                if (sourceFragment != null) {
                    SearchContextAbilityImpl(
                        sourceView = sourceView,
                        lifecycleOwner = sourceFragment,
                        sourceKey = sourceKey,
                        pageRecord = pathRecord,
                        hash = if (hash == null && fragmentHashEnabled) sourceFragment.hashCode() else hash
                    )
                } else {
                    SearchContextAbilityImpl(
                        sourceView = sourceView,
                        lifecycleOwner = fragment,
                        sourceKey = sourceKey,
                        pageRecord = pathRecord,
                        hash = primary
                    )
                }
            } else {
                SearchContextAbilityImpl(sourceKey = sourceKey, pageRecord = pathRecord, hash = hash)
            }
        } else {
            // When the search root is preloaded, the activity is taken from the found root
            // fragment, so an absent or detached root gives null. Otherwise ActivityHolder
            // supplies the activity.
            val currActivity = if (SearchContextHolder.isSearchRootPreloaded()) {
                val fragment = ActivityListeners.findFragment(SearchRootFragment::class.java)
                fragment?.activity
            } else {
                ActivityHolder.getActivity()
            }
            // A root fragment that is not a SceneHost5 is treated as absent for the source and
            // scene lookups.
            val fragment = ActivityListeners.findFragment(SearchRootFragment::class.java) as? SceneHost5

            return if (currActivity != null) {
                val hostFragment = fragment as Fragment?
                val sourceFragment = SafSourceHelper.getSourceFragment(hostFragment, currActivity)
                val sourceView = SafSourceHelper.getSourceView(hostFragment, currActivity)
                // Same precedence as the current-page lookup: the source fragment, then the scene
                // fragment after bindScene, then the activity with the primary hash.
                when {
                    sourceFragment != null -> SearchContextAbilityImpl(
                        sourceView = sourceView,
                        lifecycleOwner = sourceFragment,
                        sourceKey = sourceKey,
                        pageRecord = pathRecord,
                        hash = if (hash == null && fragmentHashEnabled) sourceFragment.hashCode() else hash
                    )
                    SafFeatureGate.isEnabled() && SAFHelper.canBindScene(fragment, currActivity) -> {
                        SAFHelper.bindScene(currActivity, fragment)
                        val sceneFragment = SAFHelper.sceneFragmentOf(currActivity)
                        SearchContextAbilityImpl(
                            sourceView = sourceView,
                            lifecycleOwner = sceneFragment,
                            sourceKey = sourceKey,
                            pageRecord = pathRecord,
                            hash = primary
                        )
                    }
                    else -> SearchContextAbilityImpl(
                        sourceView = sourceView,
                        lifecycleOwner = currActivity,
                        sourceKey = sourceKey,
                        pageRecord = pathRecord,
                        hash = primary
                    )
                }
            } else {
                // With no activity, the result is a record-only ability with the secondary hash.
                SearchContextAbilityImpl(sourceKey = sourceKey, pageRecord = pathRecord, hash = hash)
            }
        }
    }

    /**
     * The result, object, item and model abilities all wrap their argument as data only, with no
     * owner, record or hash lookup.
     */
    override fun getResultContextAbility(param: SearchResultParam): ISearchContextAbility {
        return SearchContextAbilityImpl(data = param)
    }

    /**
     * A null argument is passed through unchanged as the data.
     */
    override fun getObjectContextAbility(obj: Any?): ISearchContextAbility {
        return SearchContextAbilityImpl(data = obj)
    }

    /**
     * The music ability is tied directly to the given owner, with no page record.
     */
    override fun getMusicContextAbilityForOwner(owner: LifecycleOwner): IMusicSearchContextAbility {
        return MusicSearchContextAbilityImpl(owner = owner)
    }

    /**
     * Tries three strategies in order and returns from the first that applies. First an activity
     * owner's source or scene fragment, then a PageAware fragment that is the detail page of its
     * source fragment, and finally the owner itself.
     */
    override fun getContextAbilityForOwner(owner: LifecycleOwner): ISearchContextAbility {
        if (owner is FragmentActivity) {
            // Every activity owner is bound with a null scene fragment before the source lookup,
            // even when no later branch in this block returns.
            SAFHelper.bindScene(owner, null)
            val sourceFragment = SafSourceHelper.getSourceFragment(null, owner)
            // The source fragment is used only when it belongs to this same activity. One hosted
            // elsewhere is ignored, and the scene check follows.
            if (sourceFragment != null && sourceFragment.activity == owner) {
                return SearchContextAbilityImpl(lifecycleOwner = sourceFragment)
            }
            // An activity that passes neither check falls through to the generic path at the end,
            // because a FragmentActivity is not a Fragment and skips the next block.
            if (SafFeatureGate.isEnabled() && SAFHelper.isSafActivity(owner)) {
                val sceneFragment = SAFHelper.sceneFragmentOf(owner)
                return SearchContextAbilityImpl(lifecycleOwner = sceneFragment)
            }
        }

        // This block applies only to fragments that are also PageAware and attached; all other
        // owners go to the generic path.
        if (owner is PageAware && owner is Fragment) {
            val fragment = owner as Fragment
            if (fragment.activity != null) {
                val sourceFragment = SafSourceHelper.getSourceFragment(fragment, requireNotNull(fragment.activity))
                // The source fragment is accepted only when FragmentFinder2 finds this owner as
                // its detail fragment. The record is then looked up by the owner's hash and a weak
                // reference to the owner.
                if (sourceFragment != null && FragmentFinder2.findDetailFragment(sourceFragment) == owner) {
                    val path = PageStackRegistry.findRecord(owner.hashCode(), if (owner is PageAware) WeakReference(owner) else null)
                    val record = path?.secondaryHash
                    // The source fragment owns the ability and no source key is set. The hash is
                    // the secondary hash, or the source fragment's hash when the record has none
                    // and fragmentHashEnabled is set.
                    return SearchContextAbilityImpl(
                        lifecycleOwner = sourceFragment,
                        sourceKey = null,
                        pageRecord = path,
                        hash = if (record == null && fragmentHashEnabled) sourceFragment.hashCode() else record
                    )
                }
            }
        }

        // Generic path: a record is looked up only when the owner converts to a PageAware;
        // otherwise pageRecord stays null.
        val pageAware = LifecycleUtils3.toPageAware(owner)
        val pageRecord = if (pageAware != null) {
            PageStackRegistry.findRecord(pageAware.hashCode(), WeakReference(pageAware))
        } else null
        if (pageRecord == null) {
            StringBuilderPool.release(
                StringBuilderPool.acquire().append("searchContextAbility pageNode = null lifecycleOwner = ").append(owner)
            )
        }
        // Here the hash is always the owner's own hash code, not a record hash, even when a record
        // was found.
        return SearchContextAbilityImpl(lifecycleOwner = owner, sourceKey = null, pageRecord = pageRecord, hash = owner.hashCode())
    }

    override fun getAwemeContextAbility(aweme: Aweme): ISearchContextAbility {
        return SearchContextAbilityImpl(data = aweme)
    }

    override fun getModelContextAbility(dataSource: DataSource2): ISearchContextAbility {
        return SearchContextAbilityImpl(data = dataSource)
    }

    /**
     * Tries owner sources in order and returns from the first that yields one. First the fragment
     * tagged on the view, then a fragment found by a view lookup that has a source fragment. Last,
     * a scene host or the current owner is chosen by context type and flags.
     */
    override fun getViewContextAbility(view: View): ISearchContextAbility {
        // A tagged fragment wins outright. The key pairs the view's and the fragment's hash codes,
        // and the hash is the fragment's own, not a record hash. Example: view hash 10 and
        // fragment hash 20 give ContextKey(10, 20) and hash 20.
        val fragmentForView = ViewTagHelper.getFragmentForView(view)
        if (fragmentForView != null) {
            val pageAware = LifecycleUtils3.toPageAware(fragmentForView)
            val pageRecord = if (pageAware != null) PageStackRegistry.findRecord(pageAware.hashCode(), WeakReference(pageAware)) else null
            return SearchContextAbilityImpl(
                sourceView = view,
                lifecycleOwner = fragmentForView,
                sourceKey = ContextKey(view.hashCode(), fragmentForView.hashCode()),
                pageRecord = pageRecord,
                hash = fragmentForView.hashCode(),
                data = null
            )
        }
        // FlagGate picks the resolver: SearchFragmentResolver when on, otherwise
        // SearchFragmentLookup's two lookups. Either way, a found fragment returns only if it is
        // attached and has a source fragment. Otherwise the method falls through to the scene
        // lookup.
        if (FlagGate.isEnabled()) {
            val fragment = SearchFragmentResolver.findFragmentForView(view)
            if (fragment != null) {
                val hostActivity = fragment.activity
                if (hostActivity != null) {
                    val sourceFragment = SafSourceHelper.getSourceFragment(fragment, hostActivity)
                    val pageAware = LifecycleUtils3.toPageAware(fragment)
                    val pageRecord = if (pageAware != null) PageStackRegistry.findRecord(pageAware.hashCode(), WeakReference(pageAware)) else null
                    val record = pageRecord?.secondaryHash
                    val sourceKey = ContextKey(view.hashCode(), fragment.hashCode())
                    if (sourceFragment != null) {
                        return SearchContextAbilityImpl(
                            sourceView = view,
                            lifecycleOwner = sourceFragment,
                            sourceKey = sourceKey,
                            pageRecord = pageRecord,
                            hash = if (record == null && fragmentHashEnabled) sourceFragment.hashCode() else record,
                            data = null
                        )
                    }
                }
            }
        } else {
            // The first lookup's result wins. The checkable lookup runs only when the first gives
            // null, either because nothing was found or because the conversion to a fragment gave
            // null.
            val findable = SearchFragmentLookup.findLorForView(view)?.let { SearchFragmentLookup.toFragment(it) }
                ?: SearchFragmentLookup.findCheckableForView(view)?.let { SearchFragmentLookup.checkableToFragment(it) }
            if (findable != null) {
                val hostActivity = findable.activity
                if (hostActivity != null) {
                    val sourceFragment = SafSourceHelper.getSourceFragment(findable, hostActivity)
                    val pageAware = LifecycleUtils3.toPageAware(findable)
                    val pageRecord = if (pageAware != null) PageStackRegistry.findRecord(pageAware.hashCode(), WeakReference(pageAware)) else null
                    val record = pageRecord?.secondaryHash
                    val sourceKey = ContextKey(view.hashCode(), findable.hashCode())
                    if (sourceFragment != null) {
                        return SearchContextAbilityImpl(
                            sourceView = view,
                            lifecycleOwner = sourceFragment,
                            sourceKey = sourceKey,
                            pageRecord = pageRecord,
                            hash = if (record == null && fragmentHashEnabled) sourceFragment.hashCode() else record,
                            data = null
                        )
                    }
                }
            }
        }

        // The scene host comes from a holder found through the view's context. The parent-fragment
        // walk runs only when there is no holder or the holder returns no scene host.
        val safContextHolder = findSafContextHolder(view.context)
        var sceneFragment = safContextHolder?.sceneHost()
        if (safContextHolder == null || sceneFragment == null) {
            // Look for a scene host among the view's fragment and its parents
            sceneFragment = run lookup@{
                // return@lookup leaves the run block with that value. If an activity is found and
                // does not count as enabled, the lookup yields null. With SafConfig on, being a
                // SafActivity is enough; with it off, enableSAF must also be true. When no
                // activity is found, this check is skipped.
                if (getActivityFromContext(view.context) != null) {
                    val activity = getActivityFromContext(view.context)
                    val safDisabled = if (SafConfig.isEnabled()) {
                        activity !is SafActivity
                    } else {
                        activity !is SafActivity || !activity.enableSAF
                    }
                    if (safDisabled) {
                        return@lookup null
                    }
                }
                // Climbs from the view's tagged fragment through parentFragment and returns the
                // first SceneHost5, so a nested child finds the host above it. The same activity
                // test is applied to the fragment's own activity first, and no match leaves null.
                val fragment = ViewTagHelper.getFragmentForView(view)
                if (fragment != null) {
                    val fragmentActivity = fragment.context?.let { getActivityFromContext(it) }
                    val safActive = if (SafConfig.isEnabled()) {
                        fragmentActivity is SafActivity
                    } else {
                        fragmentActivity is SafActivity && fragmentActivity.enableSAF
                    }
                    if (safActive) {
                        var current: Fragment? = fragment
                        while (current != null) {
                            if (current is SceneHost5) {
                                return@lookup current
                            }
                            current = current.parentFragment
                        }
                    }
                }
                null
            }
        }
        // From here the owner is chosen from the unwrapped view context. A FragmentActivity
        // branches on SAFHelper.isSafEnabled and SafExperiment, while any other context uses
        // SearchContextHolder's current owner.
        val resolvedContext = SAFHelper.unwrapContext(view.context)

        if (resolvedContext is FragmentActivity) {
            if (SAFHelper.isSafEnabled()) {
                // The scene host is cast to Fragment to feed the source lookup, and its nullness
                // later selects the branch.
                val safFragment = sceneFragment as Fragment?
                val sourceFragment = SafSourceHelper.getSourceFragment(safFragment, resolvedContext)
                // SafExperiment decides whether a key, record and hash are attached. Without it,
                // the abilities carry only the view and the owner.
                if (SafExperiment.isEnabled()) {
                    // A SearchRootFragment scene host gets its own record, falling back to the
                    // current record when it has none. Any other scene host uses the current
                    // record.
                    val pathRecord = if (sceneFragment is SearchRootFragment) {
                        PageStackRegistry.findRecord(sceneFragment.hashCode(), WeakReference(sceneFragment))
                            ?: PageStackRegistry.currentRecord()
                    } else PageStackRegistry.currentRecord()
                    // Unlike the other lookups, a found source fragment's own hash wins here even
                    // over a record's secondary hash. Example: source hash 900 with secondaryHash
                    // 55 gives 900, and no source fragment with secondaryHash 55 gives 55.
                    val record = if (sourceFragment != null) sourceFragment.hashCode() else pathRecord?.secondaryHash
                    // Here the key pairs the view with the activity rather than with a fragment.
                    val sourceKey = ContextKey(view.hashCode(), resolvedContext.hashCode())
                    return when {
                        sourceFragment != null -> SearchContextAbilityImpl(
                            sourceView = view,
                            lifecycleOwner = sourceFragment,
                            sourceKey = sourceKey,
                            pageRecord = pathRecord,
                            hash = record,
                            data = null
                        )
                        // Without a source fragment, the scene host fragment owns the ability with
                        // the primary hash.
                        safFragment != null -> SearchContextAbilityImpl(
                            sourceView = view,
                            lifecycleOwner = safFragment,
                            sourceKey = sourceKey,
                            pageRecord = pathRecord,
                            hash = pathRecord?.primaryHash,
                            data = null
                        )
                        else -> {
                            // With neither fragment present, sceneFragment is null, and the
                            // activity is bound with it before becoming the owner.
                            SAFHelper.bindScene(resolvedContext, sceneFragment)
                            SearchContextAbilityImpl(
                                sourceView = view,
                                lifecycleOwner = resolvedContext,
                                sourceKey = sourceKey,
                                pageRecord = pathRecord,
                                hash = pathRecord?.primaryHash,
                                data = null
                            )
                        }
                    }
                } else {
                    return when {
                        sourceFragment != null -> SearchContextAbilityImpl(
                            sourceView = view,
                            lifecycleOwner = sourceFragment,
                            data = null
                        )
                        safFragment != null -> SearchContextAbilityImpl(
                            sourceView = view,
                            lifecycleOwner = safFragment,
                            data = null
                        )
                        else -> {
                            SAFHelper.bindScene(resolvedContext, sceneFragment)
                            SearchContextAbilityImpl(
                                sourceView = view,
                                lifecycleOwner = resolvedContext,
                                data = null
                            )
                        }
                    }
                }
            } else {
                // This branch runs the same source lookup but has no scene-fragment fallback and
                // calls no bindScene.
                val safFragment = sceneFragment as Fragment?
                val sourceFragment = SafSourceHelper.getSourceFragment(safFragment, resolvedContext)
                if (SafExperiment.isEnabled()) {
                    val pathRecord = if (sceneFragment is SearchRootFragment) {
                        PageStackRegistry.findRecord(sceneFragment.hashCode(), WeakReference(sceneFragment))
                            ?: PageStackRegistry.currentRecord()
                    } else PageStackRegistry.currentRecord()
                    val record = if (sourceFragment != null) sourceFragment.hashCode() else pathRecord?.secondaryHash
                    val sourceKey = ContextKey(view.hashCode(), resolvedContext.hashCode())
                    return if (sourceFragment != null) {
                        SearchContextAbilityImpl(
                            sourceView = view,
                            lifecycleOwner = sourceFragment,
                            sourceKey = sourceKey,
                            pageRecord = pathRecord,
                            hash = record,
                            data = null
                        )
                    } else {
                        // Without a source fragment, the activity owns the ability. Its own hash
                        // is used only when fragmentHashEnabled is set; otherwise the hash is
                        // null, and the record's hashes are not consulted.
                        SearchContextAbilityImpl(
                            sourceView = view,
                            lifecycleOwner = resolvedContext,
                            sourceKey = sourceKey,
                            pageRecord = pathRecord,
                            hash = if (fragmentHashEnabled) resolvedContext.hashCode() else null,
                            data = null
                        )
                    }
                } else {
                    return if (sourceFragment != null) {
                        SearchContextAbilityImpl(
                            sourceView = view,
                            lifecycleOwner = sourceFragment,
                            data = null
                        )
                    } else {
                        SearchContextAbilityImpl(
                            sourceView = view,
                            lifecycleOwner = resolvedContext,
                            data = null
                        )
                    }
                }
            }
        } else {
            // For a non-activity context, the owner comes from SearchContextHolder.currentOwner,
            // and only a FragmentActivity or a SearchRootFragment is used. Any other owner gives
            // an ability without a lifecycle owner.
            if (SafExperiment.isEnabled()) {
                val pathRecord = if (sceneFragment is SearchRootFragment) {
                    PageStackRegistry.findRecord(sceneFragment.hashCode(), WeakReference(sceneFragment))
                        ?: PageStackRegistry.currentRecord()
                } else PageStackRegistry.currentRecord()
                val secondary = pathRecord?.secondaryHash
                // A null resolved context contributes 0 to the key. For example, view hash 42 with
                // no context gives ContextKey(42, 0).
                val pageKey = ContextKey(view.hashCode(), resolvedContext?.hashCode() ?: 0)
                val currentOwner = SearchContextHolder.currentOwner()
                val sourceFragment = sceneFragment as Fragment?

                return when (currentOwner) {
                    is FragmentActivity -> {
                        val sf = SafSourceHelper.getSourceFragment(sourceFragment, currentOwner)
                        if (sf != null) {
                            // Here the secondary hash is preferred, and the source fragment's hash
                            // is used only when the record has none and fragmentHashEnabled is
                            // set.
                            SearchContextAbilityImpl(
                                sourceView = view,
                                lifecycleOwner = sf,
                                sourceKey = pageKey,
                                pageRecord = pathRecord,
                                hash = if (secondary == null && fragmentHashEnabled) sf.hashCode() else secondary,
                                data = null
                            )
                        } else {
                            SearchContextAbilityImpl(
                                sourceView = view,
                                lifecycleOwner = currentOwner,
                                sourceKey = pageKey,
                                pageRecord = pathRecord,
                                hash = pathRecord?.primaryHash,
                                data = null
                            )
                        }
                    }
                    is SearchRootFragment -> {
                        // requireNotNull throws IllegalArgumentException when the current root
                        // fragment is detached, so this branch needs an attached fragment.
                        val sf = SafSourceHelper.getSourceFragment(sourceFragment, requireNotNull(currentOwner.activity))
                        if (sf != null) {
                            SearchContextAbilityImpl(
                                sourceView = view,
                                lifecycleOwner = sf,
                                sourceKey = pageKey,
                                pageRecord = pathRecord,
                                hash = if (secondary == null && fragmentHashEnabled) sf.hashCode() else secondary,
                                data = null
                            )
                        } else {
                            SearchContextAbilityImpl(
                                sourceView = view,
                                lifecycleOwner = currentOwner,
                                sourceKey = pageKey,
                                pageRecord = pathRecord,
                                hash = pathRecord?.primaryHash,
                                data = null
                            )
                        }
                    }
                    else -> {
                        // An owner of any other type gives no lifecycle owner, and the hash is the
                        // secondary hash, possibly null.
                        SearchContextAbilityImpl(
                            sourceView = view,
                            lifecycleOwner = null,
                            sourceKey = pageKey,
                            pageRecord = pathRecord,
                            hash = secondary,
                            data = null
                        )
                    }
                }
            }

            // Reached only when SafExperiment is off, because every experiment branch above
            // returns. The same owner precedence applies, without key, record or hash.
            val currentOwner = SearchContextHolder.currentOwner()

            return when (currentOwner) {
                is FragmentActivity -> {
                    val sourceFragment = sceneFragment as Fragment?
                    val sf = SafSourceHelper.getSourceFragment(sourceFragment, currentOwner)
                    if (sf != null) {
                        SearchContextAbilityImpl(
                            sourceView = view,
                            lifecycleOwner = sf,
                            data = null
                        )
                    } else {
                        SearchContextAbilityImpl(
                            sourceView = view,
                            lifecycleOwner = currentOwner,
                            data = null
                        )
                    }
                }
                is SearchRootFragment -> {
                    // The root fragment must be attached here too, since requireNotNull on its
                    // activity throws otherwise.
                    val sourceFragment = sceneFragment as Fragment?
                    val sf = SafSourceHelper.getSourceFragment(sourceFragment, requireNotNull(currentOwner.activity))
                    if (sf != null) {
                        SearchContextAbilityImpl(
                            sourceView = view,
                            lifecycleOwner = sf,
                            data = null
                        )
                    } else {
                        SearchContextAbilityImpl(
                            sourceView = view,
                            lifecycleOwner = currentOwner,
                            data = null
                        )
                    }
                }
                else -> {
                    // Any other current owner, null included, gives an ability bound only to the
                    // view.
                    SearchContextAbilityImpl(
                        sourceView = view,
                        lifecycleOwner = null,
                        data = null
                    )
                }
            }
        }
    }
}
