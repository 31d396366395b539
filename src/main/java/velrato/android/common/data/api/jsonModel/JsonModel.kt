package velrato.android.common.data.api.jsonModel

/** Marks a class that mirrors an object of the API's JSON. */
interface JsonModel
