/*
 * Turns a user profile from the API model into UserProfile.
 */
package velrato.android.common.domain.model.userprofile

import velrato.android.common.data.Mapper
import velrato.android.common.domain.api.userprofile.jsonmodel.UserProfileJsonModel
import javax.inject.Inject

/** The pro flag arrives as an Int: any value but 0 is pro. */
class UserProfileMapper @Inject constructor() : Mapper.JsonModelMapper<UserProfileJsonModel, UserProfile> {

    /**
     * Arguments go by position in UserProfile's order. Only pro is converted, e.g. 2 gives true;
     * every other field, gender included, passes unchanged.
     */
    override fun fromJsonModel(jsonModel: UserProfileJsonModel): UserProfile = with(jsonModel) {
        UserProfile(
            userId, online, userDisplayName, userAvatar, coverPhoto, pro != 0, gender, nrLikes, privacyContact,
            country, city, totalKcal, totalMin, totalKm, fitnessPoints, userLiked, userFollowing, nrFollowing, nrFollowers,
        )
    }
}
