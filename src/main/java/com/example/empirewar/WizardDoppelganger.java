/*
 * Runs a stationary decoy that uses the wizard's sprites. It draws at alpha 153 and removes itself
 * after fpsval*3 updates or when its HP runs out. It deals no damage, ignores healing and touch,
 * and always faces right, so its hitbox is never mirrored.
 */
package com.example.empirewar;

import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class WizardDoppelganger extends Npcs{
	int standval ;
	int existtime ;//存活時間
	int alpha ;
	
	public WizardDoppelganger(int _lv, float _x, float _y) {
		x = _x ;
		y = _y ;
		isL = false ;
		
		img = MC.get().res_player.img ;
		frameOXY = MC.get().res_player.frameOXY ;
		
		hpval = 500 ;
		hpvalmax = 500 ;
		baseHpvalmax = 500 ;
		attPoint = 0 ;
		baseAttPoint = 0 ;
		
		lv = _lv ;
		status = 0 ;//動作
		existtime = 0 ;
		standval = 0 ;//圖片動作
		alpha=153 ;
		
		MC.get().media.playSound(12);
		
		lvLoad() ;
	}

	@Override
	public void upDate() {		
		existtime++ ;
		// The lifetime counter counts upDate calls, so the decoy lasts three times fpsval updates.
		if(existtime>=MC.get().fpsval*3){
			existtime=0 ;
			isOver() ;
		}
		
		if(hpval<=0){
			hpval=0 ;
			isOver() ;
		}
		if(hpval>hpvalmax){
			hpval=hpvalmax ;
		}
		if(framePlay(3)){
			standval++ ;
			if(standval>2){
				standval=0 ;
			}
		}

	}

	@Override
	public void draw(Canvas g, Paint paint) {
		// The alpha applies only to this sprite, because paint.reset clears it before the health
		// bar is drawn.
		paint.setAlpha(alpha) ;
		paint.setTextSize(15) ;
		Tools.paintAll(g, img[status][standval], x-MC.get().cameraX, y+z-MC.get().cy, z,
				frameOXY[status][standval].x, frameOXY[status][standval].y, scale, isL, 0, paint) ;
		paint.reset() ;
		peng.set(
				x-frameOXY[status][standval].x*scale,
				y-frameOXY[status][standval].y*scale,
				x-frameOXY[status][standval].x*scale+img[status][standval].getWidth()*scale,
				y) ;
		drawBlood(g, paint) ;

	}
	
	

	@Override
	public void attack() {
		
	}

	@Override
	public void beaten(float _hp, int _mode, int _attrib, float _time) {
		switch (_mode) {
		case 0:
			hpval-=_hp ;
			MC.get().effectmanager.createEffect(20, x, y-img[0][0].getHeight()/2, isL, scale , 0);
			break ;
		// Mode 2 deals damage without the slow the wizard takes, and mode 1 does nothing.
		case 2:
			hpval-=_hp ;
			break ;
		case 1:
			break ;
		}
	}

	@Override
	public void isOver() {
		isDie = true ;
	}

	@Override
	public void touchDown(int _x, int _y) {

	}

	@Override
	public void touchUp(int _x, int _y) {

	}

	@Override
	public void touchMove(int _x, int _y) {

	}
	
}
