/*
 * Writes timestamped log lines to a file in the app's external files directory through a single
 * coroutine actor. init stores the context, initFilePath then creates the file and sets ready, and
 * only after that does initChannel start the actor. i queues each message, and the actor hands
 * them in order to writeLog, which appends them. Until init succeeds, i drops every message.
 */
package com.tallalix.statistic.log

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.StandardOpenOption
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
object Logs {
    /**
     * Becomes true only once the log file exists, and it gates both the actor start and every call
     * to i.
     */
    private var ready = false
    private var context: Context? = null
    private var filePath: String? = null
    var channel: SendChannel<String>? = null

    private fun initChannel() {
        if (!ready) {
            return
        }
        // Single consumer that appends every queued message to the log file
        channel = GlobalScope.actor<String>(capacity = Channel.UNLIMITED) {
            while (true) {
                writeLog(receive())
            }
        }
        println("ccc initChannel")
    }

    private fun initFilePath() {
        val context = context
        if (!ready && context != null) {
            val fileName = "${getFormatTime()}.log"
            try {
                // A null external files directory makes this throw, and the catch below swallows
                // it, leaving ready false and logging off.
                filePath = "${context.getExternalFilesDir("")!!.path}/${fileName}"
                val file = File(filePath!!)
                if (!file.exists()) {
                    file.createNewFile()
                }
                ready = true
                println("ccc initFilePath")
            } catch (_: Exception) {
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun writeLog(msg: String) {
        val filePath = filePath ?: return
        runCatching {
            // APPEND without CREATE needs a file that already exists, which initFilePath made; any
            // failure is swallowed and that line is lost.
            Files.write(
                Paths.get(filePath),
                "${getFormatTime()}:${msg}\n".toByteArray(),
                StandardOpenOption.APPEND
            )
        }
    }

    fun getFormatTime(): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
    }

    fun i(msg: String) {
        if (!ready) {
            return
        }
        // Queuing into an unbounded channel keeps callers from suspending and keeps message order;
        // messages before init are dropped.
        channel?.let {
            it.trySend(msg)
        }
    }

    fun init(context: Context) {
        this.context = context
        initFilePath()
        initChannel()
    }
}
