/*
 * Assembles a dislike-reason view for one Aweme. It inflates the root layout, attaches section
 * controllers to its child containers, and splits DislikeReasonStore.allReasons into the selected
 * reason and the rest. Construction writes the done, cancel and edit callbacks into the shared
 * ChooseReasonCallbacks and resets DislikeCounterHolder.counter, so those hooks reach the most
 * recently built instance. After that, onKeywordsReady, showHashTags or showEditableHashTags, and
 * showError drive the view from the selected reason and the aweme's hash tags.
 */
package app.ui

import Y.ACListenerS132S0200000_33
import Y.ACListenerS150S0100000_32

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProviders

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.share.dislike.ChooseItemViewModel
import com.ss.android.ugc.aweme.share.dislike.DislikeHashTag
import com.ss.android.ugc.aweme.share.dislike.FilteredKeywords
import com.ss.android.ugc.aweme.share.dislike.NewDislikeReason
import com.ss.android.ugc.tiktok.lite.R

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.AwS560S0100000_33
import kotlin.jvm.internal.AwS595S0100000_33
import kotlin.jvm.internal.AwS629S0100000_33

class StateHolder10(
    val context: ActivityHost2,
    val aweme: Aweme,
    val reasonTag: String,
    val actionTag: String
) {

    @JvmField
    var themeColor: Int = ThemeUtils.resolveAttr(R.attr.c4, context)

    @JvmField
    val viewModel: ChooseItemViewModel = ViewModelProviders.of(context)
        .get(ChooseItemViewModel::class.java)

    /**
     * Inflated with no parent. Property initializers run in declaration order, so rootView has to
     * stay above every field that calls findViewById on it.
     */
    @JvmField
    val rootView: View = View.inflate(context, R.layout.bb3, null)

    @JvmField
    val reasonsView: CountDownTipView = rootView.findViewById(R.id.fkn)

    @JvmField
    val settings: Player3 = FlowStateManager.current()

    @JvmField
    val onKeywordsSelected: AwS629S0100000_33 = AwS629S0100000_33(this, 27)

    @JvmField
    val titleView:  TuxTextView = rootView.findViewById(R.id.fki)

    @JvmField
    val keywordSection: DislikeReasonsController =
        DislikeReasonsController(context, rootView.findViewById<LinearLayout>(R.id.fkh))

    @JvmField
    val reasonSection: CallbackHolder =
        CallbackHolder(context, rootView.findViewById<LinearLayout>(R.id.fkg))

    @JvmField
    val hashTagGroup: HashTagGroup =
        HashTagGroup(context, rootView.findViewById(R.id.fkl))

    @JvmField
    val sectionView: SectionView =
        SectionView(context, rootView.findViewById<FrameLayout>(R.id.fkj))

    @JvmField
    val bottomBar: DislikeCheckState =
        DislikeCheckState(context, rootView.findViewById<FrameLayout>(R.id.fkm))

    /**
     * Assigned at the end of init from the reasons that did not match the selected id.
     */
    @JvmField
    val dislikeReasons: List<NewDislikeReason>

    /**
     * Runs after every field initializer above it, so rootView, reasonSection and the other
     * sections already exist here.
     */
    init {
        ViewUtils2.setVisibility(8, rootView.findViewById(R.id.fkl))
        ViewUtils2.setVisibilityAnimated(8, rootView.findViewById(R.id.fkm))
        viewModel.callbacks = reasonSection
        val doneCallback = AwS560S0100000_33(this, 1762)
        val cancelCallback = AwS595S0100000_33(this, 116)
        ChooseReasonCallbacks.onDone = doneCallback
        ChooseReasonCallbacks.onCancel = cancelCallback
        val editSubmitCallback = AwS560S0100000_33(this, 1763)
        val editCancelCallback = AwS595S0100000_33(this, 117)
        ChooseReasonCallbacks.onEditSubmit = editSubmitCallback
        ChooseReasonCallbacks.onEditCancel = editCancelCallback
        // A fresh list is made on each construction, so reasons collected by an earlier instance
        // are not carried over.
        DislikeReasonStore.reasonsHolder = ArrayList()
        // 与选中 id 相同的原因单独保存，其余原因放入列表
        for (reason in DislikeReasonStore.allReasons) {
            // TextUtils.equals treats two nulls as equal. If no reason matches, selectedReason
            // keeps its earlier value, because it is assigned only on a match.
            if (TextUtils.equals(reason.id, DislikeReasonStore.selectedId)) {
                DislikeReasonStore.selectedReason = reason
                continue
            }
            val list = DislikeReasonStore.reasonsHolder
            if (list != null) {
                (list as ArrayList<NewDislikeReason>).add(reason)
            }
        }
        // The shared counter starts again from 0 for each new instance.
        DislikeCounterHolder.counter = AtomicInteger(0)
        dislikeReasons = DislikeReasonStore.reasonsHolder ?: ArrayList()
    }

    /**
     * Works in either order: keywords that arrived first are cleared before use, so they are
     * applied only once; if none have arrived, onKeywordsSelected is stored in pendingCallback
     * instead.
     */
    fun onKeywordsReady() {
        val keywords: FilteredKeywords? = ChooseReasonCallbacks.pendingKeywords
        ChooseReasonCallbacks.pendingKeywords = null
        if (keywords != null) {
            onKeywordsSelected.invoke(keywords.list, keywords.counts)
            return
        }
        ChooseReasonCallbacks.pendingCallback = onKeywordsSelected
    }

    /**
     * Does nothing unless the aweme has hash tags and there is a selected reason with text. The
     * inflated row gets the reason text, an HTML hint and fonts from the bottom bar's fields, and
     * it is appended to the bottom bar, so each call adds another row before the tags are bound.
     */
    fun showHashTags() {
        val list: List<DislikeHashTag> = DislikeReasonStore.hashTagsFor(aweme)
        val text: String? = DislikeReasonStore.selectedReason?.text
        if (list.isNotEmpty() && text != null) {
            ViewUtils2.setVisibilityAnimated(0, bottomBar.container)
            ViewUtils2.setVisibility(0, hashTagGroup.container)
            val checkState = bottomBar
            val layout = checkState.container
            val view = View.inflate(layout.context, R.layout.bb5, null)
            val reasonText =  view.findViewById<TuxTextView>(R.id.v97)
            val expandIcon =  view.findViewById<TuxIconView>(R.id.v96)
            val hintText =  view.findViewById<TuxTextView>(R.id.v95)
            hintText.text = Html.fromHtml(view.context.getString(R.string.lnm))
            hintText.setTuxFont(checkState.lengthLimit)
            reasonText.text = text
            reasonText.setTuxFont(checkState.sizeLimit)
            ViewUtils2.setClickListener(
                expandIcon,
                ACListenerS132S0200000_33(checkState, hintText, 6)
            )
            ViewUtils2.applyLayoutParams(
                view,
                FrameLayout.LayoutParams(-1, -2)
            )
            layout.addView(view)
            hashTagGroup.bind(list)
        }
    }

    /**
     * Same guard as showHashTags, but the row has a check box. It also sets a background on the
     * bottom bar, forwards touches on the bar to a listener built with the check box, and sets
     * onDismiss before binding the tags.
     */
    fun showEditableHashTags() {
        val list: List<DislikeHashTag> = DislikeReasonStore.hashTagsFor(aweme)
        val text: String? = DislikeReasonStore.selectedReason?.text
        if (list.isNotEmpty() && text != null) {
            ViewUtils2.setVisibilityAnimated(0, bottomBar.container)
            val checkState = bottomBar
            val dismissCallback = AwS595S0100000_33(this, 118)
            val layout: FrameLayout = checkState.container
            val view: View = View.inflate(layout.context, R.layout.bb4, null)
            val reasonText = view.findViewById<TuxTextView>(R.id.v97)
            reasonText.text = text
            reasonText.setTuxFont(checkState.sizeLimit)
            val hintText = view.findViewById<TuxTextView>(R.id.v8r)
            hintText.text = Html.fromHtml(view.context.getString(R.string.lnm))
            hintText.setTuxFont(checkState.lengthLimit)
            val checkBox = view.findViewById<TuxCheckBox>(R.id.v94)
            ViewUtils2.setOnCheckedChangeListener(
                checkBox,
                HashTagCheckedListener(checkState, hintText)
            )
            val background: FrameLayout = checkState.container
            background.setBackground(
                DrawableUtils2.getDrawable(
                    background.context,
                    R.drawable.bcr
                )
            )
            ViewUtils2.setOnTouchListener(
                background,
                ACListenerS150S0100000_32(checkBox, 121)
            )
            ViewUtils2.applyLayoutParams(
                view,
                FrameLayout.LayoutParams(-1, -2)
            )
            layout.addView(view)
            checkState.onDismiss = dismissCallback
            hashTagGroup.bind(list)
        }
    }

    /**
     * Does nothing when neither the current activity nor the app context is an Activity.
     * Otherwise, codes 0 and -2 show string lnp, code 2 shows lno, and any other code only plays
     * the pattern.
     */
    fun showError(i: Int) {
        val context: Context?
        if (ActivityProvider.getCurrentActivity() != null) {
            context = ActivityProvider.getCurrentActivity()
        } else {
            context = AppContextHolder7.get()
        }
        if (context !is Activity) {
            return
        }
        // Uses the constructor's context, while the toasts below use the Activity resolved above.
        ToastHelper2(this.context).playPattern(0)
        if (i != -2 && i != 0) {
            if (i != 2) {
                return
            }
            val toast = ToastBuilder2(context)
            toast.setText(R.string.lno)
            toast.show()
            return
        }
        val toast =  ToastBuilder2(context)
        toast.setText(R.string.lnp)
        toast.show()
    }

    /**
     * A single sheet slot shared by all instances through the companion object.
     */
    companion object {
        @JvmField
        var sheet: TuxSheet? = null
    }
}
