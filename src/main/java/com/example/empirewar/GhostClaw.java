/*
 * Runs an enemy-side fighter (group 1) that each tick picks a target from npcmanager.npcs and then
 * drives a six-state machine. State 0 decides, 1 walks toward the target, 2 is a hit stagger, 3 is
 * a three-hit melee swing, 4 spawns two effects and 5 dashes 200 units. upDate moves the counters
 * and status, and draw reads the same status and counter to pick a frame. choseDraw refreshes the
 * peng hit box that attack tests against. The skill flags canAtt, canAtt2 and canAtt3 are cleared
 * by the states and restored by skillCD polls at the end of upDate.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import cx.tools.Tools;

public class GhostClaw extends Npcs
{
	/**
	 * Frame counters, one per state: runval for state 1, att1val for 3, att2val for 4 (with
	 * att2time as its hold timer) and att3val for 5; draw indexes img[status] with them.
	 */
	int runval;
	int att1val;
	int att2val;
	int att2time;
	int att2CD;
	int att3val;
	int att3times;
	int playerID;
	public GhostClaw(int _lv,float _x,float _y)
	{
		// lvLoad is called only after all base stats and boss image set 3 are assigned.
		lv=_lv;
		group=1;
		img = MC.get().res_boss.img[3];
		frameOXY = MC.get().res_boss.frameOXY[3];
		x = _x;
		y = _y;
		isL = true;
		scale=0.7f;
		moveSpeed = 4;
		baseMoveSpeed = 4;
		attPoint = 70;
		baseAttPoint = 70;
		hpval = 2400;
		hpvalmax = 2400;
		baseHpvalmax = 2400;
		canAtt=true;
		attRange=90;
		lvLoad();
	}
	@Override
	public void upDate() 
	{
		runRange();
		// speedDowntime is set by beaten mode 2; once speedDownOver reports it done, the halved
		// speed is restored.
		if(speedDownOver(speedDowntime))moveSpeed=baseMoveSpeed;
		if(hpval<=0)
		{
			hpval=0;
			isOver();			
		}
		if(hpval>hpvalmax)hpval=hpvalmax;
		// With no enemies left, fall back to idle and leave combat; with exactly one, target the
		// first occupied slot.
		if(MC.get().npcmanager.count==0)
		{
			status=0;
			combat=false;
		}
		else if(MC.get().npcmanager.count==1)
		{
			for(int i=0;i<MC.get().npcmanager.length;i++)
			{
				if(MC.get().npcmanager.npcs[i]!=null)
				{
					arrayI=i;break;
				}	
			}
		}
		else if(MC.get().npcmanager.count>1)
		{
			// pick the nearest enemy on the x axis
			int best=0;
			// best moves to the first non-null slot when slot 0 is empty; the strict < keeps the
			// earlier slot on ties.
			for(int i=0;i<MC.get().npcmanager.length;i++)
			{
				if(MC.get().npcmanager.npcs[i]!=null)
				{
					if(MC.get().npcmanager.npcs[best]!=null)
					{
						if(Math.abs(MC.get().npcmanager.npcs[i].x-x)<Math.abs(MC.get().npcmanager.npcs[best].x-x))
						{
							best=i;arrayI=best;
						}
						else arrayI=best;
					}
					else best=i;
				}
			}
		}
		switch(status)
		{
			case 0:
			{
				// Later assignments win within one tick: the range check below overwrites a skill
				// picked just above, so a skill survives only when canAtt is false and the target
				// is within attRange; 5 overrides 4.
				if(combat&&MC.get().npcmanager.count>0)
				{
					if(canAtt2)status=4;
					if(canAtt3)status=5;
					if(canAtt)
					{
						if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)<attRange)
						{
							if(x>MC.get().npcmanager.npcs[arrayI].x)isL=true;
							else isL=false;
							status=3;
						}
						else status=1;
					}
					else
					{
						if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)>attRange)
						{
							status=1;
						}
					}
				}
				break;
			}
			case 1:
			{	
				// The walk cycle advances every 3 ticks over frames 0 to 5 while stepping
				// moveSpeed toward the target; reaching attRange returns to state 0 to choose an
				// action.
				if(framePlay(3))
				{
					runval++;
					if(runval>5)runval=0;
				}
				if(x-MC.get().npcmanager.npcs[arrayI].x>0)isL=true;
				else isL=false;
				if(isL)x-=moveSpeed;
				else x+=moveSpeed;
				if(canAtt3)status=5;
				if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)<=attRange)status=0;
				break;
			}
			case 2:
			{
				// The stagger from beaten holds one frame for framePlay(10), then re_Frame clears
				// the counters so the next state starts at frame 0.
				if(framePlay(10))
				{
					re_Frame();
					status=0;
				}
				break;
			}
			case 3:
			{
				if(framePlay(2))
				{
					// att1val steps every 2 ticks from 0 to 13, and damage lands on frames 1, 7
					// and 11, so one swing can hit up to three times; the end clears canAtt to
					// start the skillCD[0] wait.
					if(att1val==1||att1val==7||att1val==11)
					{
						attack();
					}
					att1val++;
					if(att1val>13)
					{
						canAtt=false;
						att1val=0;
						status=0;
					}					
				}
				break;
			}
			case 4:
			{
				canAtt2=false;
				if(framePlay(2))
				{
					// att2val 0 is held for five steps while att2time counts 0 to 4, spawning the
					// first effect only on att2time 0. Frames 1 to 5 follow, with a
					// facing-dependent effect on frame 3, and reaching 6 ends the skill, so draw
					// shows frames 0 to 5.
					if(att2val==0)
					{
						if(att2time==0)MC.get().effectmanager.createEffect(0, x, y-57*scale,false,1,attPoint);
						att2time++;
						if(att2time>4){att2time=0;att2val++;}
					}
					else if(att2val==3)
					{
						MC.get().effectmanager.createEffect(5, x, y,isL,1,attPoint);
						att2val++;
					}
					else att2val++;
					if(att2val>5)
					{
						att2val=0;status=0;
					}					
				}
				break;
			}
			case 5:
			{
				canAtt3=false;
				if(framePlay(2))
				{
					// The 200-unit jump in the facing direction happens once, on the first step;
					// frames 0 to 2 then play out.
					if(att3val==0)
					{
						if(isL)x-=200;
						else x+=200;
					}
					att3val++;
					if(att3val>2)
					{
						att3val=0;status=0;
					}					
				}
				break;
			}
		}
		// Cooldowns are polled only while a flag is false; the tick counts are 30, 210 and 300 for
		// the swing, state 4 and state 5.
		if(!canAtt&&skillCD[0].cd(30))canAtt=true;
		if(!canAtt2&&skillCD[1].cd(210))canAtt2=true;
		if(!canAtt3&&skillCD[2].cd(300))canAtt3=true;
	}
	@Override
	public void draw(Canvas g,Paint paint) 
	{
		switch(status)
		{
			case 0:
			{
				choseDraw(img[status][0],frameOXY[status][0],g,paint);
				break;
			}
			case 1:
			{
				choseDraw(img[status][runval],frameOXY[status][runval],g,paint);
				break;
			}
			case 2:
			{
				choseDraw(img[status][0],frameOXY[status][0],g,paint);
				break;
			}
			case 3:
			{
					choseDraw(img[status][att1val],frameOXY[status][att1val],g,paint);
				break;
			}
			case 4:
			{
					choseDraw(img[status][att2val],frameOXY[status][att2val],g,paint);
				break;
			}
			case 5:
			{
					choseDraw(img[status][att3val],frameOXY[status][att3val],g,paint);
				break;
			}
		}	
	}
	/**
	 * Slowed units (moveSpeed below base) are drawn through ccf, and paint.reset clears that
	 * filter before the health bar. peng is rebuilt in world coordinates from the frame anchor,
	 * mirrored by isL, with its bottom at y, so attack checks use the box from the latest draw.
	 */
	public void choseDraw(Bitmap _img,Point _frameOXY,Canvas g,Paint paint)
	{
		if(moveSpeed<baseMoveSpeed)paint.setColorFilter(ccf);
		Tools.paintAll(g, _img, x-MC.get().cameraX,
				y+z-MC.get().cy,
				z,
				_frameOXY.x, _frameOXY.y,scale,isL,0,paint);
		paint.reset();
		if(isL)peng.set(x-(_img.getWidth()-_frameOXY.x), y-_frameOXY.y, x+_frameOXY.x, y);
		else peng.set(x-_frameOXY.x, y-_frameOXY.y,x-_frameOXY.x+_img.getWidth(),y);
		drawBlood(g,paint);
	}
	@Override
	public void attack()
	{
		// Single target: only the chosen enemy at arrayI is hit, and only if its box overlaps
		// peng.
		if(MC.get().npcmanager.npcs[arrayI]!=null)
		{
			if(RectF.intersects(peng, MC.get().npcmanager.npcs[arrayI].peng))
			{
				MC.get().npcmanager.npcs[arrayI].beaten(attPoint,0,0,0);
			}
		}
	}
	/**
	 * Area version: every enemy whose box overlaps peng takes attPoint.
	 */
	public void attack1()
	{
		for(int i=0;i<MC.get().npcmanager.length;i++)
		{
			if(MC.get().npcmanager.npcs[i]!=null)
			{
				if(RectF.intersects(peng, MC.get().npcmanager.npcs[i].peng))
				{
					MC.get().npcmanager.npcs[i].beaten(attPoint,0,0,0);
				}
			}
		}
	}
	@Override
	public void beaten(float _hp,int _mode,int _attrib,float _time) 
	{
		// Mode 0 damages and staggers only from idle or walking, so attacks in progress are not
		// interrupted. Mode 1 heals, clamped later in upDate. Mode 2 damages and slows to half
		// speed for half the given time.
		switch(_mode)
		{
			case 0:
			{
				hpval-=_hp;
				if(status==0||status==1)status=2;
				MC.get().effectmanager.createEffect(20, x, y-img[0][0].getHeight()/2,isL,scale,0);
				break;
			}
			case 1:
			{
				hpval+=_hp;
				break;
			}
			case 2:
			{
				hpval-=_hp;
				moveSpeed=baseMoveSpeed/2;
				speedDowntime=_time/2;
				if(status==0||status==1)status=2;
				break;
			}
		}
	}
	@Override
	public void touchDown(int _x, int _y) 
	{
	}
	@Override
	public void touchUp(int _x, int _y) 
	{
	}
	@Override
	public void touchMove(int _x, int _y) 
	{
	}
	/**
	 * Clears the frame counters draw uses; called when a stagger ends.
	 */
	public void re_Frame()
	{
		runval=0;
		att1val=0;
		att2val=0;
		att3val=0;
		att3times=0;
	}
	@Override
	public void isOver() 
	{
		// Death pays 100 gold and sets isDie.
		MC.get().level.playgold+=100;
		isDie=true;
	}
}
