/*
 * doBilling never opens a payment screen: it posts result code 2 to the callback on the UI thread,
 * so every paid offer fails.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

/**
 * Stand-in for the operator's billing SDK, which cannot be had here: only the members that the
 * game calls. Billing always answers unpaid (failure code 2); there is no game hall.
 */
public class GameInterface {

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object arg);
	}

	public static void initializeApp(Activity activity) {
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void viewMoreGames(Context context) {
		Log.i("GameInterface", "no game hall here");
	}

	public static void exit(Activity activity, final GameExitCallback callback) {
		new AlertDialog.Builder(activity).setTitle("退出游戏").setMessage("是否退出游戏")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				callback.onConfirmExit();
			}
		})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				callback.onCancelExit();
			}
		})
		.show();
	}

	public static void doBilling(Activity activity, boolean isRepeated, boolean useSms, final String billingIndex,
			String cpParam, final IPayCallback callback) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				callback.onResult(2, billingIndex, null);
			}
		});
	}
}
