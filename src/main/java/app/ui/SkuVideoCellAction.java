/*
 * Player-log listener for a SKU product video cell; each log call reads the cell's current Aweme
 * video and skips cells without an Aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.productdescription.SkuProductVideoCell;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class SkuVideoCellAction implements VideoPlayerLogListener {
	public final SkuProductVideoCell cell;


	public SkuVideoCellAction(SkuProductVideoCell cell) {

		this.cell = cell;
	}

	@Override
	public final void onPlayerLog() {
		Aweme aweme = cell.aweme;
		if (aweme != null) {
			// The returned Video is not kept; only the getter call takes place.
			aweme.getVideo();
		}
	}
}
