package com.cyrano.core.data.model.exception

/* Resources or endpoints not found */
object NotFoundException : Exception("Not found.")
