/*
 * Simulates a falling fire bullet dropped from above a gunman toward a randomly chosen landing
 * point at y 320, cycling four animation frames. The constructor fixes the start and target.
 * upDate accelerates the fall, steers x toward the target and, once draw has filled the hit box
 * peng, checks collisions through attack. A hit on an npcs_h entry or passing y 320 ends it
 * through isOver, which spawns effect 8 and marks it dead.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class GunmanAtt3Bullet extends Effects//枪战子弹
{

	float vx,vy,lx,ly,beginx,beginy,angle;
	Bitmap img[];
	int imgval;
	
	public GunmanAtt3Bullet(float _x, float _y,boolean _isL,int _attPoint) 
	{
		moveSpeed=1.0f;
		img = new Bitmap[4];
		img[0] = Tools.createBitmapByStream("effects/bullet/fire/0");
		img[1] = Tools.createBitmapByStream("effects/bullet/fire/1");
		img[2] = Tools.createBitmapByStream("effects/bullet/fire/2");
		img[3] = Tools.createBitmapByStream("effects/bullet/fire/3");
		isL = _isL;
        if(isL){
            x = _x-8;
		   // The landing x is random in a window around the start, leaning toward the side given
		   // by isL.
		   lx = Tools.getRandom((int)x-128, (int)x+88);
        }else{
        	x = _x+2;
		   lx = Tools.getRandom((int)x-118, (int)x+126);
        }
		y = _y-31;
		beginx = x;
		beginy = y;
		ly = 320;
		angle = 90;
		attPoint = _attPoint;
	}
	
	@Override
	public void upDate() 
	{
		if(peng!=null)
		{
			attack();
		}
		imgval++;
		if(imgval>3)
		{
			imgval=0;
		}
		// The fall accelerates: vy grows 0.7 per frame and is added to moveSpeed, so y steps 1.7,
		// then 3.1, then 5.2.
		vy += 0.7f;
		moveSpeed += vy;
		y+=moveSpeed;
		if(lx>=beginx)
		{
			lx -= 5.0f;
			// The horizontal step is the x gap divided by the frames left at the current speed,
			// while lx itself creeps 5 toward beginx.
			x += Math.abs(lx-beginx)/(Math.abs(ly-beginy)/moveSpeed);
		}
		else
		{
			lx += 5.0f;
			x -= Math.abs(lx-beginx)/(Math.abs(ly-beginy)/moveSpeed);
		}
		if(y>ly)
		{
			isOver();
		}
	}

	@Override
	public void draw(Canvas g, Paint paint) 
	{
		Tools.paintAll(g, img[imgval], x-MC.get().cameraX, y-MC.get().cy, z, img[imgval].getWidth()/2, img[imgval].getHeight()/2, 1, false, angle,paint);
		// The hit box is refreshed after painting, so attack uses the rectangle from the previous
		// draw.
		peng.set(x-img[imgval].getWidth()/2,y-img[imgval].getHeight()/2,x+img[imgval].getWidth()/2,y+img[imgval].getHeight()/2);
	}

	@Override
	public void attack() 
	{
		for(int j=0;j<MC.get().npcmanager.length-2;j++)
		{
			if(MC.get().npcmanager.npcs_h[j]!=null&&MC.get().npcmanager.npcs_h[j].peng!=null)
			{
				if(RectF.intersects(peng, MC.get().npcmanager.npcs_h[j].peng))
				{
					// Besides rectangle overlap, the bullet centre must lie within half the
					// target's first frame size; the loop stops at the first overlapping NPC
					// whether or not it is hit.
					if(Math.abs(x-MC.get().npcmanager.npcs_h[j].x)<=MC.get().npcmanager.npcs_h[j].img[0][0].getWidth()/2&&Math.abs(y-MC.get().npcmanager.npcs_h[j].y)<=MC.get().npcmanager.npcs_h[j].img[0][0].getHeight()/2)
					{
						MC.get().npcmanager.npcs_h[j].beaten(attPoint, 0,0,0);
						isOver();
					}
					break;
				}
			}
		}
	}

	@Override
	public void isOver()
	{
		MC.get().effectmanager.createEffect(8, x, y, false, 1f, 0);
		isDie = true;
	}
}
