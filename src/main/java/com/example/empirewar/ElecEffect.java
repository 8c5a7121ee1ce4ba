/*
 * A 22-frame electric flash that plays sound 24 once. It deals no damage and removes itself after
 * the last frame.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class ElecEffect extends Effects {
	Bitmap[] img;
	int imgval;
	
	public ElecEffect(float _x,float _y) {
		x=_x;
		y=_y;
		img=MC.get().res_effect.img[11];
		scale=0.8f;
		MC.get().media.playSound(24);
	}
	
	@Override
	public void attack() {
		
	}

	@Override
	public void draw(Canvas g, Paint paint) {
		// Drawn centered on (x, y), because the vertical anchor is half the image height, at 0.8
		// scale.
		Tools.paintAll(g, img[imgval], x-MC.get().cameraX, y+z-MC.get().cy, z, img[imgval].getWidth()/2, img[imgval].getHeight()/2, scale, isL, 0, paint);
	}

	@Override
	public void isOver() {
		isDie=true;
	}

	@Override
	public void upDate() {
		imgval++;
		// Frames 0 to 21 are each shown once. The tick that would show frame 22 ends the effect
		// instead.
		if(imgval>21){
			imgval=0;
			isOver();
		}
	}

}
