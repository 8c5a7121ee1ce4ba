/*
 * Melee unit whose upDate clamps hp each tick, picks a target in arrayI, and runs a four-state
 * machine. Standing decides whether to attack or walk, walking closes in until within attRange,
 * hurt waits and then resets frames, and attacking lands a single hit near the end of its
 * animation. After a hit, canAtt stays false until skillCD[0].cd(30) returns true. draw picks the
 * current frame of the state, and choseDraw rebuilds the hit box from it, which attack and
 * opponents then read.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import cx.tools.Tools;

public class WizardSmallDeath extends Npcs{
	
	int runval;
	
	int standval;
	
	int att1val;
	
	//暂时还没用
	int imgID;

	public WizardSmallDeath(int _lv, float _x, float _y) {
		npcID = 10;
		lv = _lv;
		x = _x;
		y = _y;
		isL=false;
		imgID=0;
		img = MC.get().res_unittwo.img[1];
		frameOXY = MC.get().res_unittwo.frameOXY[1];
		scale = 1;
		moveSpeed = 5;
		baseMoveSpeed = moveSpeed;
		hpval = 75;
		hpvalmax = hpval;
		baseHpvalmax = hpval;
		status = 1;
		canAtt = true;
		baseAttPoint = attPoint = Tools.getRandom(75, 85);
		attRange = Tools.getRandom(25, 35);
		lvLoad();
	}

	public void upDate() {
		runRange();
		if (speedDownOver(speedDowntime)) {
			moveSpeed = baseMoveSpeed;
		}
		if (hpval <= 0) {
			hpval = 0;
			isOver();
		}
		// 不能超出最大血量
		if (hpval > hpvalmax) {
			hpval = hpvalmax;
		}
		// With one opponent left, its first non-null slot is used; with more, npcmanager.sort
		// chooses using this unit's group and x.
		if(MC.get().npcmanager.count_h == 0){
			status=0;
			combat = false;
		}else if(MC.get().npcmanager.count_h == 1){
			for(int i=0;i<MC.get().npcmanager.length;i++){
				if(MC.get().npcmanager.npcs_h[i] == null){continue;}
				arrayI=i;
				break;
			}
		}else if(MC.get().npcmanager.count_h >1){
			arrayI=MC.get().npcmanager.sort(0, this.group, this.x);
		}
		// 0 站立, 1 走路, 2 受击, 3 攻击
		switch (status) {
		case 0:
			if (framePlay(3)) {
				standval++;
				if (standval > 2) {
					standval = 0;
				}
			}
			// isL is set when the target is to the left; for example, x 300 against target x 250
			// gives 50 > 0.
			if (combat) {
				if(x-MC.get().npcmanager.npcs_h[this.arrayI].x>0){
					isL=true;
				}else{
					isL=false;
				}
				if (MC.get().npcmanager.count_h > 0) {
					if (canAtt) {
						if (Math.abs(x- MC.get().npcmanager.npcs_h[this.arrayI].x) < attRange) {
							status = 3;
						} else {
							status = 1;
						}
					} else {
						if (Math.abs(x- MC.get().npcmanager.npcs_h[this.arrayI].x) > attRange) {
							status = 1;
						}
					}
				}
			}
			break;
		case 1:
			if (isL) {
				x -= moveSpeed;
			} else {
				x += moveSpeed;
			}
			if (framePlay(2)) {
				runval++;
				if (runval > 2) {
					runval = 0;
				}
			}
			if(x-MC.get().npcmanager.npcs_h[this.arrayI].x>0){
				isL=true;
			}else{
				isL=false;
			}
			if (Math.abs(x-MC.get().npcmanager.npcs_h[this.arrayI].x) <= attRange) {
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
			if (framePlay(1)) {
				// The hit lands on the fourth frame, the last one before returning to standing.
				if (att1val == 3) {
					attack();
					canAtt = false;
				}
				att1val++;
				if (att1val > 3) {
					att1val = 0;
					status = 0;
				}
			}
			break;
		}

		if (canAtt == false) {
			if (skillCD[0].cd(30)) {
				canAtt = true;
			}
		}

	}

	public void draw(Canvas g, Paint paint) {
		switch (status) {
		case 0:
			choseDraw(img[status][standval], frameOXY[status][standval], g,
					paint);																																																																	break;
		case 1:
			choseDraw(img[status][runval], frameOXY[status][runval], g,paint); break;
		case 2: 
			choseDraw(img[status][0], frameOXY[status][0], g,paint); break;
		case 3: 
			choseDraw(img[status][att1val], frameOXY[status][att1val], g,paint); break;
		}
	}

	public void choseDraw(Bitmap _img, Point _frameOXY, Canvas g, Paint paint) {
		if (moveSpeed < baseMoveSpeed) {paint.setColorFilter(ccf);}
		if (isL) {
			// Flip is passed as !isL, the reverse of the effect classes, which pass isL.
			Tools.paintAll(g, _img, x- MC.get().cameraX, y + z- MC.get().cy,z, _frameOXY.x, _frameOXY.y, scale, false, 0, paint);
		} else {
			Tools.paintAll(g, _img, x- MC.get().cameraX, y + z- MC.get().cy,z,_frameOXY.x, _frameOXY.y, scale, true, 0, paint);
		}
		// Clears the slow-down colour filter so it does not tint later draws that share this
		// Paint.
		paint.reset();
		if (isL) {
			peng.set(x-(_img.getWidth()-_frameOXY.x), y-_frameOXY.y, x+_frameOXY.x, y);
		} else {
			peng.set(x-_frameOXY.x, y-_frameOXY.y, x-_frameOXY.x+_img.getWidth(), y);
		}
		drawBlood(g, paint);
	}

	public void attack() {
		// Group 0 strikes its target in npcs_h and group 1 strikes in npcs, each only if the hit
		// boxes overlap at the moment of the hit frame.
		switch (group) {
		case 0:
			if (MC.get().npcmanager.npcs_h[this.arrayI] == null) {return;}
			if (RectF.intersects(peng, MC.get().npcmanager.npcs_h[this.arrayI].peng) == false) {return;}
			MC.get().npcmanager.npcs_h[this.arrayI].beaten(attPoint, 0, 0, 0);
			break;
		case 1:if (MC.get().npcmanager.npcs[this.arrayI] == null) {return;}
			if (RectF.intersects(peng, MC.get().npcmanager.npcs[this.arrayI].peng) == false) {return;}
			MC.get().npcmanager.npcs[this.arrayI].beaten(attPoint, 0, 0, 0);
			break;
		}
	}

	public void beaten(float _hp, int _mode, int _attrib, float _time) {
		switch (_mode) {
		case 0:
			hpval -= _hp;
			if (status != 2) {
				status = 2;
			}
			MC.get().effectmanager.createEffect(
					20, x, y - img[0][0].getHeight()/ 2, isL, scale, 0);
			break;
		case 1:
			// Healing is not capped here; the next upDate clamps hpval to hpvalmax.
			hpval += _hp;
			break;
		case 2:
			hpval -= _hp;
			moveSpeed = baseMoveSpeed / 2;
			speedDowntime = _time;
			// A slowing hit interrupts only standing or walking, so an attack in progress still
			// finishes.
			if (status == 0 || status == 1) {
				status = 2;
			}
			break;
		}
	}

	public void isOver() {
		switch (group) {
		case 1:
			// A unit of group 1 adds 4 to the level's playgold when it ends.
			MC.get().level.playgold+=4;
			break;
		}
		isDie = true;
	}

	public void re_Frame() {
		standval = 0;
		runval = 0;
		att1val = 0;
	}

	public void touchDown(int _x, int _y) {
	}

	public void touchUp(int _x, int _y) {
	}

	public void touchMove(int _x, int _y) {
	}

}
