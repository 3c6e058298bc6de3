/*
 * Wraps a value that take hands out only once: the first call returns it and marks the event
 * consumed, and every later call returns null. Equality and hash include the consumed flag.
 */
package app.text

/**
 * 事件一次消费模型
 */
class ConsumedEvent<T>(
  val value: T
) {
  private var consumed = false
  fun take(): T? {
    return if (consumed) null else value.apply {
      consumed = true
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false
    other as ConsumedEvent<*>
    if (value != other.value) return false
    if (consumed != other.consumed) return false
    return true
  }

  override fun hashCode(): Int {
    return 31 * (value?.hashCode() ?: 0) + consumed.hashCode()
  }
}
