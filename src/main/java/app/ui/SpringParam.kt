/*
 * An animation parameter holding a spring's stiffness and damping as motion values.
 */
package app.ui

internal data class SpringParam(
  val stiffness: MotionFloatValue,
  val damping: MotionFloatValue,
) : AnimParam2
