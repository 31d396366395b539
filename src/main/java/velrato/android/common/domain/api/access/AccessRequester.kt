/*
 * Signs a user in and out and reads the signed-in account. login stores the credentials in the
 * shared ApiSettings first and then calls getCurrentUser, so the read always comes after they are
 * set. If the read fails as unauthorized, the credentials are cleared again; any other failure
 * leaves them stored. getCurrentUser runs the request, parses the answer with apiResponseParser,
 * maps the JSON models to User entities with userMapper and composes the result with GetOne.
 */
package velrato.android.common.domain.api.access

import rx.Single
import velrato.android.common.data.AppPackage
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.http.HttpRequester
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.data.rxjava.GetOne
import velrato.android.common.domain.api.user.request.UserCurrentApiRequestGet
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser
import velrato.android.common.domain.model.user.User
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.presentation.resource.ResourceRetriever
import javax.inject.Inject

class AccessRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var apiResponseParser: UserCurrentApiResponseParser

    @Inject
    lateinit var userMapper: UserMapper

    @Inject
    lateinit var appPackage: AppPackage

    @Inject
    lateinit var httpRequester: HttpRequester

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /** Stores the credentials and reads the account they belong to. */
    fun login(username: String, password: String): Single<User> {
        // The deferral stores the credentials only when the Single is subscribed, not when login
        // is called, and stores them again on each resubscription.
        return Single.defer {
            ApiSettings.setCredentials(username, password)
            getCurrentUser()
        }.doOnError { error ->
            if (error is HttpError && error.isUnauthorized()) {
                // Only the unauthorized check reaches this, so wrong credentials do not stay
                // stored while other errors keep them.
                ApiSettings.clearCredentials()
            }
        }
    }

    /**
     * Needs the injected apiResponseParser and userMapper to be set before the first call.
     */
    fun getCurrentUser(): Single<User> {
        return executeApiRequest(UserCurrentApiRequestGet())
            .compose(ParseApiResponseToJsonModels(apiResponseParser))
            .compose(MapJsonModelsToEntities(userMapper))
            .compose(GetOne())
    }

    /**
     * Makes no request; it only forgets the stored credentials.
     */
    fun logout() {
        ApiSettings.clearCredentials()
    }
}
