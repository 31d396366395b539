/*
 * Exposes group detail, joined-group listing, group search and group joining as suspend calls.
 * Each one hands a Retrofit groupApi request to a helper inherited from ApiRepository and returns
 * an ApiResult. getMapper gives the base class groupMapper, matching the GroupJsonModel-to-Group
 * typing of the single and list helpers. joinGroup uses the void helper and yields
 * ApiResult<Unit>. Both dependencies arrive by field injection, so the object must be injected
 * before any method runs.
 */
package velrato.android.common.domain.api.group

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.ApiRepository
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.group.jsonmodel.GroupJoinRequestBody
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel
import velrato.android.common.domain.model.group.Group
import velrato.android.common.domain.model.group.GroupMapper
import javax.inject.Inject

class GroupApiRepository @Inject constructor() :
    ApiRepository<GroupJsonModel, Group>() {

    /**
     * This is field-injected, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var groupMapper: GroupMapper
    @Inject lateinit var retrofitApiClient: RetrofitApiClient

    override fun getMapper(): Mapper.JsonModelMapper<GroupJsonModel, Group> = groupMapper

    suspend fun getGroupDetail(groupId: Long, clubId: Long): ApiResult<Group> {
        return executeAndMapSingleResult {
            retrofitApiClient.groupApi.getGroupDetail(groupId, clubId)
        }
    }

    suspend fun getGroupJoined(clubId: Long): ApiResult<List<Group>> {
        return executeAndMapList {
            retrofitApiClient.groupApi.getGroupJoined(clubId)
        }
    }

    suspend fun joinGroup(
        groupId: Long,
        actAsClub: Long,
        requestBody: GroupJoinRequestBody
    ): ApiResult<Unit> {
        return executeApiCallVoid {
            retrofitApiClient.groupApi.joinGroup(groupId, actAsClub, requestBody)
        }
    }

    suspend fun searchGroup(
        query: String?,
        maxResults: Int,
        page: Int,
        clubId: Long,
        actAsClub: Long
    ): ApiResult<List<Group>> {
        return executeAndMapList {
            retrofitApiClient.groupApi.searchGroup(
                query, maxResults, page, clubId, actAsClub
            )
        }
    }
}
