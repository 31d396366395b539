package velrato.android.common.data.unit

import java.io.Serializable
import java.util.Calendar
import java.util.Date

/** A moment in time, held as whole seconds since the epoch (the unit the API sends and takes). */
class Timestamp(private val value: Long) : Serializable {

    fun getValue(): Long = value

    /**
     * Seconds to milliseconds: 1700 becomes 1700000.
     */
    fun toMillis(): Long = value * 1000L

    val date: Date
        get() = Date(toMillis())

    fun toCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = toMillis()
        return calendar
    }

    /** The value sent as an edit time: seconds since the epoch. */
    fun toEditTime(): Long = value

    /** The value sent as a period start or end: seconds since the epoch. */
    fun toPeriodTime(): Long = value

    fun year(): Int = toCalendar().get(Calendar.YEAR)

    /** Month as Calendar counts it: 0 is January. */
    fun monthOfYear(): Int = toCalendar().get(Calendar.MONTH)

    fun dayOfMonth(): Int = toCalendar().get(Calendar.DAY_OF_MONTH)

    /** Weekday as Calendar counts it: 1 is Sunday, 7 is Saturday. */
    fun dayOfWeek(): Int = toCalendar().get(Calendar.DAY_OF_WEEK)

    /**
     * Compares calendar years in the default time zone.
     */
    fun isCurrentYear(): Boolean = year() == now().year()

    /** Midnight at the start of the first day of this week. */
    fun startOfWeek(): Timestamp {
        // Works in the default time zone and locale, so the week start follows the device
        // settings.
        val calendar = toCalendar()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // Steps back one day at a time to the locale's first weekday: at most six steps.
        while (calendar.get(Calendar.DAY_OF_WEEK) != calendar.firstDayOfWeek) {
            calendar.add(Calendar.DAY_OF_YEAR, -1)
        }
        return fromMillis(calendar.timeInMillis)
    }

    /** The last second of the last day of this week. */
    fun endOfWeek(): Timestamp {
        val calendar = startOfWeek().toCalendar()
        calendar.add(Calendar.DAY_OF_YEAR, 7)
        // A week after the start, minus one second: from a start of 0 this gives 604799.
        return fromMillis(calendar.timeInMillis - 1000L)
    }

    /**
     * Two moments share a week when their week starts match, so both use the same locale rule.
     */
    fun isSameWeek(other: Timestamp): Boolean = startOfWeek().value == other.startOfWeek().value

    /**
     * Equal when the whole seconds match; milliseconds were dropped on creation.
     */
    override fun equals(other: Any?): Boolean = other is Timestamp && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()

    companion object {

        @JvmStatic
        fun now(): Timestamp = fromMillis(System.currentTimeMillis())

        @JvmStatic
        fun fromMillis(millis: Long): Timestamp = Timestamp(millis / 1000L)
    }
}
