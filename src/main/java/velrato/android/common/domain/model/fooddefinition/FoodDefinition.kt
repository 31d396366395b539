package velrato.android.common.domain.model.fooddefinition

/** A food of the food database; remoteId is its id on the server, null until it is stored there. */
data class FoodDefinition(val remoteId: Long?)
