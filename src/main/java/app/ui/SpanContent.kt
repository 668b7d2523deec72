/*
 * Wraps a SpannableStringBuilder and pushes listeners, render data and callbacks onto the spans
 * inside it. Each method queries spans of one type over the whole text. attachListener overlays
 * clickable spans for each view and records them so that unbindView can strip them again.
 * bindSpan, rebindSpans, bindPlacementB and setStyle hand data to the existing spans in place.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.view.View
import io.noties.markwon.core.spans.CustomLinkSpan
import java.util.WeakHashMap

class SpanContent(
    @JvmField
    var builder: SpannableStringBuilder,
    @JvmField
    val isScrollEnabled: Boolean,
    @JvmField
    val isHorizontalScroll: Boolean,
    @JvmField
    val enableLineNum: Boolean,
    @JvmField
    val fontScaleProvider: MarkdownEngineProvider,
    overrideListener: SpanListener,
) : RichTextHost {
    @JvmField
    val viewSpans: WeakHashMap<View, List<ClickableLinkSpan5>> = WeakHashMap()

    @JvmField
    public val layout: SpanListener = overrideListener

    @JvmField
    public val textColor: Lazy<Any?> = lazy(EnumDispatchInfoPopulator(this))

    @JvmField
    public val drawable: Lazy<Any?> = lazy(EnumDispatchInfoPopulator23(this))

    public override fun attachListener(
        view: View,
        listener: LinkClickListener2,
    ) {
        // Removing this view's earlier clickable spans first keeps repeated calls from stacking
        // duplicates on the same ranges.
        unbindView(view)
        val allSpans: Array<NoCopyKeyValueSpan> =
            this.builder.getSpans(0, this.builder.length, NoCopyKeyValueSpan::class.java)
        val list: MutableList<ClickableLinkSpan5> = mutableListOf()
        for (keyValueSpan: NoCopyKeyValueSpan in allSpans) {
            val startPos: Int = this.builder.getSpanStart(keyValueSpan)
            val endPos: Int = this.builder.getSpanEnd(keyValueSpan)
            val spanFlags: Int = this.builder.getSpanFlags(keyValueSpan)
            val clickable = ClickableLinkSpan5(this, keyValueSpan, listener)
            list.add(clickable)
            try {
                // The clickable span copies the key-value span's range and flags. If setting it
                // throws, the error is ignored and the span stays in the list, where a later
                // removeSpan does nothing.
                this.builder.setSpan(clickable, startPos, endPos, spanFlags)
            } catch (e: Throwable) {
            }
        }
        viewSpans[view] = list
    }

    public override fun bindSpan(data: RenderOptions, listener: LinkClickListener3?) {
        // Any exception stops the loop and is swallowed by runCatching, leaving the remaining link
        // spans without a title, callback or data.
        runCatching {
            val clickSpans: Array<CustomLinkSpan> = this.builder.getSpans(
                0,
                this.builder.length,
                CustomLinkSpan::class.java
            )

            for (span: CustomLinkSpan in clickSpans) {
                val startIndex: Int = this.builder.getSpanStart(span)
                val endIndex: Int = this.builder.getSpanEnd(span)
                var spanText: CharSequence = ""
                // A span whose range is invalid or empty keeps its title and is reported to the
                // listener with empty text.
                if (startIndex >= 0 && endIndex <= this.builder.length && startIndex < endIndex) {
                    spanText = this.builder.subSequence(startIndex, endIndex)
                    if (spanText.length > 0) {
                        span.title = spanText
                    }
                }
                listener?.onLink(span, span.link, spanText)
                span.LIZLLL(data)
            }
        }
    }

    public override fun rebindSpans(view: View, bindData: RenderOptions) {
        // Every ActionSpan is first bound to null and only later to bindData, after each
        // ListenerSpan2 has taken bindData as its anchorId.
        for (actionSpan: ActionSpan in this.builder.getSpans(
            0,
            this.builder.length,
            ActionSpan::class.java
        )) {
            actionSpan.bindData(null as RenderOptions?)
        }
        val allActionSpans: Array<ActionSpan> =
            this.builder.getSpans(0, this.builder.length, ActionSpan::class.java)
        val allClickSpans: Array<ListenerSpan2> =
            this.builder.getSpans(0, this.builder.length, ListenerSpan2::class.java)

        for (span: ListenerSpan2 in allClickSpans) {
            span.anchorId = bindData
        }
        for (actionSpan: ActionSpan in allActionSpans) {
            actionSpan.bindData(bindData)
        }
    }

    public override fun bindPlacementB(b: EntityShowCallback) {
        val placementEntities: Array<PlacementCallbacks> =
            this.builder.getSpans(0, this.builder.length, PlacementCallbacks::class.java)
        for (entity: PlacementCallbacks in placementEntities) {
            // Forwards the callback to every PlacementCallbacks span; setStyle does the same
            // through onPlacementA.
            entity.onPlacementB(b)
        }
    }

    public override fun getBuilder(): SpannableStringBuilder {
        return this.builder
    }

    public override fun setStyle(a: EntityClickCallback) {
        val placementEntities: Array<PlacementCallbacks> =
            this.builder.getSpans(0, this.builder.length, PlacementCallbacks::class.java)
        for (entity: PlacementCallbacks in placementEntities) {
            entity.onPlacementA(a)
        }
    }

    public override fun setBuilder(sb: SpannableStringBuilder) {
        this.builder = sb
    }

    public override fun getLayout(): SpanListener {
        return this.layout
    }

    fun collectSpans(c: Class<*>, list: MutableList<IndexedPayload>) {
        val allSpans: Array<out Any> = this.builder.getSpans(0, this.builder.length, c)
        for (i: Int in allSpans.indices) {
            val startPos: Int = this.builder.getSpanStart(allSpans[i])
            val spanEnd: Int = this.builder.getSpanEnd(allSpans[i])
            // Spans that are no longer attached report a start of -1, and this check drops them
            // along with any reversed or out-of-range pair.
            if (startPos >= 0 && startPos <= spanEnd && spanEnd <= this.builder.length) {
                list.add(IndexedPayload(startPos, spanEnd, allSpans[i]))
            }
        }
    }

    fun unbindView(view: View) {
        val spans: List<ClickableLinkSpan5>? = viewSpans.remove(view)
        if (spans != null) {
            for (span: ClickableLinkSpan5 in spans) {
                builder.removeSpan(span)
            }
        }
    }

    companion object {
        @JvmField
        val LOCK: Any = Any()
    }
}
