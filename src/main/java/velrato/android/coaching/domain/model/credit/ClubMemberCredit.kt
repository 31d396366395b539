/*
 * One credit entry of a client, as getCredits parses it; Java-Serializable.
 */
package velrato.android.coaching.domain.model.credit

import java.io.Serializable

data class ClubMemberCredit(
    val id: Long,
    val name: String,
    val creditsLeft: Int
) : Serializable
