package com.melriro.mobile.android.welvelio

import java.util.LinkedList

/**
 * List that keeps only the newest [limit] elements; adding past the limit drops the oldest.
 */
class LimitedQueue<E>(private val limit: Int) : LinkedList<E>() {

    override fun add(element: E): Boolean {
        val added = super.add(element)
        while (size > limit) {
            super.removeFirst()
        }
        return added
    }
}
