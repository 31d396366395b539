package velrato.android.common.domain.model.user

import velrato.android.common.data.unit.Weight
import java.io.Serializable

/** A user's weight in the unit it was entered in (the selected clients' weights, ActionClickListener case 20). */
class UserWeight(val userId: Long, val weight: Double, val unit: Weight.Unit) : Serializable
