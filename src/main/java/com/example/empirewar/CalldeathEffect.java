/*
 * Plays a summoning animation: sound 11 on creation, one frame every two updates, a single
 * creatNpc(10, lv, x, y) midway, and the end after frame 7. Drawing anchors each frame at its
 * bottom-centre.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class CalldeathEffect extends Effects {
	int imgval,frametime;
	Bitmap img[];
	int lv;
	public CalldeathEffect(int _lv, float _x, float _y) {
		x = _x;y = _y;
		lv = _lv;
		img = MC.get().res_effect.img[15];
		scale = 0.8f;
		MC.get().media.playSound(11);
	}
	@Override
	public void upDate() {
		frametime++;
		if(frametime > 1){
			imgval++;
			frametime = 0;
		}
		// Trace: imgval reaches 3 on update 6 with frametime reset to 0, and update 7 has
		// frametime 1 and imgval 3. So the spawn happens exactly once.
		if(frametime == 1 && imgval == 3){
			MC.get().npcmanager.creatNpc(10, lv, x, y);
		}
		if(imgval > 7){imgval = 0;isOver();}
	}
	@Override
	public void draw(Canvas g, Paint paint) {
		Tools.paintAll(g, img[imgval], 
				x - MC.get().cameraX, 
				y + z - MC.get().cy, z, 
				img[imgval].getWidth() / 2,
				img[imgval].getHeight(), scale, isL, 0, paint);
	}
	@Override
	public void attack() {
		
	}
	@Override
	public void isOver() {
		isDie = true;
	}
}
