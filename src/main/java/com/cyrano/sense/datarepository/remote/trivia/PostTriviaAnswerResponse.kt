/*
 * Reply to a posted trivia answer: whether it was correct, plus the correct answer's id.
 */
package com.cyrano.sense.datarepository.remote.trivia

import com.cyrano.sense.datarepository.remote.model.BaseResponse

data class PostTriviaAnswerResponse(
    val isCorrectAnswer: Boolean,
    val correctAnswerId: Int
): BaseResponse()
