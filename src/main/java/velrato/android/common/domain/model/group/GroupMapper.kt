/*
 * Turns a group from the API model into Group.
 */
package velrato.android.common.domain.model.group

import velrato.android.common.data.Mapper
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel
import javax.inject.Inject

class GroupMapper @Inject constructor() : Mapper.JsonModelMapper<GroupJsonModel, Group> {

    /**
     * Arguments go by position, so their order must match Group's constructor; group_id is
     * converted with toLong.
     */
    override fun fromJsonModel(jsonModel: GroupJsonModel): Group = Group(
        jsonModel.group_id.toLong(), jsonModel.name, jsonModel.avatar, jsonModel.nr_members,
        jsonModel.joined, jsonModel.allowed_to_post
    )
}
