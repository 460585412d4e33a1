// Stand-in for the Usabilla SDK's screenshot annotation draft (the Usabilla SDK is not served
// here): what a page of the annotation editor has drawn, as an image over the screenshot.
package com.usabilla.sdk.ubform.screenshot.annotation

import android.graphics.Bitmap

class UbDraft(val bitmap: Bitmap)
