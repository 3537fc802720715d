/*
 * A process-wide singleton that wraps one TextToSpeech engine and listens for locale changes. init
 * must run before speak or setLanguage, because both read lateinit fields. On each locale
 * broadcast, the engine switches between Chinese and English. speak talks only when simple mode is
 * enabled, the engine reported SUCCESS and the global tts mode is 1. It rebuilds the engine when
 * initialisation or speaking fails.
 */
package com.tallalix.launcher.simple

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.util.Log

import com.tallalix.freemelite.common.debug.DebugUtil

import java.util.Locale

@SuppressLint("StaticFieldLeak")
object TTS : BroadcastReceiver() {
    private lateinit var textToSpeech: TextToSpeech
    private lateinit var appContext: Context
    /**
     * Starts at -1, which is the same value as TextToSpeech.ERROR, until the engine's init
     * callback reports a status.
     */
    private var initStatus = -1

    private fun onInit(status: Int) {
        initStatus = status
        if (status == TextToSpeech.SUCCESS) {
            Log.e("ssss", "init: TTS 初始化成功")
        }
    }

    private fun initTts() {
        // The old engine is shut down so only one is held. initStatus keeps its previous value
        // until the new engine's callback arrives.
        if (::textToSpeech.isInitialized) textToSpeech.shutdown()
        textToSpeech = TextToSpeech(appContext) { status ->
            onInit(status)
        }
    }

    fun init(context: Context) {
        appContext = context
        initTts()
        val filter = IntentFilter(Intent.ACTION_LOCALE_CHANGED)
        // The highest priority puts this receiver first when the broadcast is delivered in order.
        filter.priority = Int.MAX_VALUE
        context.registerReceiver(this, filter)
    }

    override fun onReceive(context: Context, intent: Intent) {
        TTS.setLanguage(context)
    }

    /**
     * This runs only from locale broadcasts, not from init, so the engine starts with its default
     * language. Any language code starting with zh gets Chinese, and everything else gets English;
     * for example, fr falls back to English.
     */
    fun setLanguage(context: Context) {
        val locale = context.resources.configuration.locales[0]
        locale?.let {
            val language = locale.language
            DebugUtil.debugLaunch("TTS", "setLanguage: language = $language")

            if (!TextUtils.isEmpty(language) && language.startsWith("zh")) {
                textToSpeech.language = Locale.CHINESE
            } else {
                textToSpeech.language = Locale.ENGLISH
            }
        }
    }

    /**
     * This Settings.Global key defaults to 1 when it is absent, which leaves speech on.
     */
    private const val ttsModeKey = "big_launcher_tts_mode"

    fun speak(text: CharSequence?) {
        if (!SimpleLauncher.isEnabled(appContext))
            return
        // Any status other than SUCCESS, including the initial -1, rebuilds the engine, and the
        // text is dropped rather than queued.
        when (initStatus) {
            TextToSpeech.SUCCESS -> {
                val ttsMode = Settings.Global.getInt(appContext.contentResolver, ttsModeKey, 1)
                // Only String instances are spoken; null and other CharSequence types, such as
                // spanned text, are skipped. QUEUE_FLUSH cuts off any utterance already playing.
                if (ttsMode == 1 && text is String) {
                    val result = textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null)
                    if (result == TextToSpeech.ERROR) {
                        DebugUtil.debugLaunch("TTS", "TextToSpeech.ERROR initTextToSpeech()")
                        initTts()
                    }
                }
            }
            else -> initTts()
        }
    }
}
