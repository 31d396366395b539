package velrato.android.common.domain.api.usersettings.requester

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.usersettings.UserSettingsMapper
import javax.inject.Inject

/** The signed-in user's settings; its calls come with the screens that read them. */
class UserSettingsRequester @Inject constructor() : ApiRequester() {

    @Inject lateinit var mapper: UserSettingsMapper
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var retrofitApiClient: RetrofitApiClient
}
