/*
 * Success state whose currentValue returns the held value. Equality and hash follow value only, so
 * two Success6 holding equal values are equal.
 */
package app.ui

/** 成功状态，带返回数据。*/
class Success6<T>(val value: T) : ValueHolder9<T>(value) {

  override fun currentValue(): T {
    return value
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Success6<*>) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    return value?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "Success(value=$value)"
  }
}
