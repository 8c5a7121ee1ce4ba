/*
 * Plays a slowing explosion that advances a frame every 2 ticks over frames 0 to 8 and, on frames
 * 1 to 8, damages overlapping npcs_h entries with mode 2 at double the caster's attPoint. After
 * frame 8 it ends. Its hit box peng is rebuilt in draw, so attack uses the box of the latest drawn
 * frame.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class GunmanAtt2Boom extends Effects
{
	Bitmap[] img;
	int imgval;
	int time;
	int speedDownval;
	/**
	 * One flag per npcmanager slot, sized to npcmanager.length.
	 */
	boolean[] atted;
	public GunmanAtt2Boom(float _x,float _y,boolean _isL,int _attPoint)
	{
		x=_x;
		y=_y-30;
		isL=_isL;
		img=MC.get().res_effect.img[7];
		attPoint = _attPoint*2;
		speedDownval=4;
		atted=new boolean[MC.get().npcmanager.length];
		for(int i=0;i<MC.get().npcmanager.length;i++)atted[i]=false;
		MC.get().media.playSound(9);
	}
	@Override
	public void upDate() 
	{
		time++;
		if(time>1)
		{
			imgval++;
			time=0;
		}
		if(peng!=null&&imgval>0&&imgval<=8)attack();
		if(imgval>8)
		{
			imgval=0;isOver();
		}
	}
	@Override
	public void draw(Canvas g,Paint paint) 
	{
		Tools.paintAll(g, img[imgval], x-MC.get().cameraX, y-MC.get().cy, z, img[imgval].getWidth()/2,img[imgval].getHeight()/2, 1, false,0,paint);
		peng.set(x-img[imgval].getWidth()/2, y-img[imgval].getHeight()/2,x+img[imgval].getWidth()/2,y+img[imgval].getHeight()/2);
	}
	@Override
	public void attack() 
	{
		// each target is hit and slowed at most once per explosion
		for(int i=0;i<MC.get().npcmanager.length;i++)
		{
			if(MC.get().npcmanager.npcs_h[i]!=null)
			{
				if(!atted[i])
				{
					if(RectF.intersects(peng, MC.get().npcmanager.npcs_h[i].peng))
					{
						// The slow time passed is fpsval times 4; for example, 30 gives 120.
						MC.get().npcmanager.npcs_h[i].beaten(attPoint, 2,0,(MC.get().fpsval*speedDownval));
						atted[i]=true;
					}
				}
			}
		}
	}
	@Override
	public void isOver() 
	{
		isDie=true;
	}
}
