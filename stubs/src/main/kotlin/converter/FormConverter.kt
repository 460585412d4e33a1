// Stand-in for the Usabilla SDK's form converter (the Usabilla SDK is not served here).
package converter

import com.usabilla.sdk.ubform.sdk.form.model.FormModel

object FormConverter : ModelConverter<FormModel>
