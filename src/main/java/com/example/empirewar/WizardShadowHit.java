/*
 * Short projectile that slides 5 px per tick in its facing direction through a four-frame
 * animation. It hits each npcs_h unit it overlaps at most once and spawns effect 15 on kills in
 * slots below 97. Each frame has its own pivot in oxy, which draw uses both to place the sprite
 * and to rebuild the hit box that the next attack reads.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import cx.tools.Tools;

public class WizardShadowHit extends Effects{
	
	Bitmap[]img;
	
	int imgval,frametime;
	
	Point[]oxy;
	
	boolean[]atted;
	
	public WizardShadowHit(float _x,float _y,boolean _isL,int _attPoint) {
		x=_x;
		y=_y;
		isL=_isL;
		attPoint=_attPoint;
		img=MC.get().res_effect.img[17];
		moveSpeed=5;
		oxy=new Point[]{new Point(71,140),new Point(74,136),new Point(74,128),new Point(74,98)};
		atted=new boolean[MC.get().npcmanager.length];
		for(int i=0;i<MC.get().npcmanager.length;i++){
			atted[i]=false;
		}	
	}
	

	public void upDate() {
		attack();
		frametime++;
		if(frametime>2){imgval++;frametime=0;}
		// Each frame lasts 3 ticks, so the effect ends after 12 ticks and 60 px; imgval is reset
		// before isOver so a later draw still indexes oxy within its four entries.
		if(imgval>3){imgval=0;isOver();}
		if(isL){x-=moveSpeed;}else{x+=moveSpeed;}
	}

	public void draw(Canvas g, Paint paint) {
		Tools.paintAll(g, img[imgval], x-MC.get().cameraX, y-MC.get().cy, 0, oxy[imgval].x, oxy[imgval].y, 1, isL, angle, paint);
		if(isL){
			peng.set(x-(img[imgval].getWidth()*scale-oxy[imgval].x*scale), y-oxy[imgval].y*scale, x+oxy[imgval].x*scale, y);
		}else{
			peng.set(x-oxy[imgval].x*scale, y-oxy[imgval].y*scale, x-oxy[imgval].x*scale+img[imgval].getWidth()*scale, y);
		}
	}

	public void attack() {
		for(int i=0;i<MC.get().npcmanager.length;i++){
			if(MC.get().npcmanager.npcs_h[i] == null || atted[i] == true || !RectF.intersects(peng, MC.get().npcmanager.npcs_h[i].peng) ){continue;}
			MC.get().npcmanager.npcs_h[i].beaten(attPoint, 0, 0, 0);
			atted[i]=true;
			if (i<97 && MC.get().npcmanager.npcs_h[i].hpval <= 0) {
				if (MC.get().npcmanager.npcs_h[i] != null) {
					MC.get().effectmanager.createEffect(15, MC.get().npcmanager.npcs_h[i].x,
							MC.get().npcmanager.npcs_h[i].y, false, 1, 1);
				}
			}
		}
	}
	
	public void isOver() {
		isDie=true;
	}
	

}
