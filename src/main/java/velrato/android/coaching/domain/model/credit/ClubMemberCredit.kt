package velrato.android.coaching.domain.model.credit

import java.io.Serializable

/** One product (credit bundle) a club member holds, with the credits left on it. */
data class ClubMemberCredit(
    val id: Long,
    val name: String,
    val creditsLeft: Int
) : Serializable
