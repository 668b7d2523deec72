/*
 * Render data for one image of a multi-image text document. It carries an aweme, content and
 * snippet, fixes most display settings, and calls SearchDocRenderSetup.prepare on every
 * construction. Identity is delegated to AwemeItemComparator, while contents compare all four
 * constructor values. isReady reports isPage, and isLoaded asks MarkdownContentHelper.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * 多图文单图
 */
data class SearchSinglePhotoDocRenderData(override val aweme: Aweme, override val content: String?, override val snippet: String?, val isPage: Boolean) : ImagePageHost {

    /**
     * This is a getter, so every read calls preloadMarkdownCache again instead of reusing an
     * earlier result.
     */
    override val cardAction: CacheStrategy
        get() = MarkdownContentHelper.preloadMarkdownCache()
    override val actionLink: ActionLink? = null
    override val anchorType: AnchorType3 = AnchorTypes
    override val displayLine: Int? = null
    override var endValue: Float?
        get() = null
        set(value) {}
    override val iconResId: Int? = null
    override val imageStyle: ImageStyle2? = null
    override val isExpandable: Boolean = false
    override val isLoading: Boolean = false
    override val labelType: AnchorInfo4 = AnchorInfo4.AUTHOR_DIGG
    override val maxLines: Int? = null
    override val minLines: Int? = null
    override val ratio: RatioMode = RatioMode.AUTO
    override val tag: ItemTag
        get() = EmptyTagInfo()
    override val textLayout: LayoutMode5 = LayoutMode5.ONE_LINE
    override val titleText: String? = null

    // fixed value; assignments are ignored
    override var startValue: Float?
        get() = 4f
        set(value) {}
    override val visible: Boolean = true

    init {
        SearchDocRenderSetup.prepare()
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return AwemeItemComparator.isSameAweme(this, other)
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    /**
     * Any index up to 2, negatives included, gives 0f, and anything higher gives null. For
     * example, getValueAt(2) is 0f and getValueAt(3) is null.
     */
    override fun getValueAt(index: Int): Float? {
        return if (index > 2) null else 0f
    }

    override fun isReady(): Boolean {
        return this.isPage
    }

    override fun isLoaded(): Boolean {
        return MarkdownContentHelper.isContentLoaded(this)
    }

}
