/*
 * Wraps a function as an RxJava Func1, casting its result to Single when kind is 0, else to List.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

import rx.Single
import rx.functions.Func1

class Func1MappingAdapter(
    val function: (Any?) -> Any?, val kind: Int
) : Func1<Any?, Any?> {

    override fun call(value: Any?): Any? {
        return when (kind) {
            // A non-null result of the other type throws ClassCastException, while null passes
            // either cast.
            0 -> function(value) as Single<*>?
            else -> function(value) as List<*>?
        }
    }

}
