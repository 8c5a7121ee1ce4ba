/*
 * Background cloud that starts at a random x between 500 and 1500. It loops a 30-frame animation
 * and drifts one pixel per update, turning around at those bounds. isOver does nothing, so it
 * never flags itself dead.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class Blackclouds extends Effects{
	Bitmap[] img;
	int frametime,imgval;
	boolean runL;
	
	public Blackclouds() {
		img=MC.get().res_effect.img[12];
		
		x=Tools.getRandom(500, 1500);
		y=300;
		if(Tools.getRandom(0, 1)==0){
			runL=false;
		}else{
			runL=true;
		}
	}
	
	@Override
	public void upDate() {
		frametime++;
		if(frametime>2){
			imgval++;
			frametime=0;
		}
		if(imgval>29){
			imgval=0;
		}
		if(runL){
			x-=1;
		}else{
			x+=1;
		}
		
		if(x<=500){
			runL=false;
		}else if(x>=1500){
			runL=true;
		}
	}

	@Override
	public void draw(Canvas g,Paint paint) {
		// The cloud is anchored at its bottom centre and drawn at 1.5 scale, so y marks its base.
		Tools.paintAll(g, img[imgval], x-MC.get().cameraX, y-MC.get().cy, 0, img[imgval].getWidth()/2, img[imgval].getHeight(), 1.5f,
				false, 0,paint);
	}

	@Override
	public void attack() {

	}

	@Override
	public void isOver() {

	}

}
