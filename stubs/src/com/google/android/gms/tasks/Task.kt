// Stand-in for Google Play services' Task (not served): a result that is already known when the
// task is handed out, delivered to the listeners on the main thread.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

class Task<T> private constructor(private val result: T?, private val error: Exception?) {
    private val main = Handler(Looper.getMainLooper())

    fun addOnSuccessListener(listener: (T) -> Unit): Task<T> {
        if (error == null) main.post { @Suppress("UNCHECKED_CAST") listener(result as T) }
        return this
    }

    fun addOnFailureListener(listener: (Exception) -> Unit): Task<T> {
        if (error != null) main.post { listener(error) }
        return this
    }

    companion object {
        /**
         * Play services offers forResult and forException on the Tasks class; here they sit on the
         * companion of Task.
         */
        fun <T> forResult(result: T) = Task(result, null)
        fun <T> forException(error: Exception) = Task<T>(null, error)
    }
}
