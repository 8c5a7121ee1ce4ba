/*
 * Drives one sea spirit unit as a per-frame state machine: each upDate clamps hp, picks a target
 * slot with sort, then steps the stand, run, beaten or attack state, and draw renders the
 * animation counter that belongs to the current status. Group 0 fights units in npcs_h and group 1
 * fights units in npcs, so each branch is written twice with mirrored facing. Behaviour depends on
 * the hp fraction: at 0.8 or more it closes in and shoots, from 0.3 up to 0.8 it keeps its
 * distance, and below 0.3 it flees while regenerating. Shots are SeaWaterBall effects spawned
 * during the attack animation and gated by canAtt and the first skill cooldown.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import cx.tools.Tools;

public class SeaSpirit extends Npcs
{
	/**
	 * Frame counters for the stand (0..5), run (0..7) and attack (0..9) animations; draw uses them
	 * directly as indices into img[status].
	 */
	int standval;
	int runval;
	
	int att1val;
	int att2val;
	
	/**
	 * bloodtime counts frames toward the next regeneration tick in the low-hp branches; seeRange
	 * is the horizontal distance sort uses for its priority searches.
	 */
	int bloodtime;
	int seeRange;
	
	/**
	 * Group 0 spawns facing right and group 1 facing left; status starts at 1 so the unit walks
	 * forward on its first frame. Attack power and range are rolled once per unit, e.g. attRange
	 * 219 gives a keep-away threshold of (219/3)*2 = 146.
	 */
	public SeaSpirit(int _group,int _lv,float _x,float _y)
	{
		img=MC.get().res_unittwo.img[2];
		frameOXY=MC.get().res_unittwo.frameOXY[2];
		npcID=7;
		lv=_lv;
		group=_group;
		switch(group)
		{
		case 0:
			x=_x;
			y=_y;
			isL=false;
			break;
		case 1:
			x=_x;
			y=_y;
			isL=true;
			break;
		}
		scale=1.2f;
		moveSpeed=5;
		baseMoveSpeed=moveSpeed;

		hpval=hpvalmax=baseHpvalmax=300;
		status=1;
		combat=true;
		canAtt=true;
				
		baseAttPoint=attPoint=Tools.getRandom(35, 45);
		attRange=Tools.getRandom(215, 225);
		seeRange=250;
		
		lvLoad();
	}

	/**
	 * Per-frame step; the hp checks run before sort so a dead unit is flagged and any overheal
	 * from beaten mode 1 or regeneration is trimmed back to hpvalmax.
	 */
	public void upDate()
	{	
		runRange();
		if(speedDownOver(speedDowntime)){ moveSpeed=baseMoveSpeed; }
		
		if(hpval<=0){hpval=0;isOver();}
		if(hpval>hpvalmax){hpval=hpvalmax;}//blood be controled by this function
		
		// sort forces status 0 and clears combat when the opposing side is empty, which keeps the
		// stand branch from reading a target slot.
		arrayI=sort();
		switch(status)
		{
		case 0://stand
			if(framePlay(2))
			{
				standval++;
				if(standval>5){standval=0;}
			}
			
			//combat
			if(combat)
			{
				// Healthy (hp fraction at least 0.8): attack when the cooldown allows and the
				// target is within attRange, otherwise walk toward it; while on cooldown it only
				// walks once the target drifts out of range.
				if(hpPercentage()>=0.8)
				{
					switch(group)
					{
					case 0:
						if(canAtt)
						{
							if(Math.abs(x-MC.get().npcmanager.npcs_h[arrayI].x)<=attRange)//when attack could be allowed, analysis range
							{
								status=3;
							}
							else
							{
								isL=false;
								status=1;
							}
						}
						else
						{
							if(Math.abs(x-MC.get().npcmanager.npcs_h[arrayI].x)>attRange)
							{
								isL=false;
								status=1;
							}
						}
						break;
					case 1:
						if(canAtt)
						{
							if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)<=attRange)//when attack could be allowed, analysis range
							{
								status=3;				
							}
							else
							{
								isL=true;
								status=1;
							}
						}
						else
						{
							if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)>attRange)
							{
								isL=true;
								status=1;
							}
						}
						break;
					}
				}
				
				else if(hpPercentage()>=0.3)//blood test
				{
					// Wounded (0.3 up to 0.8): fire only from the outer third of the range; with
					// attRange 219 a target 150 away (over 146) is shot, while one 100 away makes
					// the spirit turn and walk away from it.
					switch(group)
					{
					case 0:
						if(canAtt)
						{
							if(Math.abs(x-MC.get().npcmanager.npcs_h[arrayI].x)<=attRange)//when attack could be allowed, analysis range
							{
								if(Math.abs(x-MC.get().npcmanager.npcs_h[arrayI].x)>(attRange/3)*2)
								{
									status=3;	
								}
								else
								{
									isL=true;
									status=1;
								}
							}
							else
							{
								isL=false;
								status=1;
							}
						}
						else
						{
							if(Math.abs(x-MC.get().npcmanager.npcs_h[arrayI].x)>attRange)
							{
								status=1;
							}
						}
						break;
					case 1:
						if(canAtt)
						{
							if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)<=attRange)//when attack could be allowed, analysis range
							{
								if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)>(attRange/3)*2)
								{
									status=3;	
								}
								else
								{
									isL=false;
									status=1;
								}
							}
							else
							{
								isL=true;
								status=1;
							}
						}
						else
						{
							if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)>attRange)
							{
								status=1;
							}
						}
						break;
					}
				}
				
				else//blood test
				{
					// Below 0.3: each time bloodtime passes one second's worth of frames, 3% of
					// hpvalmax is restored (9 hp at the base 300), and an enemy closer than 1.5
					// times attRange starts a retreat.
					bloodtime++;
					if(bloodtime>Tools.getSecond(1))
					{
						hpval+=hpvalmax*0.03f;
						bloodtime=0;
					}					
					switch(group)
					{
					case 0:
						if(Math.abs(x-MC.get().npcmanager.npcs_h[arrayI].x)<(attRange*1.5))
						{
							isL=true;
							status=1;
						}
						break;
					case 1:
						if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)<(attRange*1.5))
						{
							isL=false;
							status=1;
						}
						break;
					}
				}
			}
			
			break;
		case 1://run
			// Movement happens before the range checks below, so they see the new position.
			if(framePlay(1))
			{
				runval++;
				if(runval>7){runval=0;}
			}
			
		    if(isL)x-=moveSpeed;
		    else   x+=moveSpeed;		   
		   
		   //combat
		    if(hpPercentage()>=0.8)
		    {
		    	// A healthy runner switches to stand once the target is within attRange; the stand
		    	// branch then decides whether to attack.
		    	switch(group)
				{
				case 0:
					if(Math.abs(x-MC.get().npcmanager.npcs_h[arrayI].x)<=attRange)//standval test
					{
						status=0;
					}
					else
					{
						isL=false;
					}
					break;
				case 1:
					if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)<=attRange)//standval test
					{
						status=0;
					}
					else
					{
						isL=true;
					}
					break;
				}	
		    }
		    
		    else if(hpPercentage()>=0.3)//blood test
		    {
		    	// Wounded runner: from the outer third it switches straight to attack; closer in
		    	// it keeps retreating unless pinned at x<=140 (group 0) or x>=1860 (group 1),
		    	// where it attacks anyway. Out of range, or while on cooldown, it heads toward the
		    	// enemy and stands once within attRange.
		    	switch(group)
				{
				case 0:
					if(canAtt)
					{
						if(Math.abs(x-MC.get().npcmanager.npcs_h[arrayI].x)<=attRange)//when attack could be allowed, analysis range
						{
							if(Math.abs(x-MC.get().npcmanager.npcs_h[arrayI].x)>(attRange/3)*2)
							{
								status=3;	
							}
							else
							{
								if(x<=140)//attack anyway when near the left edge
								{
									status=3;
								}
							}
						}
						else
						{
							isL=false;
							if(Math.abs(x-MC.get().npcmanager.npcs_h[arrayI].x)<=attRange)
							{
								status=0;
							}
						}
					}
					else
					{
						isL=false;
						if(Math.abs(x-MC.get().npcmanager.npcs_h[arrayI].x)<=attRange)
						{
							status=0;
						}
					}
					break;
				case 1:
					if(canAtt)
					{
						if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)<=attRange)//when attack could be allowed, analysis range
						{
							if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)>(attRange/3)*2)
							{
								status=3;	
							}
							else
							{
								if(x>=1860)//attack anyway when near the right edge
								{
									status=3;
								}
							}
						}
						else
						{
							isL=true;
							if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)<=attRange)
							{
								status=0;
							}
						}
					}
					else
					{
						isL=true;
						if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)<=attRange)
						{
							status=0;
						}
					}
					break;
				}	
		    }
		    else//blood try
		    {
		    	// Fleeing runner keeps regenerating and moving away until the target is at least 2
		    	// times attRange off (438 for attRange 219), then faces the enemy side and stands.
		    	bloodtime++;
				if(bloodtime>Tools.getSecond(1))
				{
					hpval+=hpvalmax*0.03f;
					bloodtime=0;
				}
				switch(group)
				{
				case 0:
					isL=true;
					if(Math.abs(x-MC.get().npcmanager.npcs_h[arrayI].x)>=attRange*2)
					{
						isL=false;
						status=0;
					}
					break;
				case 1:
					isL=false;
					if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)>=attRange*2)
					{
						isL=true;
						status=0;
					}
					break;
				}			
		    }
			break;
		case 2://beaten
			// Hit-stun lasts until framePlay(10) fires once; re_Frame zeroes the counters so the
			// next state starts its animation from frame 0.
			if(framePlay(10))
			{
				re_Frame();
				status=0;
			}
			break;
		case 3://attack
			// The spirit re-faces the target on every frame of the attack, so the shot goes toward
			// where the target is now.
			switch(group)
			{
			case 0:
				if((x-MC.get().npcmanager.npcs_h[arrayI].x)>0){isL=true; }
				else{isL=false;}
				break;
			case 1:
				if((x-MC.get().npcmanager.npcs[arrayI].x)>0){isL=true; }
				else{isL=false;}
				break;
			}
			if(framePlay(0))
			{				
				// The ball is launched only on frame 8 of the 10-frame attack, 35 px ahead and 31
				// px up, and carries arrayI so it can prefer the chosen slot; canAtt is cleared
				// here, not when the attack starts.
				if(att1val==8)
				{
					if(isL)//spawn the water ball in front of the spirit
					{		
						MC.get().effectmanager.createSeaWaterBall(group, x-35, y-31,isL,attPoint,arrayI);
					}
					else
					{
						MC.get().effectmanager.createSeaWaterBall(group, x+35, y-31,isL,attPoint,arrayI);
					}
					canAtt=false;
				}
				
				att1val++;
				if(att1val>9)
				{
					att1val=0;
					status=0;
				}
			}
			break;
		}
		
		// While canAtt is false, skillCD[0].cd(30) is polled each frame and reopens attacks when
		// it reports done.
		if(!canAtt)
		{
			if(skillCD[0].cd(30))
			{
				canAtt=true;
			}
		} 
		  
		if(!canAtt2)
		{
			if(skillCD[1].cd(150))
			{
				canAtt2=true;
			}
		}
	}
	
	public void draw(Canvas g,Paint paint)
	{
		// The beaten state has a single image, so stun always shows img[2][0].
		switch(status)
		{
		case 0:
			choseDraw(img[status][standval],frameOXY[status][standval],g,paint);
			break;
		case 1:
			choseDraw(img[status][runval],frameOXY[status][runval],g,paint);
			break;
		case 2:
			choseDraw(img[status][0],frameOXY[status][0],g,paint);
			break;
		case 3:
			choseDraw(img[status][att1val],frameOXY[status][att1val],g,paint);
			break;
		}
	}
	public void choseDraw(Bitmap _img,Point _frameOXY,Canvas g,Paint paint)//给绘制函数减负
	{
		// The ccf colour filter marks a slowed unit; reset clears it so later draws sharing this
		// Paint are not tinted.
		if(moveSpeed<baseMoveSpeed){paint.setColorFilter(ccf);}//test whether the move speed has changed
		Tools.paintAll(g, _img,x-MC.get().cameraX, y+z-MC.get().cy, z, _frameOXY.x, _frameOXY.y,scale,isL, 0, paint);paint.reset();//reset paint	
		
		// peng is rebuilt in world coordinates from the scaled frame and its anchor, mirrored when
		// facing left; SeaWaterBall hit tests use this rectangle, so it reflects the last drawn
		// frame.
		if(isL)peng.set(x-(_img.getWidth()*scale-_frameOXY.x*scale),y-_frameOXY.y*scale, x+_frameOXY.x*scale, y);
		else peng.set(x-_frameOXY.x*scale,y-_frameOXY.y*scale, x-_frameOXY.x*scale+_img.getWidth()*scale, y);
		drawBlood(g,paint);
	}
	
	public void attack()
	{
		
	}
	
	/**
	 * Mode 0 deals damage with hit-stun and a hit effect at half body height; mode 1 heals,
	 * trimmed next upDate; mode 2 deals damage and halves moveSpeed unless speedDownOver(_time)
	 * already reports done, stunning only a standing or running unit so an attack in progress
	 * finishes.
	 */
	public void beaten(float _hp,int _mode, int _attrib,float _time)//承受打击(掉血，加血)(whether be beseted)
	{
		switch(_mode)
		{
		case 0:
			hpval=hpval-_hp;if(status!=2)status=2;
			MC.get().effectmanager.createEffect(20, x ,y-img[0][0].getHeight()/2,isL,scale,0);//boom
			break;
		case 1:
			hpval+=_hp;//recall blood...
			break;
		case 2:
			hpval=hpval-_hp;
			if(speedDownOver(_time)){moveSpeed=baseMoveSpeed;}
			else{moveSpeed=baseMoveSpeed/2;}
			if(status==0||status==1){ status=2;}
			break;
		}
	}
	
	/**
	 * A group 1 spirit also adds 90 to level.playgold when it dies.
	 */
	public void isOver()//标记死亡
	{
		switch(group)
		{
		case 0:
			break;
		case 1:
			MC.get().level.playgold+=90;
			break;
		}
		isDie=true;
	}
	
	/**
	 * Also zeroes bloodtime, so a stun restarts the regeneration count.
	 */
	public void re_Frame()
	{
		standval=0;
		runval=0;
		att1val=0;
		att2val=0;
		bloodtime=0;	
	}
	
	/**
	 * With several opponents it picks the first unit within seeRange below 0.2 hp, else the first
	 * within seeRange with npcID 3, else the nearest by horizontal distance, ties going to the
	 * lower index. With exactly one it takes the first non-null slot; with none it returns 0 after
	 * stopping combat.
	 */
	public int sort()//寻找目标
	{
		int _arrayI=0;
		int nearest=0;
		switch(group)
		{
		case 0:
			if(MC.get().npcmanager.count_h==0){status=0;combat=false;}
			
			if(MC.get().npcmanager.count_h==1)
			{
				for(int i=0;i<MC.get().npcmanager.length;i++)
				{
					if(MC.get().npcmanager.npcs_h[i]!=null)
					{
						_arrayI=i;
						break;					
					}
				}
			}
			
			if(MC.get().npcmanager.count_h>1)
			{
				boolean npcFlag=false;
				for(int i=0;i<MC.get().npcmanager.length;i++)//find a weak target in range
				{
					if(MC.get().npcmanager.npcs_h[i]!=null)
					{
						if(Math.abs(x-MC.get().npcmanager.npcs_h[i].x)<=seeRange)
						{
							if(MC.get().npcmanager.npcs_h[i].hpPercentage()<0.2)
							{
								npcFlag=true;
								_arrayI=i;
								break;
							}
						}
					}
				}
				
				if(!npcFlag)//find a unit with npcID 3 in range
				{
					for(int i=0;i<MC.get().npcmanager.length;i++)
					{
						if(MC.get().npcmanager.npcs_h[i]!=null)
						{
							if(Math.abs(x-MC.get().npcmanager.npcs_h[i].x)<=seeRange)
							{
								if(MC.get().npcmanager.npcs_h[i].npcID==3)
								{
									npcFlag=true;
									_arrayI=i;
									break;
								}
							}
						}
					}
				} 
				
				if(!npcFlag)//find the nearest enemy
				{
					// nearest starts at 0 and moves to the first occupied slot if slot 0 is empty;
					// _arrayI is written only when a later occupied slot is compared against
					// nearest.
					for(int i=0;i<MC.get().npcmanager.length;i++)
					{
						if(MC.get().npcmanager.npcs_h[i]!=null)
						{
							if(MC.get().npcmanager.npcs_h[nearest]!=null)
							{
								if(Math.abs(MC.get().npcmanager.npcs_h[i].x-x)<Math.abs(MC.get().npcmanager.npcs_h[nearest].x-x))
								{
									nearest=i;
									_arrayI=nearest;
								}
								else
								{
									_arrayI=nearest;
								}
							}
							else
							{
								nearest=i;
							}
						}
					}
				}
				
			}

			break;
		case 1:
			if(MC.get().npcmanager.count==0){status=0;combat=false;}
			
			if(MC.get().npcmanager.count==1)
			{
				for(int i=0;i<MC.get().npcmanager.length;i++)
				{
					if(MC.get().npcmanager.npcs[i]!=null)
					{
						_arrayI=i;
						break;
					}
				}
			}
			
			if(MC.get().npcmanager.count>1)
			{
				boolean npcFlag=false;
				for(int i=0;i<MC.get().npcmanager.length;i++)//find a weak target in range
				{
					if(MC.get().npcmanager.npcs[i]!=null)
					{
						if(Math.abs(x-MC.get().npcmanager.npcs[i].x)<=seeRange)
						{
							if(MC.get().npcmanager.npcs[i].hpPercentage()<0.2)
							{
								npcFlag=true;
								_arrayI=i;
								break;
							}
						}
					}
				}
				
				if(!npcFlag)//find a unit with npcID 3 in range
				{
					for(int i=0;i<MC.get().npcmanager.length;i++)
					{
						if(MC.get().npcmanager.npcs[i]!=null)
						{
							if(Math.abs(x-MC.get().npcmanager.npcs[i].x)<=seeRange)
							{
								if(MC.get().npcmanager.npcs[i].npcID==3)
								{
									npcFlag=true;
									_arrayI=i;
									break;
								}
							}
						}
					}
				}
				
				if(!npcFlag)//find the nearest enemy
				{
					for(int i=0;i<MC.get().npcmanager.length;i++)
					{
						if(MC.get().npcmanager.npcs[i]!=null)
						{
							if(MC.get().npcmanager.npcs[nearest]!=null)
							{
								if(Math.abs(MC.get().npcmanager.npcs[i].x-x)<Math.abs(MC.get().npcmanager.npcs[nearest].x-x))
								{
									nearest=i;
									_arrayI=nearest;
								}
								else
								{
									_arrayI=nearest;
								}
							}
							else
							{
								nearest=i;
							}
						}
					}
				}			
			}

			break;
		}	
		return _arrayI;
	}
	
	public void touchDown(int _x,int _y){}
	public void touchUp(int _x,int _y){}
	public void touchMove(int _x,int _y){}
}
