/*
 * Each getter reads one key from VelratoPrefs at call time, and nothing is cached in this class.
 * An absent key falls back to a default: 0 for the id, empty text for names and email, false for
 * every flag, 0 for weight and height, and KG for the unit. updateGender is the only method that
 * writes. The static isPro reads the same IS_PRO key from the app-wide prefs, with no instance
 * needed.
 */
package velrato.android.common.domain

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.domain.prefs.VelratoPrefs

/** The signed-in user's details and rights, read from the app's preferences (written there when the user's data is stored). */
class UserDetails(private val prefs: VelratoPrefs) {

    /**
     * Returns 0 when no user id is stored.
     */
    fun getUserId(): Long = prefs.getLong(USER_ID, 0L)

    fun getFirstName(): String = prefs.getString(FIRST_NAME, "")

    fun getLastName(): String = prefs.getString(LAST_NAME, "")

    fun getEmail(): String = prefs.getString(EMAIL, "")

    fun isCoach(): Boolean = prefs.getBoolean(IS_COACH, false)

    fun isProUser(): Boolean = prefs.getBoolean(IS_PRO, false)

    fun isRestricted(): Boolean = prefs.getBoolean(IS_RESTRICTED, false)

    fun isProfileAccessRestricted(): Boolean = prefs.getBoolean(PROFILE_ACCESS_RESTRICTED, false)

    fun canBlockUsers(): Boolean = prefs.getBoolean(CAN_BLOCK_USERS, false)

    fun showsChallengeHistory(): Boolean = prefs.getBoolean(SHOWS_CHALLENGE_HISTORY, false)

    fun isNutritionPlanAvailable(): Boolean = prefs.getBoolean(NUTRITION_PLAN_AVAILABLE, false)

    fun isFoodAppDisabled(): Boolean = prefs.getBoolean(FOOD_APP_DISABLED, false)

    /** True while a coach acts on behalf of one of their clients. */
    fun isActingForClient(): Boolean = prefs.getLong(ACTING_FOR_CLIENT_ID, 0L) > 0L

    /** Whether the client the coach acts for has granted the coach access to their data. */
    fun isClientAccessEnabled(): Boolean = prefs.getBoolean(CLIENT_ACCESS_ENABLED, false)

    /**
     * The inverse of isActingForClient. A stored client id of 0 or below, or no stored id at all,
     * means the coach is using their own account.
     */
    val isLoggedInUserOwnAccount: Boolean
        get() = !isActingForClient()

    val isUserAuthenticationRequired: Boolean
        get() = prefs.getBoolean(USER_AUTHENTICATION_REQUIRED, false)

    /**
     * The initial written by updateGender is read back through Gender.fromInitial, so the two must
     * agree on the initial.
     */
    val gender: Gender
        get() = Gender.fromInitial(prefs.getString(GENDER, ""))

    /**
     * Stores only the gender's initial, which the gender getter decodes again.
     */
    fun updateGender(gender: Gender) {
        prefs.put(GENDER, gender.initial)
    }

    /** The user's body weight in kilograms; 0 when unknown. */
    fun weight(): Double = prefs.getFloat(WEIGHT, 0f).toDouble()

    /** The user's height in centimetres; 0 when unknown. */
    fun height(): Double = prefs.getFloat(HEIGHT, 0f).toDouble()

    /**
     * An absent id falls back to KG because the default passed is KG's id. An unknown stored id
     * also ends up as KG, inside fromId.
     */
    fun getWeightUnit(): Weight.Unit = Weight.Unit.fromId(prefs.getString(WEIGHT_UNIT, Weight.Unit.KG.id))

    /**
     * These key names must match the ones used by the code that writes the prefs. Renaming a key
     * makes the value already stored under the old name unreachable.
     */
    companion object {
        const val USER_ID = "profile.user_id"
        const val FIRST_NAME = "profile.firstname"
        const val LAST_NAME = "profile.lastname"
        const val EMAIL = "profile.email"
        const val IS_COACH = "profile.is_coach"
        const val IS_PRO = "profile.is_pro"
        const val IS_RESTRICTED = "profile.is_restricted"
        const val PROFILE_ACCESS_RESTRICTED = "profile.profile_access_restricted"
        const val CAN_BLOCK_USERS = "profile.can_block_users"
        const val SHOWS_CHALLENGE_HISTORY = "profile.shows_challenge_history"
        const val NUTRITION_PLAN_AVAILABLE = "profile.nutrition_plan_available"
        const val FOOD_APP_DISABLED = "profile.food_app_disabled"
        const val ACTING_FOR_CLIENT_ID = "coach.selected_client_id"
        const val CLIENT_ACCESS_ENABLED = "coach.selected_client_access_enabled"
        const val USER_AUTHENTICATION_REQUIRED = "profile.user_authentication_required"
        const val GENDER = "profile.gender"
        const val WEIGHT_UNIT = "usersettings.weight_unit"
        const val WEIGHT = "profile.weight"
        const val HEIGHT = "profile.height"

        // Static counterpart of isProUser for callers without an instance. It reads
        // VelratoAppBase.prefs, which is not necessarily the prefs passed to a UserDetails.
        @JvmStatic
        fun isPro(): Boolean = VelratoAppBase.prefs.getBoolean(IS_PRO, false)
    }
}
