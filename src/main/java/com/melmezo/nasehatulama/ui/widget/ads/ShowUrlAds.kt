/*
 * Opens the URL passed under the ADS_KEY extra through an ACTION_VIEW intent in a new task, then
 * finishes right away, so this activity is on screen only briefly.
 */
package com.melmezo.nasehatulama.ui.widget.ads

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import com.melmezo.nasehatulama.R

class ShowUrlAds : Activity() {
    companion object {
        private val LOG = ShowUrlAds::class.java.simpleName
    }

    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remove dim
        window.setDimAmount(0f)
        // A dim amount of 0 together with FLAG_DIM_BEHIND leaves the window behind undimmed.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        intent.extras?.let {
            url = it.getString("ADS_KEY")
        }

        setContentView(R.layout.activity_ads_j5ifpfhe8n)

        url?.let {
            val newIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(newIntent)
        }

        // This runs whether or not a URL was found, so a missing extra just closes the activity.
        finish()
    }
}
