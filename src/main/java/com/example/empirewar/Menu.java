/*
 * Draws and drives the title screen: an intro animation that upDate advances frame by frame and
 * draw renders, plus six buttons. touchDown shrinks a pressed button to 0.9 and plays a click, and
 * touchUp fires an action only if the release lands inside a button still at 0.9, then restores
 * all scales to 1. Actions switch canvas through MC, open the options overlay, exit through MID or
 * open the billing library's more-games view.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cn.cmgame.billing.api.GameInterface;

import cx.tools.Tools;

public class Menu {
	Bitmap bg=Tools.createJpgBitmapByStream("system/menu/bg");
	
	Bitmap sword=Tools.createBitmapByStream("system/menu/1");
	Bitmap allsword=Tools.createBitmapByStream("system/menu/0");
	Bitmap swordbg=Tools.createBitmapByStream("system/menu/2");
	
	Bitmap word=Tools.createBitmapByStream("system/menu/3");
	Bitmap wordbig=Tools.createBitmapByStream("system/menu/31");
	Bitmap startbar=Tools.createBitmapByStream("system/menu/4");
	Bitmap moregame=Tools.createBitmapByStream("system/menu/moregame");
	Bitmap[]smallbar={
			Tools.createBitmapByStream("system/menu/7"),
			Tools.createBitmapByStream("system/menu/5"),
			Tools.createBitmapByStream("system/menu/6"),
			Tools.createBitmapByStream("system/menu/8")};
	
	/**
	 * 0 start game
	 * 1 option
	 * 2 canvas 10
	 * 3 canvas -50
	 * 4 exit game
	 * 5 more games
	 */
	RectF[]bar={
			new RectF(222,363,578,441),
			new RectF(21,288,77,344),
			new RectF(21,356,77,412),
			new RectF(21,421,77,477),
			new RectF(729,421,785,477),
			new RectF(330,303,470,348)};
	
	
	/**
	 * Intro phase flags: the falling sword, then the full sword rising into place, then the title
	 * word with its fading enlarged copy.
	 */
	boolean enablesword=true;
	int vy;
	int swordy=-100;
	int allswordy=171;
	boolean enableallsword;
	boolean enableword;
	boolean enablewordbig;
	int wordbigalpha=100;
	float wordbigscale=1;
	
	public void upDate(){
		//主界面显示
		if(enablesword){
			// Falls faster each frame: from -100 the positions are -50, 10, 80, then 160, which
			// passes 146 on the fourth frame and hands over to the full sword with its sound.
			swordy=swordy+50+vy;
			vy=vy+10;
			if(swordy>=146){
				swordy=0;
				enablesword=false;
				enableallsword=true;
				MC.get().media.playSound(31);
			}
		}
		if(enableallsword){
			// Rises 5 per frame from 171 and is clamped at 151, reached after 4 frames; the
			// equality check below then starts the title.
			allswordy=allswordy-5;
			if(allswordy<=151){
				allswordy=151;
			}
		}
		if(allswordy==151){
			enableword=true;
			enablewordbig=true;
			// Alpha drops 5 per frame from 100, so the big copy fades over 20 frames while growing
			// to scale 1.2, then stays hidden.
			if(wordbigalpha>0){
				wordbigscale=(float)(wordbigscale+0.01);
				wordbigalpha-=5;
			}else{
				enablewordbig=false;
			}
		}
	}
	
	public void draw(Canvas g,Paint paint){
		Tools.paintAll(g, bg,0,0,0,0,0,1,false,0,paint);	
		if(enablesword){
			Tools.paintAll(g, swordbg, 400, 151, 0, swordbg.getWidth()/2, swordbg.getHeight()/2, 1, false, 0, paint);
			Tools.paintAll(g, sword, 400, swordy, 0, sword.getWidth()/2, sword.getHeight()/2, 1, false, 0, paint);
		}
		if(enableallsword){
			Tools.paintAll(g, allsword, 400, allswordy, 0, allsword.getWidth()/2, allsword.getHeight()/2, 1, false, 0, paint);
		}
		if(enableword){
			Tools.paintAll(g, word, 400, 151, 0, word.getWidth()/2, word.getHeight()/2, 1, false, 0, paint);
		}
		if(enablewordbig){
			// The reset afterwards stops this alpha from dimming the buttons drawn next.
			paint.setAlpha(wordbigalpha);
			Tools.paintAll(g, wordbig, 400, 151, 0, wordbig.getWidth()/2, wordbig.getHeight()/2, wordbigscale, false, 0, paint);
			paint.reset();
		}
		// Button centres match the rectangles in bar, and each button draws at its barscale entry
		// so a pressed one looks smaller.
		Tools.paintAll(g, startbar, 400, 402, 0, startbar.getWidth()/2, startbar.getHeight()/2, barscale[0], false, 0, paint);
		Tools.paintAll(g, smallbar[0], 49, 316, 0, smallbar[0].getWidth()/2, smallbar[0].getHeight()/2, barscale[1], false, 0, paint);
		Tools.paintAll(g, smallbar[1], 49, 384, 0, smallbar[1].getWidth()/2, smallbar[1].getHeight()/2, barscale[2], false, 0, paint);
		Tools.paintAll(g, smallbar[2], 49, 449, 0, smallbar[2].getWidth()/2, smallbar[2].getHeight()/2, barscale[3], false, 0, paint);
		Tools.paintAll(g, smallbar[3], 757, 449, 0, smallbar[3].getWidth()/2, smallbar[3].getHeight()/2, barscale[4], false, 0, paint);
		Tools.paintAll(g, moregame, 400, 325, 0, moregame.getWidth()/2, moregame.getHeight()/2, barscale[5], false, 0, paint);
	}
	
	
	
	float[]barscale={1,1,1,1,1,1};
	/**
	 * Marks every button whose rectangle holds the point; the 0.9 scale doubles as the pressed
	 * state that touchUp checks.
	 */
	public void touchDown(int _x, int _y) {
		if(bar[0].contains(_x, _y)){
			barscale[0]=0.9f;
			MC.get().media.playSound(0);
		}
		if(bar[1].contains(_x, _y)){
			barscale[1]=0.9f;
			MC.get().media.playSound(0);
			
		}
		if(bar[2].contains(_x, _y)){
			barscale[2]=0.9f;
			MC.get().media.playSound(0);
			
		}
		if(bar[3].contains(_x, _y)){
			barscale[3]=0.9f;
			MC.get().media.playSound(0);
			
		}
		if(bar[4].contains(_x, _y)){
			barscale[4]=0.9f;
			MC.get().media.playSound(0);
			
		}
		if(bar[5].contains(_x, _y)){
			barscale[5]=0.9f;
			MC.get().media.playSound(0);
			
		}
	}
	public void touchMove(int _x, int _y) {
	}
	public void touchUp(int _x, int _y) {
		// A release counts only inside the same button that was pressed; start goes to canvas 8
		// until the help is marked complete, then to canvas 2.
		if(bar[0].contains(_x, _y)&&barscale[0]==0.9f){
			if(!MC.get().filedata.complateHelp){
				MC.get().changeCanvas(8);
			}else{
				MC.get().changeCanvas(2);
			}
			
		}
		if(bar[1].contains(_x, _y)&&barscale[1]==0.9f){
			MC.get().option.enable=true;
		}
		if(bar[2].contains(_x, _y)&&barscale[2]==0.9f){
			MC.get().changeCanvas(10);
		}
		if(bar[3].contains(_x, _y)&&barscale[3]==0.9f){
			MC.get().changeCanvas(-50);
		}
		if(bar[4].contains(_x, _y)&&barscale[4]==0.9f){
			/*
			 * 退出游戏
			 */
			MID.get().exit();
		}
		if(bar[5].contains(_x, _y)&&barscale[5]==0.9f){
			/*
			 * 更多游戏
			 */
			GameInterface.viewMoreGames(MID.get());
		}
		// Resetting every scale ends the press whether or not a button fired, so sliding off a
		// button before release cancels it.
		for(int i=0;i<barscale.length;i++){
			barscale[i]=1;
		}
	}
}
