// Stand-in for the Usabilla SDK's page model (the Usabilla SDK is not served here).
package com.usabilla.sdk.ubform.sdk.page.model

import com.usabilla.sdk.ubform.sdk.field.model.common.FieldModel

/** One page of a form, with its fields in display order. */
class PageModel(val fields: List<FieldModel<*>>)
