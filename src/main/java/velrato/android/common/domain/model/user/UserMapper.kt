/*
 * Turns a user from the API model into User, including canBlockUsers and isCoach, for which
 * UserTable has no columns.
 */
package velrato.android.common.domain.model.user

import velrato.android.common.data.Mapper
import velrato.android.common.domain.api.user.jsonmodel.UserJsonModel
import velrato.android.common.domain.model.gender.Gender
import javax.inject.Inject

class UserMapper @Inject constructor() : Mapper.JsonModelMapper<UserJsonModel, User> {

    /**
     * The gender initial is matched ignoring case, so "F" gives FEMALE, while a null or unknown
     * initial gives UNKNOWN.
     */
    override fun fromJsonModel(jsonModel: UserJsonModel): User = User(
        id = jsonModel.id,
        username = jsonModel.username,
        email = jsonModel.email,
        firstName = jsonModel.firstName,
        lastName = jsonModel.lastName,
        gender = Gender.fromInitial(jsonModel.gender),
        profileImageId = jsonModel.profileImage,
        coverImageId = jsonModel.coverImage,
        timestampEdit = jsonModel.timestampEdit,
        canBlockUsers = jsonModel.canBlockUsers,
        isCoach = jsonModel.isCoach
    )
}
