/*
 * Sweeping beam cast by the unit in npcs slot 0. Each tick it tilts one degree further from -30
 * and draws clipped to a fixed 800×320 area. It periodically damages npcs_h units that overlap its
 * ground strip; draw rebuilds that strip, so attack reads the last drawn one. It ends, setting the
 * caster's castOver, when the caster is gone, leaves status 5, or the angle reaches -75.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class WizardLaserOne extends Effects {
	
	Bitmap[]img;
	
	int imgtime,imgval;
	
	RectF drawRect;
	
	int lx;
	
	int[]atttimes,attPointI;
	
	public WizardLaserOne(float _x,float _y,boolean _isL,int _attPoint) {
		x=_x;
		y=_y;
		isL=_isL;
		attPoint=_attPoint;
		img=MC.get().res_effect.img[18];
		drawRect=new RectF(0,0,800,320);
		angle=-30;
		atttimes=new int[100];
		attPointI=new int[100];
		for(int i=0;i<atttimes.length;i++){
			atttimes[i]=0;
			attPointI[i]=attPoint;
		}
		MC.get().media.playSound(18);
	}
	
	public void upDate() {
		if (MC.get().npcmanager.npcs[0] == null) {
			isOver();
		} else if (MC.get().npcmanager.npcs[0].status != 5) {
			isOver();
		}
		imgtime++;
		if(imgtime>3){imgval++;imgtime=0;}
		if(imgval>5){imgval=0;}
		angle--;
		// % binds before -, so this fires when angle is a multiple of 9: at -36, -45, -54, -63 and
		// -72, five hits in all.
		if(0-angle%9 == 0){
			attack();
		}
		if(angle<=-75){
			isOver();
			angle=0;
		}
		// The strip widens as the beam tilts: at -36 it is 86/tan 54° ≈ 62 px, and at -72 it is
		// 86/tan 18° ≈ 264 px.
		lx=(int)(86.0/Math.tan((90+angle)*Math.PI/180.0));
	}

	public void draw(Canvas g, Paint paint) {
		g.save();
		g.clipRect(drawRect);
		if(isL){
			Tools.paintAll(g, img[imgval], x-MC.get().cameraX, y-MC.get().cy, 0, 33,37, 1, isL, angle, paint);
			peng.set(x-lx, 234, x, 320);
		}else{
			Tools.paintAll(g, img[imgval], x-MC.get().cameraX, y-MC.get().cy, 0, 33,37, 1, isL, angle, paint);
			peng.set(x, 234, x+lx, 320);
		}
		g.restore();
	}

	public void attack() {
		for (int i = 0; i < MC.get().npcmanager.length; i++) {
			if (MC.get().npcmanager.npcs_h[i] == null) {continue;}
			if (RectF.intersects(peng, MC.get().npcmanager.npcs_h[i].peng) ) {
				MC.get().npcmanager.npcs_h[i].beaten(attPointI[i], 0, 0, 0);
				if (i<97 && MC.get().npcmanager.npcs_h[i].hpval <= 0) {
					if (MC.get().npcmanager.npcs_h[i] != null) {
						MC.get().effectmanager.createEffect(15, MC.get().npcmanager.npcs_h[i].x,
								MC.get().npcmanager.npcs_h[i].y, false, 1, 1);
					}
				}
				atttimes[i]++;
				// 每多命中一次, 对该目标的伤害衰减更多
				for(int t=0;t<atttimes[i];t++){
					// With attPoint 100, successive hits deal 100, 80, then 51, since each pass
					// truncates to int.
					attPointI[i]*=0.8f;
				}
			}
		}
	}
	
	public void isOver() {
		if(MC.get().npcmanager.npcs[0] != null){
			MC.get().npcmanager.npcs[0].castOver=true;
		}
		isDie=true;
	}
	

}
