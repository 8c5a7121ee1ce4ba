/*
 * Piercing big arrow that moves 25 px per frame and alternates between two frames of effect image
 * set 10. Each frame it damages every overlapping unit in npcs that it has not already hit,
 * spawning effect 10 at that unit. It is marked dead once x leaves the range 0 to 2000.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class Arrow_Big extends Effects {
	Bitmap[] img;
	int imgval;
	/**
	 * One flag per npcs slot, so a unit takes damage only once even though the arrow overlaps it
	 * for several frames.
	 */
	boolean[] atted;//被攻击过的怪物标识
	float angle;
	
	public Arrow_Big(float _x,float _y,boolean _isL,int _attPoint) {
		img=MC.get().res_effect.img[10];
		x=_x;
		y=_y;
		isL=_isL;
		moveSpeed=25;
		attPoint=_attPoint;
		atted=new boolean[MC.get().npcmanager.length];
		for(int i=0;i<MC.get().npcmanager.length;i++){
			atted[i]=false;
		}
		MC.get().media.playSound(25);
	}
	
	@Override
	public void upDate(){
		// Toggles between frames 0 and 1 on each update.
		imgval++;if(imgval>1)imgval=0;
		if(peng!=null)attack();
		
		if(isL)x-=moveSpeed;
		else x+=moveSpeed;
		if(x<0||x>2000)isOver();
	}
	
	@Override
	public void draw(Canvas g,Paint paint){
		Tools.paintAll(g, img[imgval], x-MC.get().cameraX, y-MC.get().cy, z, img[imgval].getWidth()/2, img[imgval].getHeight()/2, scale, isL, 0, paint);
		peng.set(x-img[imgval].getWidth()/2, y-img[imgval].getHeight()/2, x+img[imgval].getWidth()/2, y+img[imgval].getHeight()/2);
	}

	@Override
	public void attack() {
		// Slot length - 1 is never tested, so the unit there is never hit.
		for(int i=0;i<MC.get().npcmanager.length-1;i++){//跳过最后一个单位
			if(MC.get().npcmanager.npcs[i]!=null&&MC.get().npcmanager.npcs[i].peng!=null&&atted[i]==false){
				if(RectF.intersects(peng, MC.get().npcmanager.npcs[i].peng)){
					// The impact effect is placed at the unit's x and raised by half the height of
					// its first image frame.
					MC.get().effectmanager.createEffect(10, MC.get().npcmanager.npcs[i].x, MC.get().npcmanager.npcs[i].y-MC.get().npcmanager.npcs[i].img[0][0].getHeight()/2, false, 1, 0);
					MC.get().npcmanager.npcs[i].beaten(attPoint,0,0,0);
					atted[i]=true;
				}
			}
		}
	}

	@Override
	public void isOver() {
		isDie=true;
	}

}
