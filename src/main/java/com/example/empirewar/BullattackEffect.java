/*
 * Plays a three-frame hit area that deals attPoint mode-0 damage to every npcs unit its box
 * overlaps, on exactly one update, and then ends. The box comes from draw, so the hit uses the
 * last drawn frame.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class BullattackEffect extends Effects {
	int imgval;Bitmap[] img;
	public BullattackEffect(float _x, float _y, boolean _isL, int _attPoint) {
		isL = _isL;x = _x;y = _y;attPoint = _attPoint;
		img = MC.get().res_effect.img[3];
		scale = 1.0f;
	}
	@Override
	public void upDate() {
		// Trace: update 1 sees imgval 0 and skips. Draw then sets peng at frame 1, update 2 hits
		// with imgval 1, and update 3 pushes it past 2 and ends the effect.
		if(peng != null && imgval == 1){
			attack();
		}
		imgval++;
		if(imgval > 2){imgval = 0;isOver();}
	}
	@Override
	public void draw(Canvas g, Paint paint) {
		Tools.paintAll(g, img[imgval], 
				x  - MC.get().cameraX, 
				y + z - MC.get().cy, z, 
				img[imgval].getWidth() / 2,
				img[imgval].getHeight() / 2, 
				1.0f, !isL, 0, paint);
		peng.set(x - img[imgval].getWidth() / 2, 
				y - img[imgval].getHeight() / 2, 
				x + img[imgval].getWidth() / 2, 
				y + img[imgval].getHeight() / 2);
	}
	@Override
	public void attack() {
		for(int i = 0; i < MC.get().npcmanager.length; i++){
			if(MC.get().npcmanager.npcs[i] != null
				&& MC.get().npcmanager.npcs[i].peng != null){
				
				// Every overlapping unit is hit, not just the first one.
				if(RectF.intersects(peng, MC.get().npcmanager.npcs[i].peng)){
					MC.get().npcmanager.npcs[i].beaten(attPoint, 0, 0, 0);
					
				}
			}
		}
	}
	@Override
	public void isOver() {
		isDie = true;
	}

}
