// Stand-in for the Usabilla SDK's targeting options converter (the Usabilla SDK is not served here).
package converter

import com.usabilla.sdk.ubform.eventengine.TargetingOptionsModel

object TargetingConverter : ModelConverter<TargetingOptionsModel>
