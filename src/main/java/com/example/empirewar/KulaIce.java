/*
 * A short-lived ice effect that damages the hostile npcs_h array. For eight update ticks it hits
 * each overlapping target once, for double the given attack, using the hitbox draw sets each
 * frame, then marks itself dead.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class KulaIce extends Effects{
	int imgval;
	Bitmap [] img;
	boolean [] atted;
	public KulaIce(float _x,float _y,boolean _isL,int _attPoint){
		x=_x;
		y=_y;
		isL=_isL;
		img=MC.get().res_effect.img[2];
		attPoint=_attPoint*2;
		// One flag per manager slot records which targets have already been hit.
		atted=new boolean[MC.get().npcmanager.length];
		for(int i=0;i<MC.get().npcmanager.length;i++){
			atted[i]=false;
		}
		MC.get().media.playSound(1);
	}
	@Override
	public void upDate(){
		imgval++;
		// imgval runs from 1 to 8 while dealing damage; at 9 it wraps to 0 and the effect ends.
		if(peng!=null&&imgval>0&&imgval<=8){
			attack();
		}
		if(imgval>8){
			imgval=0;
			isOver();
		}
	}
	@Override
	public void draw(Canvas g,Paint paint){
		Tools.paintAll(g, img[imgval], x-MC.get().cameraX, y-MC.get().cy, z, img[imgval].getWidth()/2, img[imgval].getHeight(), 1, isL, 0, paint);
		peng.set(x-img[imgval].getWidth()/2, y-img[imgval].getHeight(), x+img[imgval].getWidth()/2, y);
	}
	@Override
	public void attack(){
		for(int i=0;i<MC.get().npcmanager.length;i++){
			if(MC.get().npcmanager.npcs_h[i]!=null&&atted[i]==false){
				if(RectF.intersects(peng, MC.get().npcmanager.npcs_h[i].peng)){
					MC.get().npcmanager.npcs_h[i].beaten(attPoint, 0, 0, 0);
					atted[i]=true;
				}
			}
		}
		
	}
	@Override
	public void isOver(){
		isDie=true;
	}
	
}
