/*
 * Modal pay-or-quit popup. While enabled, it dims the screen with a translucent rectangle and
 * draws the dialog image at (400,240). Touch-downs hand off to MID for payment or close the popup;
 * nothing here turns it on.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

/**
 * 弹出对话框，提示消耗元宝或宝石继续，或放弃挑战
 */
public class Appreciation {
	Bitmap bg;
	
	boolean enable;
	
	/**
	 * Indexes 0 to 2 are the gold, gemstone and cancel buttons; 3 and 4 are the gold and gemstone
	 * icons, which act the same as their buttons.
	 */
	RectF[] bar;
	
	public Appreciation(){
		bg=Tools.createBitmapByStream("system/appreciation/bg");
		
		bar=new RectF[]{
				new RectF(209,272,349,316),//元宝按钮
				new RectF(454,272,594,316),//宝石按钮
				new RectF(574,345,672,397),//取消挑战按钮

				new RectF(227,170,327,276),//元宝图标
				new RectF(469,170,569,276),//宝石图标
		};
	}
	
	public void upDate(){
		
	}
	
	public void draw(Canvas g, Paint paint){
		if(enable){
			//半透明遮罩
			paint.setAlpha(180);
			g.drawRect(0, 0, MC.SCREEN_WIDTH, MC.SCREEN_HIGHT, paint);
			paint.reset();
			
			Tools.paintAll(g, bg, 400, 240, 0, bg.getWidth()/2, bg.getHeight()/2, 1, false, 0, paint);
		}
	}
	
	public void touchDown(int _x,int _y){
		if(enable){
			// None of the rectangles overlap, so one tap triggers at most one action. Paying
			// leaves the popup open; only cancel clears enable here.
			if(bar[0].contains(_x, _y)||bar[3].contains(_x, _y)){
				MC.get().media.playSound(0);
				MID.get().payGold();
			}
			
			if(bar[1].contains(_x, _y)||bar[4].contains(_x, _y)){
				MC.get().media.playSound(0);
				MID.get().payGemstone();
			}
			
			if(bar[2].contains(_x, _y)){
				MC.get().media.playSound(0);
				enable=false;
			}
		}
	}
	
	public void touchUp(int _x,int _y){
		
	}
	
	public void touchMove(int _x,int _y){
		
	}
}
