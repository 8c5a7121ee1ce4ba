/*
 * Life-drain beam from the caster in npcs slot 0 to the npcs_h unit in slot arrayI. While the
 * caster stays in status 5 and the target exists, each tick subtracts attPoint/20 from the
 * target's hp and adds attPoint/40 to the caster's, so attPoint 80 drains 4 and heals 2. upDate
 * also sizes a clip rectangle from the beam origin to the target, and draw uses it to cut the beam
 * image to that length.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class WizardLaserTwo extends Effects{
 
	Bitmap[]img;
	
	int imgtime,imgval;
	
	int arrayI;
	
	RectF drawRect;
	
	int imgWidth;
	
	public WizardLaserTwo(float _x,float _y,boolean _isL,int _arrayI){
		isL=_isL;
		img=MC.get().res_effect.img[14];
		x=_x;
		y=_y-67.200005f;
		arrayI=_arrayI;
		// Stays empty until the first upDate, so a draw before then shows nothing.
		drawRect=new RectF();
	}
	
	public void upDate() {
		if (MC.get().npcmanager.npcs[0] == null) {
			isOver();
		} else if (MC.get().npcmanager.npcs[0].status != 5) {
			isOver();
		} else if (MC.get().npcmanager.npcs_h[arrayI] == null) {
			isOver();
		} else {
		attack();
		imgtime++;
		if(imgtime>3){imgval++;imgtime=0;}
		if(imgval>3){imgval=0;}
		imgWidth=(int)Math.abs(x-MC.get().npcmanager.npcs_h[this.arrayI].x);
		if(isL){
			// The beam ends once the target is behind the facing direction.
			if(x < MC.get().npcmanager.npcs_h[this.arrayI].x){
				isOver();
			}
			drawRect.set(x-MC.get().cameraX-imgWidth, y-img[imgval].getHeight()/2, x-MC.get().cameraX, y+img[imgval].getHeight()/2);
		}else{
			if(x > MC.get().npcmanager.npcs_h[this.arrayI].x){
				isOver();
			}
			drawRect.set(x-MC.get().cameraX, y-img[imgval].getHeight()/2, x-MC.get().cameraX+imgWidth, y+img[imgval].getHeight()/2);
		}
		}
	}

	public void draw(Canvas g, Paint paint) {
		g.save();
		g.clipRect(drawRect);
		if(isL){
			Tools.paintAll(g, img[imgval], x-img[imgval].getWidth()-MC.get().cameraX, y-MC.get().cy, 0, img[imgval].getWidth(), img[imgval].getHeight()/2, 1, isL, 0, paint);
		}else{
			Tools.paintAll(g, img[imgval], x-MC.get().cameraX, y-MC.get().cy, 0, 0, img[imgval].getHeight()/2, 1, isL, 0, paint);
		}
		g.restore();
	}

	public void attack() {
		if(MC.get().npcmanager.npcs_h[this.arrayI] != null){
			MC.get().npcmanager.npcs_h[this.arrayI].hpval-=MC.get().npcmanager.npcs[0].attPoint/20;
			MC.get().npcmanager.npcs[0].hpval+=MC.get().npcmanager.npcs[0].attPoint/40;
		}
	}
	
	public void isOver() {
		isDie=true;
	}
	
}
