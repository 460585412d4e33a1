/*
 * Factory whose every call returns a new, empty ClaimForm.
 */
package app.claims

import form.ClaimForm

object EmptyFormFactory : () -> ClaimForm {
    override fun invoke(): ClaimForm = ClaimForm()
}
