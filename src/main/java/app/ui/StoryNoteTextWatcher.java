/*
 * Mirrors every finished edit of the note field into the story note view model. It updates the
 * text and a flag saying whether any text remains.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserVM;

import kotlin.text.a0;

public final class StoryNoteTextWatcher implements TextWatcher {
    public final StoryNotePanelUserVM viewModel;

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null editable into the four-character string "null", which then
        // passes through a0.LJJZZI like any other text.
        String text = a0.LJJZZI(String.valueOf(editable)).toString();
        StoryNotePanelUserVM storyNotePanelUserVM = this.viewModel;
        storyNotePanelUserVM.noteText.setValue(text);
        MutableLiveData mutableLiveData = storyNotePanelUserVM.hasNoteText;
        CharSequence charSequence = (CharSequence) storyNotePanelUserVM.noteText.getValue();
        // The flag is read back from noteText after the set, so it reflects the processed text;
        // LiveData's setValue must run on the main thread.
        mutableLiveData.setValue(!(charSequence == null || charSequence.length() == 0));
    }

    public StoryNoteTextWatcher(StoryNotePanelUserVM storyNotePanelUserVM) {
        this.viewModel = storyNotePanelUserVM;
    }
}
