/*
 * Fixes the order of onCreate hooks for subclasses: onPreCreate runs before the platform onCreate,
 * then come onPreSetContent, the layout from getLayoutId, state restore, view setup and
 * onPostCreate.
 */
package com.melmezo.nasehatulama.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate()
        super.onCreate(savedInstanceState)
        onPreSetContent()
        setContentView(getLayoutId())
        // Views already exist at this point, and the bundle is null on a fresh start.
        onRestoreState(savedInstanceState)
        onInitViews()
        onPostCreate()
    }

    open fun onPreCreate() {}

    open fun onInitViews() {}
    abstract fun getLayoutId() : Int
    open fun onPreSetContent() {}
    open fun onPostCreate() {}
    open fun onRestoreState(bundle: Bundle?) {}
}
