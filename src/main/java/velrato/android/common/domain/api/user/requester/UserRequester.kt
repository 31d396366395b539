package velrato.android.common.domain.api.user.requester

import rx.Single
import velrato.android.common.data.AppPackage
import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.data.rxjava.GetOne
import velrato.android.common.domain.api.user.request.UserCurrentApiRequestGet
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser
import velrato.android.common.domain.model.user.User
import velrato.android.common.domain.model.user.UserMapper
import javax.inject.Inject

/** The signed-in user's account. */
class UserRequester @Inject constructor() : ApiRequester() {

    @Inject lateinit var apiResponseParser: UserCurrentApiResponseParser
    @Inject lateinit var userMapper: UserMapper
    @Inject lateinit var appPackage: AppPackage

    fun getCurrentUser(): Single<User> {
        return executeApiRequest(UserCurrentApiRequestGet())
            .compose(ParseApiResponseToJsonModels(apiResponseParser))
            .compose(MapJsonModelsToEntities(userMapper))
            .compose(GetOne())
    }
}
