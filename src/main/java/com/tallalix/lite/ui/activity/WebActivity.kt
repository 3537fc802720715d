/*
 * Shows a web page in a WebView, with a header holding a title and a back button, plus an error
 * icon and error text. The URL and title come from intent extras. initView inflates the layout and
 * wires the back button. initData, which onNewIntent also reruns, sets the title and then
 * configures and loads the WebView. A WebViewClient records main-frame failures in hasLoadError
 * and uses it when the page finishes to choose between showing the page and showing the error
 * state.
 */
package com.tallalix.lite.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.WindowInsetsControllerCompat
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.tallalix.lite.privacy.R
import com.tallalix.lite.privacy.databinding.PrivacyActivityWebBinding

open class WebActivity : BaseActivity() {


  private lateinit var binding: PrivacyActivityWebBinding
  /**
   * Set only by main-frame errors and cleared in onPageStarted, so it describes the current load;
   * onPageFinished and the dark-mode reveal delay both read it.
   */
  private var hasLoadError = false

  override fun initView(savedInstanceState: Bundle?) {
    // This overrides the light status bar that BaseActivity.onCreate set just before calling
    // initView, so in night mode the status bar icons turn light.
    if (isDarkTheme(this)) {
      setDarkStatusBar(this)
    } else {
      setLightStatusBar(this)
    }
    binding = PrivacyActivityWebBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.header.back.setOnClickListener {
      // Closes the activity only when the WebView has no history to go back to.
      if (!goBackIfPossible()) {
        finish()
      }
    }
  }

  override fun initData() {

    // A missing extra sets a null title, which leaves the header title empty.
    binding.header.headerTitle.text = intent?.getStringExtra(WEB_TITLE_KEY)

    setupWebView()
  }

  @SuppressLint("UseCompatLoadingForDrawables", "QueryPermissionsNeeded", "SetJavaScriptEnabled")
  private fun setupWebView() {
    // With no intent, this shows the null-intent message; with no usable network, it shows the
    // no-network message. In both cases nothing is loaded.
    if (intent != null) {
      if (isNetworkAvailable(this)) {
        // If the URL extra is missing, url is null, so nothing loads and the view stays blank
        // without any error message.
        val url = intent.getStringExtra(WEB_URL_KEY)

        binding.web.settings.apply {
          javaScriptEnabled = true
          domStorageEnabled = true
        }

        // uiMode and isDarkMode perform the same night-mode check; uiMode drives FORCE_DARK and
        // isDarkMode drives algorithmic darkening.
        val uiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val isDarkMode = isDarkTheme(this)

        // Algorithmic darkening is only ever switched on here, never back off.
        if (isDarkMode && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
          WebSettingsCompat.setAlgorithmicDarkeningAllowed(binding.web.settings, true)
        }

        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
          if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
            WebSettingsCompat.setForceDark(binding.web.settings, WebSettingsCompat.FORCE_DARK_ON)

            // Hide the page briefly while forced dark mode is applied
            binding.web.visibility = View.INVISIBLE

            // Whichever comes first, this delay or onPageFinished, reveals the page unless the load failed.
            binding.web.postDelayed({
              if (!hasLoadError) showWebView()
            }, 1000)
          } else {
            WebSettingsCompat.setForceDark(binding.web.settings, WebSettingsCompat.FORCE_DARK_OFF)
          }

          // 根據需求開啟或關閉FORCE_DARK_STRATEGY
          if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
            // Darkens only through the page's own dark theme, so pages without one keep their
            // default colours. This strategy is applied whether or not night mode is on, but only
            // where FORCE_DARK is supported.
            WebSettingsCompat.setForceDarkStrategy(
                binding.web.settings,
                WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY
            )
          }
        }

        binding.web.webViewClient = object : WebViewClient() {
          override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The page is made visible before the isFinishing check, so a page hidden for forced
            // dark always reappears when loading ends; if the load failed, showErrorState hides it
            // again.
            binding.web.visibility = View.VISIBLE
            if (isFinishing) return
            if (hasLoadError) {
              showErrorState(STATUS_LOAD_FAILED)
            } else {
              binding.webLoadErrorIcon.visibility = View.GONE
              binding.webLoadErrorText.visibility = View.GONE
            }
          }

          override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Clearing the flag at each start means a new load, such as one after goBack, is not
            // marked failed by an earlier error.
            hasLoadError = false
          }

          @Suppress("OVERRIDE_DEPRECATION")
          override fun onReceivedError(
            view: WebView, request: WebResourceRequest, error: WebResourceError
          ) {
            // Failures of subresources such as images are ignored; only the page document itself
            // counts as a failed load.
            if (request.isForMainFrame) {
              hasLoadError = true
            }
            super.onReceivedError(view, request, error)
          }

          override fun shouldOverrideUrlLoading(
            view: WebView?, request: WebResourceRequest?
          ): Boolean {
            // Returning false keeps every link navigation inside this WebView instead of passing
            // it to another app.
            return false
          }
        }
        url?.let {
          binding.web.loadUrl(it)
        }
      }else {
        showErrorState(STATUS_NO_NETWORK)
      }
    } else {
      showErrorState(STATUS_NULL_INTENT)
    }
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    // The hardware back key also walks WebView history first and falls back to the default
    // handling only when there is no history.
    if (keyCode == KeyEvent.KEYCODE_BACK && goBackIfPossible()) return true
    return super.onKeyDown(keyCode, event)
  }

  override fun onNewIntent(intent: Intent?) {
    // Reached when start() is called while this activity is on top, because of
    // FLAG_ACTIVITY_SINGLE_TOP, so the new page loads in the same instance.
    super.onNewIntent(intent)
    // Make the new extras visible to initData()
    intent?.let { setIntent(it) }
    // initData installs a fresh WebViewClient and reapplies the settings before loading the new
    // URL.
    initData()
  }

  companion object {

    private const val WEB_TITLE_KEY = "web_title"
    private const val WEB_URL_KEY = "web_url"

    /**
     * These codes tell showErrorState which icon and message to show.
     */
    private const val STATUS_LOAD_FAILED = 1
    private const val STATUS_NO_NETWORK = 2
    private const val STATUS_NULL_INTENT = 3

    /**
     * Puts url and webTitle under the private extra keys that setupWebView and initData read.
     */
    fun start(context: Context, url: String, webTitle: String) {
      context.startActivity(Intent(context, WebActivity::class.java).apply {
        putExtra(WEB_URL_KEY, url)
        putExtra(WEB_TITLE_KEY, webTitle)
        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
      })
    }
  }

  fun isDarkTheme(context: Context): Boolean {
    val uiMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return uiMode == Configuration.UI_MODE_NIGHT_YES
  }

  /**
   * Reports true only for an active network with Wi-Fi, cellular or Ethernet transport; for
   * example, a network that has only TRANSPORT_BLUETOOTH returns false.
   */
  private fun isNetworkAvailable(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = cm.activeNetwork ?: return false
    val activeNetwork = cm.getNetworkCapabilities(network) ?: return false
    return when {
      activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
      activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
      activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
      else -> false
    }
  }

  private fun showErrorState(status: Int) {
    // The null-intent case sets only the text, so the icon keeps whatever drawable the layout
    // gives it.
    binding.web.visibility = View.INVISIBLE
    binding.webLoadErrorIcon.visibility = View.VISIBLE
    binding.webLoadErrorText.visibility = View.VISIBLE

    when (status) {
      STATUS_LOAD_FAILED -> {
        binding.webLoadErrorIcon.setImageDrawable(
            AppCompatResources.getDrawable(this, R.drawable.privacy_ic_refresh_network))
        binding.webLoadErrorText.text = getString(R.string.privacy_load_failed_and_try_again)
      }

      STATUS_NO_NETWORK -> {
        binding.webLoadErrorIcon.setImageDrawable(
            AppCompatResources.getDrawable(this, R.drawable.privacy_ic_dismiss_network))
        binding.webLoadErrorText.text = getString(R.string.privacy_no_network)
      }

      STATUS_NULL_INTENT -> {
        binding.webLoadErrorText.text = getString(R.string.privacy_null_intent)
      }
    }
  }

  private fun goBackIfPossible(): Boolean {
    // The error views are hidden because the previous page may load fine; onPageStarted then
    // clears hasLoadError.
    return if (binding.web.canGoBack()) {
      binding.web.goBack()
      binding.webLoadErrorText.visibility = View.GONE
      binding.webLoadErrorIcon.visibility = View.GONE
      true
    } else {
      false
    }
  }

  /**
   * Setting this to false requests light status bar icons for a dark background; setLightStatusBar
   * does the reverse.
   */
  fun setDarkStatusBar(activity: Activity) {
    WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars =
      false
  }

  fun setLightStatusBar(activity: Activity) {
    WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars =
      true
  }

  /**
   * Only the forced-dark delay calls this, to reveal the page it hid.
   */
  private fun showWebView(){
    binding.web.visibility = View.VISIBLE
  }
}
