/*
 * An AI boss on side 1 that hunts the units in npcs. Each update it picks the nearest one into
 * arrayI, and a status machine then chooses between idle 0, chase 1, stagger 2, a melee combo (4
 * chaining into 3), a ranged effect 5 and a pull of all enemies 6. The skills depend on canAtt
 * flags, which skillCD counters restore after the switch. Decisions only begin while combat is
 * true and enemies remain. choseDraw sets the unscaled peng hitbox that the melee hits test, and
 * death pays 100 gold.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import cx.tools.Tools;

public class Asura extends Npcs {

	int playerID;
	int standval,runval,att1val,att2val,att3val,att4val;
	int att4time;
	
	public Asura(int _lv,float _x,float _y) {
		lv=_lv;
		group=1;
		img=MC.get().res_boss.img[5];
		frameOXY=MC.get().res_boss.frameOXY[5];
		x=_x;
		y=_y;
		isL=true;
		scale=1f;
		moveSpeed=8;
		baseMoveSpeed=8;
		attPoint=90;
		baseAttPoint=90;
		hpval=3000f;
		hpvalmax=3000f;
		baseHpvalmax=3000f;
		canAtt=true;
		attRange=90;
		lvLoad();
	}
	
	@Override
	public void upDate() {
		runRange();
		if(speedDownOver(speedDowntime)){
			moveSpeed=baseMoveSpeed;
		}
		if(hpval<=0){
			hpval=0;
			isOver();
		}
		if(hpval>hpvalmax){
			hpval=hpvalmax;
		}
		// With no enemies left it idles and drops combat, so it takes no new decisions until
		// combat is true again.
		if(MC.get().npcmanager.count==0){
			status=0;
			combat=false;
		}else if(MC.get().npcmanager.count==1){
			for(int i=0;i<MC.get().npcmanager.length;i++){
				if(MC.get().npcmanager.npcs[i]!=null){
					arrayI=i;
					break;
				}
			}
		}else if(MC.get().npcmanager.count>1){
			// The same nearest-by-x search as the player's: slot 0 first, replaced by the first
			// occupied slot if it is empty, then only a strictly closer unit wins.
			int best=0;
			for(int i=0;i<MC.get().npcmanager.length;i++){
				if(MC.get().npcmanager.npcs[i]!=null){
					if(MC.get().npcmanager.npcs[best]!=null){
						if(Math.abs(MC.get().npcmanager.npcs[i].x-x)< Math.abs(MC.get().npcmanager.npcs[best].x-x)){
							best=i;
							arrayI=best;
						}else{
							arrayI=best;
						}
					}else{
						best=i;
					}
				}
			}
		}
		switch(status){
		case 0:
			if(framePlay(3)){
				standval++;
				if(standval>8){
					standval=0;
				}
			}
			// Later checks override earlier ones. canAtt3 beats canAtt2, and a ready canAtt
			// replaces both with melee 4 or a chase 1. Without canAtt it only chases a target
			// beyond attRange.
			if(combat&&MC.get().npcmanager.count>0){
				if(canAtt2){
					status=5;
				}
				if(canAtt3){
					status=6;
				}
				if(canAtt){
					if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)<=attRange){
						if(x>MC.get().npcmanager.npcs[arrayI].x){
							isL=true;
						}else{
							isL=false;
						}
						status=4;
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
		case 1:
			if(framePlay(2)){
				runval++;
				if(runval>5){
					runval=0;
				}
			}
			// Each tick it turns toward the target. A ready skill may switch the status, but
			// reaching attRange returns it to idle, which then chooses the attack.
			if(x-MC.get().npcmanager.npcs[arrayI].x>0){
				isL=true;
			}else{
				isL=false;
			}
			if(isL){
				x-=moveSpeed;
			}else{
				x+=moveSpeed;
			}
			if(canAtt2){
				status=5;
			}
			if(canAtt3){
				status=6;
			}
			if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)<=attRange){
				status=0;
			}
			break;
		case 2:
			if(framePlay(10)){
				re_Frame();
				status=0;
			}
			break;
		case 3:
			if(framePlay(0)){
				// The second combo hit lands on frame 3, and finishing the nine frames starts the
				// melee cooldown.
				if(att1val==3){
					attack();
				}
				att1val++;
				if(att1val>8){
					canAtt=false;
					att1val=0;
					status=0;
				}
			}
			break;
		case 4:
			if(framePlay(0)){
				// The first hit lands on frame 4. After frame 8 the combo goes on to status 3 only
				// if the target still exists and is strictly within attRange.
				if(att2val==4){
					attack();
				}
				att2val++;
				if(att2val>8){
					att2val=0;
					if(MC.get().npcmanager.npcs[arrayI]!=null){
						if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)<attRange){
							status=3;
						}else{
							canAtt=false;
							status=0;
						}
					}else{
						canAtt=false;
						status=0;
					}
				}
			}
			break;
		case 5:
			// Clearing canAtt2 on entry stops this skill from being chosen again while it plays.
			canAtt2=false;
			if(framePlay(1)){
				// Effect 9 appears 112 ahead in the facing direction and 90 up on frame 10 of 12,
				// carrying attPoint.
				if(att3val==10){
					if(isL){
						MC.get().effectmanager.createEffect(9, x-112, y-90, true, 1, attPoint);
					}else{
						MC.get().effectmanager.createEffect(9, x+112, y-90, false, 1, attPoint);
					}
				}
				att3val++;
				if(att3val>11){
					att3val=0;
					status=0;
				}
			}
			break;
		case 6:
			canAtt3=false;
			if(framePlay(1)){
				// Frame 0 is held for six ticks and spawns effect 0 on the first. Frame 10 is held
				// for eleven ticks of camera shake, with the pull on the sixth. Every other frame
				// advances each tick, and the skill ends after frame 13.
				if(att4val==0){
					if(att4time==0){
						if(isL){
							MC.get().effectmanager.createEffect(0, x-29, y-93, false, 1, 0);
						}else{
							MC.get().effectmanager.createEffect(0, x+29, y-93, false, 1, 0);
						}
					}
					att4time++;
					if(att4time>5){
						att4time=0;
						att4val++;
					}
				}else if(att4val==10){
					MC.get().bg.camaraShake();
					if(att4time==5){
						// pull every enemy next to this unit
						for(int i=0;i<MC.get().npcmanager.length-2;i++){
							if(MC.get().npcmanager.npcs[i]!=null){
								MC.get().npcmanager.npcs[i].status=0;
								MC.get().effectmanager.createEffect(18, MC.get().npcmanager.npcs[i].x, MC.get().npcmanager.npcs[i].y, false, 1, 0);
								// Slot 0 carries the camera with it, keeping its screen offset.
								// Example: x 900, cameraX 600 gives range 300. With Asura at 1500 it
								// moves to 1490 and cameraX to 1190.
								if(i==0){
									if(MC.get().cameraX!=0){
										float range=MC.get().npcmanager.npcs[i].x-MC.get().cameraX;
										MC.get().npcmanager.npcs[i].x=x - 10;
										MC.get().cameraX=(int) (MC.get().npcmanager.npcs[i].x-range);
									}else{
										MC.get().npcmanager.npcs[i].x=x - 10;
									}
								}else{
									MC.get().npcmanager.npcs[i].x=x - 10;
								}
							}
						}
					}
					att4time++;
					if(att4time>10){
						// cy returns to 0 when the shake hold ends, since every draw subtracts it
						// from y.
						MC.get().cy=0;
						att4time=0;
						att4val++;
					}
				}else{
					att4val++;
				}
				if(att4val>13){
					att4val=0;
					status=0;
				}
			}
			break;
		}
	
		// The cd values are 30 for melee, 210 for the ranged effect and 300 for the pull.
		if(!canAtt){
			if(skillCD[0].cd(30)){
				canAtt=true;
			}
		}
		if(!canAtt2){
			if(skillCD[1].cd(210)){
				canAtt2=true;
			}
		}
		if(!canAtt3){
			if(skillCD[2].cd(300)){
				canAtt3=true;
			}
		}
	}

	@Override
	public void draw(Canvas g, Paint paint) {
		switch(status){
		case 0:
			choseDraw(img[status][standval], frameOXY[status][standval], g, paint);
			break;
		case 1:
			choseDraw(img[status][runval], frameOXY[status][runval], g, paint);
			break;
		case 2:
			choseDraw(img[status][0], frameOXY[status][0], g, paint);
			break;
		case 3:
			choseDraw(img[status][att1val], frameOXY[status][att1val], g, paint);
			break;
		case 4:
			choseDraw(img[status][att2val], frameOXY[status][att2val], g, paint);
			break;
		case 5:
			choseDraw(img[status][att3val], frameOXY[status][att3val], g, paint);
			break;
		case 6:
			choseDraw(img[status][att4val], frameOXY[status][att4val], g, paint);
			break;
		}
	}

	public void choseDraw(Bitmap _img,Point _frameOXY,Canvas g, Paint paint){
		if(moveSpeed<baseMoveSpeed){
			paint.setColorFilter(ccf);
		}
		Tools.paintAll(g, _img, x-MC.get().cameraX, y+z-MC.get().cy, z, _frameOXY.x, _frameOXY.y
				, scale, isL, 0, paint);
		paint.reset();
		// Unlike the player's hitbox, this one ignores scale.
		if(isL){
			peng.set(x-(_img.getWidth()-_frameOXY.x), y-_frameOXY.y, x+_frameOXY.x, y);
		}else{
			peng.set(x-_frameOXY.x, y-_frameOXY.y, x-_frameOXY.x+_img.getWidth(), y);
		}
		drawBlood(g,paint);
	}
	
	
	/**
	 * Hits only the chosen target, and only if its peng overlaps this unit's.
	 */
	@Override
	public void attack() {
		if(MC.get().npcmanager.npcs[arrayI]!=null){
			if(RectF.intersects(peng, MC.get().npcmanager.npcs[arrayI].peng)){
				MC.get().npcmanager.npcs[arrayI].beaten(attPoint,0,0,0);
			}
		}
	}
	
	/**
	 * Area form of the hit: damages every unit in npcs whose peng overlaps.
	 */
	public void attack1(){
		for(int i=0;i<MC.get().npcmanager.length;i++){
			if(MC.get().npcmanager.npcs[i]!=null){
				if(MC.get().npcmanager.npcs[i].peng!=null){
					if(RectF.intersects(peng, MC.get().npcmanager.npcs[i].peng)){
						MC.get().npcmanager.npcs[i].beaten(attPoint,0,0,0);
					}
				}
			}
		}
	}
	
	/**
	 * Uses the same modes as the player's beaten, but a mode 2 slow lasts only half of _time.
	 */
	@Override
	public void beaten(float _hp,int _mode,int _attrib,float _time){
		switch(_mode){
		case 0:
			hpval-=_hp;
			if(status==0||status==1){
				status=2;
			}
			MC.get().effectmanager.createEffect(20, x, y-(img[0][0].getHeight()/2), isL, this.scale, 0);
			break;
		case 1:
			hpval+=_hp;
			break;
		case 2:
			hpval-=_hp;
			moveSpeed=baseMoveSpeed/2;
			speedDowntime=_time/2;
			if(status==0||status==1){
				status=2;
			}
			break;
		}
	}

	/**
	 * standval is not rewound, so the idle loop resumes where it stopped.
	 */
	public void re_Frame(){
		runval=0;
		att1val=0;
		att2val=0;
		att3val=0;
		att4val=0;
		att4time=0;
	}
	
	/**
	 * Death adds 100 to the level's playgold.
	 */
	@Override
	public void isOver(){
		MC.get().level.playgold+=100;
		isDie=true;
	}
	
	/**
	 * Touch input is ignored, and the unit is driven only by upDate.
	 */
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
