/*
 * Runs a ground effect at half scale that deals a third of the caster's attack, rounded down (70
 * becomes 23). It steps through frames 0..8, one every four updates. It hits every overlapping
 * npcs_h entry on frames 2, 5 and 8, and ends after Tools.getSecond(5) updates.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class WizardGhostbluck extends Effects{
	int frametime, imgval, times ;
	Bitmap[] img ;
	public WizardGhostbluck(float _x, float _y, float _scale, int _attPoint){
		scale = _scale/2 ;
		attPoint = _attPoint/3 ;
		
		x = _x ;
		y = _y+5 ;
		
		img = MC.get().res_effect.img[22] ;
		
	}

	@Override
	public void upDate() {
		frametime++ ;
		if(frametime>3){
			imgval++ ;
			frametime = 0 ;
			
			// Three hits per 9-frame cycle; peng comes from the most recent draw.
			if(imgval==2||imgval==5||imgval==8){
				attack() ;
			}
			
		}
		if(imgval>8){
			imgval=0 ;
		}
		
		times++ ;
		if(times>=Tools.getSecond(5)){
			isOver() ;
		}
	}

	@Override
	public void draw(Canvas g, Paint paint) {
		Tools.paintAll(g, img[imgval], x-MC.get().cameraX, y-MC.get().cy, z,
				img[imgval].getWidth()/2, img[imgval].getHeight()-50*scale, scale, isL, 0, paint) ;
		peng.set(
				x-img[imgval].getWidth()/2*scale,
				y-img[imgval].getHeight()*scale,
				x+img[imgval].getWidth()/2*scale,
				y) ;
	}

	@Override
	public void attack() {
		for (int i = 0; i < MC.get().npcmanager.length; i++) {
			if(MC.get().npcmanager.npcs_h[i]!=null){
				if(RectF.intersects(peng, MC.get().npcmanager.npcs_h[i].peng)){
					MC.get().npcmanager.npcs_h[i].beaten(attPoint, 0, 0, 0);
				}
			}
		}

	}

	@Override
	public void isOver() {
		isDie = true ;
	}

}
