/*
 * Drives an AI Tank for either side: group 0 targets the npc manager's npcs_h array and group 1
 * targets its npcs array, with matching logic for both. Each upDate clamps position, restores
 * speed and caps hp, then stores the nearest target in arrayI. A status machine follows: run (1)
 * closes in until within attRange, idle (0) chooses between striking and chasing while combat is
 * set, 3 plays a four-frame strike, and 2 is a stagger. choseDraw refreshes peng, which attack
 * tests against the target's peng.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import cx.tools.Tools;

public class Tank extends Npcs {

	int standval, runval, att1val;

	public Tank(int _group, int _lv, float _x, float _y) {
		npcID = 4;
		lv = _lv;
		group = _group;
		img = MC.get().res_unit.img[50];
		frameOXY = MC.get().res_unit.frameOXY[50];
		scale = 1.0f;
		moveSpeed = 5;
		baseMoveSpeed = 5;
		hpval = 800;
		hpvalmax = 800;
		baseHpvalmax = 800;
		status = 1;
		canAtt = true;
		// Attack and range are rolled per unit by Tools.getRandom, so tanks of the same level can
		// differ; baseAttPoint keeps the rolled attack.
		baseAttPoint = attPoint = Tools.getRandom(35, 45);
		attRange = Tools.getRandom(42, 47);
		// The group sets the starting facing: group 0 faces right and group 1 faces left.
		switch (group) {
		case 0:
			x = _x;
			y = _y;
			isL = false;
			break;
		case 1:
			x = _x;
			y = _y;
			isL = true;
			break;
		}
		lvLoad();
	}

	@Override
	public void upDate() {
		runRange();
		if (speedDownOver(speedDowntime))
			moveSpeed = baseMoveSpeed;
		if (hpval <= 0) {
			hpval = 0;
			isOver();
		}
		if (hpval > hpvalmax)
			hpval = hpvalmax;
		switch (group) {
		case 0:
			// An empty enemy list forces idle and clears combat, so the tank stays still until
			// combat is set again.
			if (MC.get().npcmanager.count_h == 0) {
				status = 0;
				combat = false;
			} else if (MC.get().npcmanager.count_h == 1)
				for (int i = 0; i < MC.get().npcmanager.length; i++) {
					if (MC.get().npcmanager.npcs_h[i] != null) {
						arrayI = i;
						break;
					}
				}
			else if (MC.get().npcmanager.count_h > 1) {
				// Nearest-by-x search; the strict < keeps the earlier slot on ties.
				int best = 0;
				for (int i = 0; i < MC.get().npcmanager.length; i++) {
					if (MC.get().npcmanager.npcs_h[i] != null) {
						if (MC.get().npcmanager.npcs_h[best] != null) {
							if (Math.abs(MC.get().npcmanager.npcs_h[i].x
									- x) < Math
									.abs(MC.get().npcmanager.npcs_h[best].x
											- x)) {
								best = i;
								arrayI = best;
							} else
								arrayI = best;
						} else
							best = i;
					}
				}
			}
			break;
		case 1:
			if (MC.get().npcmanager.count == 0) {
				status = 0;
				combat = false;
			} else if (MC.get().npcmanager.count == 1)
				for (int i = 0; i < MC.get().npcmanager.length; i++) {
					if (MC.get().npcmanager.npcs[i] != null) {
						arrayI = i;
						break;
					}
				}
			else if (MC.get().npcmanager.count > 1) {
				int best = 0;
				for (int i = 0; i < MC.get().npcmanager.length; i++) {
					if (MC.get().npcmanager.npcs[i] != null) {
						if (MC.get().npcmanager.npcs[best] != null) {
							if (Math.abs(MC.get().npcmanager.npcs[i].x
									- x) < Math
									.abs(MC.get().npcmanager.npcs[best].x
											- x)) {
								best = i;
								arrayI = best;
							} else
								arrayI = best;
						} else
							best = i;
					}
				}
			}
			break;
		}
		switch (status) {
		case 0:
			// Idle acts only while combat is true and first turns toward arrayI. When ready and in
			// range it strikes; out of range it runs; in range but not ready it waits.
			if (combat) {
				switch (group) {
				case 0:
					if (x - MC.get().npcmanager.npcs_h[arrayI].x > 0)
						isL = true;
					else
						isL = false;
					if (MC.get().npcmanager.count_h > 0) {
						if (canAtt) {
							if (Math
									.abs(x
											- MC.get().npcmanager.npcs_h[arrayI].x) < attRange)
								status = 3;
							else
								status = 1;
						} else {
							if (Math
									.abs(x
											- MC.get().npcmanager.npcs_h[arrayI].x) > attRange)
								status = 1;
						}
					}
					break;
				case 1:
					if (x - MC.get().npcmanager.npcs[arrayI].x > 0)
						isL = true;
					else
						isL = false;
					if (MC.get().npcmanager.count > 0) {
						if (canAtt) {
							if (Math
									.abs(x
											- MC.get().npcmanager.npcs[arrayI].x) < attRange)
								status = 3;
							else
								status = 1;
						} else {
							if (Math
									.abs(x
											- MC.get().npcmanager.npcs[arrayI].x) > attRange)
								status = 1;
						}
					}
					break;
				}
			}
			break;
		case 1:
			// Seven-frame loop that steps moveSpeed, then turns toward the target again. A target
			// exactly at attRange stops the run here but fails idle's strict test, so the tank
			// takes one more step before striking.
			if (framePlay(2)) {
				runval++;
				if (runval > 6)
					runval = 0;
			}
			if (isL)
				x -= moveSpeed;
			else
				x += moveSpeed;
			switch (group) {
			case 0:
				if (x - MC.get().npcmanager.npcs_h[arrayI].x > 0)
					isL = true;
				else
					isL = false;
				if (Math.abs(x
						- MC.get().npcmanager.npcs_h[arrayI].x) <= attRange)
					status = 0;
				break;
			case 1:
				if (x - MC.get().npcmanager.npcs[arrayI].x > 0)
					isL = true;
				else
					isL = false;
				if (Math.abs(x
						- MC.get().npcmanager.npcs[arrayI].x) <= attRange)
					status = 0;
				break;
			}
			break;
		case 2:
			// The stagger holds until framePlay(10) is true, then re_Frame restarts every
			// animation from frame 0.
			if (framePlay(10)) {
				re_Frame();
				status = 0;
			}
			break;
		case 3:
			// Four frames: sound on 0, hit on 2 (where canAtt also clears), then back to idle
			// after 3.
			if (framePlay(1)) {
				if (att1val == 0)
					MC.get().media.playSound(5);
				if (att1val == 2) {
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
		// This runs after the state machine, so cd is first called on the same tick canAtt was
		// cleared.
		if (!canAtt && skillCD[0].cd(30))// 攻击间隔
			canAtt = true;
	}

	@Override
	public void draw(Canvas g, Paint paint) {
		switch (status) {
		case 0:
			choseDraw(img[status][standval], frameOXY[status][standval], g,
					paint);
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
		}
	}

	/**
	 * Like the player's drawing, except peng ignores scale: width 80 and offset 30 give x-30..x+50
	 * facing right and x-50..x+30 facing left.
	 */
	public void choseDraw(Bitmap _img, Point _frameOXY, Canvas g, Paint paint) {
		if (moveSpeed < baseMoveSpeed)
			paint.setColorFilter(ccf);
		Tools.paintAll(g, _img, x - MC.get().cameraX, y + z
				- MC.get().cy, z, _frameOXY.x, _frameOXY.y,
				scale, isL, 0, paint);
		paint.reset();
		if (isL)
			peng.set(x - (_img.getWidth() - _frameOXY.x), y - _frameOXY.y, x
					+ _frameOXY.x, y);
		else
			peng
					.set(x - _frameOXY.x, y - _frameOXY.y, x - _frameOXY.x
							+ _img.getWidth(), y);
		drawBlood(g, paint);
	}

	/**
	 * Only the current target can be hit, and only if it overlaps peng. Every call adds 3% of
	 * hpvalmax, 24 at 800, whether or not the hit lands.
	 */
	@Override
	public void attack() {
		switch (group) {
		case 0:
			if (MC.get().npcmanager.npcs_h[arrayI] != null) {
				if (RectF
						.intersects(peng, MC.get().npcmanager.npcs_h[arrayI].peng))
					MC.get().npcmanager.npcs_h[arrayI].beaten(
							attPoint, 0, 0, 0);
			}
			break;
		case 1:
			if (MC.get().npcmanager.npcs[arrayI] != null) {
				if (RectF.intersects(peng, MC.get().npcmanager.npcs[arrayI].peng))
					MC.get().npcmanager.npcs[arrayI].beaten(attPoint,
							0, 0, 0);
			}
			break;
		}
		hpval += hpvalmax * 0.03f;
	}

	@Override
	public void beaten(float _hp, int _mode, int _attrib, float _time) {
		switch (_mode) {
		case 0:// 物理攻击
			hpval -= _hp;
			if (status != 2)
				status = 2;
			MC.get().effectmanager.createEffect(20, x, y - img[0][0].getHeight() / 2, isL, scale, 0);
			break;
		case 1:
			hpval += _hp;
			break;
		case 2:
			hpval -= _hp;
			moveSpeed = baseMoveSpeed / 2;
			speedDowntime = _time;
			if (status == 0 || status == 1)
				status = 2;
			break;
		}
	}

	@Override
	public void isOver() {
		switch (group) {
		case 1:
			MC.get().level.playgold += 20;
			break;
		}
		isDie = true;
	}

	/**
	 * Touch input has no effect on a Tank.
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

	public void re_Frame() {
		standval = 0;
		runval = 0;
		att1val = 0;
	}
}
