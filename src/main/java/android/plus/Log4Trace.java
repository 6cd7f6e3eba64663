/*
 * Static logging helpers that write to the Android log under one tag, and print nothing when
 * isOpen is false. show adds the caller's class, method and line in front of a message.
 * getExceptionAllInformation turns a stack trace into text, and outputToTxt writes a string to a
 * file on external storage.
 */
package android.plus;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// 日志是为了调试用的
public class Log4Trace {// 知道具体哪里,哪个类出错了,哪个方法出错了,又在第几行
	/**
	 * 默认日志格式
	 */
	private static final String CLASS_METHOD_LINE_FORMAT = "%s.%s()  Line:%d";

	/**
	 * 默认标签
	 */
	public static final String MyTag = "MyTag";

	/**
	 * 是否打开日志
	 */
	private static boolean isOpen = true;

	/* Print caller location and information */
	public static void show(Object object) {
		if (!isOpen) {// 标签决定日志是否打印
			return;
		}
		// 调用者的栈帧
		StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
		// Logged at error level through e, so the caller location shows even when lower levels are
		// filtered out.
		e("信息来自:" + String.format(CLASS_METHOD_LINE_FORMAT, stackTraceElement.getClassName(), stackTraceElement.getMethodName(), stackTraceElement.getLineNumber()));
		e(String.valueOf(object));
		e(" ");
	}

	public static void v(String message) {
		if (!isOpen) // 标签决定日志是否打印
		{
			return;
		}
		Log.v(MyTag, message);
	}

	public static void d(String message) {
		if (!isOpen) // 标签决定日志是否打印
		{
			return;
		}
		Log.d(MyTag, message);
	}

	public static void i(String message) {
		if (!isOpen) // 标签决定日志是否打印
		{
			return;
		}
		Log.i(MyTag, message);
	}

	public static void w(String message) {
		if (!isOpen) // 标签决定日志是否打印
		{
			return;
		}
		Log.w(MyTag, message);
	}

	public static void e(String message) {
		if (!isOpen) // 标签决定日志是否打印
		{
			return;
		}
		Log.e(MyTag, message);
	}

	/**
	 * 获得Exception的全部堆栈信息
	 */
	public static String getExceptionAllInformation(Exception e) {
		String ex = "";
		StackTraceElement element[] = e.getStackTrace();// 获得异常信息
		for (StackTraceElement stackTraceElement : element) {
			// Each frame becomes a tab, "at", the frame and CRLF. The exception message and its
			// cause are not included.
			ex += "\tat " + stackTraceElement + "\r\n";
		}
		return ex;
	}

	/**
	 * 将数据写入txt
	 *
	 * @param content 内容
	 * @return boolean
	 */
	public static boolean outputToTxt(String content) {

		FileOutputStream fos = null;
		try {
			// A new FileOutputStream without append mode, so each call replaces the file's
			// previous contents.
			fos = new FileOutputStream(new File(Environment
					.getExternalStorageDirectory() + "/log_output.txt"));

			fos.write(content.getBytes("UTF-8"));
		} catch (Exception e) {
			show(e);
			// The finally block still flushes and closes the stream before false is returned.
			return false;
		} finally {
			if (fos != null) {
				try {
					fos.flush();
				} catch (IOException e) {
					show(e);
				}
				try {
					fos.close();
				} catch (IOException e) {
					show(e);
				}
			}
		}
		// The result is true when the write succeeded; errors during flush or close are logged but
		// do not change it.
		return true;
	}

}
