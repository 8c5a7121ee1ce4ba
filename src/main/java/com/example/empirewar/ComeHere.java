/*
 * A one-shot visual effect. It plays sound 15 on creation, then shows the five frames of
 * res_effect.img[8] at half scale around (x, y), one per update, and marks itself dead when the
 * sequence wraps.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class ComeHere extends Effects{
	
	Bitmap[] img;
	
	int imgval;
	
	public ComeHere(float _x,float _y){
		x = _x;
		y = _y;
		img = MC.get().res_effect.img[8];
		scale = 0.5f;
		MC.get().media.playSound(15);
	}
	
	@Override
	public void upDate(){
		// attack runs once, on the first update, before the frame advances.
		if(imgval == 0){
			attack();
		}
		imgval++;
		if(imgval > 4){
			imgval = 0;
			isOver();
		}
	}
	
	@Override
	public void draw(Canvas g,Paint paint){
		Tools.paintAll(g, img[imgval], x - MC.get().cameraX, y + z - MC.get().cy, z, img[imgval].getWidth() / 2, img[imgval].getHeight() / 2, scale, isL, 0, paint);
	}
	
	@Override
	public void attack(){
		
	}
	
	@Override
	public void isOver(){
		isDie = true;
	}
}
