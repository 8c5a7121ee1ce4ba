/*
 * Plays a one-shot light effect. The constructor takes the frames and anchors of effect resource
 * set 0 and plays sound 13. Drawing is offset by the camera.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import cx.tools.Tools;

/**光效动画，播放一轮后结束*/
public class HisatuLight extends Effects{

	int imgval;
	Bitmap[] img;
	Point[] frameOXY;
	
	public HisatuLight(float _x,float _y){
		x=_x;y=_y;
		img=MC.get().res_effect.img[0];
		frameOXY=MC.get().res_effect.frameOXY[0];
		MC.get().media.playSound(13);
	}
	@Override
	public void upDate() {
		// After the eighth frame the index wraps to 0 and the effect is marked dead.
		imgval++;if(imgval>7){imgval=0;isOver();}
	}

	@Override
	public void draw(Canvas g, Paint paint) {
		Tools.paintAll(g, img[imgval], x-MC.get().cameraX, y+z-MC.get().cy, z, frameOXY[imgval].x, frameOXY[imgval].y, scale, isL, 0f, paint);
	}

	@Override
	public void attack() {

	}

	@Override
	public void isOver() {
		isDie=true;
	}


}
