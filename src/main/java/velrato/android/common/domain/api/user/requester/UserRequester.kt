/*
 * Reads and updates the signed-in user through ApiRequester. Both calls run one Rx chain: execute
 * the request, parse it with UserCurrentApiResponseParser, map each UserJsonModel to a User with
 * UserMapper, then apply GetOne to yield one User. The PUT reuses the GET's parser, so the
 * server's answer to a change is read in the same form as a read of the user.
 */
package velrato.android.common.domain.api.user.requester

import rx.Single
import velrato.android.common.data.AppPackage
import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.data.rxjava.GetOne
import velrato.android.common.domain.api.user.request.UserCurrentApiRequestGet
import velrato.android.common.domain.api.user.request.UserCurrentApiRequestPut
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser
import velrato.android.common.domain.model.user.User
import velrato.android.common.domain.model.user.UserMapper
import javax.inject.Inject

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

    /** Sends changed account fields; the server answers the updated user or refuses with a message. */
    fun updateCurrentUser(fields: Map<String, String>): Single<User> {
        return executeApiRequest(UserCurrentApiRequestPut(fields))
            .compose(ParseApiResponseToJsonModels(apiResponseParser))
            .compose(MapJsonModelsToEntities(userMapper))
            .compose(GetOne())
    }

    /** The full name's first word is the first name, the rest the last name. */
    fun updateFullName(fullName: String): Single<User> = fullName.trim().let {
        // Splits at the first space after trimming. Example: " first second third " sends
        // firstname "first" and lastname "second third". A single word like "solo" sends an empty
        // lastname.
        updateCurrentUser(mapOf("firstname" to it.substringBefore(' '), "lastname" to it.substringAfter(' ', "")))
    }
}
