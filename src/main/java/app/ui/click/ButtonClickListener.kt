package app.ui.click

import android.view.View

/**
 * Wraps a no-argument lambda as a click listener; the clicked view is ignored.
 */
class ButtonClickListener(private val onClickAction: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        onClickAction()
    }
}
