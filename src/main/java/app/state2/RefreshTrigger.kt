/*
 * Holds a loading flag as LiveData. setLoading assigns value, so call it on the main thread.
 */
package app.state2

import androidx.lifecycle.MutableLiveData

class RefreshTrigger {
    val loading = MutableLiveData<Boolean>()

    fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }
}
