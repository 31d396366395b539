package velrato.android.common.data.api.jsonModel

/**
 * Declares no members, so it only marks the types that implement it.
 */
interface JsonModel
