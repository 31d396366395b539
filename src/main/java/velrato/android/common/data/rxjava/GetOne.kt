package velrato.android.common.data.rxjava

import rx.Single

/** Reduces a list to its first item; an empty list fails the Single with NoSuchElementException. */
class GetOne<T> : Single.Transformer<List<T>, T> {

    override fun call(single: Single<List<T>>): Single<T> {
        return single.map { list ->
            if (list.isEmpty()) {
                throw NoSuchElementException("The list holds no item")
            }
            // Items after the first are dropped without any error.
            list[0]
        }
    }
}
