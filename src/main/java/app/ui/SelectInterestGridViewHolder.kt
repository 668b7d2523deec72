/*
 * Lays out one interest grid cell during construction, using the page strategy and
 * owner.showImage. It first works out a per-row count and resizes the container on tablet pages,
 * then picks sizes and margins for the kho image, the khk icon and the khw text, and finally sends
 * clicks to the owner. The page style controls tablet handling, showImage controls whether the
 * large image shows and where the text sits, and the count only chooses between two sets of margin
 * dimensions.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.journey.experiment.RevampISExperiment
import com.ss.android.ugc.tiktok.lite.R

class SelectInterestGridViewHolder(val owner: InterestImageAdapter, view: View) :
    RecyclerView.ViewHolder(view) {

    init {
        val strategy = PageStrategyManager.getStrategy(InterestSelectStrategy::class.java)
        val isTablet = strategy.getPageStyle() == "tablet"
        // On tablet the count comes from the select config, so a string of 3 gives 3; a missing
        // key or a throw while parsing gives 2. Other pages take spanCount while
        // RevampISExperiment is enabled, and 0 otherwise.
        val count = if (isTablet) {
            try {
                val countStr = strategy.selectConfig.value.getString("card_view_item_count_per_row")
                if (countStr != null) CastIntegerProtector.parseInt(countStr) else 2
            } catch (e: Throwable) {
                2
            }
        } else {
            if (RevampISExperiment.isEnabled()) {
                RevampISExperiment.isEnabled()
                RevampISExperiment.config.value.spanCount
            } else 0
        }
        // On tablet only, the container khn gets full width, a height from a2r and an a32 margin
        // on every side; a failure is logged and the layout continues.
        if (strategy.getPageStyle() == "tablet") {
            try {
                val layout = view.findViewById<ConstraintLayout>(R.id.khn)
                val params = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    view.getResources().getDimension(R.dimen.a2r).toInt()
                )
                val g = view.getResources().getDimension(R.dimen.a32).toInt()
                params.setMargins(g, g, g, g)
                ViewHelper.setContainerParams(layout, params)
            } catch (e: Exception) {
                Logger.log("SelectInterestGridAdapter", "applyCardSpecificAdjustmentOnTablet failed: " + e.message)
            }

        }

        // The two bottom margins swap between modes. With the image, the text's bottom uses a2m
        // and the icon's bottom is 0. Without the image, content_bottom_margin2 takes a2m for the
        // icon (off tablet) and the text's bottom is 0.
        val left_right_margin = view.getResources().getDimension(R.dimen.a2j).toInt()
        val image_size: Int
        val image_top_margin: Int
        val content_bottom_margin: Int
        val content_bottom_margin2: Int
        val content_top_margin: Int
        val content_left_right_margin: Int
        // With an image, kho is made visible and sized as an a2l square, anchored by its top,
        // start and end.
        if (owner.showImage) {
            ViewHelper.setSafeVisibility(0, view.findViewById<SmartImageView>(R.id.kho))
            image_size = view.getResources().getDimension(R.dimen.a2p).toInt()
            image_top_margin = view.getResources().getDimension(R.dimen.a2q).toInt()
            content_bottom_margin = view.getResources().getDimension(R.dimen.a2m).toInt()
            val selected_image_size = view.getResources().getDimension(R.dimen.a2l).toInt()
            content_bottom_margin2 = 0
            content_top_margin = view.getResources().getDimension(R.dimen.a2t).toInt()
            content_left_right_margin = view.getResources().getDimension(R.dimen.a2s).toInt()
            // A count of 2 picks a2g, and any other count picks a2h, including 0 on non-tablet
            // pages with the experiment off. The chosen value goes into the top slot of
            // setMargins, and the other three slots are converted from 0.
            val selected_image_horizontal_margin =
                if (count == 2) view.getResources().getDimension(R.dimen.a2g) else view.getResources()
                    .getDimension(R.dimen.a2h)
            val kho = view.findViewById<SmartImageView>(R.id.kho)
            val layoutParams = ConstraintLayout.LayoutParams(selected_image_size, selected_image_size)
            layoutParams.topToTop = 0
            layoutParams.startToStart = 0
            layoutParams.endToEnd = 0
            layoutParams.setMargins(
                DimensionUtils.toMargin(DpConverter.toPx(0)),
                selected_image_horizontal_margin.toInt(),
                DimensionUtils.toMargin(DpConverter.toPx(0)),
                DimensionUtils.toMargin(DpConverter.toPx(0))
            )
            ViewHelper.setImageParams(kho, layoutParams)
        } else {
            ViewHelper.setSafeVisibility(8, view.findViewById<SmartImageView>(R.id.kho))
            image_size = view.getResources().getDimension(R.dimen.a30).toInt()
            image_top_margin = view.getResources().getDimension(R.dimen.a31).toInt()
            content_bottom_margin2 = view.getResources().getDimension(R.dimen.a2m).toInt()
            content_bottom_margin = 0
            // Without the image, the text margins depend only on the count: 2 uses a2w and a2v,
            // any other value uses a2z and a2y.
            if (count == 2) {
                content_top_margin = view.getResources().getDimension(R.dimen.a2w).toInt()
                content_left_right_margin = view.getResources().getDimension(R.dimen.a2v).toInt()
            } else {
                content_top_margin = view.getResources().getDimension(R.dimen.a2z).toInt()
                content_left_right_margin = view.getResources().getDimension(R.dimen.a2y).toInt()
            }
        }
        val layout_2 = view.findViewById<ImageView>(R.id.khk)
        val layoutParams_2 = ConstraintLayout.LayoutParams(image_size, image_size)
        // With an image or on tablet, the icon is held by topToTop and endToEnd with the image-top
        // margin. Otherwise it is placed below khw, also constrained at the bottom, and takes
        // content_bottom_margin2 there.
        if (owner.showImage || strategy.getPageStyle() == "tablet") {
            layoutParams_2.topToTop = 0
            layoutParams_2.topToBottom = -1
            layoutParams_2.bottomToBottom = -1
            layoutParams_2.endToEnd = 0
            layoutParams_2.setMargins(
                left_right_margin,
                image_top_margin,
                left_right_margin,
                DimensionUtils.toMargin(DpConverter.toPx(0))
            )
        } else {
            layoutParams_2.topToTop = -1
            layoutParams_2.topToBottom = R.id.khw
            layoutParams_2.bottomToBottom = 0
            layoutParams_2.endToEnd = 0
            layoutParams_2.setMargins(
                left_right_margin,
                image_top_margin,
                left_right_margin,
                content_bottom_margin2
            )
        }
        ViewHelper.setIconParams(layout_2, layoutParams_2)
        val layout_3 = view.findViewById<TuxTextView>(R.id.khw)
        val layoutParams_3 = ConstraintLayout.LayoutParams(0, -2)
        // With the image, the text sits under kho and is centred horizontally. Without it, the
        // text starts at the top and ends at the icon's start on tablet, or at the end elsewhere.
        if (owner.showImage) {
            layoutParams_3.topToTop = -1
            layoutParams_3.topToBottom = R.id.kho
            layoutParams_3.bottomToBottom = 0
            layoutParams_3.startToStart = 0
            layoutParams_3.endToEnd = 0
            layout_3.setGravity(Gravity.CENTER_HORIZONTAL)
        } else {
            layoutParams_3.topToTop = 0
            layoutParams_3.topToBottom = -1
            layoutParams_3.bottomToBottom = -1
            layoutParams_3.startToStart = 0
            if (strategy.getPageStyle() == "tablet") {
                layoutParams_3.endToStart = R.id.khk
            } else {
                layoutParams_3.endToEnd = 0
            }
            layout_3.setGravity(8388611)
        }
        layoutParams_3.setMargins(
            content_left_right_margin,
            content_top_margin,
            content_left_right_margin,
            content_bottom_margin
        )
        // Tablet text is capped at three lines; after the params are applied, the text auto-sizes
        // between 10 and 13 in steps of 1.
        if (strategy.getPageStyle() == "tablet") {
            layout_3.setMaxLines(3)
        }
        ViewHelper.setTextParams(layout_3, layoutParams_3)
        view.findViewById<TextView>(R.id.khw).apply {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 10, 13, 1, 2)
        }
        // Clicks report getZeroBasedPosition, so a cell at binding position 4 reaches the owner as
        // 3.
        ViewHelper.attachListener(View.OnClickListener {
            owner.onItemClicked(getZeroBasedPosition())
        }, view)
    }

    fun getZeroBasedPosition(): Int {
        return bindingAdapterPosition - 1
    }
}
