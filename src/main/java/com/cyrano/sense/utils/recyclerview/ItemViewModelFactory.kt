/*
 * Observable view-model base for one list row; setting item calls notifyChange so every bound
 * expression re-reads it, and Provider makes a fresh instance for each row view.
 */
package com.cyrano.sense.utils.recyclerview

import androidx.databinding.BaseObservable

abstract class ItemViewModelFactory<T> : BaseObservable() {
    protected var item: T? = null
        protected set(item) {
            field = item
            notifyChange()
        }

    interface Provider {
        fun create(): ItemViewModelFactory<Any>
    }

    fun updateItem(item: T) {
        this.item = item
    }
}
