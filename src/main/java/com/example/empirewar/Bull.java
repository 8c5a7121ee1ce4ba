/*
 * Runs a boss unit through a status machine that upDate advances and draw renders. The statuses
 * are 0 (decide), 1 (walk to the target), 2 (hit stagger), 3 (melee swing) and 4 (an aura that
 * raises hpvalmax on npcs_h units). Each upDate picks a target index arrayI in npcmanager.npcs,
 * runs the current status, ticks the two skill cooldowns and times the aura. The frame counters
 * runval, att1val and att2val are shared with draw, which picks frames from them, while choseDraw
 * rebuilds the peng hit box that attack and attack1 test. isOver pays 100 gold and undoes the
 * aura.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import cx.tools.Tools;

public class Bull extends Npcs{
	int att2CD, att2time, playerID;
	/**
	 * Frame counters that index img[status][...]; re_Frame zeroes them after a stagger.
	 */
	int att1val, att2val, runval, att3val, att3times;
	boolean doAtt2Effect;
	/**
	 * While doAtt2Effect is set, att2effectval cycles the aura frames 0..4 and att2effectexitsTime
	 * counts updates up to att2effectexitsTimemax.
	 */
	Bitmap[] att2effect;int att2effectval, att2effectexitsTime, att2effectexitsTimemax;
	public Bull(int _lv, float _x, float _y) {
		lv = _lv;
		group = 1;
		img = MC.get().res_boss.img[2];
		frameOXY = MC.get().res_boss.frameOXY[2];
		x = _x;y = _y;
		isL = true;
		scale = 1.2f;
		moveSpeed = 6;baseMoveSpeed = moveSpeed;
		attPoint = 80;baseAttPoint = attPoint;
		hpval = 2100;hpvalmax = hpval;baseHpvalmax = hpval;
		canAtt = true;
		attRange = 90;
		
		att2effect = MC.get().res_effect.img[4];
		att2effectval = 0;
		att2effectexitsTime = 0; att2effectexitsTimemax = 450;
		lvLoad();
	}
	@Override
	public void upDate() {
		runRange();
		
		 // Ends the half-speed slow that beaten mode 2 applies.
		 if(speedDownOver(speedDowntime)){
			moveSpeed = baseMoveSpeed;
		 }
		if (hpval <= 0) {
			hpval = 0;
			isOver();
		}
		if(hpval > hpvalmax){
			hpval = hpvalmax;
		}
		// Target choice. With none left it goes idle. With one it takes the first non-null slot.
		// With more it takes the slot closest in x, and on a tie the earlier slot stays. best jumps
		// past an empty slot 0 to the first filled one.
		if (MC.get().npcmanager.count == 0) {
			// With combat false, case 0 stays idle until combat is set true outside this class.
			status = 0;
			combat = false;
		} else if (MC.get().npcmanager.count == 1) {
			for (int i = 0; i < MC.get().npcmanager.length; i++) {
				if (MC.get().npcmanager.npcs[i] != null) {
					arrayI = i;
					break;
				}
			}
		} else if (MC.get().npcmanager.count > 1) {
			int best = 0;
			for (int i = 0; i < MC.get().npcmanager.length; i++) {
				if (MC.get().npcmanager.npcs[i] != null) {
					if(MC.get().npcmanager.npcs[best] != null){
						if (Math.abs(MC.get().npcmanager.npcs[i].x - x) < Math
								.abs(MC.get().npcmanager.npcs[best].x - x)) {
							best = i;arrayI = best;
						}else arrayI = best;
					}else {best = i;}
				}
			}
		}
		switch (status) {
		// 静止
		case 0:
			// canAtt2 sets status 4 first, but when canAtt is true the same pass overwrites it
			// with 3 or 1. The aura therefore only starts while the swing is cooling down and the
			// target is within attRange.
			if(combat && MC.get().npcmanager.count > 0){
				if (canAtt2) {
					status = 4;
				}
				if(canAtt){
					if (Math.abs(x - MC.get().npcmanager.npcs[arrayI].x) < attRange) {
						if (x > MC.get().npcmanager.npcs[arrayI].x) {
							isL = true;
						} else isL = false;
						status = 3;
					}else status = 1;
				}else {
					// On cooldown the boss waits in place if the target is already in reach.
					if(Math.abs(x - MC.get().npcmanager.npcs[arrayI].x) > attRange){
						status = 1;
					}
				}
			}
			break;
	        // 行走
		case 1:
			if (framePlay(2)) {
				runval++;if (runval > 7)runval = 0;
			}
			// The boss turns toward the target on every step, then moves moveSpeed along its
			// facing.
			if (x - MC.get().npcmanager.npcs[arrayI].x > 0) {
				isL = true;
			} else isL = false;
			if(isL){x -= moveSpeed;	}else {x += moveSpeed;}
			if (canAtt2) {
				status = 4;
			}
			// The range check runs after the step and can undo a status 4 set just above, so on
			// reaching range the decision is remade in case 0.
			if (Math.abs(x - MC.get().npcmanager.npcs[arrayI].x) <= attRange) {
				status = 0;
			}
			break;
		case 2:
			if (framePlay(10)) {
				re_Frame();
				status = 0;
			}
			break;
		case 3:
			// att1val moves on each time framePlay(3) reports true. The effect spawns at value 4,
			// and after 9 it resets, so img[3] needs 10 frames; clearing canAtt starts the 60-tick
			// cooldown.
			if (framePlay(3)) {
				if (att1val == 4){
					MC.get().effectmanager.createEffect(3, x, y - 40, isL, 1.2f,attPoint);
				}
				att1val++;
				if (att1val > 9) {
					canAtt = false;
					att1val = 0;
					status = 0;
				}
			}
			break;
		case 4:
			canAtt2 = false;
			// Entering with att2val 0, the first tick only moves it to 1. The second tick plays
			// the sound and applies the buff, then resets to status 0.
			if (framePlay(2)) {
				if (att2val == 1) {
					MC.get().media.playSound(17);
					doAtt2Effect = true;
					for(int i = 0; i < MC.get().npcmanager.length - 2; i++){
						if(MC.get().npcmanager.npcs_h[i] != null){
							// Example: baseHpvalmax 400 and hpval 300 become hpvalmax 600 and
							// hpval 450. Only the first length-2 slots are buffed.
							MC.get().npcmanager.npcs_h[i].hpvalmax = (int) (MC.get().npcmanager.npcs_h[i].baseHpvalmax * 1.5f);
							MC.get().npcmanager.npcs_h[i].hpval *= 1.5f;
						}
					}
				}
				att2val++;
				if (att2val > 1) {
					att2val = 0;status = 0;
				}
			}
			break;
		default:
			break;
		}
		// canAtt is cleared at the end of a swing and canAtt2 on entering status 4; each is polled
		// here every update until its cd call returns true.
		if(!canAtt){
			if(skillCD[0].cd(60)){
				canAtt = true;
			}
		}
		if(!canAtt2){
			if(skillCD[1].cd(600)){
				canAtt2 = true;
			}
		}
		if(doAtt2Effect){
			att2effectval++;if(att2effectval > 4)att2effectval = 0;
			att2effectexitsTime++;
			if(att2effectexitsTime > att2effectexitsTimemax){
				att2effectexitsTime = 0;
				doAtt2Effect = false;
			}
		}else {
			for(int i = 0; i < MC.get().npcmanager.length - 2; i++){
				if(MC.get().npcmanager.npcs_h[i] != null){
					MC.get().npcmanager.npcs_h[i].hpvalmax = MC.get().npcmanager.npcs_h[i].baseHpvalmax;
				}
			}
		}
	}
	@Override
	public void draw(Canvas g, Paint paint) {
		if(doAtt2Effect){
			// The aura frame is drawn twice at scale 0.7. The second copy is mirrored and shifted
			// right by 0.7 of the frame width.
			Tools.paintAll(g, att2effect[att2effectval],
					x - MC.get().cameraX, 
					y + z - MC.get().cy, z,  
					att2effect[att2effectval].getWidth(),
					att2effect[att2effectval].getHeight() / 2, 
					0.7f, false, 0, paint);
			Tools.paintAll(g, att2effect[att2effectval],
					x + att2effect[att2effectval].getWidth() * 0.7f - MC.get().cameraX, 
					y + z - MC.get().cy, z,  
					0,
					att2effect[att2effectval].getHeight() / 2, 
					0.7f, true, 0, paint);
		}
		switch(status){
			case 0:
				// Frame ranges follow upDate: walk uses runval 0..7, the swing att1val 0..9 and
				// the aura att2val 0..1.
				choseDraw(img[status][0],frameOXY[status][0], g, paint);
				break;
			case 1:
				choseDraw(img[status][runval],frameOXY[status][runval], g, paint);
				break;
			case 2:
				choseDraw(img[status][0],frameOXY[status][0], g, paint);
				break;
			case 3:
				choseDraw(img[status][att1val],frameOXY[status][att1val], g, paint);
				break;
			case 4:
				choseDraw(img[status][att2val],frameOXY[status][att2val], g, paint);
				break;
		}
	}
	public void choseDraw(Bitmap _img, Point _frameOXY, Canvas g, Paint paint){
		// Slowed units are tinted with ccf. paint.reset then clears the filter so later draws are
		// untinted.
		if (moveSpeed < baseMoveSpeed) {
			paint.setColorFilter(ccf);
		}
		Tools.paintAll(g, _img, 
				x - MC.get().cameraX,
				y + z - MC.get().cy, z, 
				_frameOXY.x, 
				_frameOXY.y, 
				scale,
				!isL, 0, paint);
		paint.reset();
		// peng spans the frame around the anchor, mirrored by facing. attack and attack1 use the
		// box from the last draw.
		if(isL)peng.set(x - (_img.getWidth() - _frameOXY.x), y - _frameOXY.y, x + _frameOXY.x, y);
		else{
			peng.set(x - _frameOXY.x, y - _frameOXY.y, x - _frameOXY.x + _img.getWidth(), y);
		}
		
		drawBlood(g, paint);
	}
	@Override
	public void attack() {
		if(MC.get().npcmanager.npcs[arrayI] != null){
			// Hits only the current target, and only when the hit boxes overlap.
			if(RectF.intersects(peng, MC.get().npcmanager.npcs[arrayI].peng)){
				MC.get().npcmanager.npcs[arrayI].beaten(attPoint, 0, 0, 0);
			}
		}
	}
	public void attack1(){
		// Hits every npcs unit whose box overlaps this one.
		for(int i = 0; i < MC.get().npcmanager.length; i++){
			if(MC.get().npcmanager.npcs[i] != null){
				if(RectF.intersects(peng, MC.get().npcmanager.npcs[i].peng)){
					MC.get().npcmanager.npcs[i].beaten(attPoint, 0, 0, 0);
				}
			}
		}
	}
	@Override
	public void beaten(float _hp, int _mode, int _attrib, float _time) {
		switch (_mode) {
		case 0:// 掉血
			hpval -= _hp;
			// Damage staggers only from idle or walk, so a swing or aura in progress is not cut
			// off.
			if(status == 0 || status == 1){
				status = 2;
			}
			MC.get().effectmanager.createEffect(20, x, y - img[0][0].getHeight() / 2, isL, scale, 0);
			break;
		case 1:// 加血
			hpval += _hp;
			break;
		case 2:
			hpval -= _hp;
			// Example: baseMoveSpeed 6 gives 3 for half of _time, until upDate's speedDownOver
			// check restores it.
			moveSpeed = baseMoveSpeed / 2;
			speedDowntime = (_time / 2);
			if(status == 0 || status == 1){
				status = 2;
			}
			break;
		}
	}
	public void re_Frame(){
		runval = 0;att1val = 0;att2val = 0;att3val = 0;att3times = 0;
	}
	@Override
	public void isOver() {
		MC.get().level.playgold += 100;
		doAtt2Effect = false;
		// Restores base maxima right away, so the boost ends with the boss and does not wait for
		// upDate's off branch.
		for(int i = 0; i < MC.get().npcmanager.length - 2; i++){
			if(MC.get().npcmanager.npcs_h[i] != null){
				MC.get().npcmanager.npcs_h[i].hpvalmax = MC.get().npcmanager.npcs_h[i].baseHpvalmax;
			}
		}
		isDie = true;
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
