package velrato.android.common.extensions

import rx.Single
import velrato.android.logging.Logger

object RxJavaExtensionsUtils {

    /** One Single of all the values, in the order of the given Singles; no Singles give an empty list. */
    @JvmStatic
    fun <T> combineSingles(singles: List<Single<T>>): Single<MutableList<T>> {
        if (singles.isEmpty()) {
            // Answered directly, so zip is never given an empty list.
            return Single.just(mutableListOf())
        }
        // The first Single to fail fails the combined one; values arrive as Object[] in the order
        // of the input list.
        return Single.zip(singles) { values ->
            @Suppress("UNCHECKED_CAST")
            values.map { it as T }.toMutableList()
        }
    }

    /** The same Single, with its error logged before it reaches the subscriber. */
    @JvmStatic
    fun <T> wrapSingle(single: Single<T>): Single<T> {
        // Logging only: the error still reaches the subscriber unchanged.
        return single.doOnError { Logger.logException(it) }
    }
}
