/*
 * Contract for a placeholder view that adds a reset call to BaseView.
 */
package form

import base.BaseView

interface PlaceholderView : BaseView {

    fun reset()
}
