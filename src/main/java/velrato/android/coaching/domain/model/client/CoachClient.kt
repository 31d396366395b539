package velrato.android.coaching.domain.model.client

import velrato.android.common.data.unit.Timestamp

/** A coach's client as the coach screens show it: name, PRO status and the PRO plan it runs on. */
data class CoachClient(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val proActive: Boolean,
    val proFrom: Timestamp?,
    val proTill: Timestamp?,
    val planId: Long?
)
