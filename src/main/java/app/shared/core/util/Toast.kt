package app.shared.core.util

import android.content.Context
import android.widget.Toast

/**
 * Shows a short toast; no handle is kept to cancel it.
 */
fun toast(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
