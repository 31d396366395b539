package velrato.android.common.data

import android.database.Cursor

/** The mapper contracts: from API JSON models to entities, and from database rows to entities. */
interface Mapper {

    /**
     * J is the API's JSON model type and E the domain entity.
     */
    interface JsonModelMapper<J, E> {
        fun fromJsonModel(jsonModel: J): E
    }

    interface CursorMapper<E> {
        fun fromCursor(cursor: Cursor): E
    }
}
