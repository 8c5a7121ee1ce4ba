/*
 * Runs the player's fighter (group 0), which targets npcmanager.npcs_h and is steered by touch:
 * touchDown and touchMove set running state 1 facing the touched world x, and touchUp returns to
 * idle. Each tick upDate restores speed and skills, picks the nearest target and runs a six-state
 * machine whose counters draw uses as frame indices. State 0 shoots automatically when a target is
 * within attRange. States 4 and 5 are skills: one shoots or detonates a marked enemy, the other is
 * a jump that fires volleys at its peak, during which beaten ignores all hits.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import cx.tools.Tools;

public class Gunman extends Npcs
{
	/**
	 * Frame counters: standval for state 0, runval for 1, att1val for 3, att2val for 4 and att3val
	 * for 5. att3frame paces the jump's first frames, att3time holds frame 3 and att3times counts
	 * volley loops.
	 */
	int runval;
	int standval;
	int att1val;
	int att2val;
	public boolean boom;
	int att3frame;
	int att3val;
	int att3time;
	int att3times;
	int playerID;
	/**
	 * Vertical jump speed; -42 means ready to jump, and it is put back to -42 on landing.
	 */
	int vy;
	public Gunman(int _lv,float _x,float _y)
	{
		group=0;
		lv=_lv;
		img = MC.get().res_player.img;
		frameOXY = MC.get().res_player.frameOXY;
		x = _x;
		y = _y;
		npcID=0;
		moveSpeed = 9;
		baseMoveSpeed = 9;
		attPoint = 45;
		baseAttPoint = 45;
		hpval = 600;
		hpvalmax = 600;
		baseHpvalmax = 600;
		canAtt=true;
		canAtt2=true;
		canAtt3=true;
		attRange=240;
		vy=-42;
		lvLoad();
	}
	@Override
	public void upDate() 
	{
		runRange();
		if(speedDownOver(speedDowntime))moveSpeed=baseMoveSpeed;
		if(hpval<=0)
		{
			hpval=0;
			isOver();
		}
		if(hpval>hpvalmax)hpval=hpvalmax;
		// attack grows as health drops
		attPoint=(int) (baseAttPoint+baseAttPoint*((1-hpval/hpvalmax)));
		// Cooldown lengths are 30, 300 and 450 ticks for the shot, state 4 and state 5.
		if(!canAtt&&skillCD[0].cd(30))canAtt=true;
		if(!canAtt2&&skillCD[1].cd(300))canAtt2=true;
		if(!canAtt3&&skillCD[2].cd(450))canAtt3=true;
		// With no targets, status is forced back to 0 every tick, which also cancels a
		// touch-driven run.
		if(MC.get().npcmanager.count_h==0)
		{
			status=0;
		}
		else if(MC.get().npcmanager.count_h==1)
		{
			for(int i=0;i<MC.get().npcmanager.length;i++)
			{
				if(MC.get().npcmanager.npcs_h[i]!=null)
				{
					arrayI=i;break;
				}	
			}
		}
		else if(MC.get().npcmanager.count_h>1)
		{
			int best=0;
			for(int i=0;i<MC.get().npcmanager.length;i++)
			{
				if(MC.get().npcmanager.npcs_h[i]!=null)
				{
					if(MC.get().npcmanager.npcs_h[best]!=null)
					{
						if(Math.abs(MC.get().npcmanager.npcs_h[i].x-x)<Math.abs(MC.get().npcmanager.npcs_h[best].x-x))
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
				// The idle cycle steps through frames 0 to 4 every 3 ticks; with the shot ready
				// and a target closer than 240 units, the fighter turns toward it and shoots.
				if(framePlay(3))
				{
					standval++;
					if(standval>4)standval=0;
				}
				if(canAtt)
				{
					if(MC.get().npcmanager.count_h!=0)
					{
						if(Math.abs(x-MC.get().npcmanager.npcs_h[arrayI].x)<attRange)
						{
							if(x>MC.get().npcmanager.npcs_h[arrayI].x)isL=true;
							else isL=false;
							status=3;
						}
					}
				}
				break;
			}
			case 1:
			{
				if(framePlay(2))
				{
					runval++;
					if(runval>5)runval=0;
				}
				// Running has no exit of its own; touchUp returns to state 0.
				if(isL)x-=moveSpeed;
				else x+=moveSpeed;
				break;
			}
			case 2:
			{
				if(framePlay(10))
				{
					re_Frame();
					status=0;
				}
				break;
			}
			case 3:
			{
				// att1val steps every 2 ticks through 0 to 6; bullets fire with a sound on frames
				// 1 and 3, and the first one already clears canAtt.
				if(framePlay(2))
				{
					if(att1val==1||att1val==3)
					{
						MC.get().media.playSound(10);
						attack();
						canAtt=false;
					}
					att1val++;
					if(att1val>6)
					{
						att1val=0;
						status=0;
					}
				}
				break;
			}
			case 4:
			{
				// Every 4 ticks, scan for any enemy flagged isBoom; boom ends true only if one is
				// found. On the detonation path, att2val jumps to at least 2 and climbs past 4,
				// then effect 6 is placed at the first flagged enemy's x, its flag is cleared and
				// canAtt2 is cleared. Otherwise a type-1 bullet fires on frame 1 and the state
				// ends on the next step.
				if(framePlay(4))
				{
					for(int i=0;i<MC.get().npcmanager.length;i++)
					{
						if(MC.get().npcmanager.npcs_h[i]!=null&&MC.get().npcmanager.npcs_h[i].isBoom)
						{
							boom=true;
							if(att2val<2)att2val=2;
							break;
						}
						else boom=false;
					}
					if(boom)
					{
						att2val++;
						if(att2val>4)
						{
							for(int i=0;i<MC.get().npcmanager.length-2;i++)
							{
								if(MC.get().npcmanager.npcs_h[i]!=null)
								{
									if(MC.get().npcmanager.npcs_h[i].isBoom)
									{
										MC.get().effectmanager.createEffect(6, 
												MC.get().npcmanager.npcs_h[i].x, 
												y, 
												isL,
												scale, 
												attPoint);
										MC.get().npcmanager.npcs_h[i].isBoom=false;
										break;
									}
								}
							}
							att2val=0;
							boom=false;
							canAtt2=false;
							status=0;
						}
					}
					else
					{
						if(att2val==1)
						{
							MC.get().media.playSound(10);
							if(isL)MC.get().effectmanager.createBullet(x-23, y-67, 1, isL,attPoint);
							else MC.get().effectmanager.createBullet(x+23, y-67, 1, isL,attPoint);
						}
						att2val++;
						if(att2val>1)
						{
							att2val=0;
							status=0;
						}
					}
				}
				break;
			}
			case 5:
			{
				// During the rise, att3frame advances frames 0 to 2 every 2 ticks. vy starts at
				// -42 and gains 6 per tick, so the fighter climbs 36+30+24+18+12+6 = 126 units
				// over 7 ticks and hangs once vy reaches 0.
				if(att3val<2)
				{
					att3frame++;
					if(att3frame>1)
					{
						att3frame=0;
						att3val++;
					}
				}
				if(vy<0)
				{
					vy+=6;
					y+=vy;
				}
				else if(vy>0)
				{
					vy+=6;
					y+=vy;
					if(y>=320)
					{
						vy=-42;
						y=320;
						att3times=0;
						att3val=0;
						status=0; 
					}
				}
				if(framePlay(2))
				{
					// The first loop (att3times 0) fires a left-and-right pair only on frame 5;
					// later loops fire on frames 3 and 5.
					if(att3times!=0)
					{
						if(att3val==3||att3val==5)
						{
							MC.get().effectmanager.createGunmanAtt3Bullet(x, y, 0, true,attPoint);
							MC.get().effectmanager.createGunmanAtt3Bullet(x, y, 0, false,attPoint);
						}
					}
					else
					{
						if(att3val==5)
						{
							MC.get().effectmanager.createGunmanAtt3Bullet(x, y, 0, true,attPoint);
							MC.get().effectmanager.createGunmanAtt3Bullet(x, y, 0, false,attPoint);
						}
					}
					// While hanging, frame 3 is held for five steps the first time (att3time 0 to
					// 4, effect on 0); att3time then stays at 4, so later passes leave frame 3
					// after one step. Frames climb to 6 and loop back to 3 until att3times reaches
					// 4. Then frame 7 is set, the cooldown starts and vy 6 begins the fall.
					if(att3val>=2&&vy==0)
					{
						if(att3val!=3)att3val++;
						if(att3val==3)
						{
							if(att3time==0)MC.get().effectmanager.createEffect(0, x, y-21,false,1,0);
							att3time++;
							if(att3time>4){att3time=4;att3val++;}
						}
						if(att3times<4)
						{
							if(att3val>7-2)
							{
								att3times++;
								att3val=3;
							}
						}
						else
						{
							if(att3val>7-1)
							{
								canAtt3=false;
								att3val=7;
								att3time=0;
								vy+=6;
							}
						}
					}
				}
				break;
				
			}
		}
	}
	@Override
	public void draw(Canvas g,Paint paint) 
	{
		switch(status)
		{
			case 0:
			{
				choseDraw(img[status][standval],frameOXY[status][standval],g,paint);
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
	 * Same drawing and hit-box rule as the enemy side: tint while slowed, then rebuild peng in
	 * world coordinates from the frame anchor.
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
		// Bullet type 0 leaves 23 units ahead on the facing side and 67 above y.
		if(isL)MC.get().effectmanager.createBullet(x-23, y-67, 0, isL,attPoint);
		else MC.get().effectmanager.createBullet(x+23, y-67, 0, isL,attPoint);	
	}
	@Override
	public void beaten(float _hp,int _mode,int _attrib,float _time) 
	{
		// No damage, healing or slow applies in state 5, so the jump cannot be hurt.
		if(status!=5)
			{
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

	}
	@Override
	public void isOver() 
	{
		isDie=true;
	}
	@Override
	public void runRange() 
	{
		// keep the player inside the screen, scrolling the camera when near an edge
		if(x<(MC.get().cameraX+300))
		{
			// At the left edge with cameraX 0, the fighter may walk down to 200 but no further;
			// otherwise the camera scrolls by moveSpeed and x is pinned at cameraX+300. For
			// example, cameraX 100, x 290 and moveSpeed 9 give cameraX 91 and x 391.
			if(MC.get().cameraX==0)
			{
				if(x<MC.get().cameraX+200)
				{
					x=MC.get().cameraX+200;
				}
			}
			else
			{
				MC.get().cameraX-=moveSpeed;
				x=MC.get().cameraX+300;
			}
		}
		else if(x>(MC.get().cameraX+500))
		{
			// The right edge mirrors this: the camera stops at 1200, where x may reach
			// cameraX+600; before that, x is pinned at cameraX+500 as the camera scrolls.
			if(MC.get().cameraX==(1280-80))
			{
				if(x>MC.get().cameraX+600)
				{
					x=MC.get().cameraX+600;
				}
			}
			else
			{
				MC.get().cameraX+=moveSpeed;
				x=MC.get().cameraX+500;
			}
		}
	}
	@Override
	public void touchDown(int _x, int _y) 
	{
		// Touch x is screen-relative; adding cameraX turns it into world x for choosing the facing
		// side. Any state, including an attack, is replaced by running.
		status=1;
		if(MC.get().cameraX+_x > x)
		{
			isL=false;
		}
		else if(MC.get().cameraX+_x <= x)
		{
			isL=true;
		}
	}
	@Override
	public void touchUp(int _x, int _y) 
	{
		// Releasing stops the run and clears the stand, run and shot counters.
		re_Frame();
		status=0;
	}
	@Override
	public void touchMove(int _x, int _y) 
	{
		status=1;
		if(MC.get().cameraX+_x > x)
		{
			isL=false;
		}
		else if(MC.get().cameraX+_x <= x)
		{
			isL=true;
		}
	}
	public void re_Frame()
	{
		standval=0;
		runval=0;
		att1val=0;
	}
}
