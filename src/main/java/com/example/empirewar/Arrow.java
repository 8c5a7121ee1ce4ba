/*
 * Bowman arrow that flies 15 px per frame in its facing direction. After 95 px of horizontal
 * travel it begins to drop with a fall speed that grows each frame, and it tilts to match. Once it
 * reaches ground level (y 320) it stops moving and hitting, lies there for 30 frames, and is then
 * marked dead. Hits use the rectangle refreshed in draw, so each hit test uses the last drawn
 * position.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class Arrow extends Effects {
	Bitmap img;
	Bitmap shadow;
	
	int vy;
	int dietime;
	float beginx,beginy;
	float angle;
	
	public Arrow(float _x,float _y,boolean _isL,int _group,int _attPoint) {
		group=_group;
		x=_x;beginx=x;
		y=_y;beginy=y;
		vy=1;
		isL=_isL;
		moveSpeed=15;
		attPoint=_attPoint;
		img=Tools.createBitmapByStream("npc/bowman/arrow");
		shadow=Tools.createBitmapByStream("npc/bowman/arrow_shadow");
		MC.get().media.playSound(14);
	}
	
	@Override
	public void upDate(){
		if(y<320){
			if(peng!=null)attack();
			
			if(isL)x-=moveSpeed;
			else x+=moveSpeed;
			// Falls 1, then 2, 3 and more px per frame. The angle is the slope from the launch
			// point: a drop equal to the horizontal distance gives asin(1/√2), which is 45
			// degrees, truncated to whole degrees.
			if(Math.abs(x-beginx)>=95){//飞行距离大于95，下坠
				y+=vy;
				vy++;
				angle=(int) ((float) Math.asin(Math.abs(y-beginy)/Math.sqrt(Math.pow(Math.abs(x-beginx),2)+Math.pow(Math.abs(y-beginy),2)))*180/Math.PI);
			}
		}
		else{
			dietime++;
			if(dietime>=30)isOver();
		}
	}
	
	@Override
	public void draw(Canvas g,Paint paint){
		Tools.paintAll(g, img, x-MC.get().cameraX, y+z-MC.get().cy, z, img.getWidth()/2, img.getHeight()/2, scale, isL, angle, paint);
		// While airborne, an unrotated shadow is drawn on the ground line under the arrow.
		if(y<320)Tools.paintAll(g, shadow, x-MC.get().cameraX, 320-MC.get().cy, z, img.getWidth()/2, img.getHeight()/2, scale, isL, 0, paint);

		peng.set(x-img.getWidth()/2, y-img.getHeight()/2, x+img.getWidth()/2, y+img.getHeight()/2);
	}

	@Override
	public void attack() {
		// Group 0 strikes units in npcs_h and group 1 strikes units in npcs. A hit needs
		// overlapping rectangles and centres within 20 px horizontally. The loop stops at the
		// first overlapping unit, whether or not it was hit.
		switch(group){
		case 0:
			for(int i=0;i<MC.get().npcmanager.length;i++){
				if(MC.get().npcmanager.npcs_h[i]!=null&&MC.get().npcmanager.npcs_h[i].peng!=null){
					if(RectF.intersects(peng, MC.get().npcmanager.npcs_h[i].peng)){
						if(Math.abs(x-MC.get().npcmanager.npcs_h[i].x)<=20){
							MC.get().npcmanager.npcs_h[i].beaten(attPoint,0,0,0);
							isOver();
						}
						break;
					}
				}
			}
			break;
		case 1:
			for(int i=0;i<MC.get().npcmanager.length;i++){
				if(MC.get().npcmanager.npcs[i]!=null&&MC.get().npcmanager.npcs[i].peng!=null){
					if(RectF.intersects(peng, MC.get().npcmanager.npcs[i].peng)){
						if(Math.abs(x-MC.get().npcmanager.npcs[i].x)<=20){
							MC.get().npcmanager.npcs[i].beaten(attPoint,0,0,0);
							isOver();
						}
						break;
					}
				}
			}
			break;
		}
	}

	@Override
	public void isOver() {
		isDie=true;
	}

}
