/*
 * Reads and sends the privacy settings with helpers of the ApiRepository base over the Retrofit
 * userPrivacyApi. userPrivacyMapper converts in both directions: getMapper gives it to the base
 * for the read, and sendPrivacySettings calls its toJsonModel before sending. Each call returns
 * ApiResult, with Unit for the send.
 */
package velrato.android.common.domain.api.userprivacy

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.ApiRepository
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel
import velrato.android.common.domain.model.userprivacy.UserPrivacy
import velrato.android.common.domain.model.userprivacy.UserPrivacyMapper
import javax.inject.Inject

/** The signed-in user's privacy settings: read, and sent back whole. */
class UserPrivacyApiRepository @Inject constructor() : ApiRepository<UserPrivacyJsonModel, UserPrivacy>() {

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    @Inject
    lateinit var userPrivacyMapper: UserPrivacyMapper

    suspend fun getPrivacySettings(): ApiResult<UserPrivacy> =
        executeAndMapSingleResult { retrofitApiClient.userPrivacyApi.getPrivacySettings() }

    suspend fun sendPrivacySettings(userPrivacy: UserPrivacy): ApiResult<Unit> =
        executeApiCallVoid { retrofitApiClient.userPrivacyApi.sendPrivacySettings(userPrivacyMapper.toJsonModel(userPrivacy)) }

    override fun getMapper(): Mapper.JsonModelMapper<UserPrivacyJsonModel, UserPrivacy> = userPrivacyMapper
}
