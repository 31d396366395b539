package velrato.android.common.domain.model.usersettings

import javax.inject.Inject

/** Maps the user settings; its members come with the calls that read the settings. */
class UserSettingsMapper @Inject constructor()
