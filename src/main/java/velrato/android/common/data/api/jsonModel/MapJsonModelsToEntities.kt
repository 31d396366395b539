package velrato.android.common.data.api.jsonModel

import rx.Single
import velrato.android.common.data.Mapper

/** The Rx step from JSON models to domain entities, one by one through the mapper; used with Single.compose. */
class MapJsonModelsToEntities<J, E>(
    private val mapper: Mapper.JsonModelMapper<J, E>
) : Single.Transformer<List<J>, List<E>> {

    override fun call(single: Single<List<J>>): Single<List<E>> {
        // One failing mapping fails the whole Single. An empty list maps to an empty list.
        return single.map { jsonModels -> jsonModels.map { mapper.fromJsonModel(it) } }
    }
}
