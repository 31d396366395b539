/*
 * Builds the text under a stream item that says who liked it. Likers are loaded through one of two
 * repository calls, and an error or loading result becomes an empty list. The list is reordered so
 * the current user comes first. Each name is then resolved, and they are joined into a plural
 * string chosen by the count. All dependencies are field-injected and must be set before any
 * method runs.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository
import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.pro.kaisacoaching.R
import java.util.Locale
import javax.inject.Inject

class StreamItemLikersInteractor @Inject constructor(
) {
    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    internal lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var userCompactApiRepository: UserCompactApiRepository

    /**
     * Compares the user's id with the logged-in user's id; on a match, the localized word for the
     * viewer replaces the display name.
     */
    private fun getLikerName(user: UserCompact): String {
        return if (user.userId == userDetails.getUserId()) {
            resourceRetriever.getString(R.string.social_you)
        } else user.displayName

    }

    fun formatLikersText(likersResult: List<UserCompact>): String {
        var likersLabel = ""

        // With the viewer moved to the front, the viewer's entry, if present, is always one of the
        // named likers and is never folded into the others count.
        val likers = moveOwnUserToFront(likersResult)
        val amount = likers.size
        // An empty list matches no branch, so the result stays the empty string.
        when (amount) {
            1 -> {
                val user = likers[0]
                val userDisplayName = getLikerName(user)

                // A single liker who is the viewer gets a dedicated string instead of the plural
                // form.
                val isUserYou = user.userId == userDetails.getUserId()
                likersLabel = if (isUserYou) {
                    resourceRetriever.getFormattedString(R.string.social_only_own_user_likes_this, userDisplayName)
                } else {
                    resourceRetriever.getQuantityString(
                        R.plurals.social_liked_this,
                        amount,
                        userDisplayName
                    )
                }
            }
            2 -> {
                val userOne = getLikerName(likers[0])
                val userTwo = getLikerName(likers[1])
                // The joining word is localized, but the pattern is formatted with Locale.ENGLISH,
                // so the order is always first name, word, second name.
                val andString = resourceRetriever.getString(R.string.social_people_that_like_this_and)
                likersLabel = resourceRetriever.getQuantityString(
                    R.plurals.social_liked_this,
                    amount,
                    java.lang.String.format(
                        Locale.ENGLISH,
                        "%s %s %s",
                        userOne,
                        andString,
                        userTwo
                    )
                )
            }
            in 3..Int.MAX_VALUE -> {
                val userOne = getLikerName(likers[0])
                val userTwo = getLikerName(likers[1])
                val andString = resourceRetriever.getString(R.string.social_people_that_like_this_and)
                // The others count leaves out the two named likers: with 5 likers, amount-2 is 3,
                // passed both as the quantity and as the text.
                val others = resourceRetriever.getQuantityString(
                    R.plurals.social_others,
                    amount-2,
                    (amount-2).toString()
                )
                likersLabel = resourceRetriever.getQuantityString(
                    R.plurals.social_liked_this,
                    amount,
                    java.lang.String.format(
                        Locale.ENGLISH,
                        "%s, %s %s %s",
                        userOne,
                        userTwo,
                        andString,
                        others
                    )
                )
            }
        }
        return likersLabel
    }

    /**
     * Loads the likers of the stream item and returns the text that describes them,
     * or an empty string when the likers could not be loaded.
     */
    @Deprecated("")
    suspend fun retrieveLikersText(streamItem: StreamItem) : String {
        val socialUpdate = streamItem.socialUpdate

        // Likers of updates derived from messages come from a separate repository call, and both
        // calls take the update's remoteId.
        val apiResult = if (socialUpdate.isDerivedFromMessage()) {
            userCompactApiRepository.getMessageLikers(socialUpdate.remoteId)
        } else {
            userCompactApiRepository.getUpdateLikers(socialUpdate.remoteId)
        }

        // Loading is handled the same as Error.
        val likersUserCompact = when (apiResult) {
            is ApiResult.Success -> apiResult.data
            is ApiResult.Error -> emptyList<UserCompact>()
            is ApiResult.Loading -> emptyList<UserCompact>()

        }

        return formatLikersText(likersUserCompact)
    }

    /**
     * Returns a new list and leaves the input unchanged. Only the first entry with the viewer's id
     * is moved, so [A, B(you), C] becomes [B, A, C].
     */
    private fun moveOwnUserToFront(likers: List<UserCompact>): List<UserCompact> {
        val list = likers.toMutableList()
        var ownUser: UserCompact? = null

        for (userCompact in list) {
            if (userCompact.userId == userDetails.getUserId()) {
                ownUser = userCompact
                break
            }
        }
        if (ownUser != null) {
            list.remove(ownUser)
            list.add(0, ownUser)
        }
        return list
    }
}
