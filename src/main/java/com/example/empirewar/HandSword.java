/*
 * Throws a hand sword from y 0 at one chosen NPC, in npcs_h for group 0 or npcs for group 1,
 * indexed by arrayI. The constructor records the target's position and tilts the sprite along the
 * path. upDate drops it at a fixed speed while sliding x so that it reaches the target's x as y
 * reaches its y. Each frame attack tests only that one target's hit box, and either a hit or
 * arrival marks it dead.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class HandSword extends Effects
{
	int arrayI;
	Bitmap img;
	float x,y,beginx,beginy,lx,ly;
	int angle;
	int vy;
	int moveSpeed;
	boolean isL;
	
	public HandSword(int _group, float _x, int _arrayI, int _attPoint) 
	{
		arrayI = _arrayI;
		group = _group;
		attPoint = _attPoint;
		x=_x;
		beginx=_x;
		y=0;
		beginy=0;
		img=Tools.createBitmapByStream("npc/ninjia/handsword");
		moveSpeed = 20;
		vy = 0;
		switch (group) 
		{
		case 0:
			if(MC.get().npcmanager.npcs_h[arrayI]!=null)
			{
				lx = MC.get().npcmanager.npcs_h[arrayI].x;
				ly = MC.get().npcmanager.npcs_h[arrayI].y;
			}
			else
			{
				isOver();
			}
			break;
			
		case 1:
			if(MC.get().npcmanager.npcs[arrayI]!=null)
			{
				lx = MC.get().npcmanager.npcs[arrayI].x;
				ly = MC.get().npcmanager.npcs[arrayI].y;
			}
			else
			{
				isOver();
			}
			break;
		}
		if(lx>beginx)
		{
			isL = false;
		}
		else
		{
			isL = true;
		}
		// The angle in degrees is the negated slope from start to target; for example, 200 down
		// over 200 across gives -45.
		angle = (int) (0-Math.atan((ly-beginy)/Math.abs(beginx-lx))*180/Math.PI);
	}

	@Override
	public void upDate() 
	{
		attack();
		// vy is reset to 20 each frame, so the fall is a steady 20 per step.
		vy = moveSpeed;
		y+=vy;
		vy += 3;
		if(isL)
		{
			// The x step spreads the horizontal gap over the frames needed to fall to ly; with ly
			// 200 and a gap of 100, that is 10 frames of 10.
			x -= Math.abs(beginx-lx)/((ly-beginy)/moveSpeed);
		}
		else
		{
			x += Math.abs(beginx-lx)/((ly-beginy)/moveSpeed);
		}
		if(y>=ly)
		{
			isOver();
		}
	}

	@Override
	public void draw(Canvas g, Paint paint) 
	{
		Tools.paintAll(g, img, x-MC.get().cameraX, y-MC.get().cy,0, img.getWidth()/2, img.getHeight()/2, 1, !isL, angle,paint);
		peng.set(x-img.getWidth()/2,y-img.getHeight()/2,x+img.getWidth()/2,y+img.getHeight()/2);
	}

	@Override
	public void attack() 
	{
		switch(group)
		{
		case 0:
			if(MC.get().npcmanager.npcs_h[arrayI]!=null&&RectF.intersects(peng, MC.get().npcmanager.npcs_h[arrayI].peng))
			{
				MC.get().npcmanager.npcs_h[arrayI].beaten(attPoint, 0,0,0);
				isOver();
			}
			break;
			
		case 1:
			if(MC.get().npcmanager.npcs[arrayI]!=null&&RectF.intersects(peng, MC.get().npcmanager.npcs[arrayI].peng))
			{
				MC.get().npcmanager.npcs[arrayI].beaten(attPoint, 0,0,0);
				isOver();
			}
			break;
		}
	}

	@Override
	public void isOver() 
	{
		isDie = true;
	}

}
