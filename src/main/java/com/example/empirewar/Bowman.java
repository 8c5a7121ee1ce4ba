/*
 * Ranged unit that walks toward an enemy until within bow range, fires an arrow, then waits out a
 * cooldown. Group 0 targets the npc manager's npcs_h array and group 1 its npcs array. status
 * drives the behaviour: 0 stands, 1 runs, 2 staggers, 3 shoots. upDate advances status and frame
 * counters, draw reads them to pick a bitmap, and beaten can change status from outside.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import cx.tools.Tools;

public class Bowman extends Npcs{
	int standval,runval,att1val;

	public Bowman(int _group,int _lv,float _x,float _y){
		npcID=2;
		lv=_lv;
		group=_group;
		// Group 0 faces right and uses unit sprite set 21; group 1 faces left and uses set 22.
		switch(group){
		case 0:
			x= _x;
			y= _y;
			isL=false;
			img=MC.get().res_unit.img[21];
			frameOXY=MC.get().res_unit.frameOXY[21];
			break;
		case 1:
			x= _x;
			y= _y;
			isL=true;
			img=MC.get().res_unit.img[22];
			frameOXY=MC.get().res_unit.frameOXY[22];
			break;
		}
		scale=1f;
		moveSpeed=5;
		baseMoveSpeed=5;
		hpval=80;
		hpvalmax=80;
		baseHpvalmax=80;
		status=1;
		canAtt=true;
		
		baseAttPoint=Tools.getRandom(45, 55);
		attPoint=baseAttPoint;
		attRange=Tools.getRandom(195, 205);

		lvLoad();
	}

	
	@Override
	public void upDate(){
		runRange();
		
		if(hpval<=0){
			hpval=0;
			isOver();
		}
		
		if(hpval>hpvalmax){
			hpval=hpvalmax;
		}
		
		switch(group){
		case 0:
			// With no enemies the unit stands idle; with one, the first non-null slot becomes the
			// target; with more, the manager's sort chooses arrayI.
			if(MC.get().npcmanager.count_h==0){
				status=0;		
				combat=false;
			}else{
				if(MC.get().npcmanager.count_h==1){
					for (int i=0;i<MC.get().npcmanager.length;i++){
						if(MC.get().npcmanager.npcs_h[i]!=null){
							arrayI=i;
							break;
						}
					}
				}else if(MC.get().npcmanager.count_h>1){
					arrayI=MC.get().npcmanager.sort(0, group, x);
				}
			}
			break;
		case 1:
			if(MC.get().npcmanager.count==0){
				status=0;		
				combat=false;
			}else{
				if(MC.get().npcmanager.count==1){
					for (int i=0;i<MC.get().npcmanager.length;i++){
						if(MC.get().npcmanager.npcs[i]!=null){
							arrayI=i;
							break;
						}
					}					
				}else if(MC.get().npcmanager.count>1){
					arrayI=MC.get().npcmanager.sort(0, group, x);
				}	
			}
			break;
		}
		
		
		switch(status){
		case 0:
			if(framePlay(3)){
				standval++;
				if(standval>2){
					standval=0;
				}
			}
			// A shot needs canAtt and a target strictly closer than attRange. While cooling down,
			// the unit only walks again once the target leaves range.
			if(combat){
				switch(group){
				case 0:
					if(x-MC.get().npcmanager.npcs_h[arrayI].x>0){
						isL=true;
					}else{
						isL=false;
					}
					if(MC.get().npcmanager.count_h>0){
						if(canAtt){
							if(Math.abs(x-MC.get().npcmanager.npcs_h[arrayI].x)<attRange){
								status=3;
							}else{
								status=1;
							}
						}else{
							if(Math.abs(x-MC.get().npcmanager.npcs_h[arrayI].x)>attRange){
								status=1;
							}
						}
					}
					break;
				case 1:
					if(x-MC.get().npcmanager.npcs[arrayI].x>0){
						isL=true;
					}else{
						isL=false;
					}
					if(MC.get().npcmanager.count>0){
						if(canAtt){
							if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)<attRange){
								status=3;
							}else{
								status=1;
							}
						}else{
							if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)>attRange){
								status=1;
							}
						}
					}
					break;
				}
			}
			break;
		case 1:
			if(framePlay(2)){
				runval++;
				if(runval>3){
					runval=0;
				}
			}
			// The unit moves first, then turns to face the target, so the range check below uses
			// the new position.
			if(isL){
				x-=moveSpeed;
			}else{
				x+=moveSpeed;
			}
			switch(group){
			case 0:
				if(x-MC.get().npcmanager.npcs_h[arrayI].x>0){
					isL=true;
				}else{
					isL=false;
				}
				// Running stops at <= but standing shoots only at <. At distance 200 with range
				// 200, the unit runs one more step to 195, stands, then shoots.
				if(Math.abs(x-MC.get().npcmanager.npcs_h[arrayI].x)<=attRange){
					status=0;
				}
				break;
			case 1:
				if(x-MC.get().npcmanager.npcs[arrayI].x>0){
					isL=true;
				}else{
					isL=false;
				}
				if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)<=attRange){
					status=0;
				}
				break;
			}
			
			break;
		case 2:
		     if(framePlay(10)){
		    	re_Frame();
		    	status=0;
		     }
			break;
		case 3:
			if(framePlay(1)){
				// The arrow leaves on frame 2; the animation plays frames 0 to 6 and then returns
				// to standing.
				if(att1val==2){
					attack();
					canAtt=false;
				}
				att1val++;
				if(att1val>6){
					att1val=0;
					status=0;
				}
			}		
			break;
		}
		
		if(!canAtt){
			if(skillCD[0].cd(30)){
				canAtt=true;
			}
		}
		
	}

	@Override
	public void draw(Canvas g,Paint paint) {
		switch(status){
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
	
	public void choseDraw(Bitmap _img,Point _frameOXY,Canvas g,Paint paint){
		// A slowed unit is drawn with the ccf filter; paint.reset afterwards keeps the filter off
		// later draws that share this paint.
		if(moveSpeed<baseMoveSpeed){
			paint.setColorFilter(ccf);
		}
		
		Tools.paintAll(g, _img, x-MC.get().cameraX, y+z-MC.get().cy, z, _frameOXY.x, _frameOXY.y, scale, isL, 0,paint);
		paint.reset();
		
		// peng holds the sprite's bounds in world space, placed from the frame origin at (x, y)
		// and mirrored when facing left.
		if(isL){
			peng.set(x-(_img.getWidth()-_frameOXY.x), y-_frameOXY.y, x+_frameOXY.x, y);
		}else{
			peng.set(x-_frameOXY.x, y-_frameOXY.y, x-_frameOXY.x+_img.getWidth(), y);
		}
		drawBlood(g,paint);
	}
	
	
	@Override
	public void attack() {
		if(isL){
			// The arrow starts 23 pixels ahead in the facing direction and 26 pixels above y.
			MC.get().effectmanager.createArrow(x-23, y-26, group, isL, attPoint);
		}else{
			MC.get().effectmanager.createArrow(x+23, y-26, group, isL, attPoint);
		}
	}

	
	@Override
	public void beaten(float _hp,int _mode,int _attrib,float _time) {
		// Mode 0 deals damage and staggers the unit, even mid-shot. Mode 1 heals, and the cap is
		// applied on the next upDate. Mode 2 deals damage and slows.
		switch(_mode){
		case 0:
			hpval-=_hp;
			if(status!=2){
				status=2;
			}
			MC.get().effectmanager.createEffect(20, x, y-img[0][0].getHeight()/2, isL, scale,0);
		
			break;
		case 1:
			hpval+=_hp;
			break;
		case 2:
			hpval-=_hp;
			// Speed stays at half base until speedDownOver reports the slow has ended. Only a
			// standing or running unit staggers, so a shot in progress still fires.
			if(speedDownOver(_time)){
				moveSpeed=baseMoveSpeed;
			}else{
				moveSpeed=baseMoveSpeed/2;
			}
			
			if(status==0||status==1){
		    	status=2;
			}
			
			
			break;
		}
	}

	@Override
	public void isOver() {
		switch(group){
		case 1:
			// Only a group 1 bowman adds 8 to the level's playgold when it dies.
			MC.get().level.playgold+=8;
			break;
		}
		isDie=true;
	}
	
	
	/**
	 * Resetting every counter makes each animation restart from frame 0 after a stagger.
	 */
	public void re_Frame(){
		standval=0;
		runval=0;
		att1val=0;
	}

	@Override
	public void touchDown(int _x, int _y) {
		
	}

	@Override
	public void touchUp(int _x, int _y) {
	
	}

	@Override
	public void touchMove(int _x, int _y) {
	
	}



}
