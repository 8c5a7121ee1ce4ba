/*
 * A one-shot animation of effect set 21, drawn with its origin at half the frame width and full
 * frame height. Each update shows the next frame, and after frame 5 it wraps to 0 and marks itself
 * dead.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class AsuraMove extends Effects{

	Bitmap[] img;
	int imgval;
	boolean[] atted;
	
	public AsuraMove(float _x,float _y) {
		x=_x;
		y=_y;
		img=MC.get().res_effect.img[21];
	}
	
	@Override
	public void isOver() {
		isDie=true;
	}

	@Override
	public void upDate() {
        imgval++;
        if(imgval>5){
			imgval=0;
			isOver();
        }
	}

	@Override
	public void draw(Canvas g, Paint paint) {
		Tools.paintAll(g, img[imgval], x-MC.get().cameraX, y-MC.get().cy, z, img[imgval].getWidth()/2
				, img[imgval].getHeight(), 1f, isL, 0, paint);
	}

	@Override
	public void attack() {
		
	}

}
