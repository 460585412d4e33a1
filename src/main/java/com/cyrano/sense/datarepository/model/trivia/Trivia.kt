/*
 * Holds one trivia question with its answer choices, explanation and points.
 */
package com.cyrano.sense.datarepository.model.trivia

data class Trivia(
    val question: String,
    val answers: List<TriviaAnswer>,
    val explanationMessage: String,
    val points: Int,
)
