/*
 * Mirrors list change notifications onto a container's child views. An insert creates a host for
 * each new TemplateData from its type and attaches it at the same index. A removal detaches
 * children, and a move is rejected. Inserted items are read from the shared templates list, so
 * that list must already hold them when onInserted runs.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.nimblecard.tako.model.TemplateData;

import java.util.List;

public final class TemplateListAdapterCallback implements ListChangeCallback {
    public final ViewGroup parent;
    public final TemplateContainer<ViewGroup> container;
    public final List<TemplateData> templates;

    @Override
    public final void onChanged(int i, int i2, Object obj) {
    }

    @Override
    public final void onInserted(int i, int i2) {
        // Covers positions i through i+i2-1 in ascending order, so each lower index exists before
        // the next one attaches. For example, i=2 and i2=3 attach at 2, 3 and 4.
        for (int i3 = i; i3 < i2 + i; i3++) {
            TemplateData templateData = ListProtector.get(this.templates, i3);
            NimbleTemplateHost templateHost = this.container.viewFactory.createHost(templateData.type);
            this.container.attachChild(this.parent, templateHost, i3);
        }
    }

    @Override
    public final void onMoved(int i, int i2) {
        throw new UnsupportedOperationException("no support move");
    }

    @Override
    public final void onRemoved(int i, int i2) {
        // Removes from the last index down to i, so that a removal never shifts the indices still
        // to be removed. For example, i=2 and i2=3 remove 4, 3 and 2, and a count of 0 removes
        // nothing.
        int i3 = (i2 + i) - 1;
        if (i <= i3) {
            while (true) {
                this.container.removeChildAt(i3, this.parent);
                if (i3 == i) {
                    return;
                }
                i3--;
            }
        }
    }

    public TemplateListAdapterCallback(List<TemplateData> list, TemplateContainer<ViewGroup> templateContainer, ViewGroup viewGroup) {
        this.templates = list;
        this.container = templateContainer;
        this.parent = viewGroup;
    }
}
