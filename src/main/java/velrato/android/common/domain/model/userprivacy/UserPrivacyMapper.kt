/*
 * Converts the user's privacy settings between the API model and UserPrivacy in both directions,
 * field for field.
 */
package velrato.android.common.domain.model.userprivacy

import velrato.android.common.data.Mapper
import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel
import javax.inject.Inject

class UserPrivacyMapper @Inject constructor() : Mapper.JsonModelMapper<UserPrivacyJsonModel, UserPrivacy> {

    /**
     * with makes the model's properties readable unqualified. Arguments go by position, so
     * reordering the fields of either class would silently swap one setting for another.
     */
    override fun fromJsonModel(jsonModel: UserPrivacyJsonModel): UserPrivacy = with(jsonModel) {
        UserPrivacy(visibleName, fitProfile, postAndFollow, progressPictures, nutritionUpdatesAwards, achievementsChallenges, followers, activities, leaderboard)
    }

    /**
     * Builds the API model in the same positional order, so the two directions stay mirror images.
     */
    fun toJsonModel(userPrivacy: UserPrivacy): UserPrivacyJsonModel = with(userPrivacy) {
        UserPrivacyJsonModel(visibleName, fitProfile, postAndFollow, progressPictures, nutritionUpdatesAwards, achievementsChallenges, followers, activities, leaderboard)
    }
}
