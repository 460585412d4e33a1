// Stand-in for the Usabilla SDK's number of moods a mood field offers (the Usabilla SDK is not
// served here): the app only names the type.
package com.usabilla.sdk.ubform.sdk.form.model

enum class MoodAmount { TWO, THREE, FIVE }
