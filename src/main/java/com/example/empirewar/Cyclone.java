/*
 * A whirlwind effect that slides speed pixels per tick toward its facing side and plays a
 * six-frame animation. On frames 1, 3 and 5 it hits every enemy whose box overlaps the box that
 * draw last stored in peng. It removes itself after ten animation loops.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class Cyclone extends Effects {
	int imgval;
	int frametimes;
	int times;
	Bitmap[] img;
	int speed;
	public Cyclone(float _x,float _y,boolean _isL,int _attPoint){
		x=_x;
		// Lowers the point by 15 px. The sprite is drawn with its bottom edge at y.
		y=_y+15;
		img=MC.get().res_effect.img[5];
		isL=_isL;
		attPoint=_attPoint;
		speed=5;
		MC.get().media.playSound(6);
	}

	@Override
	public void upDate() {
		frametimes++;
		// frametimes is never reset, so from the third tick onward the frame advances on every
		// tick. A loop takes six ticks, and times reaching 10 ends the effect on tick 62.
		if(frametimes>2){
			imgval++;
			if(imgval>5){
				times++;
				imgval=0;
			}
		}
		if(isL){
			x-=speed;
		}else{
			x+=speed;
		}
		if(imgval==1||imgval==3||imgval==5){
			if(peng!=null){
				attack();
			}
		}
		if(times>9){
			times=0;
			isOver();
		}
	}

	@Override
	public void draw(Canvas g,Paint paint) {
		Tools.paintAll(g, img[imgval], x-MC.get().cameraX, y-MC.get().cy, z, img[imgval].getWidth()/2, img[imgval].getHeight(), 1, isL, 0, paint);
		peng.set(x-img[imgval].getWidth()/2, y-img[imgval].getHeight(), x+img[imgval].getWidth()/2, y);
	}

	@Override
	public void attack() {
		// Damage is recomputed from npcs[0]'s level, replacing the constructor's value; for
		// example, lv 3 gives 30. Each enemy hit is turned toward the cyclone and pushed 4 px in
		// the cyclone's travel direction.
		attPoint=MC.get().npcmanager.npcs[0].lv*10;
		for(int i=0;i<MC.get().npcmanager.length-2;i++){
			if(MC.get().npcmanager.npcs_h[i]!=null){
				if(RectF.intersects(peng, MC.get().npcmanager.npcs_h[i].peng)){
					MC.get().npcmanager.npcs_h[i].beaten(attPoint, 0, 0, 0f);
					if(!isL){
						MC.get().npcmanager.npcs_h[i].isL=true;
						MC.get().npcmanager.npcs_h[i].x+=4;
					}else{
						MC.get().npcmanager.npcs_h[i].isL=false;
						MC.get().npcmanager.npcs_h[i].x-=4;
					}
				}
			}
		}
	}

	@Override
	public void isOver() {
		isDie=true;
	}

}
