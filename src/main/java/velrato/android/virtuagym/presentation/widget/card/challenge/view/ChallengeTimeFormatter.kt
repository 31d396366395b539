package velrato.android.virtuagym.presentation.widget.card.challenge.view

import java.text.DateFormat
import java.util.Calendar

/** Formats the date that lies a number of days from today. */
class ChallengeTimeFormatter {

    /**
     * A negative count gives a past date; for example, 0 is today and -1 is yesterday. The medium
     * style follows the device locale.
     */
    fun format(daysFromNow: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, daysFromNow)
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.time)
    }
}
