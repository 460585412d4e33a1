/*
 * Pairs an integer answer id with the text shown for it.
 */
package com.cyrano.sense.datarepository.model.trivia

data class TriviaAnswer(
    val answerId: Int,
    val text: String,
)
