/*
 * Each invocation returns a new MutableLiveData of String with no value set.
 */
package completeprofile

import androidx.lifecycle.MutableLiveData

internal object StringLiveDataFactory : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> = MutableLiveData()
}
