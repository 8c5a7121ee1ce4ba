/*
 * Heal effect that plays sound 8 when created and shows eight frames from effect set 1, centred on
 * its position. Each frame holds for two updates, so it flags itself dead after sixteen updates.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class Behealth extends Effects{
	Bitmap[] img;
	int frametime,imgval;

	public Behealth(float _x,float _y) {
		x=_x;
		y=_y;
		img=MC.get().res_effect.img[1];
		scale=0.8f;
		MC.get().media.playSound(8);
	}
	
	@Override
	public void upDate() {
		frametime++;
		if(frametime>1){
			imgval++;
			frametime=0;
		}
		if(imgval>7){
			imgval=0;
			isOver();
		}
	}

	@Override
	public void draw(Canvas g,Paint paint) {
		Tools.paintAll(g, img[imgval], x-MC.get().cameraX, y+z-MC.get().cy, z, img[imgval].getWidth()/2, img[imgval].getHeight()/2, scale,
				isL, 0,paint);

	}

	@Override
	public void attack() {

	}

	@Override
	public void isOver() {
		isDie=true;
	}

}
