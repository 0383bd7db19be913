/*
 * Builds and shows an AlertDialog as soon as the object is constructed, with a title, a message
 * and two buttons whose clicks go to the given callbacks. The buttons are created with null
 * listeners and then rewired in an OnShowListener, because the buttons exist only once the dialog
 * is shown. A click listener set this way replaces the default one that dismisses, so the dialog
 * stays open until a callback closes it through the DialogInterface it receives.
 */
package com.melmezo.nasehatulama.ui.widget.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

class ConfirmationDialog(
    private val activity: Activity,
    private val title: String,
    private val message: String,
    private val positiveButtonText: String,
    private val negativeButtonText: String,
    val positiveButtonCallback: (DialogInterface) -> Unit,
    val negativeButtonCallback: (DialogInterface) -> Unit
) {

    private class ShowListener(
        private val dialog: AlertDialog,
        private val owner: ConfirmationDialog
    ) : DialogInterface.OnShowListener {
        /**
         * The dialogInterface received here is this same dialog, and it is passed on to each
         * callback.
         */
        override fun onShow(dialogInterface: DialogInterface) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        owner.positiveButtonCallback.invoke(dialogInterface)
                    }
                })
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        owner.negativeButtonCallback.invoke(dialogInterface)
                    }
                })
        }
    }

    init {
        val alert = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonText, null)
            .setNegativeButton(negativeButtonText, null)
            .create()

        // The listener is set before show so that it fires for this showing.
        alert.setOnShowListener(ShowListener(alert, this))
        alert.show()
    }
}
