/*
 * A short claw-strike effect beside a character. It plays a sound, shows five frames from
 * res_effect.img[6], and hits each overlapping NPC at most once. draw refreshes the hitbox peng,
 * and upDate attacks only once peng is non-null, so damage starts after the first draw.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class ClawEffect extends Effects{
	
	Bitmap[] img;
	
	int imgval;
	
	boolean[] atted;
	
	public ClawEffect(float _x,float _y,boolean _isL,int _attPoint){
		x = _x;
		y = _y + 40;
		isL = _isL;
		scale = 0.7f;
		img = MC.get().res_effect.img[6];
		// The strike deals double the given attack points.
		attPoint = _attPoint * 2;
		// One flag per NPC slot, so each target takes damage once per effect.
		atted = new boolean[MC.get().npcmanager.length];
		for (int i = 0; i < MC.get().npcmanager.length; i++) {
			atted[i] = false;
		}
		MC.get().media.playSound(26);
	}
	
	@Override
	public void upDate(){
		imgval++;
		if(peng != null){
			if(imgval > 0 && imgval <= 8){
				attack();	
			}
		}
		// imgval runs 1 to 4 while showing. On reaching 5 it resets and the effect ends, so the
		// imgval <= 8 attack window covers every shown frame.
		if(imgval > 4){
			imgval = 0;
			isOver();
		}
	}
	
	@Override
	public void draw(Canvas g,Paint paint){
		if(isL){
			Tools.paintAll(g, img[imgval], x - 50 - MC.get().cameraX,y - MC.get().cy, z, img[imgval].getWidth() / 2, img[imgval].getHeight(), 1, isL, 0, paint);
		}else{
			Tools.paintAll(g, img[imgval], x + 50 - MC.get().cameraX,y - MC.get().cy, z, img[imgval].getWidth() / 2, img[imgval].getHeight(), 1, isL, 0, paint);
		}
		peng.set(x - img[imgval].getWidth() / 2 * 1, y - img[imgval].getHeight() * 1, x + img[imgval].getWidth() / 2 * scale, y);
	}
	
	@Override
	public void attack(){
		for (int i = 0; i < MC.get().npcmanager.length; i++) {
			if(MC.get().npcmanager.npcs[i] != null){
				if(!atted[i]){
					if(RectF.intersects(peng, MC.get().npcmanager.npcs[i].peng)){
						// only hit targets on the facing side of the hero
						if(isL){
							// Targets are compared against npcs_h[0].x.
							if(MC.get().npcmanager.npcs[i].x < MC.get().npcmanager.npcs_h[0].x){
								MC.get().npcmanager.npcs[i].beaten(attPoint, 0, 0, 0.0f);
								atted[i] = true;
							}
						}else{
							if(MC.get().npcmanager.npcs[i].x > MC.get().npcmanager.npcs_h[0].x){
								MC.get().npcmanager.npcs[i].beaten(attPoint, 0, 0, 0.0f);
								atted[i] = true;
							}
						}
					}
				}
			}
		}
	}
	
	@Override
	public void isOver(){
		isDie = true;
	}
}
