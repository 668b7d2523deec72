/*
 * Top-level holder of a RecycledViewPool created through LazyFactory, exposed to Java as a static
 * field.
 */
@file:JvmName("SharedLazyHolder2")

package app.ui

import androidx.recyclerview.widget.RecyclerView

@JvmField
val sharedLazy: LazyValue<RecyclerView.RecycledViewPool> =
    LazyFactory.create { RecyclerView.RecycledViewPool() }
