/*
 * Turns a compact user from the API model into UserCompact.
 */
package velrato.android.common.domain.model.usercompact

import velrato.android.common.data.Mapper
import velrato.android.common.domain.api.usercompact.jsonmodel.UserCompactJsonModel
import javax.inject.Inject

class UserCompactMapper @Inject constructor() : Mapper.JsonModelMapper<UserCompactJsonModel, UserCompact> {

    /**
     * Copies id, display name and avatar by position, so their order must match the constructor.
     */
    override fun fromJsonModel(jsonModel: UserCompactJsonModel): UserCompact =
        UserCompact(jsonModel.userId, jsonModel.displayName, jsonModel.avatar)
}
