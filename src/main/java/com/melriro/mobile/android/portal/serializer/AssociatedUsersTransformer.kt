/*
 * Builds a list of User objects from a JSON list, one per element, with each element cast to a
 * string-keyed map; non-list input yields null.
 */
package com.melriro.mobile.android.portal.serializer

import com.melriro.mobile.android.portal.user.User

class AssociatedUsersTransformer : Transformer {
    override fun transformFromJSON(value: Any?): Any? {
        return value.takeIf { it is List<*> }?.let { (value as List<*>).map { User(it as Map<String, Any>) } }
    }

    override fun transformToJSON(value: Any?): Any? {
        throw NotImplementedError()
    }
}
