/*
 * A collected-ghost sprite flies from its spawn point to npcs[0], aiming 62 pixels above that
 * NPC's y and leaving an image shadow each tick. upDate cycles eight frames every two ticks and
 * moves y 2 per tick toward the target. It moves x by a step that keeps x in pace with y. When x
 * passes npcs[0].x, or npcs[0] is null, isOver adds one to that NPC's collectghostval and ends the
 * effect.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class CollectGhost extends Effects{
	
	Bitmap[] img;
	
	int imgval,imgtime;
	
	float vx;
	
	float beginx,beginy;
	
	int arrayI;
	
	float lx,ly;
	
	public CollectGhost(float _x,float _y){
		img = MC.get().res_effect.img[16];
		x = _x;
		y = _y;
		beginx = x;
		beginy = y;
		moveSpeed = 2;
		arrayI = 0;
		if(MC.get().npcmanager.npcs[0] != null){
			lx = MC.get().npcmanager.npcs[0].x;
			ly = MC.get().npcmanager.npcs[0].y - 62;
		}
	}
	
	@Override
	public void upDate(){
		imgtime++;
		if(imgtime > 1){
			imgval++;
			imgtime = 0;
		}
		if(imgval > 7){
			imgval = 0;
		}
		
		if(MC.get().npcmanager.npcs[0] != null){
			lx = MC.get().npcmanager.npcs[0].x;
			ly = MC.get().npcmanager.npcs[0].y - 62;
		}
		if(y > ly){
			y -= moveSpeed;
		}else{
			y += moveSpeed;
		}
		if(MC.get().npcmanager.npcs[0] != null){
			// The direction of travel is judged from the start point relative to the target, so
			// passing the NPC's x in that direction ends the flight.
			if(lx < beginx){
				if(x <= MC.get().npcmanager.npcs[0].x){
					isOver();
				}
			}else{
				if(x >= MC.get().npcmanager.npcs[0].x){
					isOver();
				}
			}
		}else{
			isOver();
		}
		if(lx >= beginx){
			// Horizontal step = horizontal distance / vertical ticks. For a target 100 to the
			// right and 50 up, 50 / 2 = 25 ticks gives a step of 4. The target is re-read each
			// tick, so the step follows a moving NPC.
			x += Math.abs(lx - beginx) / (Math.abs(ly - beginy) / moveSpeed);
		}else{
			x -= Math.abs(lx - beginx) / (Math.abs(ly - beginy) / moveSpeed);
		}
		MC.get().effectmanager.createImgShadow(img[imgval], x, y, 1, 0, false);
	}
	
	@Override
	public void draw(Canvas g,Paint paint){
		Tools.paintAll(g, img[imgval], x - MC.get().cameraX, y + z - MC.get().cy, z, img[imgval].getWidth() / 2, img[imgval].getHeight() / 2, 1, false, 0, paint);
	}
	
	@Override
	public void attack(){
		
	}
	
	@Override
	public void isOver(){
		if(MC.get().npcmanager.npcs[0] != null){
			MC.get().npcmanager.npcs[0].collectghostval++;
		}
		isDie = true;
	}
}
