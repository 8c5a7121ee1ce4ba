/*
 * Plays a five-frame visual blast anchored at its bottom centre, 50 units below the given y,
 * shaking the camera on its first two frame changes. It deals no damage and ends once the frame
 * passes 4.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class GunmanAtt3Boom extends Effects
{
	Bitmap img[];
	int imgval;
	int frametime;
	public GunmanAtt3Boom(float _x,float _y)
	{
		x=_x;
		y=_y+50;
		img=MC.get().res_effect.img[9];
		scale=1f;
		MC.get().media.playSound(22);
	}
	@Override
	public void upDate() 
	{
		frametime++;
		if(frametime>1)
		{
			if(imgval<2){MC.get().bg.camaraShake();}
			imgval++;
			frametime=0;
		}
		if(imgval>4)
		{
			imgval=0;isOver();
		}
	}
	@Override
	public void draw(Canvas g,Paint paint) 
	{
		Tools.paintAll(g, img[imgval], x-MC.get().cameraX, y+z-MC.get().cy, z, img[imgval].getWidth()/2,img[imgval].getHeight(), scale, isL,0,paint);
	}
	@Override
	public void attack() 
	{
	}
	@Override
	public void isOver() 
	{
		isDie=true;
	}
}
