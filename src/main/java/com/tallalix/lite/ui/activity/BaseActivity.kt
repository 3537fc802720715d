/*
 * Base activity whose onCreate makes the status and navigation bars light and then calls the init
 * hooks in a fixed order. Subclasses override the hooks they need and, because of @CallSuper, must
 * call super in each.
 */
package com.tallalix.lite.ui.activity

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat

abstract class BaseActivity : AppCompatActivity() {

  @CallSuper
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = true

    // initView runs first, so a content view that a subclass sets there already exists when
    // setSystemUI, listeners, observers and data loading touch it.
    initView(savedInstanceState)
    setSystemUI()
    initListener()
    initObserver()
    initData()
  }

  @CallSuper
  open fun initView(savedInstanceState: Bundle?) {
  }

  @CallSuper
  open fun initData() {
  }

  @CallSuper
  open fun initListener() {
  }

  @CallSuper
  open fun initObserver() {
  }

  @CallSuper
  open fun setSystemUI() {
  }

  fun setLockscreenFlag() {
    setShowWhenLocked(true)
  }
}
