/*
 * Supplies backup directories on external storage and two file helpers. rootFilesDir and
 * traceFilesDir are built lazily, with the trace folder nested inside the root, and each read
 * creates the folder on disk if it is missing. copyFile replaces a destination file through a
 * channel transfer. deleteDirectory removes the entries directly inside a folder and keeps the
 * folder itself.
 */
package com.tallalix.launcher.settings.backup

import android.os.Environment
import android.util.Log
import com.tallalix.freemelite.common.util.CommonUtilities
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel

object BackupFileUtil {
    const val logTag: String = "FileUtil"
    const val rootDirName = "TallalixLite"

    const val tracesDirName = "Traces"

    // Root directory on external storage, created on first access if missing
    @JvmStatic
    var rootFilesDir: File? = null
        get() {
            if (field == null) {
                val nameBuilder = StringBuffer()
                nameBuilder.append(Environment.getExternalStorageDirectory().absolutePath)
                nameBuilder.append(File.separator).append(rootDirName)
                field = File(nameBuilder.toString())
            }
            // This runs on every read, so a path passed to the setter is also created when first
            // read.
            if (!field!!.exists()) field!!.mkdirs()
            return field
        }
        set(value) {
            field = value
        }

    var traceFilesDir: File? = null
        get() {
            if (field == null) {
                // Reading rootFilesDir here creates the root folder first.
                field = File(rootFilesDir, tracesDirName)
            }
            if (!field!!.exists()) field!!.mkdirs()
            return field
        }
        private set(value) {
            field = value
        }

    @JvmStatic
    fun copyFile(inFile: File?, outFile: File?): Boolean {
        if (outFile == null || inFile == null) {
            Log.w(logTag, "copy file fail , outFile or inFile is null")
            return false
        }
        var result = false
        var source: FileChannel? = null
        var destination: FileChannel? = null
        try {
            // Any existing destination is replaced rather than appended to.
            if (outFile.exists()) {
                outFile.delete()
            }
            outFile.createNewFile()
            source = FileInputStream(inFile).channel
            destination = FileOutputStream(outFile).channel
            // Success needs more than zero bytes moved, so copying an empty source returns false.
            if (source.transferTo(0, source.size(), destination) > 0) {
                result = true
            }
        } catch (e: Exception) {
            Log.e(logTag, "copy file fail :$inFile to $outFile ", e)
        } finally {
            // Both channels are closed on every path, including when opening one of them failed
            // and it is still null.
            CommonUtilities.close(source)
            CommonUtilities.close(destination)
        }
        return result
    }

    fun deleteDirectory(directory: File?) {
        if (directory != null && directory.exists() && directory.isDirectory) {
            val files = directory.listFiles()
            if (files != null) {
                for (file in files) {
                    // Subfolders are not recursed into, and File.delete fails on a non-empty one.
                    file.delete()
                }
            }
        }
    }
}
