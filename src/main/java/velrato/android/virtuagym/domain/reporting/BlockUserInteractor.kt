/*
 * Keeps blocked user ids as a comma-separated string in preferences. It updates that string first,
 * then tells the server in the background.
 */
package velrato.android.virtuagym.domain.reporting

import rx.schedulers.Schedulers
import velrato.android.common.domain.prefs.VelratoPrefs

class BlockUserInteractor(
    private val prefs: VelratoPrefs,
    private val reportingRequester: ReportingRequester
) {
    /**
     * store sets this on every write and hasChanges resets it, so callers can poll whether the
     * list changed.
     */
    private var changed = false

    fun isUserBlocked(userId: Int): Boolean = userId in blockedUserIds()

    fun blockUser(userId: Int) {
        store(blockedUserIds() + userId)
        // The server call runs fire-and-forget on the io scheduler with both callbacks empty, so
        // the local list changes whatever the server answers.
        reportingRequester.blockUser(userId).subscribeOn(Schedulers.io()).subscribe({}, {})
    }

    fun unblockUser(userId: Int) {
        store(blockedUserIds() - userId)
        reportingRequester.unblockUser(userId).subscribeOn(Schedulers.io()).subscribe({}, {})
    }

    /** Whether a user was blocked or unblocked since the last call. */
    fun hasChanges(): Boolean {
        val result = changed
        changed = false
        return result
    }

    /**
     * An empty string splits to [""], which toIntOrNull drops, giving an empty set; "3,7" gives
     * {3, 7}.
     */
    private fun blockedUserIds(): Set<Int> =
        prefs.getString(BLOCKED_USER_IDS, "").split(',').mapNotNull { it.toIntOrNull() }.toSet()

    private fun store(userIds: Set<Int>) {
        prefs.put(BLOCKED_USER_IDS, userIds.joinToString(","))
        changed = true
    }

    companion object {
        const val BLOCKED_USER_IDS = "blocked_user_ids"
    }
}
