/*
 * Drives one melee unit through a per-update state machine of idle, move, hit reaction and attack.
 * Group 0 uses sprite set 11 and fights units in npcs_h; group 1 uses set 12 and fights units in
 * npcs, and imgID records which set is loaded so frame limits match it. upDate picks the target
 * index arrayI and advances the state. choseDraw refreshes the collision rectangle peng, and
 * attack deals damage on a fixed frame only when peng overlaps the target's rectangle.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import cx.tools.Tools;

public class Warrior extends Npcs {
	// 0待机 1移动 2受击 3攻击1
	int runval, standval, att1val;
	/**
	 * 0 or 1 by group; picks the frame limits for the loaded sprite set.
	 */
	int imgID;

	public Warrior(int _group, int _lv, float _x, float _y) {
		npcID = 1;
		lv = _lv;
		group = _group;
		// Group sets the sprite set and facing; any other group value leaves position and images
		// unset.
		switch (group) {
		case 0:
			x = _x;
			y = _y;
			isL = false;
			imgID = 0;
			img = MC.get().res_unit.img[11];
			frameOXY = MC.get().res_unit.frameOXY[11];
			break;
		case 1:
			x = _x;
			y = _y;
			imgID = 1;
			isL = true;
			img = MC.get().res_unit.img[12];
			frameOXY = MC.get().res_unit.frameOXY[12];
			break;
		}

		scale = 1f;
		moveSpeed = 5;
		baseMoveSpeed = moveSpeed;
		hpval = 120;
		hpvalmax = 120;
		baseHpvalmax = hpvalmax;

		status = 1;// 默认为移动
		canAtt = true;

		// Damage 25 to 35 and reach 35 to 45 are rolled per unit before lvLoad.
		baseAttPoint = Tools.getRandom(25, 35);
		attPoint = baseAttPoint;
		attRange = Tools.getRandom(35, 45);

		lvLoad();
	}

	@Override
	public void upDate() {
		runRange();
		if (speedDownOver(speedDowntime))
			moveSpeed = baseMoveSpeed;
		// Reaching 0 health triggers isOver, and heals above hpvalmax are cut back.
		if (hpval <= 0) {
			hpval = 0;
			isOver();
		}
		if (hpval > hpvalmax) {
			hpval = hpvalmax;
		}

		// 0待机
		// 1移动
		// 2受击
		// 3攻击1
		switch (group) {
		// Picks a target from the opposing array: none stops combat, one takes the first occupied
		// slot, and several defer to npcmanager.sort with this x.
		case 0:
			if (MC.get().npcmanager.count_h == 0) {
				status = 0;
				combat = false;
			} else if (MC.get().npcmanager.count_h == 1) {
				for (int i = 0; i < MC.get().npcmanager.length; i++) {
					if (MC.get().npcmanager.npcs_h[i] != null) {
						arrayI = i;
						break;
					}
				}
			} else if (MC.get().npcmanager.count_h > 1) {
				arrayI = MC.get().npcmanager.sort(0, group, x);
			}
			break;
		case 1:
			if (MC.get().npcmanager.count == 0) {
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
				arrayI = MC.get().npcmanager.sort(0, group, x);
			}
			break;
		}

		switch (status) {
		case 0:
			// Set 11 loops four idle frames; set 12 has one still idle frame.
			switch (imgID) {
			case 0:
				if (framePlay(3)) {
					standval++;
					if (standval > 3)
						standval = 0;
				}
				break;
			case 1:
				standval = 0;
				break;
			}

			if (combat) {
				switch (group) {
				case 0:
					// Turns toward the target, then decides. A ready attack starts within
					// attRange, otherwise the unit walks; during cooldown it walks only once the
					// target is beyond attRange.
					if (x - MC.get().npcmanager.npcs_h[arrayI].x > 0)
						isL = true;
					else
						isL = false;
					if (MC.get().npcmanager.count_h > 0) {
						if (canAtt) {
							if (Math.abs(x
									- MC.get().npcmanager.npcs_h[arrayI].x) < attRange)
								status = 3;
							else
								status = 1;
						} else {
							// 判断追击
							if (Math.abs(x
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
							if (Math.abs(x
									- MC.get().npcmanager.npcs[arrayI].x) < attRange)
								status = 3;
							else
								status = 1;
						} else {
							// 判断追击
							if (Math.abs(x
									- MC.get().npcmanager.npcs[arrayI].x) > attRange)
								status = 1;
						}
					}
					break;
				}
			}
			break;

		case 1:
			// Moves before turning, so a new facing applies on the next update.
			if (isL)
				x -= moveSpeed;
			else
				x += moveSpeed;

			// Run cycles advance every 2 ticks: 4 frames for set 11, 11 frames for set 12.
			switch (imgID) {
			case 0:
				if (framePlay(2)) {
					runval++;
					if (runval > 3)
						runval = 0;
				}
				break;
			case 1:
				if (framePlay(2)) {
					runval++;
					if (runval > 10)
						runval = 0;
				}
				break;
			}

			switch (group) {
			case 0:
				if (x - MC.get().npcmanager.npcs_h[arrayI].x > 0)
					isL = true;
				else
					isL = false;
				// Stops to idle inside attRange; idle then chooses to attack.
				if (Math.abs(x - MC.get().npcmanager.npcs_h[arrayI].x) <= attRange)
					status = 0;
				break;
			case 1:
				if (x - MC.get().npcmanager.npcs[arrayI].x > 0)
					isL = true;
				else
					isL = false;
				if (Math.abs(x - MC.get().npcmanager.npcs[arrayI].x) <= attRange)
					status = 0;
				break;
			}
			break;

		case 2:
			// After framePlay(10) all counters reset and the unit idles.
			if (framePlay(10)) {
				re_Frame();
				status = 0;
			}
			break;

		case 3:
			// Both sets deal damage and start the cooldown on frame 3; set 11 ends after frame 3,
			// set 12 after frame 4. A hit before frame 3 moves to status 2 and cancels that
			// damage.
			switch (imgID) {
			case 0:
				if (framePlay(1)) {
					if (att1val == 0)
						MC.get().media.playSound(5);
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
			case 1:
				if (framePlay(1)) {
					if (att1val == 0)
						MC.get().media.playSound(5);
					if (att1val == 3) {
						attack();
						canAtt = false;
					}
					att1val++;
					if (att1val > 4) {
						att1val = 0;
						status = 0;
					}
				}
				break;
			}
			break;
		}

		// 攻击1冷却
		if (!canAtt) {
			// skillCD[0].cd(30) re-arms the attack.
			if (skillCD[0].cd(30)) {
				canAtt = true;
			}
		}
	}

	@Override
	public void draw(Canvas g, Paint paint) {
		// The hit reaction always draws frame 0.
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

	public void choseDraw(Bitmap _img, Point _frameOXY, Canvas g, Paint paint) {
		// Tints the unit while it is slowed, then resets the shared Paint.
		if (moveSpeed < baseMoveSpeed) {
			paint.setColorFilter(ccf);
		}
		Tools.paintAll(g, _img, x - MC.get().cameraX, (y + z)
				- MC.get().cy, z, _frameOXY.x, _frameOXY.y, scale,
				isL, 0f, paint);
		paint.reset();
		// The collision box comes from frame width and origin, mirrored when facing left, with its
		// bottom edge at y.
		if (isL) {// 设置碰撞矩形大小
			peng.set(x - (_img.getWidth() - _frameOXY.x), y - _frameOXY.y, x
					+ _frameOXY.x, y);
		} else {
			peng.set(x - _frameOXY.x, y - _frameOXY.y, x - _frameOXY.x
					+ _img.getWidth(), y);
		}
		drawBlood(g, paint);
	}

	@Override
	public void attack() {
		switch (group) {
		case 0:
			// Deals beaten mode 0 damage only when the rectangles overlap; unlike Warlock.attack,
			// arrayI is left unchanged.
			if (MC.get().npcmanager.npcs_h[arrayI] != null) {
				if (RectF.intersects(peng, MC.get().npcmanager.npcs_h[arrayI].peng)) {
					MC.get().npcmanager.npcs_h[arrayI].beaten(attPoint,
							0, 0, 0f);
				}
			}
			break;
		case 1:
			if (MC.get().npcmanager.npcs[arrayI] != null) {
				if (RectF.intersects(peng, MC.get().npcmanager.npcs[arrayI].peng)) {
					MC.get().npcmanager.npcs[arrayI].beaten(attPoint, 0,
							0, 0f);
				}
			}
			break;
		}

	}

	@Override
	public void beaten(float _hp, int _mode, int _attrib, float _time) {// 被攻击后
		// Mode 0 damages and interrupts any state. Mode 1 heals, and upDate caps it. Mode 2
		// damages, halves speed for _time and interrupts only idle or movement.
		switch (_mode) {
		case 0:// 损血
			hpval -= _hp;
			if (status != 2)
				status = 2;
			MC.get().effectmanager.createEffect(20, x, y
					- img[0][0].getHeight() / 2, isL, scale, 0);
			break;
		case 1:// 加血
			hpval += _hp;
			break;
		case 2:// 减速
			hpval -= _hp;
			moveSpeed = baseMoveSpeed / 2;
			speedDowntime = _time;
			if (status == 0 || status == 1)// 处于待机和移动状态时，被攻击停下来，播放被攻击动作
				status = 2;
			break;
		}
	}

	@Override
	public void isOver() {
		switch (group) {
		case 1:
			// Group 1 deaths give 4 gold.
			MC.get().level.playgold += 4;
			break;
		}
		isDie = true;
	}

	public void re_Frame() {
		standval = 0;
		runval = 0;
		att1val = 0;
	}

	@Override
	public void touchDown(int _x, int _y) {
	};

	@Override
	public void touchUp(int _x, int _y) {
	};

	@Override
	public void touchMove(int _x, int _y) {
	};
}
