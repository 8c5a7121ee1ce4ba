/*
 * A player-controlled fighter on side 0. Touch input makes it run left or right, and upDate drives
 * a status machine: 0 stand, 1 run, 2 stagger, 3 melee combo, 4 pull skill and 5 effect skill.
 * Each update, runRange makes the camera follow it, the nearest enemy in npcs_h is chosen into
 * arrayI, three skill cooldowns tick and an aura animation cycles. While it is alive, allies in
 * npcs within seeRange get 30% more attack, and isOver restores their base attack. draw paints the
 * aura and then the status frame through choseDraw, which also rebuilds the peng hitbox that
 * attack tests.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import cx.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class Artillerywoman extends Npcs {

	int playerID;
	int standval,runval,att1val,att2val,att3val;
	
	/**
	 * Enemies gathered by sort for the pull skill. sort appends to this list and attack2 clears it
	 * once a pull lands.
	 */
	List<Npcs> inSeeRange = new ArrayList<Npcs>();
	int seeRange;
	int att2ArrayI;
	int att3time;

	/**
	 * Aura animation frames. effectval is the frame shown and effecttimes counts the updates since
	 * the last frame change.
	 */
	Bitmap[] effect;
	int effectval,effecttimes;
	
	public Artillerywoman(int _lv, float _x,float _y) {
		group=0;
		lv=_lv;
		img=MC.get().res_player.img;
		frameOXY=MC.get().res_player.frameOXY;
		x=_x;
		y=_y;
		npcID=0;
		moveSpeed=9;
		baseMoveSpeed=9;
		attPoint=80;
		baseAttPoint=80;
		scale=1f;
		hpval=800f;
		hpvalmax=800f;
		baseHpvalmax=800f;
		canAtt=true;
		canAtt2=true;
		canAtt3=true;
		attRange=70;
		seeRange=300;
		inSeeRange.clear();
		effect=MC.get().res_effect.img[4];
		effectval=0;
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
		}else{
			// allies within seeRange get a 30% attack bonus
			for(int i=0;i<MC.get().npcmanager.length-3;i++){
				if(MC.get().npcmanager.npcs[i]!=null){
					if(Math.abs(x-MC.get().npcmanager.npcs[i].x)<seeRange){
						MC.get().npcmanager.npcs[i].attPoint=(int)(MC.get().npcmanager.npcs[i].baseAttPoint*1.3f);
					}else{
						MC.get().npcmanager.npcs[i].attPoint=MC.get().npcmanager.npcs[i].baseAttPoint;
					}
				}
			}
		}
		// This clamp undoes any excess from beaten mode 1 healing.
		if(hpval>hpvalmax){
			hpval=hpvalmax;
		}
		// The aura advances one frame every fourth update and loops over frames 0 to 4.
		effecttimes++;
		if(effecttimes>3){
			effecttimes=0;
			effectval++;
		}
		if(effectval>4){
			effectval=0;
		}
		// A cleared skill flag stays false until its skillCD slot's cd call returns true, with 30,
		// 150 and 450 passed for the three slots.
		if(!canAtt){
			if(skillCD[0].cd(30)){
				canAtt=true;
			}
		}
		if(!canAtt2){
			if(skillCD[1].cd(150)){
				canAtt2=true;
			}
		}
		if(!canAtt3){
			if(skillCD[2].cd(450)){
				canAtt3=true;
			}
		}
		
		// With no enemies the unit is forced back to standing every update, which also cuts short
		// a run or an attack.
		if(MC.get().npcmanager.count_h==0){
			status=0;
		}else if(MC.get().npcmanager.count_h==1){
			for(int i=0;i<MC.get().npcmanager.length;i++){
				if(MC.get().npcmanager.npcs_h[i]!=null){
					arrayI=i;
					break;
				}
			}
		}else if(MC.get().npcmanager.count_h>1){
			// best starts at slot 0. If that slot is empty, the first occupied slot replaces it, and
			// after that only a strictly closer enemy by x wins. Ties keep the lower index.
			int best=0;
			for(int i=0;i<MC.get().npcmanager.length;i++){
				if(MC.get().npcmanager.npcs_h[i]!=null){
					if(MC.get().npcmanager.npcs_h[best]!=null){
						if(Math.abs(MC.get().npcmanager.npcs_h[i].x-x)< Math.abs(MC.get().npcmanager.npcs_h[best].x-x)){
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
				if(standval>5){
					standval=0;
				}
			}
			// Melee starts only when the chosen enemy is within attRange on x, and the unit turns
			// to face it first.
			if(canAtt&&MC.get().npcmanager.count_h!=0){
				if(Math.abs(x-MC.get().npcmanager.npcs_h[arrayI].x)<attRange){
					if(x>MC.get().npcmanager.npcs_h[arrayI].x){
						isL=true;
					}else{
						isL=false;
					}
					status=3;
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
			// Running has no target. The direction comes only from isL set by touch input, and
			// runRange keeps x inside the screen window.
			if(isL){
				x-=moveSpeed;
			}else{
				x+=moveSpeed;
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
				// The ten-frame combo hits twice, on frames 2 and 7. The cooldown starts only
				// after the last frame.
				if(att1val==2||att1val==7){
		        	MC.get().media.playSound(5);
					attack();
				}
				att1val++;
				if(att1val>9){
					att1val=0;
					canAtt=false;
					status=0;
				}
			}
			break;
		case 4:
			if(framePlay(2)){
				// The pull fires on frame 6, the last one. attack2 clears canAtt2 only when it
				// actually pulls a target.
				if(att2val==6){
					attack2();
				}
				att2val++;
				if(att2val>6){
					att2val=0;
					status=0;
				}
			}
			break;
		case 5:
			if(framePlay(2)){
				// Effect 4 is created on frame 6 of 17, with the current facing and attPoint.
				if(att3val==6){
					MC.get().media.playSound(6);
					MC.get().effectmanager.createEffect(4, x, y, isL, 1, attPoint);
				}
				att3val++;
				canAtt3=false;
				if(att3val>16){
					att3val=0;
					status=0;
				}
			}
			break;
		}
	}

	@Override
	public void draw(Canvas g, Paint paint) {
		// The aura is painted before the sprite, so it sits underneath it. It is drawn as two
		// 0.3-scale halves, the second mirrored and shifted right by 0.3 of the frame width.
		Tools.paintAll(g, effect[effectval], x-MC.get().cameraX, y+z-MC.get().cy, z, effect[effectval].getWidth(), effect[effectval].getHeight()/2
				, 0.3f, false, 0, paint);
		Tools.paintAll(g, effect[effectval], x+effect[effectval].getWidth()*0.3f-MC.get().cameraX, y+z-MC.get().cy, z, 0, effect[effectval].getHeight()/2
				, 0.3f, true, 0, paint);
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
		}
	}

	public void choseDraw(Bitmap _img,Point _frameOXY,Canvas g, Paint paint){
		// The ccf filter tints a slowed unit, and paint.reset keeps the tint off later draws.
		if(moveSpeed<baseMoveSpeed){
			paint.setColorFilter(ccf);
		}
		Tools.paintAll(g, _img, x-MC.get().cameraX, y+z-MC.get().cy, z, _frameOXY.x, _frameOXY.y
				, scale, isL, 0, paint);
		paint.reset();
		// peng covers the scaled sprite measured from its origin point and is mirrored when facing
		// left. Example: width 100, origin x 40, scale 1 and x 500 give 460 to 560 facing right,
		// or 440 to 540 facing left.
		if(isL){
			peng.set(x-(_img.getWidth()*scale-_frameOXY.x*scale), y-_frameOXY.y*scale, x+_frameOXY.x*scale, y);
		}else{
			peng.set(x-_frameOXY.x*scale, y-_frameOXY.y*scale, x-_frameOXY.x*scale+_img.getWidth()*scale, y);
		}
		drawBlood(g,paint);
	}
	
	
	/**
	 * Damages every enemy whose peng overlaps this unit's hitbox from the latest draw, not only
	 * the chosen target.
	 */
	@Override
	public void attack() {
		for(int i=0;i<MC.get().npcmanager.length;i++){
			if(MC.get().npcmanager.npcs_h[i]!=null){
				if(MC.get().npcmanager.npcs_h[i].peng!=null){
					if(RectF.intersects(peng, MC.get().npcmanager.npcs_h[i].peng)){
						MC.get().npcmanager.npcs_h[i].beaten(attPoint,0,0,0);
					}
				}
			}
		}
	}

	/**
	 * Uses sort to pick the in-range enemy with the lowest hpvalmax, then shows effect 7 at it.
	 * The target is dragged to within 36 of x on its own side, and one already closer stays put.
	 * Example: with x 400, a target at 500 moves to 436.
	 */
	public void attack2(){
		att2ArrayI=sort();
		if(inSeeRange.size()==0){
			inSeeRange.clear();
		}else{
			if(inSeeRange.get(att2ArrayI)!=null){
				MC.get().effectmanager.createEffect(7, inSeeRange.get(att2ArrayI).x, y-(inSeeRange.get(att2ArrayI).img[0][0].getHeight()/2), false, scale, 0);
				// pull the target next to this unit
				if(x+36<inSeeRange.get(att2ArrayI).x){
					inSeeRange.get(att2ArrayI).x=x+36;
				}else if(x-36>inSeeRange.get(att2ArrayI).x){
					inSeeRange.get(att2ArrayI).x=x-36;
				}
				canAtt2=false;
				inSeeRange.clear();
			}
		}
		
	}
	
	/**
	 * Mode 0 hits and shows effect 20. Mode 1 heals, and the next update caps it. Mode 2 hits and
	 * halves speed for _time. Only a standing or running unit staggers, so attacks are never
	 * interrupted.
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
			speedDowntime=_time;
			if(status==0||status==1){
				status=2;
			}
			break;
		}
	}

	/**
	 * Every ally in the first length-3 npcs slots goes back to baseAttPoint, so the aura bonus
	 * does not outlive the unit.
	 */
	@Override
	public void isOver(){
		for(int i=0;i<MC.get().npcmanager.length-3;i++){
			if(MC.get().npcmanager.npcs[i]!=null){
				MC.get().npcmanager.npcs[i].attPoint=MC.get().npcmanager.npcs[i].baseAttPoint;
			}
		}
		isDie=true;
	}
	
	/**
	 * Appends enemies from npcs_h slots 1 to length-4 that are within seeRange on x. It returns
	 * the index in inSeeRange of the lowest hpvalmax, ties keep the earlier entry, and an empty
	 * list gives 0. Example: hpvalmax 500, 300, 300 returns 1.
	 */
	public int sort(){
		int best=0;
		int _att2arramyI=0;
		// collect enemies within seeRange, then pick the one with the lowest max hp
		for(int i=1;i<MC.get().npcmanager.length-3;i++){
			if(MC.get().npcmanager.npcs_h[i]!=null){
				if(Math.abs(x-MC.get().npcmanager.npcs_h[i].x)<=seeRange){
					inSeeRange.add(MC.get().npcmanager.npcs_h[i]);
				}
			}
		}
		if(inSeeRange.size()>0){
			for(int i=0;i<inSeeRange.size();i++){
				if(inSeeRange.get(i).hpvalmax<inSeeRange.get(best).hpvalmax){
					best=i;
					_att2arramyI=best;
				}else{
					_att2arramyI=best;
				}
			}
			return _att2arramyI;
		}else{
			return _att2arramyI;
		}
	}
	
	/**
	 * Keeps the unit between screen x 300 and 500 by scrolling the camera by moveSpeed. At the
	 * scroll limits 0 and 1200 it may roam from 140 to 660 instead. Example: with cameraX 600 and
	 * x 1120, cameraX becomes 609 and x becomes 1109.
	 */
	@Override
	public void runRange() {
		if(x<MC.get().cameraX+300){
			if(MC.get().cameraX==0){
				if(x<MC.get().cameraX+140){
					x=MC.get().cameraX+140;
				}
			}else{
				MC.get().cameraX-=moveSpeed;
				x=MC.get().cameraX+300;
			}
		}else if(x>MC.get().cameraX+500){
			if(MC.get().cameraX==1200){
				if(x>MC.get().cameraX+660){
					x=MC.get().cameraX+660;
				}
			}else{
				MC.get().cameraX+=moveSpeed;
				x=MC.get().cameraX+500;
			}
		}
	}
	
	/**
	 * Rewinds every animation counter so the next status starts at frame 0.
	 */
	public void re_Frame(){
		standval=0;
		runval=0;
		att1val=0;
		att2val=0;
		att3val=0;
	}
	
	/**
	 * A touch starts running toward the touch point, and a touch exactly at x counts as left.
	 */
	@Override
	public void touchDown(int _x, int _y) {
		status=1;
		// Touch x is screen-relative, so cameraX is added to compare it in world space.
		if(MC.get().cameraX+_x>x){
			isL=false;
		}else if(MC.get().cameraX+_x<=x){
			isL=true;
		}
	}

	/**
	 * Lifting the finger stops running and rewinds the frames, which also cuts short any attack
	 * animation.
	 */
	@Override
	public void touchUp(int _x, int _y) {
		re_Frame();
		status=0;
	}

	@Override
	public void touchMove(int _x, int _y) {
		status=1;
		if(MC.get().cameraX+_x>x){
			isL=false;
		}else if(MC.get().cameraX+_x<=x){
			isL=true;
		}
	}

}
