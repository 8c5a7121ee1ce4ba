/*
 * Moves a projectile 25 units sideways and 3 down per update, drawn tilted, until it reaches y 320
 * or hits. Group 0 hits npcs_h units and needs near-aligned x. Group 1 hits the first overlapping
 * unit among npcs_h's first length-2 slots, marks it isBoom and leaves an image-shadow trail.
 * attack runs before the move, using the box from the last draw.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class Bullet extends Effects {
	int imgval;Bitmap[] img;
	float beginx,angle;
	public Bullet(float _x, float _y, boolean _isL, int _group, int _attPoint) {
		group = _group;
		x = _x;beginx = x;y = _y;isL = _isL;moveSpeed = 25f;
		attPoint = _attPoint;
		// Frames load from streams for each bullet; a group other than 0 or 1 leaves img unset.
		switch(group){
		case 0:
			img = new Bitmap[2];
			img[0] = Tools.createBitmapByStream("effects/bullet/0");
			img[1] = Tools.createBitmapByStream("effects/bullet/1");
			break;
		case 1:
			img = new Bitmap[4];
			img[0] = Tools.createBitmapByStream("effects/bullet/ice/0");
			img[1] = Tools.createBitmapByStream("effects/bullet/ice/1");
			img[2] = Tools.createBitmapByStream("effects/bullet/ice/2");
			img[3] = Tools.createBitmapByStream("effects/bullet/ice/3");
			break;
		}
		
	}
	@Override
	public void upDate() {
		if(peng != null) attack();
		imgval++;
		if(isL){ x -= moveSpeed;
		}else x += moveSpeed;
		y += 3f;
		// The tilt is the slope of the 25-across, 3-down step: asin(3/√634) ≈ 0.119 rad, times 100
		// gives about 11.9, the value passed to paintAll and createImgShadow.
		angle = (float) Math.asin(3 / Math.sqrt(Math.pow(25, 2) + Math.pow(3 , 2))) * 100;
		// Reaching y 320 ends the bullet. Group 1 also clears canAtt2 on slot 0's hero, if alive.
		if(y >= 320) isOver();
		switch(group){
		case 0:
			// Group 0 cycles two frames and group 1 four.
			if(imgval > 1)imgval = 0;
			break;
		case 1:
			if(imgval > 3)imgval = 0;
			if(y >= 320 && MC.get().npcmanager.npcs[0] != null){
				MC.get().npcmanager.npcs[0].canAtt2 = false;
			}
			MC.get().effectmanager.createImgShadow(img[imgval], x, y, 0, angle, isL);
			break;
		}
	}
	@Override
	public void draw(Canvas g, Paint paint) {
		Tools.paintAll(g, img[imgval], 
				x  - MC.get().cameraX, 
				y + z - MC.get().cy, z, 
				img[imgval].getWidth() / 2,
				img[imgval].getHeight() / 2, 
				scale, isL, angle, paint);
		peng.set(x - img[imgval].getWidth() / 2, 
				 y - img[imgval].getHeight() / 2, 
				 x + img[imgval].getWidth() / 2,
				 y + img[imgval].getHeight() / 2);
	}
	@Override
	public void attack() {
		switch(group){
		case 0:
		for(int i = 0; i < MC.get().npcmanager.length; i++){
			if(MC.get().npcmanager.npcs_h[i] != null
				&& MC.get().npcmanager.npcs_h[i].peng != null){
				
				if(RectF.intersects(peng, MC.get().npcmanager.npcs_h[i].peng)){
					// Overlap alone is not enough. Example: bullet at x 500 and target at 530
					// overlap, but 30 > 20, so there is no hit this update. The break still ends
					// the scan, and the next update tries again.
					if(Math.abs(x - MC.get().npcmanager.npcs_h[i].x) <= 20){
						MC.get().npcmanager.npcs_h[i].beaten(attPoint, 0, 0, 0);
						isOver();
					}
					break;
				}
			}
		}
			break;
		case 1:
			for(int i = 0; i < MC.get().npcmanager.length - 2; i++){
				if(MC.get().npcmanager.npcs_h[i] != null
					&& MC.get().npcmanager.npcs_h[i].peng != null){
					
					if(RectF.intersects(peng, MC.get().npcmanager.npcs_h[i].peng)){
						MC.get().npcmanager.npcs_h[i].beaten(attPoint, 0, 0, 0);
						MC.get().npcmanager.npcs_h[i].isBoom = true;
						isOver();
						break;
					}
				}
			}
			break;
		}
		
	}
	@Override
	public void isOver() {
		isDie = true;
	}
}
