/*
 * Reads activity rows back through ActivityMapper. Both lookups share find, which orders rows by
 * plan day, then by order index, and closes its cursor through use.
 */
package velrato.android.activity_core.domain.db.activity

import rx.Single
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.common.data.db.DatabaseHelper
import javax.inject.Inject

class ActivityRepository @Inject constructor() {

    @Inject
    lateinit var databaseHelper: DatabaseHelper

    @Inject
    lateinit var activityMapper: ActivityMapper

    /**
     * Does not check DELETED, so a soft-deleted activity is still found. No match ends the Single
     * with NoSuchElementException.
     */
    fun findByLocalId(localId: Long): Single<Activity> = Single.fromCallable {
        find("${ActivityTable.LOCAL_ID} = ?", localId).firstOrNull() ?: throw NoSuchElementException("No activity $localId")
    }

    /** The activities of a plan that are not deleted, by day and order. */
    fun findByPlan(localPlanRef: Long): List<Activity> =
        find("${ActivityTable.LOCAL_PLAN_REF} = ? AND ${ActivityTable.DELETED} = 0", localPlanRef)

    /**
     * The single argument is bound as text to the one ? in where, so where must hold exactly one
     * placeholder.
     */
    private fun find(where: String, arg: Long): List<Activity> {
        databaseHelper.readableDatabase.query(
            ActivityTable.TABLE, null, where, arrayOf(arg.toString()), null, null,
            "${ActivityTable.PLAN_DAY}, ${ActivityTable.ORDER_INDEX}"
        ).use { cursor ->
            val activities = ArrayList<Activity>()
            while (cursor.moveToNext()) activities.add(activityMapper.fromCursor(cursor))
            return activities
        }
    }
}
