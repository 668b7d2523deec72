/*
 * Holds one setting item's tag, its view-binding callback, and its show and hide callbacks.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

data class SettingItemRegistration(val tag: Int, val bindView: ThreeArgCallback<Fragment, LifecycleOwner, ItemState, Unit>, val onItemShow: () -> Unit, val onItemHide: () -> Unit)
