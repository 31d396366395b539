/*
 * An injectable class with no members, so the injector builds it without arguments.
 */
package velrato.android.common.domain.model.fooddefinition

import javax.inject.Inject

class FoodDefinitionMapper @Inject constructor()
