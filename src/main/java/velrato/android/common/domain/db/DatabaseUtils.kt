package velrato.android.common.domain.db

/**
 * Example: "  gym   and  spa " becomes "gym and spa".
 */
object DatabaseUtils {

    /** The search text as the queries match it: trimmed, inner whitespace runs folded to one space. */
    @JvmStatic
    fun normalizeSearchText(text: String): String = text.trim().replace("\\s+".toRegex(), " ")
}
