/*
 * One TextWatcher class serves eight text fields. The case index fixed at construction picks which
 * static companion handler each of the three callbacks forwards to, and target is cast to the type
 * that handler expects. The handlers clean and cap prompt text, strip and regroup a gift amount,
 * start delayed searches, and keep pronoun input on one line. Cases 1 and 7 rewrite the text only
 * when it differs from the cleaned form, and case 4 detaches the watcher before reformatting.
 * Cases with no work for a callback have empty handlers.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.android.livesdk.giftlimitnotification.LiveGiftReminderAmountKeyboardFragment
import com.ss.android.ugc.aweme.feed.prompt.panel.PromptMainPageFragmentV2
import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.ui.ProfileEditPronounsSearchAndDisplayAssem
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS592S0100000_30
import Y.CallbackMapper
import Y.DispatchingConsumer7
import Y.StickerCallbackAdapter
import Y.StickerTitleStepFunction

/**
 * target is typed Any? and cast at each use, so it must hold the type the chosen case's handlers
 * expect or a ClassCastException is thrown. A caseIndex outside 0..7 makes every callback do
 * nothing.
 */
open class SwitchingTextWatcher3(var target: Any?, val caseIndex: Int) : TextWatcher {

    companion object {

        /**
         * Case 0 does nothing after a change; all its work is in onTextChanged0.
         */
        fun afterTextChanged0(watcher: SwitchingTextWatcher3, editable: Editable?) {
        }

        fun afterTextChanged1(watcher: SwitchingTextWatcher3, editable: Editable?) {
            val fragment = watcher.target as CreationPromptScene
            editable?.let { editText ->
                val pattern = Regex("[\\p{L}\\p{N}\\p{P}\\p{Z}\\p{M}\\p{S}\\uD83C-\\uDBFF\\uDC00-\\uDFFF]")
                // Keep only characters that match the allowed pattern, one char at a time
                val cleaned = editText.toString().filter { pattern.matches(it.toString()) }
                // Each char is tested on its own, so surrogate halves pass through the two
                // explicit ranges while control characters fail every class; for example "ab\ncd"
                // becomes "abcd". Replacing only on a difference means the afterTextChanged fired
                // by replace finds clean text and stops there.
                if (editText.toString() != cleaned) {
                    editText.replace(0, editText.length, cleaned)
                }
                (fragment.callbacks as PromptCallbacks).onInputChange(cleaned)
                // Over 2000 characters, for example 2001, the labels read "2001" and "/2000". The
                // error dialog shows only while the counter row is still gone, so it appears once
                // each time the limit is crossed, not on every further keystroke.
                if (cleaned.length > 2000) {
                    (fragment.imageOptionCardA.value as TextView).text = cleaned.length.toString()
                    (fragment.imageOptionCardB.value as TextView).text = "/2000"
                    if ((fragment.imageOptionCardC.value as View).visibility == View.GONE) {
                        PromptDialogHelper.showErrorDialog(
                            fragment.requireActivity(),
                            GenerateResultError(
                                -5,
                                null,
                                2000,
                                null,
                                null,
                                21
                            )
                        )
                    }
                    // Generation stays off while over the limit. The 0 and 8 passed to
                    // setVisibility are the values of View.VISIBLE and View.GONE.
                    fragment.setGenerateEnabled(false)
                    ViewUtils2.setVisibility(0, fragment.imageOptionCardC.value as LinearLayout)
                } else {
                    // Back under the limit, enabling falls back to canSubmit() and the counter row
                    // is hidden again, which lets the dialog show the next time the limit is
                    // crossed.
                    fragment.setGenerateEnabled(fragment.canSubmit())
                    ViewUtils2.setVisibility(8, fragment.imageOptionCardC.value as LinearLayout)
                }
            }
        }

        fun afterTextChanged2(watcher: SwitchingTextWatcher3, editable: Editable?) {
            val assem = watcher.target as ProfileEditPronounsSearchAndDisplayAssem
            assem.onPronounsChanged()
        }

        fun afterTextChanged3(watcher: SwitchingTextWatcher3, editable: Editable?) {
            // A null editable stores an empty string, not null, in the reply text value.
            val text = editable?.toString() ?: ""
            (watcher.target as SecretRepliesStickerView4).viewModel.replyText.value = text
        }

        fun afterTextChanged4(watcher: SwitchingTextWatcher3, editable: Editable?) {
            if (editable == null) return
            val fragment = watcher.target as LiveGiftReminderAmountKeyboardFragment
            var text = editable.toString()
            // Strip leading zeros, leaving a single "0" if nothing else remains
            if (editable.length > 0 && editable.length != 1) {
                // Only texts of two or more characters are stripped, so "0" stays as it is; "007"
                // becomes "7" and "000" becomes "" and then "0".
                text = text.replaceFirst("^0*".toRegex(), "")
                if (text.isEmpty()) text = "0"
                // The edit text is written only when stripping changed something; text keeps the
                // stripped value for the checks below either way.
                if (text != editable.toString()) {
                    fragment.getAmountEditText()?.setText(text)
                }
            }
            fragment.updateTextDirection(text)
            // The confirm button is hidden only for empty text.
            fragment.getConfirmButton().apply {
                if (text.isEmpty()) ViewUtils.setGone(this) else ViewUtils.setVisible(this)
            }
            // The limit is checked on the separator-swapped text. Ten or more characters, for
            // example "1234567890", take the over-limit branch, which shows the amount container
            // in place of the message view and disables submit.
            if (LiveGiftReminderAmountKeyboardFragment.swapDecimalSeparator(text).length > 9) {
                // The container and message are switched only while the container is still gone,
                // so repeated over-limit edits leave them as they are. The frame below is found by
                // id once and cached in overlayFrame, and the !! throws if the fragment has no
                // view.
                if (fragment.getAmountContainer().visibility == View.GONE) {
                    if (fragment.getMessageView().visibility == View.VISIBLE) {
                        fragment.getMessageView()?.let { ViewUtils.setGone(it) }
                    }
                    fragment.getAmountContainer()?.let { ViewUtils.setVisible(it) }
                }
                (fragment.overlayFrame ?: fragment.view?.findViewById<FrameLayout>(R.id.lka).also { fragment.overlayFrame = it })!!
                    .setBackgroundResource(R.drawable.chz)
                fragment.getSubmitButton().isEnabled = false
            } else {
                fragment.getAmountContainer()?.let { ViewUtils.setGone(it) }
                // The message view returns only when hasSpannedText is set. Submit needs non-empty
                // text other than "0", so "05", stripped to "5", enables it.
                if (fragment.hasSpannedText) {
                    fragment.getMessageView()?.let { ViewUtils.setVisible(it) }
                }
                (fragment.overlayFrame ?: fragment.view?.findViewById<FrameLayout>(R.id.lka).also { fragment.overlayFrame = it })!!
                    .setBackgroundResource(R.drawable.chy)
                fragment.getSubmitButton().isEnabled = text.isNotEmpty() && text != "0"
            }
            // Reformat the amount without re-triggering this watcher
            fragment.getAmountEditText().removeTextChangedListener(watcher)
            // The field's current text, read through the hook, is separator-swapped and then
            // grouped into thousands.
            val formatted = NumberFormatter4.formatThousands(
                LiveGiftReminderAmountKeyboardFragment.swapDecimalSeparator(
                    (TextUtils6.hookLiveEditTextText(
                        fragment.getAmountEditText(),
                        HookToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl7CPIYfMl2jAEDSGlvzdH7nD8kcpaY7U4Kg+6h+byNkt0EzEvzgv7JhJ+5nnJ3GglkqE7Et3tX4qATxAj", null)
                    ) as Any?).toString()
                )
            )
            fragment.getAmountEditText().setText(formatted)
            fragment.updateTextDirection(formatted)
            // setText moves the cursor, so it is placed at the end of the formatted text. The
            // watcher is attached again only after this, so these formatting edits never reach it.
            fragment.getAmountEditText().setSelection(formatted.length)
            fragment.getAmountEditText().addTextChangedListener(watcher)
        }

        fun afterTextChanged5(watcher: SwitchingTextWatcher3, editable: Editable?) {
            // The new text becomes the article title and goes to onArticleSelected even when
            // presenter is null.
            val newValue = editable.toString()
            val fragment = watcher.target as SearchFragment2
            fragment.articleInfo.title = newValue
            fragment.onArticleSelected(fragment.articleInfo)
            val presenter = fragment.presenter
            if (presenter != null) {
                // skipDelay is read here and reset to false at the end whether or not a presenter
                // exists, so it removes the 500 ms wait for a single change only.
                val skipDelay = fragment.skipDelay
                presenter.history.recordQuery(newValue)
                val isEmpty = newValue.isBlank()
                presenter.queryLiveData.postValue("")
                presenter.updateState(false, BoxState.NONE, if (isEmpty) InputSource3.PASTE else InputSource3.NONE, null)
                // Both earlier subscriptions are disposed before any new one starts, so results
                // for an older query cannot arrive after a newer edit. Empty text cancels them
                // without starting a new search.
                presenter.searchDisposable?.dispose()
                presenter.historyDisposable?.dispose()
                if (newValue.isNotEmpty()) {
                    // The text is emitted after the delay and passed through the presenter's three
                    // steps on the IO scheduler. Results reach the two consumers on the main
                    // thread, and the handle is kept so the next edit can dispose it.
                    presenter.searchDisposable = ObservableStream
                        .fromCallable { newValue }
                        .delay(if (skipDelay) 0L else 500L, TimeUnit.MILLISECONDS)
                        .map(StickerCallbackAdapter(presenter, 20))
                        .flatMap(CallbackMapper(presenter, 14), false)
                        .flatMap(StickerTitleStepFunction(presenter, 3), false)
                        .subscribeOn(IoScheduler2.getScheduler())
                        .observeOn(MainScheduler.getScheduler())
                        .subscribe(
                            DispatchingConsumer7(presenter, 79),
                            DispatchingConsumer7(presenter, 78)
                        ) as Disposable8
                }
            }
            (watcher.target as SearchFragment2).skipDelay = false
        }

        fun afterTextChanged6(watcher: SwitchingTextWatcher3, editable: Editable?) {
            // onQueryChange runs first, even when there is no view model.
            val newValue = editable.toString()
            (watcher.target as MentionFragment).onQueryChange.invoke(newValue)
            val fragment = watcher.target as MentionFragment
            val viewModel = fragment.viewModel
            if (viewModel != null) {
                val skipDelay = fragment.skipDelay
                viewModel.query.set(newValue)
                // With skipDelay set, the query is stored but old results stay, the current search
                // is not cancelled and no new check starts.
                if (!skipDelay) {
                    viewModel.resultsLiveData.postValue(null)
                    viewModel.loadingLiveData.postValue(false)
                    viewModel.searchDisposable?.dispose()
                    // Non-empty text starts a new content check with a 500 ms argument, and its
                    // handle replaces the one just disposed. Empty text leaves results cleared and
                    // loading false.
                    if (newValue.isNotEmpty()) {
                        viewModel.searchDisposable = ContentChecker.checkContent(
                            newValue,
                            500L,
                            AwS592S0100000_30(viewModel, 303),
                            AwS592S0100000_30(viewModel, 304),
                            8
                        )
                    }
                }
            }
            fragment.skipDelay = false
        }

        fun afterTextChanged7(watcher: SwitchingTextWatcher3, editable: Editable?) {
            // Same cleaning and limit logic as case 1, but leading whitespace is trimmed first, so
            // "  hi" becomes "hi", and the limit is 300.
            editable?.let { editText ->
                val fragment = watcher.target as PromptInputFragment
                val pattern = Regex("[\\p{L}\\p{N}\\p{P}\\p{Z}\\p{M}\\p{S}\\uD83C-\\uDBFF\\uDC00-\\uDFFF]")
                // Trim leading whitespace, then keep only characters that match the allowed pattern
                val cleaned = editText.toString().trimStart().filter { pattern.matches(it.toString()) }
                if (editText.toString() != cleaned) {
                    editText.replace(0, editText.length, cleaned)
                }
                (fragment.getViewModel() as BioLimitViewModel).onTextChange.invoke(cleaned)
                // Over 300 characters, for example 301, the generate button is both disabled and
                // made unclickable. The dialog appears only while the counter layout is still
                // gone.
                if (cleaned.length > 300) {
                    (fragment.referenceView.value as TextView).text = cleaned.length.toString()
                    (fragment.tipView.value as TextView).text = "/300"
                    if ((fragment.counterLayout.value as View).visibility == View.GONE) {
                        PromptDialogHelper.showErrorDialog(
                            fragment.requireActivity(),
                            GenerateResultError(
                                -5,
                                null,
                                300,
                                null,
                                null,
                                21
                            )
                        )
                    }
                    val generateButton = fragment.generateButton.value as TuxButton
                    generateButton.setEnabled(false)
                    generateButton.setClickable(false)
                    ViewUtils2.setVisibility(0, fragment.counterLayout.value as LinearLayout)
                } else {
                    // Under the limit both button states follow isValid(), so a valid prompt
                    // becomes clickable again once trimmed back to 300 or fewer characters.
                    val canGenerate = fragment.isValid()
                    val generateButton = fragment.generateButton.value as TuxButton
                    generateButton.setEnabled(canGenerate)
                    generateButton.setClickable(canGenerate)
                    ViewUtils2.setVisibility(8, fragment.counterLayout.value as LinearLayout)
                }
            }
        }

        /**
         * Every before-change handler except case 2 is empty.
         */
        fun beforeTextChanged0(watcher: SwitchingTextWatcher3, sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        fun beforeTextChanged1(watcher: SwitchingTextWatcher3, sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Runs before each change: after notifying the assem it forces the input to one line and a
         * visible cursor, writing each property only when it differs.
         */
        fun beforeTextChanged2(watcher: SwitchingTextWatcher3, sequence: CharSequence?, start: Int, count: Int, after: Int) {
            val assem = watcher.target as ProfileEditPronounsSearchAndDisplayAssem
            assem.onBeforeTextChanged(start, count, after)
            if (assem.getInputView().maxLines != 1) {
                assem.getInputView().maxLines = 1
            }
            if (!assem.getInputView().isCursorVisible) {
                assem.getInputView().isCursorVisible = true
            }
        }

        fun beforeTextChanged3(watcher: SwitchingTextWatcher3, sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        fun beforeTextChanged4(watcher: SwitchingTextWatcher3, sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        fun beforeTextChanged5(watcher: SwitchingTextWatcher3, sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        fun beforeTextChanged6(watcher: SwitchingTextWatcher3, sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        fun beforeTextChanged7(watcher: SwitchingTextWatcher3, sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        fun onTextChanged0(watcher: SwitchingTextWatcher3, sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Any exception in this handler is caught and dropped, which skips the rest of the
            // handler for that change.
            try {
                // A null sequence gives -1, which is below the limit and counts as no text for the
                // send check.
                val length = sequence?.length ?: -1
                // At 201 or more characters a 3-second toast naming the limit is shown and the
                // field is cut to its first 200 characters. The toast needs the fragment's view
                // and the cut needs the edit text.
                if (length > 200) {
                    (watcher.target as PromptMainPageFragmentV2).view?.let { view ->
                        val message = view.context.getString(R.string.md9, 200)
                        val toast = ToastBuilder6(view)
                        toast.setMessage(message)
                        toast.setDuration(3000L)
                        toast.show()
                    }
                    (watcher.target as PromptMainPageFragmentV2).getInputEditText()?.let {
                        it.setText(sequence?.toString()?.substring(0, 200))
                    }
                    (watcher.target as PromptMainPageFragmentV2).getInputEditText()?.setSelection(length - 1)
                }
                val fragment = watcher.target as PromptMainPageFragmentV2
                // Send is enabled when the sequence has text or fragment.inputText is non-empty.
                fragment.setSendEnabled(length > 0 || StringParser.isNotEmpty(fragment.inputText))
                val edit = fragment.getInputEditText()
                // lineCount falls back to 0 when there is no edit text.
                fragment.lineCount = edit?.lineCount ?: 0
            } catch (e: Exception) {
            }
        }

        /**
         * Only cases 0 and 2 react in onTextChanged; the other handlers are empty.
         */
        fun onTextChanged1(watcher: SwitchingTextWatcher3, sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        fun onTextChanged2(watcher: SwitchingTextWatcher3, sequence: CharSequence?, start: Int, before: Int, count: Int) {
            val assem = watcher.target as ProfileEditPronounsSearchAndDisplayAssem
            // While suppressed the change is ignored entirely, and nothing is filtered or emitted.
            if (assem.isSuppressed()) {
                return
            }
            val filtered = assem.filterInput(sequence)
            // Empty filtered text clears the results but is still emitted on queryRelay.
            if (filtered.isEmpty()) {
                assem.clearResults()
            }
            assem.queryRelay.onNext(filtered)
        }

        fun onTextChanged3(watcher: SwitchingTextWatcher3, sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        fun onTextChanged4(watcher: SwitchingTextWatcher3, sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        fun onTextChanged5(watcher: SwitchingTextWatcher3, sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        fun onTextChanged6(watcher: SwitchingTextWatcher3, sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        fun onTextChanged7(watcher: SwitchingTextWatcher3, sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * All three dispatchers switch on the same caseIndex, so one instance always pairs the before,
     * on and after handlers of a single case.
     */
    final override fun afterTextChanged(editable: Editable?) {
        when (caseIndex) {
            0 -> afterTextChanged0(this, editable)
            1 -> afterTextChanged1(this, editable)
            2 -> afterTextChanged2(this, editable)
            3 -> afterTextChanged3(this, editable)
            4 -> afterTextChanged4(this, editable)
            5 -> afterTextChanged5(this, editable)
            6 -> afterTextChanged6(this, editable)
            7 -> afterTextChanged7(this, editable)
        }
    }

    final override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (caseIndex) {
            0 -> beforeTextChanged0(this, sequence, start, count, after)
            1 -> beforeTextChanged1(this, sequence, start, count, after)
            2 -> beforeTextChanged2(this, sequence, start, count, after)
            3 -> beforeTextChanged3(this, sequence, start, count, after)
            4 -> beforeTextChanged4(this, sequence, start, count, after)
            5 -> beforeTextChanged5(this, sequence, start, count, after)
            6 -> beforeTextChanged6(this, sequence, start, count, after)
            7 -> beforeTextChanged7(this, sequence, start, count, after)
        }
    }

    final override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (caseIndex) {
            0 -> onTextChanged0(this, sequence, start, before, count)
            1 -> onTextChanged1(this, sequence, start, before, count)
            2 -> onTextChanged2(this, sequence, start, before, count)
            3 -> onTextChanged3(this, sequence, start, before, count)
            4 -> onTextChanged4(this, sequence, start, before, count)
            5 -> onTextChanged5(this, sequence, start, before, count)
            6 -> onTextChanged6(this, sequence, start, before, count)
            7 -> onTextChanged7(this, sequence, start, before, count)
        }
    }
}
