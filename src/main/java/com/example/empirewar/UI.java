/*
 * Draws the battle HUD: the frame image, health bars for slot 99 of each side's unit array,
 * blinking scroll arrows and the minimap. upDate advances the arrow fade and the minimap. draw
 * reads hp straight from MC.get().npcmanager each frame, so the bars need no stored state.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class UI{
	//类成员
	MiniMap minimap;
	Bitmap lrimg;
	boolean disappear;	//淡出标识
	int lralpha;		//图片透明度
	Bitmap img;		//UI图
	Bitmap[] depotblood = new Bitmap[2];

	//构造方法
	public UI(){
		minimap = new MiniMap();
		lrimg = Tools.createBitmapByStream("UI/lrctrl");
		img = Tools.createBitmapByStream("UI/ui");
		depotblood[0] = Tools.createBitmapByStream("depot/depotblood1");
		depotblood[1] = Tools.createBitmapByStream("depot/depotblood2");
	}
	public void upDate(){
		minimap.upDate();
		// Alpha ping-pongs in steps of 25. Rising from 250 to 275 clamps to 255 and starts the
		// fade-out; falling from 5 to -20 clamps to 0 and starts the fade-in.
		if(disappear){
			lralpha-=25;
			if(lralpha<=0){
				lralpha = 0;
				disappear = false;
			}
		}else{
			lralpha+=25;
			if(lralpha>=255){
				lralpha = 255;
				disappear = true;
			}
		}
	}
	public void draw(Canvas g,Paint paint) {
		Tools.paintAll(g, img, 0,0,0, 0, 0, 1.0f, false,0,paint);
		// The own bar is cropped from its left edge, so its visible width shrinks toward the left
		// as hp falls.
		if (MC.get().npcmanager.npcs[99]!=null){
			//生命条
			Tools.paintImage(g,depotblood[0],69,36,
					0,0,
					(int) (depotblood[0].getWidth()*(MC.get().npcmanager.npcs[99].hpval/MC.get().npcmanager.npcs[99].hpvalmax)),
					depotblood[0].getHeight(),
					depotblood[0].getWidth()*(MC.get().npcmanager.npcs[99].hpval/MC.get().npcmanager.npcs[99].hpvalmax),
					depotblood[0].getHeight(),
					paint);
				}
		//大本营血条UI(敌方)
		if (MC.get().npcmanager.npcs_h[99]!=null){
			// The enemy bar is cropped from the right. With an hp ratio of 0.25, the source starts
			// at 0.75 of the width and is drawn at that offset plus 566, so it empties toward the
			// right.
			Tools.paintImage(g,depotblood[1],(int) (depotblood[1].getWidth()-(depotblood[1].getWidth()*(MC.get().npcmanager.npcs_h[99].hpval/MC.get().npcmanager.npcs_h[99].hpvalmax)))+566,36,
					(int)(depotblood[1].getWidth()-(depotblood[1].getWidth()*(MC.get().npcmanager.npcs_h[99].hpval/MC.get().npcmanager.npcs_h[99].hpvalmax))),0,
					(int)(depotblood[1].getWidth()*(MC.get().npcmanager.npcs_h[99].hpval/MC.get().npcmanager.npcs_h[99].hpvalmax)),
					depotblood[1].getHeight(),
					(int)(depotblood[1].getWidth()*(MC.get().npcmanager.npcs_h[99].hpval/MC.get().npcmanager.npcs_h[99].hpvalmax)),
					depotblood[1].getHeight(),
					paint);
		}
		//位置移动提示按钮
		paint.setAlpha(lralpha);
		// The left arrow shows while the camera can still scroll left, and the mirrored right
		// arrow while cameraX is below 1200.
		if(MC.get().cameraX > 0){
			Tools.paintAll(g, lrimg, 30, 240, 0, lrimg.getWidth()/2, lrimg.getHeight()/2, 1.0f, false,0,paint);
		}
		if(MC.get().cameraX < 1200){
			Tools.paintAll(g, lrimg, 770, 240, 0, lrimg.getWidth()/2, lrimg.getHeight()/2, 1.0f, true,0,paint);
		}
		// Resetting clears the fade alpha, so the minimap and later draws are opaque.
		paint.reset();

		minimap.draw(g,paint);
	}
}
