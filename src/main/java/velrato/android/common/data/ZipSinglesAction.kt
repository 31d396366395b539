/*
 * Only carries a list of Singles of any element type; defines no behavior.
 */
package velrato.android.common.data

import rx.Single

class ZipSinglesAction(val singles: List<Single<*>>)
