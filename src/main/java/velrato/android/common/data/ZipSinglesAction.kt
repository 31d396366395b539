package velrato.android.common.data

import rx.Single

/** The Singles of one zip. */
class ZipSinglesAction(val singles: List<Single<*>>)
