/*
 * Weekdays with one-bit flags that combine into masks: MON or WED gives 0x05.
 */
package app.data

enum class Weekday(val label: String, val bit: Int) {
    MON("Monday", 0x01),
    TUE("Tuesday", 0x02),
    WED("Wednesday", 0x04),
    THU("Thursday", 0x08),
    FRI("Friday", 0x10),
    SAT("Saturday", 0x20),
    SUN("Sunday", 0x40)
}
