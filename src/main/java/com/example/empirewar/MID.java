/*
 * Runs the game as a full-screen landscape activity whose only view is the MC canvas. It passes
 * first-finger touches to the canvas and handles pause, the back key, exit and in-app purchases.
 * onCreate stores the instance for get(), sets up the window, initialises the GameInterface
 * billing SDK and then attaches the canvas. Pausing stops the music and shows a dialog that either
 * quits through exit() or replays the track in media.saveID. Each pay method requests one billing
 * code; on result code 1 it writes the reward into MC's filedata, saves it and shows a tip, and
 * every result shows a toast.
 */
package com.example.empirewar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

public class MID extends Activity {

	private MC gameCanvas;
	/**
	 * Set to the newest instance in onCreate and returned by get(), so callbacks and other classes
	 * can reach the activity without holding a reference; it is null before the first onCreate.
	 */
	private static MID mmid=null;
	/**
	 * Canvas index recorded when the pause dialog is shown, read back through getOldCanvas().
	 */
	private int oldCanvasIndex;
	private int musicId;
	String payAlias;
	private Object touchLock;
	/**
	 * Milliseconds each touch event waits on touchLock before onTouchEvent returns.
	 */
	private final int TIME=10;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mmid=this;
		musicId=-1;
		gameCanvas=new MC(this);
		touchLock=new Object();
		// Window features must be requested before setContentView adds content, which is why these
		// three calls come before the canvas is attached.
		noTitle();
		screenLandscape();
		fullScreen();
		// The billing SDK is initialised before any pay method or exit() can call into
		// GameInterface.
		GameInterface.initializeApp(this);
		setContentView(gameCanvas);
		
	}
	public static MID get(){
		return mmid;
	}
	public int getOldCanvas(){
		return oldCanvasIndex;
	}
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Only pointer 0's coordinates reach the canvas. getAction() is compared unmasked, so
		// second-finger down and up events, which carry a pointer index, fall to default and are
		// dropped.
		int pCount=e.getPointerCount();
		int x2=0;
		int y2=0;
		if (pCount>1) {
			x2=(int)e.getX(1);
			y2=(int)e.getY(1);
		}
		int x=(int)e.getX(0);
		int y=(int)e.getY(0);
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			
			
			gameCanvas.touchDown(x, y);
			
			break;
			
		case MotionEvent.ACTION_UP:
			
			gameCanvas.touchUp(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			gameCanvas.touchMove(x, y);
			break;
		default:
				

			
		}

		// briefly throttle touch event handling
		synchronized (touchLock) {
		try {
			// wait releases the monitor and blocks the calling thread for up to TIME ms unless
			// notified. Returning true afterwards marks the event as consumed.
			touchLock.wait(TIME);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		return true;
		}
		
	}
	@Override
	public void onPause() {

		gameCanvas.media.stopMusic();
		// The music is stopped first so that the dialog's continue button can restart
		// media.saveID; on canvas index 7, option.enable is also set.
		if (gameCanvas.canvasIndex==7) {
			gameCanvas.option.enable=true;
		}
		super.onPause();
		// Canvas index -11 skips the dialog. Any other index is kept in oldCanvasIndex so that
		// getOldCanvas() can return it after resuming.
		if (gameCanvas.canvasIndex!=-11) {
			oldCanvasIndex=gameCanvas.canvasIndex;
			
			int canvasIndex=gameCanvas.canvasIndex;		

			new AlertDialog.Builder(this).setTitle("游戏暂停")
			.setMessage("是否继续游戏")
			.setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {

					// Quitting goes through exit(), so the SDK's exit confirmation still decides
					// whether the game closes.
					exit();
					
					
				}
			})
			.setNeutralButton("继续游戏", new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {

					// Replays the track whose id media.saveID holds, the one stopped earlier in
					// onPause.
					MC.get().media.playMusic(MC.get().media.saveID);
					int canvasIndex=gameCanvas.canvasIndex;
					
				}
			}
			)
			.show();
			
				
			
		}
		
	}
	@Override
	public void onDestroy() {

		super.onDestroy();
		// State is saved after super.onDestroy(), and System.exit(0) then terminates the whole
		// process rather than leaving it cached.
		gameCanvas.saveAll();
		System.exit(0);
		finish();
		
	}
	@Override
	public boolean onKeyDown(int kCode, KeyEvent kEvent) {
		// Keys handled here return true so that the system takes no default action: back opens the
		// exit prompt, while centre and home are swallowed with no effect. Every other key returns
		// false and keeps its default handling.
		boolean flag=true;
		switch (kCode) {
		case KeyEvent.KEYCODE_BACK:
			exit();
			break;
		case KeyEvent.KEYCODE_DPAD_CENTER:		
		case KeyEvent.KEYCODE_HOME:
			break;
		default:
			flag=false;
			

		}
		return flag;

	}

	public void noTitle(){
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
	}
	
	public void screenLandscape(){
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
	public void fullScreen(){
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	public void exit(){
		// Stops the music as onPause does, so saveID holds the track that cancelling resumes.
		gameCanvas.media.stopMusic();
		// The SDK shows its exit prompt. Confirming saves and calls onDestroy directly, which
		// saves again and ends the process; cancelling replays the music stopped above.
		GameInterface.exit(this, new GameInterface.GameExitCallback() {
			
			public void onConfirmExit() {
				gameCanvas.saveAll();
				onDestroy();
			}
			
			public void onCancelExit() {
				MC.get().media.playMusic(MC.get().media.saveID);
				
			}
		});
	}
	
	public void payGunman(){

	}
	
	/**
	 * Billing code 001 unlocks the wizard hero by setting canUseWizard rather than a hasItem slot.
	 * The callback saves filedata at once so the unlock outlasts a later exit; result code 2 and
	 * every other code only produce a toast.
	 */
	public void payWizard(){
		GameInterface.doBilling(this, true, false, "001", null,
				new GameInterface.IPayCallback() {
					
					public void onResult(int resultCode, String billingIndex, Object arg) {
						String res = "";
						switch(resultCode){
						case 1:
							res = "支付成功，[" + billingIndex + "]";
							MC.get().filedata.canUseWizard=true;
							MC.get().filedata.save();
							gameCanvas.tips.reNew(1, "支付成功，已获得英雄[巫师]！");
							break;
						case 2:
							res = "支付失败，[" + billingIndex + "]";
							break;
						default:
							res = "交易取消，[" + billingIndex + "]";
						}
						Toast.makeText(MID.this, res, Toast.LENGTH_SHORT).show();
					}
				});
	}
	
	/**
	 * Follows payWizard's flow with code 002 and sets hasItem[9]. Only when the canvas index is 6
	 * is loading.paidGuideval recomputed from calcNoHavedArrayI().
	 */
	public void payTank(){
		GameInterface.doBilling(this, true, false, "002", null,
				new GameInterface.IPayCallback() {
					
					public void onResult(int resultCode, String billingIndex, Object arg) {
						String res = "";
						switch(resultCode){
						case 1:
							res = "支付成功，[" + billingIndex + "]";
							MC.get().filedata.hasItem[9]=1;
							MC.get().filedata.save();
							gameCanvas.tips.reNew(1, "支付成功，已获取[憎恶]永久使用权！");
							if (gameCanvas.canvasIndex==6) {
								MC.get().loading.paidGuideval=MC.get().loading.calcNoHavedArrayI();
							}
							
							break;
						case 2:
							res = "支付失败，[" + billingIndex + "]";
							break;
						default:
							res = "交易取消，[" + billingIndex + "]";
						}
						Toast.makeText(MID.this, res, Toast.LENGTH_SHORT).show();
					}
				});
	}
	
	/**
	 * Code 003 sets hasItem[10]. Unlike payTank, it also recomputes paidGuideval when the canvas
	 * index is -11.
	 */
	public void payWarlock(){
		GameInterface.doBilling(this, true, false, "003", null,
				new GameInterface.IPayCallback() {
					
					public void onResult(int resultCode, String billingIndex, Object arg) {
						String res = "";
						switch(resultCode){
						case 1:
							res = "支付成功，[" + billingIndex + "]";
							MC.get().filedata.hasItem[10]=1;						
							MC.get().filedata.save();
							gameCanvas.tips.reNew(1, "支付成功，已获取[蛊惑师]永久使用权！");
							if (gameCanvas.canvasIndex==6||gameCanvas.canvasIndex==-11) {
								MC.get().loading.paidGuideval=MC.get().loading.calcNoHavedArrayI();
							}
							
							break;
						case 2:
							res = "支付失败，[" + billingIndex + "]";
							break;
						default:
							res = "交易取消，[" + billingIndex + "]";
						}
						Toast.makeText(MID.this, res, Toast.LENGTH_SHORT).show();
					}
				});
	}
	
	/**
	 * Code 004 sets hasItem[11] and otherwise follows payWarlock's flow.
	 */
	public void payNinjia(){
		GameInterface.doBilling(this, true, false, "004", null,
				new GameInterface.IPayCallback() {
					
					public void onResult(int resultCode, String billingIndex, Object arg) {
						String res = "";
						switch(resultCode){
						case 1:
							res = "支付成功，[" + billingIndex + "]";
							MC.get().filedata.hasItem[11]=1;						
							MC.get().filedata.save();
							gameCanvas.tips.reNew(1, "支付成功，已获取[忍者]永久使用权！");
							if (gameCanvas.canvasIndex==6||gameCanvas.canvasIndex==-11) {
								MC.get().loading.paidGuideval=MC.get().loading.calcNoHavedArrayI();
							}
							
							break;
						case 2:
							res = "支付失败，[" + billingIndex + "]";
							break;
						default:
							res = "交易取消，[" + billingIndex + "]";
						}
						Toast.makeText(MID.this, res, Toast.LENGTH_SHORT).show();
					}
				});
	}
	
	/**
	 * Code 005 sets hasItem[12] and otherwise follows payWarlock's flow.
	 */
	public void paySeaSpirit(){
		GameInterface.doBilling(this, true, false, "005", null,
				new GameInterface.IPayCallback() {
					
					public void onResult(int resultCode, String billingIndex, Object arg) {
						String res = "";
						switch(resultCode){
						case 1:
							res = "支付成功，[" + billingIndex + "]";
							MC.get().filedata.hasItem[12]=1;						
							MC.get().filedata.save();
							gameCanvas.tips.reNew(1, "支付成功，已获取[潮汐之灵]永久使用权！");
							if (gameCanvas.canvasIndex==6||gameCanvas.canvasIndex==-11) {
								MC.get().loading.paidGuideval=MC.get().loading.calcNoHavedArrayI();
							}
							
							break;
						case 2:
							res = "支付失败，[" + billingIndex + "]";
							break;
						default:
							res = "交易取消，[" + billingIndex + "]";
						}
						Toast.makeText(MID.this, res, Toast.LENGTH_SHORT).show();
					}
				});
	}
	
	/**
	 * Code 006 sets hasItem[13] and otherwise follows payWarlock's flow.
	 */
	public void payCatapult(){
		GameInterface.doBilling(this, true, false, "006", null,
				new GameInterface.IPayCallback() {
					
					public void onResult(int resultCode, String billingIndex, Object arg) {
						String res = "";
						switch(resultCode){
						case 1:
							res = "支付成功，[" + billingIndex + "]";
							MC.get().filedata.hasItem[13]=1;						
							MC.get().filedata.save();
							gameCanvas.tips.reNew(1, "支付成功，已获取[投石车]永久使用权！");
							if (gameCanvas.canvasIndex==6||gameCanvas.canvasIndex==-11) {
								MC.get().loading.paidGuideval=MC.get().loading.calcNoHavedArrayI();
							}
							break;
						case 2:
							res = "支付失败，[" + billingIndex + "]";
							break;
						default:
							res = "交易取消，[" + billingIndex + "]";
						}
						Toast.makeText(MID.this, res, Toast.LENGTH_SHORT).show();
					}
				});
	}
	
	/**
	 * Code 007 sets the single flag hasItem[14] for the whole bundle named in the tip, then
	 * follows payWarlock's flow.
	 */
	public void payAllSoldier(){
		GameInterface.doBilling(this, true, false, "007", null,
				new GameInterface.IPayCallback() {
					
					public void onResult(int resultCode, String billingIndex, Object arg) {
						String res = "";
						switch(resultCode){
						case 1:
							res = "支付成功，[" + billingIndex + "]";
							MC.get().filedata.hasItem[14]=1;
							MC.get().filedata.save();
							gameCanvas.tips.reNew(1, "支付成功，已获取所有中立兵种永久使用权！");
							if (gameCanvas.canvasIndex==6||gameCanvas.canvasIndex==-11) {
								MC.get().loading.paidGuideval=MC.get().loading.calcNoHavedArrayI();
							}
							
							break;
						case 2:
							res = "支付失败，[" + billingIndex + "]";
							break;
						default:
							res = "交易取消，[" + billingIndex + "]";
						}
						Toast.makeText(MID.this, res, Toast.LENGTH_SHORT).show();
					}
				});
	}
	
	/**
	 * Code 008 passes true as the third doBilling argument, unlike the unlock methods. Every
	 * success adds 20000 to filedata.gold, so repeated purchases stack; for example, 5000 becomes
	 * 25000.
	 */
	public void payGold(){
		GameInterface.doBilling(this, true, true, "008", null,
				new GameInterface.IPayCallback() {
					
					public void onResult(int resultCode, String billingIndex, Object arg) {
						String res = "";
						switch(resultCode){
						case 1:
							res = "支付成功，[" + billingIndex + "]";
							MC.get().filedata.gold+=20000;						
							MC.get().filedata.save();
							gameCanvas.tips.reNew(1, "支付成功，获得20000枚金币！");
							break;
						case 2:
							res = "支付失败，[" + billingIndex + "]";
							break;
						default:
							res = "交易取消，[" + billingIndex + "]";
						}
						Toast.makeText(MID.this, res, Toast.LENGTH_SHORT).show();
					}
				});
	}
	
	/**
	 * Code 009 likewise passes true and adds 33 to filedata.gemstone on every success; for
	 * example, 10 becomes 43.
	 */
	public void payGemstone(){
		GameInterface.doBilling(this, true, true, "009", null,
				new GameInterface.IPayCallback() {
					
					public void onResult(int resultCode, String billingIndex, Object arg) {
						String res = "";
						switch(resultCode){
						case 1:
							res = "支付成功，[" + billingIndex + "]";
							MC.get().filedata.gemstone+=33;						
							MC.get().filedata.save();
							gameCanvas.tips.reNew(1, "支付成功，获得33颗钻石！");
							break;
						case 2:
							res = "支付失败，[" + billingIndex + "]";
							break;
						default:
							res = "交易取消，[" + billingIndex + "]";
						}
						Toast.makeText(MID.this, res, Toast.LENGTH_SHORT).show();
					}
				});
	}
}
