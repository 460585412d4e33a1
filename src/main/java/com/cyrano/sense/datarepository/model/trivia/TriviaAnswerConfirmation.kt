/*
 * Records whether an answer was correct plus the correct answer's id.
 */
package com.cyrano.sense.datarepository.model.trivia

data class TriviaAnswerConfirmation(
    val wasCorrect: Boolean,
    val correctAnswerId: Int
)
