/*
 * A layout that stacks a square horizontal ViewPager2, a "more" icon of the same size, and a
 * footer whose view is added on first use. In full screen with moreVisible set, dispatchTouchEvent
 * slides the pager and footer left together under the finger, then snaps them fully open or closed
 * on release; a further left swipe while the footer is open opens the footer item's schema.
 * onInterceptTouchEvent uses the gesture angle to decide whether ancestors may take the gesture.
 * setScreenState resets all drag state, bindData fills the footer text, and updateList switches
 * between the pager and the icon.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.item.footer.SeaFooterItemVO
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CancellationException
import kotlin.math.absoluteValue
import kotlin.math.atan2

/**
 * Pdp Header Container，用于PDP页面Header处理手势的View
 */
class SeaSwipeFooterLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewPager = ViewPager2(context)

    private val moreIcon = AppCompatImageView(context)

    /**
     * Built on first access, which also adds its view as a child; bindData, setScreenState or a
     * touch can trigger that first access.
     */
    private val footer by lazy {
        SeaHeadFooterHolder(this).also { addView(it.itemView) }
    }

    /**
     * Pixels of horizontal travel needed both to claim a gesture and to open the footer schema.
     */
    private val dragThreshold = 15

    /**
     * Twice the platform touch slop; movement under it on both axes counts as no movement.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop * 2

    /**
     * downX is where the gesture started, lastX the x of the last applied drag step, and
     * footerOffset the shared translation, from 0 when closed to minus the footer width when open.
     */
    private var downX = 0f
    private var lastX = 0f
    private var footerOffset = 0f
    private var isDragging = false

    /**
     * 全屏
     */
    private var fullScreen = false
    /**
     * Set only by the release snap and read on the next release to decide whether to open the
     * schema.
     */
    private var footerOpened = false

    /**
     * 是否需要展示Footer
     */
    private var needShowFooter = false

    /**
     * more icon是否可见
     */
    private var moreVisible = false

    private var adapter: HeadCardAdapter? = null

    private var intercepted = false

    private var interceptDownX = 0f

    private var interceptDownY = 0f

    init {
        viewPager.apply {
            clipToOutline = false
            clipChildren = false
            id = R.id.e6b
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Both children are pinned to all four parent edges with ratio h,1:1, so height
            // follows width and each is a square covering the same area.
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            ).also { lp ->
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                lp.dimensionRatio = "h,1:1"
            }
        }
        addView(viewPager)
        moreIcon.apply {
            scaleType = ImageView.ScaleType.CENTER
            isVisible = false
            setImageResource(R.drawable.b5r)
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            ).also { lp ->
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                lp.dimensionRatio = "h,1:1"
            }
        }
        addView(moreIcon)
    }

    fun getViewPager2() = viewPager

    fun setShowFooter(needShowFooter: Boolean) {
        this.needShowFooter = needShowFooter
    }

    fun setMoreVisible(moreVisible: Boolean) {
        this.moreVisible = moreVisible
    }

    /**
     * Unlike setFullScreen, this also moves the pager and footer back to 0 and clears drag and
     * open state, so switching modes never leaves them shifted.
     */
    fun setScreenState(fullScreen: Boolean) {
        this.fullScreen = fullScreen
        viewPager.translationX = 0f
        footer.itemView.translationX = 0f
        footerOffset = 0f
        lastX = 0f
        footerOpened = false
        isDragging = false
    }

    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    fun setNeedShowFooter(needShowFooter: Boolean) {
        this.needShowFooter = needShowFooter
    }

    /**
     * A null node hides the footer. Otherwise parsed data cached on the node is reused; when there
     * is none, rawData is parsed and the result is stored on the node so later binds skip parsing.
     * CancellationException is rethrown so cancellation still propagates; any other failure, or
     * null rawData, leaves the footer visible with its text unchanged.
     */
    fun bindData(footerNode: SeaHeadFooterNode?) {
        setNeedShowFooter(footerNode != null)
        if (footerNode != null) {
            footer.itemView.isVisible = true
            val footerHolder = footer
            val cachedItem = footerNode.parsedData as? SeaFooterItemVO
            if (cachedItem != null) {
                footerHolder.footerItem = cachedItem
                footerHolder.itemView.findViewById<TextView>(R.id.pme).text = cachedItem.text
            } else {
                val rawData = footerNode.rawData
                if (rawData != null) {
                    try {
                        val item = NodeDataParser.parse(rawData, SeaFooterItemVO::class.java)
                        footerNode.parsedData = item
                        footerHolder.footerItem = item
                        if (item != null) {
                            footerHolder.itemView.findViewById<TuxTextView>(R.id.pme).text = item.text
                            return
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // 解析失败时不展示文案
                    }
                }
            }
            return
        }
        footer.itemView.isVisible = false
    }

    fun setAdapter(adapter: HeadCardAdapter) {
        this.adapter = adapter
        viewPager.adapter = adapter

    }

    /**
     * Null or empty shows the more icon and hides the pager and footer; a non-empty list goes to
     * the adapter, which does nothing before setAdapter, and showing the footer again is left to
     * bindData.
     */
    fun updateList(dataList: List<SeaPdpHeadContentItemNode>?) {
        if (dataList.isNullOrEmpty()) {
            viewPager.isVisible = false
            moreIcon.isVisible = true
            footer.itemView.isVisible = false
        } else {
            viewPager.isVisible = true
            moreIcon.isVisible = false
            adapter?.updateList(dataList)
        }
    }

    /**
     * Active only in full screen; outside it, dragging is cleared and events go to super. In the
     * return, isDragging short-circuits, so while dragging the children get no events and the
     * layout consumes them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (fullScreen) {
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDragging = false
                    downX = ev.x
                    lastX = ev.x
                }

                MotionEvent.ACTION_MOVE -> {
                    if (moreVisible) {
                        // Example with a 200 px footer, closed at 0: moving from x 300 to 250
                        // gives deltaX -50 and offset -50, which is in range, so both views shift
                        // to -50 and lastX becomes 250.
                        val deltaX = ev.x - lastX
                        val distanceX = ev.x - downX
                        val offsetX = footerOffset + deltaX
                        // The offset must stay negative and smaller than the footer width; once it
                        // would reach that width, nothing moves and lastX is kept, so the next
                        // delta is measured from the last applied point.
                        if (offsetX.absoluteValue < footer.itemView.width && offsetX < 0) {
                            isDragging = true
                            viewPager.translationX = offsetX
                            footer.itemView.translationX = offsetX
                            footerOffset = offsetX
                            lastX = ev.x
                        } else if (offsetX >= 0 && distanceX > 0) {
                            // Rightward movement from the closed position stops dragging and asks
                            // ancestors, through the ViewGroup chain, not to intercept.
                            isDragging = false
                            requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Checked before the snap below, so it uses footerOpened from an earlier
                    // release: releasing more than 15 px left of the down point while open opens
                    // the schema.
                    if (moreVisible && footerOpened) {
                        if (ev.x - downX < 0 && (ev.x - downX).absoluteValue > dragThreshold) {
                            footer.footerItem?.schema?.let {
                                footer.containerHelperLazy?.openSchema(footer.itemView.context, it)
                            }
                        }
                    }
                    // Any net leftward distance snaps fully open, even a 10 px release; zero or
                    // rightward distance snaps closed.
                    if (moreVisible && isDragging) {
                        val distance = ev.x - downX
                        val footerWidth = footer.itemView.width
                        if (distance < 0) {
                            viewPager.translationX = -footerWidth.toFloat()
                            footer.itemView.translationX = -footerWidth.toFloat()
                            footerOffset = -footerWidth.toFloat()
                            lastX = ev.x
                            footerOpened = true
                        } else {
                            viewPager.translationX = 0f
                            footer.itemView.translationX = 0f
                            footerOffset = 0f
                            lastX = ev.x
                            footerOpened = false
                        }
                    }
                }
            }
        } else {
            isDragging = false
        }
        return if (isDragging || super.dispatchTouchEvent(ev)) true else false
    }

    /**
     * Returns ConstraintLayout's default in every case; intercepted only decides whether ancestors
     * may take the gesture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (fullScreen) {
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    interceptDownX = ev.x
                    interceptDownY = ev.y
                    intercepted = false
                    // 默认禁止父View拦截事件
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Example: deltaX 40 and deltaY 20 give about 26.6 degrees, with 40 > 20 and
                    // 40 > 15, so the gesture is claimed; an unclaimed gesture is judged again on
                    // each move.
                    val deltaX = (ev.x - interceptDownX).absoluteValue
                    val deltaY = (ev.y - interceptDownY).absoluteValue
                    // 没有移动
                    if (deltaX < touchSlop && deltaY < touchSlop) {
                        parent.requestDisallowInterceptTouchEvent(true)
                        // Under the slop on both axes the gesture is still undecided, so ancestors
                        // stay blocked.
                        return super.onInterceptTouchEvent(ev)
                    }
                    // 未拦截
                    if (!intercepted) {
                        // 计算角度
                        val angleY = (atan2(deltaY, deltaX) * 180 / Math.PI).toFloat()
                        // 和X轴夹角小于45，才算滑动x轴
                        if (angleY < 45 && deltaX > deltaY && deltaX > dragThreshold) {
                            // 拦截事件
                            intercepted = true
                            // 拦截列表的滑动
                            parent.requestDisallowInterceptTouchEvent(true)

                        } else {
                            // 不拦截，传给父View处理
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    } else {
                        // 已经拦截，继续拦截，不要传给父View
                        parent.requestDisallowInterceptTouchEvent(true)

                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Releases the claim so the next gesture starts undecided.
                    intercepted = false
                    // 恢复默认状态
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * While the gesture is claimed, each touch blocks ancestors again; an IllegalArgumentException
     * from the default handling is reported and the event counts as unconsumed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (intercepted) {
            // 已拦截事件时，继续禁止父View拦截
            parent.requestDisallowInterceptTouchEvent(true)
        }
        try {
            return super.onTouchEvent(event)
        } catch (exception: IllegalArgumentException) {
            ExceptionMonitor.ensureNotReachHere(exception)
        }
        return false
    }
}
