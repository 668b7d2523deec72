/*
 * Inflates the c3g layout and, once the view exists, collects the state flow with a handler built
 * around the fragment itself.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS594S0100000_32

class StatusFragment(diContainer: DiContainer) : BaseEditorFragment<BooleanWrapperC, Any>(diContainer) {

	var titleView: TextView? = null

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Runs after super so base setup comes first, and passes STARTED as the lifecycle state.
		collectFlow(
			stateFlow,
			StatusObserver,
			Lifecycle.State.STARTED,
			AwS594S0100000_32(this, 377)
		)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
		return ViewUtils5.inflate(inflater, R.layout.c3g, container, false) as ViewGroup
	}
}
