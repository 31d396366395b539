/*
 * An empty class that the injector can build through its @Inject constructor.
 */
package velrato.android.common.domain.api.foodinstance.response

import javax.inject.Inject

class FoodInstanceApiResponseParser @Inject constructor()
