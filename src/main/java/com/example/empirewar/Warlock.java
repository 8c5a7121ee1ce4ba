/*
 * Drives one spellcaster unit through a per-update state machine. upDate clamps health, picks a
 * target from the opposing array of the shared npc manager, advances the current state and runs
 * two cooldowns. Group 0 fights units in npcs_h and group 1 fights units in npcs. The melee hit
 * lands through attack on a fixed animation frame. The spell attack2 moves the highest-health
 * enemy within seeRange from the opposing array into the caster's own array and changes its group.
 * choseDraw rebuilds the collision rectangle peng that attack tests, so the hit uses the box from
 * the latest draw.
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

public class Warlock extends Npcs {
	// 0待机 1移动 2受击 3攻击1 4攻击2(法术)
	int runval, standval, att1val, att2val;

	/**
	 * True while the spell is ready; attack2 clears it whether or not a target was found, and the
	 * att2CD counter in upDate sets it again.
	 */
	boolean canAtt2;
	/**
	 * Index into inSeeRange of the spell target chosen by sort.
	 */
	int att2ArrayI;
	/**
	 * Counts updates while the spell cools down; reaching 600 re-arms canAtt2 and restarts at 0.
	 */
	int att2CD;
	/**
	 * Horizontal distance from x within which enemies count for the spell; y is never compared.
	 */
	int seeRange;
	/**
	 * Candidates gathered by sort for one cast, emptied after a cast.
	 */
	List<Npcs> inSeeRange = new ArrayList<Npcs>();

	public Warlock(int _group, int _lv, float _x, float _y) {
		npcID = 1;
		lv = _lv;
		group = _group;

		// Sprite set 60 is indexed [status][frame], so it needs frames for all five states used by
		// draw.
		img = MC.get().res_unit.img[60];
		frameOXY = MC.get().res_unit.frameOXY[60];

		scale = 1f;
		moveSpeed = 5;
		baseMoveSpeed = moveSpeed;
		hpval = 400;
		hpvalmax = 400;
		baseHpvalmax = hpvalmax;

		status = 1;// 默认为移动
		canAtt = true;
		canAtt2 = true;
		att2ArrayI = 0;

		// Melee damage (55 to 65) and reach (75 to 85) are rolled once per unit, and lvLoad is
		// called after every base stat is set.
		baseAttPoint = Tools.getRandom(55, 65);
		attPoint = baseAttPoint;
		attRange = Tools.getRandom(75, 85);

		seeRange = 200;
		inSeeRange.clear();
		// Group 1 starts facing left and group 0 facing right; any other group leaves x and y
		// unset.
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
		// Reaching 0 health marks the unit dead through isOver, and healing from beaten mode 1 is
		// capped here at hpvalmax.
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
		// 4攻击2(法术)
		switch (group) {
		// Group 0 targets npcs_h: with no enemies it idles and leaves combat, with one it takes
		// the first occupied slot, and with more it lets npcmanager.sort choose from this x.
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
			// Group 1 makes the same choice over npcs and count.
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
			// Idle loops two frames, switching every 3 framePlay ticks.
			if (framePlay(3)) {
				standval++;
				if (standval > 1)
					standval = 0;
			}
			if (combat) {
				switch (group) {
				case 0:
					if (MC.get().npcmanager.count_h > 0) {
						// The spell needs a ready cooldown, a target index from 1 to 97 (attack
						// leaves 99 as a marker) and the target within seeRange.
						if (canAtt2 && arrayI != 0 && arrayI < 98
								&& MC.get().npcmanager.npcs_h[arrayI] != null
								&& Math.abs(x
										- MC.get().npcmanager.npcs_h[arrayI].x) < seeRange) {
							status = 4;
						}
						// This runs after the spell check and overwrites status while the melee
						// attack is ready, so status 4 survives only while canAtt is false and the
						// target is within attRange.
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
					if (MC.get().npcmanager.count > 0) {
						// Same selection for group 1 against npcs.
						if (canAtt2 && arrayI != 0 && arrayI < 98
								&& MC.get().npcmanager.npcs[arrayI] != null
								&& Math.abs(x
										- MC.get().npcmanager.npcs[arrayI].x) < seeRange) {
							status = 4;
						}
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
			if (framePlay(2)) {
				runval++;
				if (runval > 2)
					runval = 0;
			}
			// The unit steps before turning toward the target, so a new facing applies on the next
			// update.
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
				if (canAtt2 && arrayI != 0 && arrayI < 98
						&& MC.get().npcmanager.npcs_h[arrayI] != null
						&& Math.abs(x
								- MC.get().npcmanager.npcs_h[arrayI].x) < seeRange) {
					status = 4;
				}
				// Reaching attRange returns to idle even if the spell was just chosen; idle then
				// decides between attack and chase.
				if (Math.abs(x - MC.get().npcmanager.npcs_h[arrayI].x) <= attRange)
					status = 0;
				break;
			case 1:
				if (x - MC.get().npcmanager.npcs[arrayI].x > 0)
					isL = true;
				else
					isL = false;
				if (canAtt2 && arrayI != 0 && arrayI < 98
						&& MC.get().npcmanager.npcs[arrayI] != null
						&& Math.abs(x
								- MC.get().npcmanager.npcs[arrayI].x) < seeRange) {
					status = 4;
				}
				if (Math.abs(x - MC.get().npcmanager.npcs[arrayI].x) <= attRange)
					status = 0;
				break;
			}
			break;

		case 2:
			// The hit reaction lasts framePlay(10), then every frame counter resets so the next
			// animation starts at frame 0.
			if (framePlay(10)) {
				re_Frame();
				status = 0;
			}
			break;

		case 3:
			// Melee plays frames 0 to 6: sound on frame 0, damage and cooldown start on frame 5. A
			// hit through beaten mode 0 before frame 5 switches to status 2 and cancels that
			// damage.
			if (framePlay(1)) {
				if (att1val == 0)
					MC.get().media.playSound(5);
				if (att1val == 5) {
					attack();
					canAtt = false;
				}
				att1val++;
				if (att1val > 6) {
					att1val = 0;
					status = 0;
				}
			}
			break;
		case 4:
			// The spell animation advances every 3 ticks and casts on frame 5.
			if (framePlay(3)) {
				if (att2val == 5) {
					attack2();
				}
				att2val++;
				if (att2val > 6) {
					att2val = 0;
					status = 0;
				}
			}
			break;
		}

		// 攻击1冷却
		if (!canAtt) {
			// skillCD[0].cd(30) decides when the melee attack is ready again.
			if (skillCD[0].cd(30)) {
				canAtt = true;
			}
		}
		// 攻击2冷却
		if (!canAtt2) {
			// At one step per update the spell re-arms after 600 updates.
			att2CD++;
			if (att2CD >= 600) {
				canAtt2 = true;
				att2CD=0;
			}
		}
	}

	@Override
	public void draw(Canvas g, Paint paint) {
		// The frame index comes from the counter of the current status; the hit reaction always
		// shows frame 0.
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
		case 4:
			choseDraw(img[status][att2val], frameOXY[status][att2val], g, paint);
			break;
		}
	}

	public void choseDraw(Bitmap _img, Point _frameOXY, Canvas g, Paint paint) {
		// A slowed unit is tinted with ccf; paint.reset afterwards keeps the tint off later draws
		// that share this Paint.
		if (moveSpeed < baseMoveSpeed) {
			paint.setColorFilter(ccf);
		}
		Tools.paintAll(g, _img, x - MC.get().cameraX, (y + z)
				- MC.get().cy, z, _frameOXY.x, _frameOXY.y, scale,
				isL, 0f, paint);
		paint.reset();
		// peng spans one frame in world coordinates with its bottom edge at y; e.g. x 500, frame
		// origin x 30 and width 100 give 470 to 570 facing right and 430 to 530 mirrored.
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
			// Faces the target, then deals beaten mode 0 damage only if the two collision
			// rectangles overlap.
			if (x - MC.get().npcmanager.npcs_h[arrayI].x > 0)
				isL = true;
			else
				isL = false;
			if (MC.get().npcmanager.npcs_h[arrayI] != null) {
				if (RectF.intersects(peng, MC.get().npcmanager.npcs_h[arrayI].peng)) {
					MC.get().npcmanager.npcs_h[arrayI].beaten(attPoint,
							0, 0, 0f);
				}
			}
			break;
		case 1:
			if (x - MC.get().npcmanager.npcs[arrayI].x > 0)
				isL = true;
			else
				isL = false;
			if (MC.get().npcmanager.npcs[arrayI] != null) {
				if (RectF.intersects(peng, MC.get().npcmanager.npcs[arrayI].peng)) {
					MC.get().npcmanager.npcs[arrayI].beaten(attPoint, 0,
							0, 0f);
				}
			}
			break;
		}
		// 99 marks the target as spent and blocks the spell checks until the next upDate chooses a
		// target again.
		arrayI = 99;
	}

	// 法术：将范围内血量最高的敌人转为己方
	public void attack2() {
		// sort both fills inSeeRange and returns the index of the highest-health candidate.
		att2ArrayI = sort();// 排序range内目标HP
		// With no candidate the cooldown still starts, so a failed cast also waits 600 updates.
		if (inSeeRange.size() == 0) {
			canAtt2 = false;
		} else {
			MC.get().media.playSound(4);

			switch (group) {// 设置目标归属
			case 0:
				// A group 0 caster owns npcs. The target goes into the first free slot from index
				// 1 to length - 3 and gets group 0, then its slot in npcs_h is found by identity
				// and cleared.
				for (int i = 1; i < MC.get().npcmanager.length - 2; i++) {
					if (MC.get().npcmanager.npcs[i] == null) {
						MC.get().npcmanager.npcs[i] = inSeeRange
								.get(att2ArrayI);
						MC.get().npcmanager.npcs[i].group = 0;
						break;
					}
				}
				for (int i = 1; i < MC.get().npcmanager.length - 2; i++) {
					if (MC.get().npcmanager.npcs_h[i] != null) {
						if (MC.get().npcmanager.npcs_h[i] == inSeeRange
								.get(att2ArrayI)) {
							MC.get().npcmanager.npcs_h[i] = null;
							break;
						}
					}
				}
				break;
			case 1:
				// Group 1 does the reverse, from npcs into npcs_h.
				for (int i = 1; i < MC.get().npcmanager.length - 2; i++) {
					if (MC.get().npcmanager.npcs_h[i] == null) {
						MC.get().npcmanager.npcs_h[i] = inSeeRange
								.get(att2ArrayI);
						MC.get().npcmanager.npcs_h[i].group = 1;
						break;
					}
				}
				for (int i = 1; i < MC.get().npcmanager.length - 2; i++) {
					if (MC.get().npcmanager.npcs[i] != null) {
						if (MC.get().npcmanager.npcs[i] == inSeeRange
								.get(att2ArrayI)) {
							MC.get().npcmanager.npcs[i] = null;
							break;
						}
					}
				}
				break;
			}

			canAtt2 = false;
			// Emptying the list stops the next sort from mixing old candidates with new ones.
			inSeeRange.removeAll(inSeeRange);
		}
	}

	@Override
	public void beaten(float _hp, int _mode, int _attrib, float _time) {// 被攻击后
		// Mode 0 damages and interrupts any state, attacks included. Mode 1 heals, and upDate caps
		// it. Mode 2 damages, halves moveSpeed for _time and interrupts only idle or movement.
		switch (_mode) {
		case 0:// 损血
			hpval -= _hp;
			if (status != 2)
				status = 2;
			// Effect 20 appears at half the height of the first idle frame.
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

	// 索敌模块
	public int sort() {// 根据血量
		// Scans indices 1 to length - 6 of the opposing array and keeps units within seeRange of
		// x. The strict > keeps the earliest candidate on equal health, and 0 is returned when
		// nothing is found.
		int best = 0;
		switch (group) {
		case 0:
			for (int i = 1; i < MC.get().npcmanager.length - 5; i++) {
				if (MC.get().npcmanager.npcs_h[i] != null)
					if (Math.abs(x - MC.get().npcmanager.npcs_h[i].x) <= seeRange) {
						inSeeRange.add(MC.get().npcmanager.npcs_h[i]);
					}
			}
			if (inSeeRange.size() > 0) {
				for (int i = 0; i < inSeeRange.size(); i++) {
					if (inSeeRange.get(i).hpval > inSeeRange.get(best).hpval)
						best = i;
				}
			}
			break;
		case 1:
			for (int i = 1; i < MC.get().npcmanager.length - 5; i++) {
				if (MC.get().npcmanager.npcs[i] != null)
					if (Math.abs(x - MC.get().npcmanager.npcs[i].x) <= seeRange) {
						inSeeRange.add(MC.get().npcmanager.npcs[i]);
					}
			}
			if (inSeeRange.size() > 0) {
				for (int i = 0; i < inSeeRange.size(); i++) {
					if (inSeeRange.get(i).hpval > inSeeRange.get(best).hpval)
						best = i;
				}
			}
			break;
		}
		return best;
	}

	@Override
	public void isOver() {
		switch (group) {
		case 1:
			// Only group 1 units give gold when they die, 40 here.
			MC.get().level.playgold += 40;
			break;
		}
		isDie = true;
	}

	public void re_Frame() {
		// Resets all four animation counters when the hit reaction ends.
		standval = 0;
		runval = 0;
		att1val = 0;
		att2val = 0;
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
