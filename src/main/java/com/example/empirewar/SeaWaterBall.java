/*
 * A projectile fired by SeaSpirit: each upDate advances a 5-frame animation, moves it 10 px
 * horizontally, ends it once it leaves the visible screen, then checks for a hit. draw renders it
 * and refreshes the peng rectangle that attack tests, so hit tests use the box from the previous
 * draw. A hit deals attPoint through beaten mode 2, which also slows the target.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class SeaWaterBall extends Effects
{
	Bitmap[] img=MC.get().res_effect.img[19];
	int imgval;
	int imgtime;
	/**
	 * speedDownval multiplies fpsval to give the slow duration passed to beaten, twice fpsval
	 * here; arrayI is the slot SeaSpirit targeted.
	 */
	int speedDownval;
	int arrayI;
	
	
	public SeaWaterBall(int _group,float _x,float _y,boolean _isL,int _attPoint,int _arrayI)
	{
		x=_x;
		y=_y;
		isL=_isL;
		group=_group;
		attPoint=_attPoint;
		arrayI=_arrayI;
		scale=1.2f;
		moveSpeed=10;
		speedDownval=2;
		MC.get().media.playSound(16);
	}

	public void upDate()
	{
		imgtime++;
		// imgval advances every third update and wraps after 4, cycling frames 0..4.
		if(imgtime>2){imgval++;imgtime=0;}
		if(imgval>4){imgval=0;}
		if(isL){ x-=moveSpeed; }
		else{ x+=moveSpeed;}
		if(x<MC.get().cameraX||x>MC.get().cameraX+MC.SCREEN_WIDTH)
		{
			isOver();
		}
		attack();
	}
	public void draw(Canvas g,Paint paint)
	{
		Tools.paintAll(g, img[imgval],x-MC.get().cameraX, y+z-MC.get().cy, z, img[imgval].getWidth()/2, img[imgval].getHeight()/2,scale,isL, 0, paint);
		peng.set(x-img[imgval].getWidth()/2,y-img[imgval].getHeight()/2, x+img[imgval].getWidth()/2, y+img[imgval].getHeight()/2);
	}
	public void attack()
	{	
		switch(group)
		{
		case 0:
			if(MC.get().npcmanager.npcs_h[arrayI]!=null)
			{
				// A hit needs overlapping rectangles and horizontal positions within 20 px of each
				// other, so grazing the edge of a box is not enough.
				if(RectF.intersects(peng, MC.get().npcmanager.npcs_h[arrayI].peng)&&Math.abs(x-MC.get().npcmanager.npcs_h[arrayI].x)<=20)
				{
					MC.get().npcmanager.npcs_h[arrayI].beaten(attPoint, 2, 0, MC.get().fpsval*speedDownval);
					isOver();
				}
			}
			else
			{
				// If the target slot is empty, the first unit whose rectangle overlaps is taken;
				// the loop stops there even when it fails the 20 px check, so other overlapping
				// units are not tried this frame.
				for(int i=0;i<MC.get().npcmanager.length;i++)
				{
					if(MC.get().npcmanager.npcs_h[i]!=null&&RectF.intersects(peng, MC.get().npcmanager.npcs_h[i].peng))
					{
						if(Math.abs(x-MC.get().npcmanager.npcs_h[i].x)<=20)
						{
							MC.get().npcmanager.npcs_h[i].beaten(attPoint, 2, 0, MC.get().fpsval*speedDownval);
							isOver();
						}			
						break;
					}
				}
			}
			break;
		case 1:
			if(MC.get().npcmanager.npcs[arrayI]!=null)
			{
				if(RectF.intersects(peng, MC.get().npcmanager.npcs[arrayI].peng)&&Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)<=20)
				{
					MC.get().npcmanager.npcs[arrayI].beaten(attPoint, 2, 0, MC.get().fpsval*speedDownval);	
					isOver();
			    }
			}
			else
			{
				for(int i=0;i<MC.get().npcmanager.length;i++)
				{
					if(MC.get().npcmanager.npcs[i]!=null&&RectF.intersects(peng, MC.get().npcmanager.npcs[i].peng))
					{
						if(Math.abs(x-MC.get().npcmanager.npcs[i].x)<=20)
						{
							MC.get().npcmanager.npcs[i].beaten(attPoint, 2, 0, MC.get().fpsval*speedDownval);
							
							isOver();
						}			
						break;
					}
				}
			}
			break;				
		}
	}
	public void isOver()//标记死亡
	{
		isDie=true;
	}
}
