/*
 * Root of the node tree. Its children are an item list node in container tb8 and a progress bar
 * node, followed by any caller-supplied nodes. Its component is a group holding a seekbar stub and
 * a seekbar observer host, followed by any caller-supplied components. All built-in children get
 * the same registry, so they share its signals and placeholder. The root view is inflated from
 * layout eqz and stretched to fill its parent.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class RootContainerNode extends PresenterViewNode {
    public final List<ViewNode3> childNodes2;
    public final ComponentGroup handlerChain;

    public RootContainerNode(int containerId, NodeRegistry registry, List<? extends ViewNode3> extraNodes, List<? extends Component3> extraComponents) {
        super(containerId,null,registry);
        ArrayList<ViewNode3> nodes = new ArrayList<>();
        nodes.add(new ItemListNode(R.id.tb8,null,registry));
        nodes.add(new ProgressBarNode(registry));
        // A null extras list counts as empty, and order is kept, so the two built-in children
        // always come first.
        if (extraNodes != null) {
            for (ViewNode3 extraNode : extraNodes) {
                nodes.add(extraNode);
            }
        }
        this.childNodes2 = nodes;
        ComponentGroup handlers = new ComponentGroup();
        handlers.addChild(new SeekbarStub());
        handlers.addChild(new SeekbarObserverHost());
        // As with nodes, null means none, and extra components run after the two built-in ones.
        if (extraComponents != null) {
            for (Component3 extraComponent : extraComponents) {
                handlers.addChild(extraComponent);
            }
        }
        this.handlerChain = handlers;
    }

    @Override
    public final View createView(Context context, ViewGroup parent) {
        LayoutInflater inflater = ViewUtils5.from(context);
        this.getLayoutId();
        // Layout eqz is inflated directly; getLayoutId names the same id.
        View view = ViewUtils5.inflate(inflater, R.layout.eqz, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // -1 is MATCH_PARENT, so the view fills both dimensions. A view without layout params
        // keeps its size.
        if (layoutParams instanceof ViewGroup.LayoutParams && layoutParams != null) {
            layoutParams.width = -1;
            layoutParams.height = -1;
            ViewUtils5.setLayoutParams(view, layoutParams);
        }

        return view;
    }

    @Override
    public final Component3 createHandler() {
        // The group is built once in the constructor, so the base-class cache and this field hold
        // the same instance.
        return this.handlerChain;
    }

    @Override
    public final int getLayoutId() {
        this.nodeRegistry.getClass();
        return R.layout.eqz;
    }


    @Override
    public final List<ViewNode3> createChildNodes() {
        // The live list is returned, not a copy, so changing it changes this node's children.
        return this.childNodes2;
    }
}
