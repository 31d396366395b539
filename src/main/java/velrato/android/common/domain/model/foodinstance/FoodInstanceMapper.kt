/*
 * An injectable class with no members, so the injector builds it without arguments.
 */
package velrato.android.common.domain.model.foodinstance

import javax.inject.Inject

class FoodInstanceMapper @Inject constructor()
