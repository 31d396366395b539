package velrato.android.logging

import android.util.Log

/** The app's log: messages and caught exceptions go to logcat under one tag. */
object Logger {

    /**
     * Every entry is written under this one tag, so a logcat filter on it shows all of the app's
     * messages.
     */
    const val TAG = "Velrato"

    @JvmStatic
    fun log(message: String?) {
        // A null message is logged as the text "null", so a call always writes an entry.
        Log.d(TAG, message ?: "null")
    }

    @JvmStatic
    fun logException(throwable: Throwable?) {
        // A null throwable, or one without a message, is logged as "exception".
        Log.e(TAG, throwable?.message ?: "exception", throwable)
    }
}
