package com.cyrano.core.data.model.exception

/**
 * Thrown when a response expects data in the body and data is null, or when data is not null and
 * the response is not expecting a body.
 * */
object IllegalDataStateException : Exception(
    "Either data was received in a 204 call, or 204 recieved when expecting data response"
)
