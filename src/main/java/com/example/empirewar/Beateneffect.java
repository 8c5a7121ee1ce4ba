/*
 * Short hit spark, placed up to 5 pixels from the given point with a random facing. It plays a
 * sound when created, runs four frames from effect set 20, then flags itself dead.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class Beateneffect extends Effects{
	Bitmap[] img;
	int frametime,imgval;

	public Beateneffect(float _x,float _y,int _arrayI) {
		x=Tools.getRandom((int)_x-5, (int)_x+5);
		y=Tools.getRandom((int)_y-5, (int)_y+5);
		if(Tools.getRandom(0, 1)==1){
			isL=true;
		}else{
			isL=false;
		}
		img=MC.get().res_effect.img[20];
		
		// Index 98 or 99 plays sound 28; every other index plays sound 21.
		switch(_arrayI){
		case 98:
			MC.get().media.playSound(28);
			break;
		case 99:
			MC.get().media.playSound(28);
			break;
		default:
			MC.get().media.playSound(21);
			break;
		}
		
		scale=0.7f;
	}
	
	@Override
	public void upDate() {
		frametime++;
		// Each frame holds for two updates, so the spark ends after eight updates, once imgval
		// passes 3.
		if(frametime>1){
			imgval++;
			frametime=0;
		}
		if(imgval>3){
			imgval=0;
			isOver();
		}
	}

	@Override
	public void draw(Canvas g,Paint paint) {
		// Frames are centred on their midpoint, and the image is mirrored when isL is false.
		Tools.paintAll(g, img[imgval], x-MC.get().cameraX, y+z-MC.get().cy, z, img[imgval].getWidth()/2, img[imgval].getHeight()/2, scale,
				!isL, 0,paint);

	}

	@Override
	public void attack() {

	}

	@Override
	public void isOver() {
		isDie=true;
	}

}
