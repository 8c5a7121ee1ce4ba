/*
 * Shows a settings panel over the current screen with two volume sliders and two on/off toggles,
 * editing working copies loaded from MC.get().filedata when the object is created. Every method
 * does nothing unless enable is true. touchDown arms a slider, touchMove drags it, and touchUp
 * flips toggles or closes the panel through confirm, cancel or, on canvas 7, a third button.
 * upDate copies the toggles to MC's setAA and helperphoto.enable each tick, so a toggle takes
 * effect before it is confirmed.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class Option {
	/**
	 * bg1 is used instead of bg only while MC.get().canvasIndex is 7, the same screen that shows
	 * the extra button in touchUp.
	 */
	Bitmap bg = Tools.createBitmapByStream("system/setting/bg");
	Bitmap bg1 = Tools.createBitmapByStream("system/setting/bg1");
	/**
	 * Index 0 is the image for a toggle that is on and index 1 for one that is off.
	 */
	Bitmap[] turnimg = {
			Tools.createBitmapByStream("system/setting/turnon"),
			Tools.createBitmapByStream("system/setting/turnoff")
			};
	Bitmap volumeimg = Tools.createBitmapByStream("system/setting/volume");
	Bitmap volumebar = Tools.createBitmapByStream("system/setting/volumebar");
	/**
	 * Working copies of the two saved toggles; touchUp writes them back to filedata only on
	 * confirm.
	 */
	boolean[] turn = {
			MC.get().filedata.optionSetting[0],MC.get().filedata.optionSetting[1]
			};
	/**
	 * Volumes run from 0 to 1, the range touchMove clamps them to.
	 */
	float volumeMusic = MC.get().filedata.optionMedia[0];
	float volumeSound = MC.get().filedata.optionMedia[1];
	boolean enable = false;
	
	/**
	 * Set by touchDown when a press lands on a slider track, and cleared at the end of every
	 * touchUp, so only a drag that began on a track changes a volume.
	 */
	boolean canTurn[] = new boolean[2];
	
	public void upDate(){
		if(enable){
			MC.get().setAA = turn[0];
			MC.get().helperphoto.enable = turn[1];
		}
	}
	
	public void draw(Canvas g,Paint paint){
		if(enable){
			// The translucent full-screen rectangle dims whatever is drawn behind the panel, and
			// the reset stops the alpha from carrying into the images.
			paint.setAlpha(180);
			g.drawRect(0, 0, MC.SCREEN_WIDTH, MC.SCREEN_HIGHT, paint);
			paint.reset();
			if(MC.get().canvasIndex == 7){
				Tools.paintAll(g, bg1, 400, 240, 0, bg.getWidth()/2, bg.getHeight()/2, 1, false, 0, paint);
			}else{
				Tools.paintAll(g, bg, 400, 240, 0, bg.getWidth()/2, bg.getHeight()/2, 1, false, 0, paint);
			}
			// The fill bar is cropped to the volume fraction of its width and the knob is centred
			// at its end: with volume 0.5 and a 98 px bar, the knob sits at x 340.
			Tools.paintImage(g, volumeimg, 291f, 215f, 0, 0, (int)(volumeimg.getWidth()*volumeMusic), volumeimg.getHeight(), volumeimg.getWidth()*volumeMusic, volumeimg.getHeight(), paint);
			Tools.paintAll(g, volumebar, 291+volumeimg.getWidth()*volumeMusic, 217, 0, volumebar.getWidth()/2, volumebar.getHeight()/2, 1, false, 0, paint);
			Tools.paintImage(g, volumeimg, 291f, 267f, 0, 0, (int)(volumeimg.getWidth()*volumeSound), volumeimg.getHeight(), volumeimg.getWidth()*volumeSound, volumeimg.getHeight(), paint);
			Tools.paintAll(g, volumebar, 291+volumeimg.getWidth()*volumeSound, 269, 0, volumebar.getWidth()/2, volumebar.getHeight()/2, 1, false, 0, paint);

			if(turn[0]){
				Tools.paintAll(g, turnimg[0], 551, 214, 0, turnimg[0].getWidth()/2, turnimg[0].getHeight()/2, 1, false, 0, paint);
			}else{
				Tools.paintAll(g, turnimg[1], 551, 214, 0, turnimg[1].getWidth()/2, turnimg[1].getHeight()/2, 1, false, 0, paint);
			}
			if(turn[1]){
				Tools.paintAll(g, turnimg[0], 551, 268, 0, turnimg[0].getWidth()/2, turnimg[0].getHeight()/2, 1, false, 0, paint);
			}else{
				Tools.paintAll(g, turnimg[1], 551, 268, 0, turnimg[1].getWidth()/2, turnimg[1].getHeight()/2, 1, false, 0, paint);
			}
		}
	}

	public void touchDown(int _x, int _y) {
		if(enable){
			if(new RectF(291, 190, 389, 240).contains(_x, _y)){
				canTurn[0] = true;
			}
			if(new RectF(291, 242, 389, 292).contains(_x, _y)){
				canTurn[1] = true;
			}
		}
	}
	
	public void touchUp(int _x, int _y) {
		if(enable){
			if(new RectF(521, 202, 581, 226).contains(_x, _y)){
				MC.get().media.playSound(0);			
				if(turn[0]){
					turn[0] = false;
				}else{
					turn[0] = true;
				}
			}
			if(new RectF(521, 256, 581, 280).contains(_x, _y)){
				MC.get().media.playSound(0);			
				if(turn[1]){
					turn[1] = false;
				}else{
					turn[1] = true;
				}
			}
			// Confirm copies the working values into filedata, but it saves to storage only once
			// filedata.complateHelp is set.
			if(new RectF(492, 313, 599, 344).contains(_x, _y)){
				MC.get().filedata.optionMedia[0] = volumeMusic;
				MC.get().filedata.optionMedia[1] = volumeSound;
				MC.get().filedata.optionSetting[0] = turn[0];
				MC.get().filedata.optionSetting[1] = turn[1];
				if(MC.get().filedata.complateHelp){
					MC.get().filedata.save();
				}
				MC.get().media.playSound(0);			
				enable = false;
			}
			// Cancel restores both volumes and both toggles, with the settings they drive, from
			// filedata.
			if(new RectF(199, 313, 306, 344).contains(_x, _y)){
				volumeMusic = MC.get().filedata.optionMedia[0];
				volumeSound = MC.get().filedata.optionMedia[1];				
				MC.get().setAA = turn[0] = MC.get().filedata.optionSetting[0];
				MC.get().helperphoto.enable = turn[1] = MC.get().filedata.optionSetting[1];
				MC.get().media.playSound(0);			
				enable = false;
			}	
			if(MC.get().canvasIndex == 7){
				if(new RectF(350, 311, 463, 345).contains(_x, _y)){
					MC.get().media.playSound(0);			
					// Before switching to canvas 6, this picks the loading screen's guide index
					// and a random prompt.
					MC.get().loading.paidGuideval = MC.get().loading.calcNoHavedArrayI();
					MC.get().loading.promptval = Tools.getRandom(0, MC.get().loading.prompt.length-1);
					MC.get().changeCanvas(6);
					enable = false;
				}					
			}
			canTurn[0] = false;
			canTurn[1] = false;
		}
	}
	
	public void touchMove(int _x, int _y) {
		if(enable){
			if(canTurn[0]){
				// Maps the touch x across the 98 px track to a fraction, so x 340 gives
				// (340-291)/98 = 0.5, and points past either end are clamped to 0 or 1.
				volumeMusic = (_x - 291)/98f;
				if(volumeMusic > 1){
					volumeMusic = 1;
				}
				if(volumeMusic < 0){
					volumeMusic = 0;
				}
			}
			if(canTurn[1]){
				volumeSound = (_x - 291)/98f;
				if(volumeSound > 1){
					volumeSound = 1;
				}
				if(volumeSound < 0){
					volumeSound = 0;
				}
			}
		}
	}		
}
