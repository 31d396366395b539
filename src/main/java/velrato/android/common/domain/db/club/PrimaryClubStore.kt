package velrato.android.common.domain.db.club

import android.content.Context
import rx.Single
import velrato.android.common.domain.api.club.requester.ClubRequester
import velrato.android.common.domain.api.clubsettings.requester.ClubAppSettingsRequester
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.prefs.VelratoPrefs

/** The user's clubs, stored locally, and the primary club: its id, superclub and app settings stored as "primary_club.<key>" preferences. */
class PrimaryClubStore(
    val clubRequester: ClubRequester, val clubRepository: ClubRepository,
    val settingsRequester: ClubAppSettingsRequester, val prefs: VelratoPrefs,
) {

    /** Saves the clubs changed since the last sync; answers all stored clubs. */
    fun clubs(): Single<List<Club>> = clubRequester.getAllForLoggedInUser().map {
        // Saving comes first so that findAll answers with the clubs just fetched as well as the
        // ones already stored.
        clubRepository.save(it)
        clubRepository.findAll()
    }

    /** Keeps the stored primary club if still among the clubs, else takes the first. */
    fun load(): Single<Club?> = clubs().flatMap { clubs ->
        val id = prefs.getLong(PRIMARY_CLUB_ID, 0L)
        // If the stored id matches none of the clubs, the first club is taken; with no clubs at
        // all, select gets null and stores nothing.
        select(clubs.firstOrNull { it.id == id } ?: clubs.firstOrNull())
    }

    fun select(club: Club?): Single<Club?> {
        if (club == null) return Single.just(null)
        // The id and superclub are stored before the settings request, so they stay set even when
        // that request fails.
        prefs.putLong(PRIMARY_CLUB_ID, club.id)
        prefs.putLong("primary_club.superclub_id", club.superclubId)
        // Only the settings entry whose clubId matches is applied; entries of other clubs are
        // ignored.
        return settingsRequester.get().map { all ->
            all.firstOrNull { it.clubId == club.id }?.settings?.forEach { (name, value) ->
                val key = "primary_club.$name"
                // Matching is exact: "1"/"true" and "0"/"false" become booleans, any other value,
                // e.g. "True" or "2", is stored as a string. A setting named "feature.x" lands
                // where ClubFeatures reads "x".
                when (value) {
                    "1", "true" -> prefs.putBoolean(key, true)
                    "0", "false" -> prefs.putBoolean(key, false)
                    else -> prefs.put(key, value)
                }
            }
            club
        }
    }

    companion object {
        const val PRIMARY_CLUB_ID = "primary_club.id"

        /** The id of the user's primary club; 0 when none is set. */
        @JvmStatic
        fun primaryClubId(context: Context): Long {
            return VelratoPrefs(context).getLong(PRIMARY_CLUB_ID, 0L)
        }
    }
}
