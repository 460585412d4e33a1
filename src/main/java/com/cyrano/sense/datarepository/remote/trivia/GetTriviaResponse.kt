/*
 * Reply carrying a trivia question, its answer choices, an explanation message and points; Gson
 * reads JSON keys named after the properties.
 */
package com.cyrano.sense.datarepository.remote.trivia

import com.cyrano.sense.datarepository.remote.model.BaseResponse

data class GetTriviaResponse(
    val question: String,
    val answers: List<TriviaAnswerGet>,
    val explanationMessage: String,
    val points: Int
): BaseResponse()
