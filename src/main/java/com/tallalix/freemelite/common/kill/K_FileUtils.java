/*
 * Appends timestamped text entries to log.txt in a hidden directory on external storage. initData
 * formats the entry and records the path in log_path. writeTxtToFile makes sure the directory and
 * file exist, then appends the entry followed by CRLF.
 */
package com.tallalix.freemelite.common.kill;

import android.os.Environment;

import com.tallalix.freemelite.common.debug.DebugUtil;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class K_FileUtils {

	public static String TAG = "K_FileUtils";

	public static String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

	public static String log_path = "";

	public static SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN, Locale.CHINA);

	// 初始化文件
	public static void initData(String data) {
		// 创建文件的目录
		String filedir = Environment.getExternalStorageDirectory() + "/" + ".zm_test/";
		log_path = filedir + "log.txt";
		StringBuilder toWrite = new StringBuilder();
		// Each entry is the timestamp, a colon and a newline, followed by the data.
		toWrite.append(dateFormat.format(new Date()) + ":" + "\n" + data);
		String content = toWrite.toString();
		// 写入文件
		writeTxtToFile(content, filedir, "log.txt");
	}

	// 生成文件
	public static File makeFilePath(String filePath, String fileName) {
		File file = null;
		makeRootDirectory(filePath);
		try {
			file = new File(filePath + fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file;
	}

	// 生成文件夹
	public static void makeRootDirectory(String filePath) {
		File file = null;
		try {
			file = new File(filePath);
			if (!file.exists()) {
				// mkdir creates only the last path segment, and its result is not checked;
				// writeTxtToFile calls mkdirs on the parent when the file is still missing.
				file.mkdir();
			}
		} catch (Exception e) {
			DebugUtil.debugLaunch( TAG, ":" + e.toString());
		}
	}

	public static void writeTxtToFile(String strContent, String filePath, String fileName) {
		//生成文件夹之后，再生成文件，不然会出错
		makeFilePath(filePath, fileName);

		String strFilePath = filePath + fileName;
		// 每次写入时，都换行写
		String strContentNew = strContent + "\r\n";
		try {
			File file = new File(strFilePath);
			if (!file.exists()) {
				DebugUtil.debugLaunch( TAG, ": Create the file:" + strFilePath);
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
			// Mode "rwd" writes content synchronously to storage. Seeking to the current length
			// appends rather than overwrites, and getBytes uses the platform default charset.
			RandomAccessFile raf = new RandomAccessFile(file, "rwd");
			try {
				raf.seek(file.length());
				raf.write(strContentNew.getBytes());
			} finally {
				raf.close();
			}
		} catch (Exception e) {
			DebugUtil.debugLaunch( TAG, ": Error on write File:" + e);
		}
	}

}
