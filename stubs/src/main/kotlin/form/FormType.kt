// Stand-in for the Usabilla SDK's form type (the Usabilla SDK is not served here).
package form

/** A form the user opened for feedback, or one a campaign showed. */
enum class FormType {
    PASSIVE_FEEDBACK,
    CAMPAIGN
}
