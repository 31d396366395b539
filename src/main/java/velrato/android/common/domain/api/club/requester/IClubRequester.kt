package velrato.android.common.domain.api.club.requester

import rx.Single
import velrato.android.common.domain.model.club.Club

/**
 * Reads the signed-in user's clubs.
 */
interface IClubRequester {
    /** The clubs of the signed-in user changed since the last club sync. */
    fun getAllForLoggedInUser(): Single<List<Club>>
}
