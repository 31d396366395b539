/*
 * Builds the club GET path, "club" for all clubs or "club/<id>" for one, and always adds the last
 * club sync timestamp as the sync_from query parameter.
 */
package velrato.android.common.domain.api.club.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

open class ClubApiRequestGet(val clubId: Long? = null) : ApiRequestGet() {

    override fun getPath(): String {
        val lastSync = CommonSyncTimestampTracker.get(CommonSyncTimestampTracker.Options.CLUB).timestamp
                .toString()
        var path = "club"
        // A null clubId keeps the bare path; clubId 5 gives "club/5?sync_from=<timestamp>".
        clubId?.let { path = "club/$it" }
        val uri = Uri.parse(path)
        return uri.buildUpon().appendQueryParameter("sync_from", lastSync).build().toString()
    }
}
