/*
 * Spinning blade that flies 30 px per tick and turns 60° each tick. It damages each npcs_h unit it
 * overlaps once, using a centred hit box rebuilt in draw.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class WizardSickle extends Effects {

	Bitmap img;
	/**
	 * These fields hide the inherited ones of the same names, so this class's methods move and
	 * rotate their own copies.
	 */
	float x,y;

	boolean isL;
	
	int angle;

	int moveSpeed;
	
	boolean[]atted;


	public WizardSickle(float _x, float _y, boolean _isL, int _attPoint) {
		attPoint=_attPoint;
		isL = _isL;
		moveSpeed=30;
		img=Tools.createBitmapByStream("effects/sickle");
		x =_x;
		// Shifted up by half the image height; draw pivots at the image centre, so the blade's
		// centre sits that far above _y.
		y =_y-img.getHeight()/2;
		atted=new boolean[MC.get().npcmanager.length];
		for(int i=0;i<MC.get().npcmanager.length;i++){
			atted[i]=false;
		}
	}
	
	
    public void upDate() {
    	attack();
    	if(isL){x-=moveSpeed;}else{x+=moveSpeed;}
    	angle+=60;
    	if(angle>=360){angle=0;}
    	// The sickle ends once it is outside the 800-wide span starting at cameraX.
    	if(x>MC.get().cameraX+MC.SCREEN_WIDTH || x<MC.get().cameraX){isOver();}
	}
		
	public void draw(Canvas g, Paint paint) {
		Tools.paintAll(g, img, x-MC.get().cameraX, y-MC.get().cy, 0, img.getWidth()/2, img.getHeight()/2, 1, isL, angle, paint);
		peng.set(x-img.getWidth()/2, y-img.getHeight()/2, x+img.getWidth()/2, y+img.getHeight()/2);
	}
	
	public void attack() {
		for(int i=0;i<MC.get().npcmanager.length;i++){
			if(MC.get().npcmanager.npcs_h[i] == null || atted[i] == true || !RectF.intersects(peng, MC.get().npcmanager.npcs_h[i].peng) ){continue;}
			MC.get().npcmanager.npcs_h[i].beaten(attPoint, 0, 0, 0);
			atted[i]=true;
		}
	}
	
	public void isOver() {
		isDie = true;
	}
	

}
