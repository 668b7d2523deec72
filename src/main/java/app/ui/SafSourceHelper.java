/*
 * Stores a source view and a source fragment in a host's ability tree under "source_default_key",
 * each entry tied to its wrapper class, and reads them back. The bind methods resolve which host
 * fragment owns the tree and put weak-reference wrappers there. The get methods unwrap those
 * entries and return null as soon as any link in the chain is missing. bindSourceFragment also,
 * under flags, records the fragment's hash on the page's record in PageStackRegistry and posts a
 * tab-switch event.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SafSourceHelper {
    public static final SafSourceHelper INSTANCE = new SafSourceHelper();

    /**
     * Looks up the entry by both the key and ViewSourceKey. The result is null when there is no
     * host, tree, node, source or reference, or when the view has been collected.
     */
    public static View getSourceView(Fragment fragment, HostActivity activity) {
        AbilityHost treeEntry = SAFHelper.getAbilityHost(fragment, activity);
        View view = null;
        if (treeEntry != null) {
            AbilityTree tree = treeEntry.getTree();
            if (tree != null) {
                AbilityNode node = tree.find("source_default_key", ViewSourceKey.class, null);
                if (node != null) {
                    ViewSourceKey source = (ViewSourceKey) node.getSource();
                    if (source != null) {
                        Reference reference = source.viewRef;
                        if (reference != null) {
                            view = (View) reference.get();
                        }
                    }
                }
            }
        }
        return view;
    }

    /**
     * Same chain as getSourceView, but for the FragmentSourceKey entry; a key built without a
     * reference yields null.
     */
    public static Fragment getSourceFragment(Fragment fragment, HostActivity activity) {
        AbilityHost treeEntry = SAFHelper.getAbilityHost(fragment, activity);
        Fragment sourceFragment = null;
        if (treeEntry != null) {
            AbilityTree tree = treeEntry.getTree();
            if (tree != null) {
                AbilityNode node = tree.find("source_default_key", FragmentSourceKey.class, null);
                if (node != null) {
                    FragmentSourceKey source = (FragmentSourceKey) node.getSource();
                    if (source != null) {
                        Reference reference = source.fragmentRef;
                        if (reference != null) {
                            sourceFragment = (Fragment) reference.get();
                        }
                    }
                }
            }
        }
        return sourceFragment;
    }

    /**
     * Chooses which fragment's tree receives the view: the fragment of the enclosing page host
     * when one is found, otherwise the nearest scene fragment.
     */
    public static void bindSourceView(View view, Fragment fragment, HostActivity activity) {
        Fragment rootFragment;
        ecPageHost pageHost;
        Fragment rootSceneActiviry = null;

        if (fragment != null && (pageHost = SearchFragmentLookup.findPageHost(fragment)) != null) {
            rootFragment = SearchFragmentLookup.toFragment(pageHost);
        } else
            rootFragment = null;

        // With FlagGate on, the scene fragment comes from SearchFragmentResolver. Otherwise the
        // parent chain is walked by hand, but only for an activity that passes the check below.
        if (FlagGate.isEnabled()) {
            if (fragment != null) {
                rootSceneActiviry = SearchFragmentResolver.findSceneFragment(fragment);
            }
        } else {
            if (fragment != null) {
                Context context = fragment.getContext();
                Activity ctxActivity = null;
                if (context != null)
                    ctxActivity = SAFExtensionKt.getActivityFromContext(context);

                // With SafConfig on, being a SafActivity is enough; with it off, getEnableSAF()
                // must also return true.
                if ((SafConfig.isEnabled() ? (ctxActivity instanceof SafActivity) : (ctxActivity instanceof SafActivity)
                        && ((SafActivity)ctxActivity).getEnableSAF())) {

                    // Walk up to the nearest fragment that is a scene host
                    Fragment fragmentNode = fragment;
                    while (fragmentNode != null) {
                        if (fragmentNode instanceof SceneHost5) {
                            rootSceneActiviry = fragmentNode;
                            break;
                        }
                        fragmentNode = fragmentNode.getParentFragment();
                    }
                }
            }
        }

        // For example, a fragment with no page host falls back to its scene fragment. If both are
        // null, getAbilityHost is called with a null fragment and the activity.
        Fragment targetFragment = rootFragment == null ? rootSceneActiviry : rootFragment;

        AbilityHost treeEntry = SAFHelper.getAbilityHost(targetFragment, activity);
        if (treeEntry != null) {
            AbilityTree tree = treeEntry.getTree();
            if (tree != null)
                tree.put("source_default_key",
                        new ViewSourceKey(new WeakReference<View>(view)), ViewSourceKey.class);
        }
    }

    /**
     * Only a page host that is itself a Fragment is passed to getAbilityHost; any other host
     * passes null.
     */
    public static void bindSourceFragment(HostActivity activity, ecPageHost pageHost, Fragment fragment) {
        Fragment hostFragment = pageHost instanceof Fragment ? (Fragment) pageHost : null;

        AbilityHost treeEntry = SAFHelper.getAbilityHost(hostFragment, activity);
        if (treeEntry != null) {
            AbilityTree tree = treeEntry.getTree();
            if (tree != null)
                tree.put("source_default_key",
                        new FragmentSourceKey(new WeakReference<Fragment>(fragment)), FragmentSourceKey.class);
        }

        if (SafExperiment.isEnabled()) {
            CopyOnWriteArrayList<CopyOnWriteArrayList<FragmentAttachListener>> stacks = PageStackRegistry.pageStacks;

            if (pageHost != null) {
                // With ExperimentConfig6 on, a page that has no record yet is reported and then
                // given one through getOrCreateRecord. With it off, only an existing record is
                // updated.
                if ((Boolean) ExperimentConfig6.enabled.getValue()) {
                    FragmentAttachListener listener;
                    if ((Boolean) SearchRootPageHolder.enabled.getValue()
                            && PageStackRegistry.recordsById.get(pageHost.hashCode()) == null
                            && (Boolean) SearchRootPageHolder.enabled.getValue()) {

                        ErrorCategory errorCategory = ErrorCategory.COMMON;
                        ErrorContainer container = ErrorContainer.CONTAINER;
                        // Created only so the report carries a stack trace; it is never thrown.
                        Exception exception = new Exception();
                        HashMap<String, String> tags = new LinkedHashMap<>();
                        tags.put("lifecycleOwner", String.valueOf(fragment));

                        HashMap<String, String> extraTags = new LinkedHashMap<>();
                        extraTags.put("lifecycleOwner", String.valueOf(fragment));

                        SearchExceptionReporter.report(errorCategory, container, exception, "fragment_page_code_null", tags, extraTags, "search_storage");
                    }
                    listener = PageStackRegistry.getOrCreateRecord(pageHost.hashCode(), new WeakReference<>(pageHost));

                    if (listener != null) {
                        // A null fragment clears the stored hash.
                        listener.fragmentHash = fragment != null ? Integer.valueOf(fragment.hashCode()) : null;
                    }
                } else {
                    FragmentAttachListener listener = PageStackRegistry.recordsById.get(pageHost.hashCode());
                    if (listener != null) {
                        listener.fragmentHash = fragment != null ? Integer.valueOf(fragment.hashCode()) : null;
                    }
                }
            }
        }
        // Posts ON_TAB_SWITCHED only when the tracker is enabled and neither this page host nor
        // the top page is a Checkable2.
        if (SearchTracker4.INSTANCE.isEnabled() && !(pageHost instanceof Checkable2) && !(ActivityListeners.getTopPage() instanceof Checkable2)) {
            FragmentViewModelProvider.getInstance().getEventCenter().post(new VisualSearchEvent(VisualSearchEventType.ON_TAB_SWITCHED, null));
        }
    }
}
