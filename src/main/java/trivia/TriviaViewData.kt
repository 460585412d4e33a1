/*
 * Holds one trivia question with four answers, an explanation and a point value, and every field
 * defaults to empty text or zero. Each Answer pairs its text with a click listener that does
 * nothing unless another listener is supplied.
 */
package trivia

import android.view.View

data class TriviaViewData(
        val question: String = "",
        val answerA: Answer = Answer(),
        val answerB: Answer = Answer(),
        val answerC: Answer = Answer(),
        val answerD: Answer = Answer(),
        val explanation: String = "",
        val points: Int = 0
) {
    data class Answer(
            val text: String = "",
            val onClickListener: View.OnClickListener = View.OnClickListener { noOpClick(it) }
    ) {
        companion object {
            private fun noOpClick(view: View) {}
        }
    }
}
