// Stands for the multi-guest live play's playbook editor: a sheet that edits one playbook (known
// by its id, the edit type and whether it was AI generated, all from its arguments) in a list.
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;

public class PlaybookEditorDialog extends LiveSheetFragment {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    public boolean isAIGenerate() {
        Bundle args = getArguments();
        return args != null && args.getBoolean("is_ai_generate");
    }

    public Long playbookId() {
        Bundle args = getArguments();
        return args != null && args.containsKey("playbook_id") ? args.getLong("playbook_id") : null;
    }

    public String playbookEditType() {
        Bundle args = getArguments();
        return args != null ? args.getString("playbook_edit_type") : null;
    }

    public Long getPlaybookId() {
        return playbookId();
    }

    public String getEditType() {
        return playbookEditType();
    }

    public void closeSelf() {
        close(1);
    }
}
