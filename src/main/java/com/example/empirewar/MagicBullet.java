/*
 * Models a projectile that locks onto one npc of the opposing side, descends toward it and damages
 * it on contact. The constructor picks a target slot in npcmanager's npcs_h array for group 0, or
 * in npcs for group 1. Each upDate re-reads that npc's position, moves the bullet and queues a
 * shadow, and attack tests peng against the target. draw renders relative to the camera and
 * refreshes peng. isOver marks the bullet dead once its slot empties, once it hits, or once it
 * reaches the target's y.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class MagicBullet extends Effects{
	
	public Bitmap img;
	
	/**
	 * Slot of the locked target in the array chosen by group. It is re-read every frame, so any
	 * npc later stored in that slot becomes the target.
	 */
	int arrayI;
	float targetX;
	float targetY;
	/**
	 * Launch point; the horizontal step is derived from the distance between it and the current
	 * target.
	 */
	float beginx;
	float beginy;
	/**
	 * Extra horizontal speed added to every step, growing by moveSpeed/40 on each update.
	 */
	float velocityX;
	
	public MagicBullet(float _x,float _y,int _group,int _attPoint){
		group=_group;
		img=Tools.createBitmapByStream("tower/bullet");
		x=_x;
		y=_y;
		beginx=x;
		beginy=y;
		
		moveSpeed=10;
		arrayI=0;
		attPoint=_attPoint;
		
		// pick the target closest horizontally among the opposing side's npcs
		switch (group) {
		case 0:
			if (MC.get().npcmanager.count_h<=0) {
				isOver();
			}else if (MC.get().npcmanager.count_h==1) {
				for (int i = 0; i < MC.get().npcmanager.length; i++) {
					if (MC.get().npcmanager.npcs_h[i]!=null) {
						arrayI=i;
						break;
					}
				}
			}
			else if (MC.get().npcmanager.count_h>1) {
				// best holds the closest live index so far, starting at 0. While slot best is
				// live, each further live npc is compared by its distance to x, and arrayI takes
				// best's value after the comparison; an empty best slot is replaced by the next
				// live index.
				int best=0;	
				for (int i = 0; i < MC.get().npcmanager.length; i++) {
					if (MC.get().npcmanager.npcs_h[i]!=null) {
						if (MC.get().npcmanager.npcs_h[best]!=null) {
							if (Math.abs(MC.get().npcmanager.npcs_h[i].x-x)<Math.abs(MC.get().npcmanager.npcs_h[best].x-x)) {
								best=i;
								arrayI=best;
							}else {
								arrayI=best;
							}
						}else {
							best=i;
						}
					}
				}
			}
			targetX=MC.get().npcmanager.npcs_h[arrayI].x;
			targetY=MC.get().npcmanager.npcs_h[arrayI].y;
			break;
			
		case 1:
			if (MC.get().npcmanager.count<=0) {
				isOver();
			}else if (MC.get().npcmanager.count==1) {
				for (int i = 0; i < MC.get().npcmanager.length; i++) {
					if (MC.get().npcmanager.npcs[i]!=null) {
						arrayI=i;
						break;
					}
				}
			}
			else if (MC.get().npcmanager.count>1) {
				int best=0;	
				for (int i = 0; i < MC.get().npcmanager.length; i++) {
					if (MC.get().npcmanager.npcs[i]!=null) {
						if (MC.get().npcmanager.npcs[best]!=null) {
							if (Math.abs(MC.get().npcmanager.npcs[i].x-x)<Math.abs(MC.get().npcmanager.npcs[best].x-x)) {
								best=i;
								arrayI=best;
							}else {
								arrayI=best;
							}
						}else {
							best=i;
						}
					}
				}
			}
			targetX=MC.get().npcmanager.npcs[arrayI].x;
			targetY=MC.get().npcmanager.npcs[arrayI].y;
			break;


		default:
			break;
		}
		
	}
	
	public void upDate() {

		if (peng!=null) {
			attack();
		}
		switch (group) {
		case 0:
			if (MC.get().npcmanager.npcs_h[arrayI]!=null) {
				targetX=MC.get().npcmanager.npcs_h[arrayI].x;
				targetY=MC.get().npcmanager.npcs_h[arrayI].y;
			}else {
				isOver();
			}
			break;
			
		case 1:
			if (MC.get().npcmanager.npcs[arrayI]!=null) {
				targetX=MC.get().npcmanager.npcs[arrayI].x;
				targetY=MC.get().npcmanager.npcs[arrayI].y;
			}
			else {
				isOver();
			}

			break;
		default:
			break;
		}
		
		// The bullet only moves down: y grows by moveSpeed and reaching targetY ends it. Each
		// horizontal step spreads |targetX-beginx| over |targetY-beginy|/moveSpeed steps, plus
		// velocityX; for example, begin (100,0), target (200,300) and speed 10 give 30 steps of
		// about 3.33 toward the target's side.
		y+=moveSpeed;
		if (y>=targetY) {
			isOver();
		}
		
		velocityX+=moveSpeed/40;
		if (targetX>=beginx) {
			x+=((Math.abs(targetX-beginx)/(Math.abs(targetY-beginy)/moveSpeed))+velocityX);
		}else {
			x-=((Math.abs(targetX-beginx)/(Math.abs(targetY-beginy)/moveSpeed))+velocityX);
		}
		
		MC.get().effectmanager.createImgShadow(img, x, y, 1, 0, false);
		
	}
	


	public void draw(Canvas g, Paint paint) {

		Tools.paintAll(g, img, x-MC.get().cameraX, y+z-MC.get().cy, z, 
				img.getWidth()/2, img.getHeight()/2, 1, false, 0, paint);
		// peng becomes a 1x1 box at the bullet's world position, which attack() tests against the
		// target's peng on the next upDate.
		peng.set(x, y, x+1, y+1);
		
	}

	public void attack() {
		switch (group) {
		case 0:
			if (MC.get().npcmanager.npcs_h[arrayI]!=null) {
				// Damage goes only to the locked target, even when the bullet overlaps other npcs;
				// an emptied slot ends the bullet without any damage.
				if (RectF.intersects(peng, MC.get().npcmanager.npcs_h[arrayI].peng)) {
					MC.get().npcmanager.npcs_h[arrayI].beaten(attPoint, 0, 0, 0);
					isOver();
				}
			}else {
				isOver();
			}
			break;

		case 1:
			if (MC.get().npcmanager.npcs[arrayI]!=null) {
				if (RectF.intersects(peng, MC.get().npcmanager.npcs[arrayI].peng)) {
					MC.get().npcmanager.npcs[arrayI].beaten(attPoint, 0, 0, 0);
					isOver();
				}
			}else {
				isOver();
			}

			break;

		default:
			break;
		}
	}

	public void isOver() {
		isDie=true;
	}
}
