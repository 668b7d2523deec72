/*
 * Routes text-change events from many unrelated input fields through one TextWatcher: the integer
 * kind picks a branch in each callback, and target holds the owning screen, view holder or assem,
 * which that branch casts to its own type. Android calls beforeTextChanged, onTextChanged and
 * afterTextChanged in that order for each edit. Kinds that react in several callbacks depend on
 * that order; kind 17, for example, saves the old text before the change and checks the new text
 * after it. An empty branch does nothing, and a kind outside 0 to 18 does nothing in any callback.
 * A target whose type does not match its kind throws a ClassCastException on the first event its
 * branch handles, and every result is written back into the target rather than kept here.
 */
package app.ui

import android.text.Editable
import android.text.Selection
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.ugc.aweme.commercialize.compliance.ata.FeedbackPage
import com.bytedance.mt.protector.impl.PatternProtector
import com.ss.android.ugc.aweme.account.agegate.ftc.FtcCreatePasswordFragment
import com.ss.android.ugc.aweme.account.experiment.AccountGSMAExperiment
import com.ss.android.ugc.aweme.account.experiment.AccountGSMAPhase2Experiment
import com.ss.android.ugc.aweme.account.login.email.EmailPopUpFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.SetAvatarNicknameFragment
import com.ss.android.ugc.aweme.ad.comment.reviewtab.ui.KeyboardAttachedDialogFragment
import com.ss.android.ugc.aweme.anchor.AddAnchorAssem
import com.ss.android.ugc.aweme.anchor.AddAnchorViewModel
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.search.StickerSearchBarAssem
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinBoardEditAssem
import com.ss.android.ugc.aweme.series.creation.assem.SeriesDraftTitleDescriptionAssem
import com.ss.android.ugc.aweme.services.AlternativeNetworkService
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioUrlFragment
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditContentFragment
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditNicknameFragment
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditUsernameFragment
import com.ss.android.ugc.tiktok.lite.R

/**
 * Holds only the two constructor values; target can be replaced later, while kind stays fixed for
 * the life of the watcher.
 */
class SwitchingTextWatcher2(
    var target: Any,
    val kind: Int
) : TextWatcher {

    /**
     * Runs once the new text is in place: s is the whole current text, and count characters were
     * inserted at start, replacing before old ones.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
          0 -> {
        }
          1 -> {
        }
          2 -> {
        }
          3 -> {
            // Shows the email suggestion list only while the field has text; TextUtils.isEmpty
            // counts a null s as empty, so null also hides it.
            val editPopUpFragment = target as EmailPopUpFragment
      if (TextUtils.isEmpty(s)) {
        val mEmailKbd = editPopUpFragment.emailList
        mEmailKbd?.let { UiUtils.visibilitySet(it, View.GONE) }
      } else {
        val mEmailKbd2 = editPopUpFragment.emailList
        mEmailKbd2?.let { UiUtils.visibilitySet(it, View.VISIBLE) }
      }
          }
          // Each keystroke starts a search with the full current text, sending a null text as an
          // empty query, and hides the clear button when there is nothing to clear.
          4 -> {
        (target as StickerSearchBarAssem).viewModel.search(s?.toString() ?: "", false)
        UiUtils.visible(if (s.isNullOrEmpty()) View.GONE else View.VISIBLE, (target as StickerSearchBarAssem).clearButton)
          }
          5 -> {
        }
          6 -> {
            val profileEditBioUrlFragment = target as ProfileEditBioUrlFragment
      // A maxLength of 0 returns before any check, leaving the input state as it was.
      if (profileEditBioUrlFragment.maxLength == 0) {
        return
      }
      // checkInput judges the view's text against the limit, and its verdict is passed on with the
      // current length so the fragment can update its state.
      val isInputOuted = profileEditBioUrlFragment.checkInput(
          profileEditBioUrlFragment.inputView,
          profileEditBioUrlFragment.maxLength
      )
      profileEditBioUrlFragment.updateInputState(
          isInputOuted,
          profileEditBioUrlFragment.inputView.length(),
          profileEditBioUrlFragment.maxLength
      )
          }
          7 -> {
            val profileEditContentFragment = target as ProfileEditContentFragment
      if (profileEditContentFragment.maxLength == 0) {
        return
      }
      val isOuted = profileEditContentFragment.checkInput(
          profileEditContentFragment.inputView,
          profileEditContentFragment.maxLength
      )
      // Unlike kind 6, an over-limit input also pushes an empty string to eventSubject before the
      // state is updated.
      if (isOuted) {
        profileEditContentFragment.eventSubject.onNext("")
      }
      profileEditContentFragment.updateInputState(
          isOuted,
          profileEditContentFragment.inputView.length(),
          profileEditContentFragment.maxLength
      )
          }
          8 -> {
            val profileEditUsernameFragment = target as ProfileEditUsernameFragment
      // Resetting the prefix on every change, before the label is appended at the end of this
      // branch, keeps appended labels from piling up.
      profileEditUsernameFragment.prefixView?.text = "www.tiktok.com/"
      val input = profileEditUsernameFragment.inputView.getEditTextText(
          EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt8fUMQbCMogfSIFzP7qB53K1C6YYkSaiVKimx", null)
      )?.toString()
      // countSpan is the "@name" label, or null when no text could be read; empty text falls back
      // to the placeholder, so "" becomes "@username" and the color covers all 9 characters.
      val countSpan = if (input != null) {
          // An empty name is shown with a placeholder
          val name = if (input == "") "username" else input
          val span = SpannableString("@$name")
          val context = profileEditUsernameFragment.context
          if (context != null) {
              // If the context is null or the theme attribute does not resolve, the label keeps
              // its default color.
              ThemeAttrResolver2.resolveAttr(R.attr.a0r, context)?.let { color ->
                  val colorSpan = ForegroundColorSpan(color)
                  try {
                      // The range 0 to name.length + 1 covers the leading @ plus the whole name,
                      // which is the entire label.
                      span.setSpan(colorSpan, 0, name.length + 1, 33)
                  } catch (e: Throwable) {
                      // The name is shown without color if the span cannot be set
                  }
              }
          }
          span
      } else {
          null
      }
      // The counter is refreshed only under this experiment flag, and the limit of 24 is written
      // both into the check and into the displayed total.
      if (OptimizeEditProfileExperiment.isProfileEditFlagR()) {
        val editText = profileEditUsernameFragment.inputView
        if (editText != null) {
          // The limit color applies only past 24 characters; exactly 24 still uses the normal
          // color, while 25 switches the count to the z2 attribute.
          val isReachLimit = editText.getEditTextText(
              EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt8fUMQbCMogfSIFzP7qB53K1C6YYkSaiVKimx", null)
          )!!.length > 24
          val length = editText.length()
          val colorAttr = if (isReachLimit) {
            R.attr.z2
          } else {
            R.attr.a0u
          }
          var inputColorSpan: ForegroundColorSpan? = null
          val context = profileEditUsernameFragment.context
          if (context != null) {
            ThemeAttrResolver2.resolveAttr(colorAttr, context)?.let { inputColor ->
              inputColorSpan = ForegroundColorSpan(inputColor)
            }
          }
          // Counter text: "<current>/24"
          val builder = TextBuilder3()
          // Only the current length carries the color span, which stays null if no color resolved;
          // seven characters read as "7/24".
          builder.appendSpan(length.formatThousandSplitString(), inputColorSpan, 33)
          builder.appendText("/")
          builder.text.append(24.formatThousandSplitString())
          profileEditUsernameFragment.counterView?.text = builder.text
        }
      }
      // The @name label is placed right after the prefix that was reset at the start of this
      // branch.
      profileEditUsernameFragment.prefixView?.append(countSpan)
          }
          9 -> {
        }
          10 -> {
        }
          11 -> {
        }
          12 -> {
            (target as SeriesDraftTitleDescriptionAssem).titleSubject.onNext(s?.toString() ?: "")
          }
          13 -> {
            (target as SeriesDraftTitleDescriptionAssem).descriptionSubject.onNext(s?.toString() ?: "")
          }
          14 -> {
        }
          15 -> {
        }
          16 -> {
            (target as SetAvatarNicknameFragment).updateNextButton()
          }
          17 -> {
            (target as ProfileEditNicknameFragment).updateInputLimit()
          }
          18 -> {
            // A null text skips the whole branch.
            s?.let {
              with(target as BulletinBoardEditAssem) {
            // res is the room left out of 160; the counter stays hidden while more than 10 remain
            // and appears from 150 characters on, so 152 characters show "152/160".
            val res = 160 - s.length
            if (res > 10) {
                countView?.let { HideHelper.hide(it) }
            } else {
                countView?.text = UiUtils.format("%d/%d", arrayOf<Any>(s.length, 160))
                countView?.let { TuxViewUtils.setVisibility(View.VISIBLE, it) }
            }
            // Only edits that inserted characters are tracked, so pure deletions are not; the
            // value is 2 when the text equals cachedSubtitle and 1 otherwise.
            if (count > 0) {
                BulletinCreatePageEvent.putIntExtra(
                    if (s.toString() == cachedSubtitle) 2 else 1,
                    "has_input_description"
                )
            }
            // The same text goes to the page parameter when there is one and to the draft, and
            // checkSaveEnabled runs only after both are updated.
            val text = s.toString()
            editCreatePageParam?.apply {
                description = text
            }
            draft.description = text
            checkSaveEnabled()
              }
            }
          }
          else -> {
          }
        }
    }

    /**
     * Runs before the edit, so s is still the old text; count characters at start are about to be
     * replaced by after new ones.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
          0 -> {
        }
          1 -> {
        }
          2 -> {
        }
          3 -> {
        }
          4 -> {
        }
          5 -> {
        }
          6 -> {
        }
          7 -> {
        }
          8 -> {
        }
          9 -> {
        }
          10 -> {
        }
          11 -> {
        }
          12 -> {
        }
          13 -> {
        }
          14 -> {
        }
          15 -> {
        }
          16 -> {
        }
          17 -> {
            val input = s!!
            // The nickname limit is 50 under the experiment flag and 30 otherwise.
            val maxNickNameLength = if (OptimizeEditProfileExperiment.isProfileEditFlagR()) {
              50
            } else {
              30
            }
        
            // The old text and cursor end are stored only while the old text fits the limit; with
            // a limit of 30, a 31-character old text leaves the earlier stored values unchanged.
            if (input.length <= maxNickNameLength) {
              (target as ProfileEditNicknameFragment).previousText = input.toString()
              (target as ProfileEditNicknameFragment).selectionEnd =
                Selection.getSelectionEnd((target as ProfileEditNicknameFragment).nicknameEditText?.getEditTextText(
                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt8fUMQbCMogfSIFzU9KZg3K1C6YYkSZjhzCp7", null)
                ))
            }
          }
          18 -> {
        }
          else -> {
          }
        }
    }

    /**
     * Runs last for each edit, with s as the final, still editable text.
     */
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
          // Focus is reset on every change, but the tracking call, the flag clearing and the
          // optional preconnect run only while isFirstInput is true, so they happen once until the
          // flag is set again.
          0 -> {
            (target as SignupPhoneViewHolder).focusController.resetFocus()
      // The preconnect runs only when either of the two experiments is enabled.
      if ((target as SignupPhoneViewHolder).isFirstInput) {
        LoginTracker2.trackPrioritizePanel((target as SignupPhoneViewHolder).enterParams.enterMethod,(target as SignupPhoneViewHolder).enterParams.enterFrom,"signup","signup_prioritize_panel",true)
        (target as SignupPhoneViewHolder).isFirstInput = false
        if (AccountGSMAExperiment.isEnabled() || AccountGSMAPhase2Experiment.isEnabled()) {
          AlternativeNetworkService.preconnect(PreconnectTargets.defaultTarget)
        }
      }
          }
          1 -> {
            (target as EditTextHolder3).apply {
              // Pending work is flushed only when the holder is dirty, while refresh runs on every
              // change.
              if (isDirty) {
                flushPending()
              }
              refresh()
            }
          }
          2 -> {
            val checker = (target as FtcCreatePasswordFragment).contentChecker
            val string = s.toString()
            // Empty text reports null to the three rule callbacks, which is distinct from a false
            // result, and false overall, then returns before any pattern is compiled.
            if (string.isEmpty()) {
              checker.callback.agreePassword(null)
              checker.callback.checkEmailField(null)
              checker.callback.checkPasswordField(null)
              checker.callback.userChanged(false)
              return
            }
            // Password rules: 8 to 20 characters, letters with digits, a special character
            val checkLength = PatternProtector.compile("^.{8,20}\$").matcher(string).matches()
            // Two lookaheads require at least one digit and at least one ASCII letter anywhere in
            // the text.
            val matchesLetters = PatternProtector.compile("^(?=.*?\\d)(?=.*?[a-zA-Z]).+\$").matcher(string).matches()
            val hasSpecial = PatternProtector.compile("^.*[_~!@#\$%^&*()+,.:;=<>?\\/|\\-\\[\\]\\\\].*\$").matcher(string).matches()
            // The callbacks receive the length, letter-digit and special-character results in that
            // order, whatever their names; userChanged gets true only when all three pass, so
            // "abc12345" passes the first two, fails the third and gets false.
            checker.callback.agreePassword(checkLength)
            checker.callback.checkEmailField(matchesLetters)
            checker.callback.checkPasswordField(hasSpecial)
            checker.callback.userChanged(checkLength && matchesLetters && hasSpecial)
          }
          3 -> {
            val f = target as EmailPopUpFragment
        // The list is looked up by the kbd id only when emailInput is null, and it is then cached
        // on the fragment; its top spacing is set to 30 dp converted to pixels.
        var v: View? = f.emailInput
        if (v == null) {
          v = f.view?.findViewById<View>(R.id.kbd)
          f.emailInput = v as RecyclerView?
        }
        ViewSpacingUtils.updateSpacing(v, top = DimensionUtils2.toPixelOffset(DpConverter2.toPx(30)))
          }
          4 -> {
          }
          5 -> {
            // Sets the clear button from whether the text is empty, then debounces the search
            // below.
            val search = s!!.toString()
        if (!TextUtils.isEmpty(search)) {
          (target as SearchBarView4).clearButton?.let { UiUtils.setIconVisibility(it, View.VISIBLE) }
        } else {
          (target as SearchBarView4).clearButton?.let { UiUtils.setIconVisibility(it, View.GONE) }
        }
        // Every change removes all pending callbacks and messages on the handler and posts a new
        // search 500 ms later, so onSearch fires only after a 500 ms pause, using the text
        // captured at that edit; typing "ab" quickly runs one search for "ab".
        val searchRunnable = Runnable {
          (target as SearchBarView4).listener?.onSearch(search)
        }
        (target as SearchBarView4).handler.removeCallbacksAndMessages(null)
        UiUtils.postDelayed(500L, (target as SearchBarView4).handler, searchRunnable)
          }
          6 -> {
            val fragment = target as ProfileEditBioUrlFragment
        // Nothing happens until the fragment is initialized.
        if (fragment.isInitialized) {
          // Empty text hides the error unless the last input was over the limit, in which case it
          // falls through to the comparison with lastInputStr; a text different from lastInputStr
          // shows the error, and the same text hides it.
          if (s!!.length <= 0 && !fragment.isLastInputOuted) {
            fragment.hideError()
          } else if (!TextUtils.equals(s.toString(), fragment.lastInputStr)) {
            fragment.showError()
          } else {
            fragment.hideError()
          }
          if (s.length > 0) {
            UiUtils.setIconVisibility(fragment.clearIcon, View.VISIBLE)
          } else {
            UiUtils.setIconVisibility(fragment.clearIcon, View.GONE)
          }
          // The status is reset with code 0 and an empty message after each initialized change.
          fragment.updateStatus(0, "")
        }
          }
          7 -> {
            val fragment = target as ProfileEditContentFragment
        if (fragment.isInitialized) {
          if (s!!.length <= 0 && !fragment.isLastInputOuted) {
            fragment.hideError()
          } else if (!TextUtils.equals(s.toString(), fragment.lastInputStr)) {
            // A changed text shows the error when there is no validator or the validator accepts
            // it, and hides it when the validator rejects it.
            val validator = fragment.inputValidator
            if (validator == null || validator.invoke(s)) {
              fragment.showError()
            } else {
              fragment.hideError()
            }
          } else {
            fragment.hideError()
          }
          if (s.length > 0) {
            UiUtils.setIconVisibility(fragment.clearIcon, View.VISIBLE)
          } else {
            UiUtils.setIconVisibility(fragment.clearIcon, View.GONE)
          }
          // Unless tips are hidden, the tips view shows errorMessage for non-empty text the
          // validator rejects, and is hidden otherwise, including when there is no validator.
          if (!fragment.isTipsHidden) {
            if (s.length != 0) {
              val validator = fragment.inputValidator
              // Show the error tip when the validator rejects the text
              if (validator != null && !validator.invoke(s)) {
                UiUtils.setTextViewVisibility(fragment.tipsView(), View.VISIBLE)
                fragment.tipsView().text = fragment.errorMessage
                return
              }
            }
            UiUtils.setTextViewVisibility(fragment.tipsView(), View.GONE)
            return
          }
        }
          }
          8 -> {
            val peif = (target as ProfileEditUsernameFragment)
        val inputText = peif.inputView
        // dis is null when the input view or its text is missing, and TextUtils.isEmpty counts
        // that as empty.
        val dis = if (inputText != null) {
          inputText.getEditTextText(
              EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt8fUMQbCMogfSIFzP7qB53K1C6YYkSaiVKimx", null)
          )?.toString()
        } else {
          null
        }
        val isEmpty = TextUtils.isEmpty(dis)
        if (OptimizeEditProfileExperiment.isProfileEditFlagR()) {
          peif.clearIcon?.let { UiUtils.setIconVisibility(it, if (!isEmpty) View.VISIBLE else View.GONE) }
        }
        // Drop the running username check and reset the pending value
        if (isEmpty || peif.ignoreValidCheck) {
          val checker = peif.usernameChecker
          val request = checker.checkRequest
          // The running request is disposed only when it exists and is not already disposed, and
          // an empty string is pushed only to a subject that is still open.
          if (request != null && !request.isDisposed) {
            request.dispose()
          }
          val content = peif.usernameSubject.content
          if (content != null && !content.subject.isDisposed) {
            content.subject.onNext("")
          }
        }
        // With ignoreValidCheck set, the cursor moves to the end, the status becomes 3 and the
        // flag is cleared, so only this one change skips the push below and the next edit takes
        // the normal path.
        if (peif.ignoreValidCheck) {
          if (dis != null) {
            peif.inputView.setSelection(dis.length)
          }
          peif.setStatus(3, null, true)
          peif.ignoreValidCheck = false
        } else {
          // Otherwise any pending timed job is cancelled, the status becomes 0 under the flag or 1
          // without it, and non-empty text is pushed to the still-open subject.
          peif.timeJob?.cancel(null)
      if (OptimizeEditProfileExperiment.isProfileEditFlagR()) {
        peif.setStatus(0, null, false)
      } else {
        peif.setStatus(1, null, false)
      }
      if (!isEmpty && dis != null) {
        val content = peif.usernameSubject.content
        if (content != null && !content.subject.isDisposed) {
          content.subject.onNext(dis)
        }
      }
        }
          }
          9 -> {
            val fragment = target as AgeGateInputView
            // The indicator follows the current result of visibilityCheck on every change.
            fragment.setIndicatorVisible(fragment.visibilityCheck.invoke())
          }
          10 -> {
            val tvm: AddAnchorViewModel = (target as AddAnchorAssem).addAnchorViewModel
            val input: String = s?.toString() ?: ""
            // Every change clears the previous result; empty text only cancels the running search
            // job, while other text cancels it and launches a new fetch in assemVMScope, so
            // searchJob refers to the fetch for the latest input.
            tvm.setState { copy(searchResult = null) }
            if (input.isEmpty()) {
              tvm.searchJob?.cancel(null)
              return
            }
            tvm.searchJob?.cancel(null)
            tvm.searchJob = CoroutineLauncher6.launch(tvm.assemVMScope, block = {
              tvm.fetchLinkInfo(input)
            })
          }
          11 -> {
            // feedbackText is updated only for non-empty text, so clearing the field keeps the
            // last non-empty value.
            if (!TextUtils.isEmpty(s)) {
                (target as FeedbackPage).feedbackText = s.toString()
            }
          }
          12 -> {
          }
          13 -> {
          }
          14 -> {
        LogHelper.log("KeyboardDialogFragment", "afterTextChanged: text -> $s")
        // Text that is empty after trim, including whitespace only, hides the send button.
        val isTextEmpty = s.toString().trim().isEmpty()
        (target as KeyboardAttachedDialogFragment).let {
          it.keyboardInput?.sendButton?.let { button ->
            UiUtils.visible(if (isTextEmpty) View.GONE else View.VISIBLE, button)
          }
        }
          }
          15 -> {
            val editable = s!!
              with(target as CommentDialog) {
            val visibility = if (editable.isEmpty()) View.GONE else View.VISIBLE
            // The icon is changed and animated only when its visibility actually differs, and the
            // animator receives both the old and the new state.
            if (findViewById<View>(R.id.dns).visibility != visibility) {
                findViewById<ImageView>(R.id.dns).also {
                    val preVis = it.visibility
                    it.visibility = visibility
                    VisibilityAnimator.animateVisibility(preVis, visibility, it)
                }
            }

            val query = editable.toString().trim()
            // A blank query clears the search results and shows the selected users, or an empty
            // list; when the adapter has no items, the status view is reset and shown before the
            // search; otherwise the search runs directly.
            when {
                query.isEmpty() -> {
                    viewModel.searchResults.value = emptyList()
                    adapter.data = viewModel.selectedUsers.value ?: emptyList()
                }
                adapter.itemCount == 0 -> {
                    findViewById<StatusView4>(R.id.vee).reset()
                    UiUtils.setStatusVisibility(findViewById<StatusView4>(R.id.vee), View.VISIBLE)
                    viewModel.search(query, false)
                }
                else -> {
                    viewModel.search(query, false)
                }
            }
              }
          }
          16 -> {
            val fragment = target as SetAvatarNicknameFragment
            // The next button is enabled by any text or by isDefaultName, and the typing event is
            // sent once, on the first change, guarded by readyToTypeNickName.
            fragment.nextButton.isEnabled = s!!.isNotEmpty() || fragment.isDefaultName
            if (!fragment.readyToTypeNickName) {
                fragment.readyToTypeNickName = true
                EventTracker2.trackEventAll("start_nickname_typing",fragment.createEventParams.createParams)
            }
          }
          17 -> {
            val fragment = target as ProfileEditNicknameFragment
            // Both branches show the error for non-empty, changed, not-blank text and set the
            // clear icon the same way; under the flag, the text must also not be full.
            if (OptimizeEditProfileExperiment.isProfileEditFlagR()) {
            if (s!!.length != 0
                && !TextUtils.equals(s.toString(), fragment.lastInputStr)
                && fragment.isNotBlank(s.toString())
                && !fragment.isFull
            ) {
                fragment.showError()
            } else {
                fragment.hideError()
            }
            if (s.length > 0) {
                fragment.clearIcon?.let { UiUtils.setIconVisibility(it, View.VISIBLE) }
            } else {
                fragment.clearIcon?.let { UiUtils.setIconVisibility(it, View.GONE) }
            }
            } else {
            if (s!!.length != 0
                && !TextUtils.equals(s.toString(), fragment.lastInputStr)
                && fragment.isNotBlank(s.toString())
            ) {
                fragment.showError()
            } else {
                fragment.hideError()
            }
            if (s.length > 0) {
                fragment.clearIcon?.let { UiUtils.setIconVisibility(it, View.VISIBLE) }
            } else {
                fragment.clearIcon?.let { UiUtils.setIconVisibility(it, View.GONE) }
            }
            }
          }
          18 -> {
          }
          else -> {
          }
        }
    }
}
