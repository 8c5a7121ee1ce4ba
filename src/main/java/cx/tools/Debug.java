package cx.tools;

import android.util.Log;

/**
 * 调试信息的输出
 */
public class Debug {
	/**
	 * 输出一条警告
	 * @param msg
	 *  警告的内容
	 * */
	public static void warrning(String msg) {
		Log.w("Debug", msg);
	}
}
