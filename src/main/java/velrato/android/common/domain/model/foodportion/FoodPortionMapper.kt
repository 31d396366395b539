package velrato.android.common.domain.model.foodportion

import javax.inject.Inject

/**
 * An injectable class with no members, so the injector builds it without arguments.
 */
class FoodPortionMapper @Inject constructor()
