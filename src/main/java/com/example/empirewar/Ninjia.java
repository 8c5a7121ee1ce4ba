/*
 * A melee unit that, on each update, clamps its health and picks a target from the opposing side's
 * array in the shared npc manager. It then advances a state machine held in status: 0 stand, 1
 * run, 2 hit recoil, 3 basic attack and 4 special. upDate moves the per-state frame counters, and
 * draw reads them to choose img[status][frame]. choseDraw also rebuilds the peng hit box that
 * attack tests against the target's box. Group 0 fights npcs_h and count_h, group 1 fights npcs
 * and count, and the skillCD cooldowns re-enable canAtt and canAtt2.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import cx.tools.Tools;

public class Ninjia extends Npcs {
	int att1val;
	int att2val, att2time;
	int standval, runval;

	/**
	 * Attack power and range are each drawn between 45 and 55. lvLoad runs last so it sees these
	 * base values, and the unit starts in status 1, running.
	 */
	public Ninjia(int _group, int _lv, float _x, float _y) {
		super();
		npcID = 6;
		lv = _lv;
		group = _group;
		x = _x;
		y = _y;
		img = MC.get().res_unittwo.img[3];
		frameOXY = MC.get().res_unittwo.frameOXY[3];
		scale = 1.2f;
		moveSpeed = 6;
		baseMoveSpeed = moveSpeed;

		hpval = 500;
		hpvalmax = hpval;
		baseHpvalmax = hpvalmax;
		status = 1;
		canAtt = true;
		baseAttPoint = Tools.getRandom(45, 55);
		attPoint = baseAttPoint;
		attRange = Tools.getRandom(45, 55);
		lvLoad();
	}

	@Override
	public void upDate() {
		runRange();

		// Ends the slow applied by beaten mode 2 once speedDowntime has passed.
		if (speedDownOver(speedDowntime)) {
			moveSpeed = baseMoveSpeed;
		}

		// At zero health isOver flags the unit dead; healing from beaten mode 1 can overshoot, so
		// health is also capped at hpvalmax.
		if (hpval <= 0) {
			hpval = 0;
			isOver();
		}
		if (hpval > hpvalmax) {
			hpval = hpvalmax;
		}

		// pick the target enemy for this unit's side
		switch (group) {
		case 0:
			// With no enemies left the unit idles out of combat; with one, the first non-null slot
			// is the target; with more, sort chooses the index from this unit's x.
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
			if (framePlay(3)) {
				standval++;
				if (standval > 3) {
					standval = 0;
				}
			}
			// isL is true when the target lies to the left, i.e. this x is larger.
			if (combat) {
				switch (group) {
				case 0:
					if (x - MC.get().npcmanager.npcs_h[arrayI].x > 0) {
						isL = true;
					} else {
						isL = false;
					}
					if (MC.get().npcmanager.count_h > 0) {
						// If canAtt is true the next branch overwrites status 4 with 3 or 1, so
						// the special only holds while the basic attack is cooling down and the
						// target is within attRange.
						if (canAtt2)
							status = 4;

						if (canAtt) {
							if (Math.abs(x
									- MC.get().npcmanager.npcs_h[arrayI].x) < attRange) {
								status = 3;
							} else {
								status = 1;
							}
						} else {
							if (Math.abs(x
									- MC.get().npcmanager.npcs_h[arrayI].x) > attRange) {
								status = 1;
							}
						}
					}
					break;
				case 1:
					if (x - MC.get().npcmanager.npcs[arrayI].x > 0) {
						isL = true;
					} else {
						isL = false;
					}
					if (MC.get().npcmanager.count > 0) {
						if (canAtt2)
							status = 4;

						if (canAtt) {
							if (Math.abs(x
									- MC.get().npcmanager.npcs[arrayI].x) < attRange) {
								status = 3;
							} else {
								status = 1;
							}
						} else {
							if (Math.abs(x
									- MC.get().npcmanager.npcs[arrayI].x) > attRange) {
								status = 1;
							}
						}
					}
					break;
				}
			}

			break;
		// Each update moves moveSpeed toward the facing side, then re-faces and stops as soon as
		// the distance is at most attRange.
		case 1:
			if (canAtt2)
				status = 4;
			if (isL) {
				x -= moveSpeed;
			} else {
				x += moveSpeed;
			}
			if (framePlay(2)) {
				runval++;
				if (runval > 5) {
					runval = 0;
				}
			}
			switch (group) {
			case 0:
				if (x - MC.get().npcmanager.npcs_h[arrayI].x > 0) {
					isL = true;
				} else {
					isL = false;
				}
				if (Math.abs(x - MC.get().npcmanager.npcs_h[arrayI].x) <= attRange) {
					status = 0;
				}
				break;
			case 1:
				if (x - MC.get().npcmanager.npcs[arrayI].x > 0) {
					isL = true;
				} else {
					isL = false;
				}
				if (Math.abs(x - MC.get().npcmanager.npcs[arrayI].x) <= attRange) {
					status = 0;
				}
				break;
			}
			break;
		case 2:
			// Recoil lasts until framePlay(10) reports done, then frame counters reset and the
			// unit stands.
			if (framePlay(10)) {
				re_Frame();
				status = 0;
			}
			break;
		case 3:
			// Four frames, att1val 0 to 3: sound on 0, the hit and cooldown start on 2, then back
			// to stand.
			if (framePlay(1)) {
				if (att1val == 0) {
					MC.get().media.playSound(5);
				}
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
		case 4:
			// Frames 0 to 7 advance one per tick. Frame 8 holds until att2time exceeds 5 (6
			// ticks). Frame 9 spawns swords on its first tick, holds until att2time exceeds 10 (11
			// ticks) and clears canAtt2. Frame 10 then ends the skill.
			if (framePlay(2)) {
				if (att2val == 8) {
					att2time++;
					if (att2time > 5) {
						att2val++;
						att2time = 0;
					}
				} else if (att2val == 9) {
					if (att2time == 0) {
						switch (group) {
						case 0:
							for (int i = 0; i < MC.get().npcmanager.length; i++) {
								if (MC.get().npcmanager.npcs_h[i] != null) {
									// Group 0 hits every enemy within 800 of its own x; group 1
									// uses a fixed 800-wide band starting at cameraX.
									if (MC.get().npcmanager.npcs_h[i].x >= x - 800
											&& MC.get().npcmanager.npcs_h[i].x <= x + 800) {

										MC.get().effectmanager.createhandSword(
												group, x, i, attPoint);
									}
								}
							}
							break;
						case 1:
							for (int i = 0; i < MC.get().npcmanager.length; i++) {
								if (MC.get().npcmanager.npcs[i] != null) {
									if (MC.get().npcmanager.npcs[i].x > MC.get().cameraX
											&& MC.get().npcmanager.npcs[i].x < MC.get().cameraX
													+ MC.SCREEN_WIDTH) {
										MC.get().effectmanager.createhandSword(
												group, x, i, attPoint);
									}
								}
							}
							break;
						}
					}
					att2time++;
					if (att2time > 10) {
						canAtt2 = false;
						att2val++;
						att2time = 0;
					}
				} else {
					att2val++;
				}
				// Reached once, on the tick att2val steps from 5 to 6: the unit jumps 260 away
				// from the side it faces.
				if (att2val == 6) {
					if (isL) {
						x += 260;
					} else {
						x -= 260;
					}
				}

				if (att2val > 9) {
					att2val = 0;
					status = 0;
				}
			}
			break;
		}

		// Cooldowns are polled on each update only while the skill is unavailable.
		if (!canAtt) {
			if (skillCD[0].cd(30)) {
				canAtt = true;
			}
		}
		if (!canAtt2) {
			if (skillCD[1].cd(210)) {
				canAtt2 = true;
			}
		}

	}

	@Override
	public void draw(Canvas g, Paint paint) {
		// Counters are reset inside upDate before they pass their last frame, so the indexes here
		// stay in range, with att2val at most 9.
		switch (status) {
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
		}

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

	public void choseDraw(Bitmap _img, Point _frameOXY, Canvas g, Paint paint) {
		// Slowed units are tinted with ccf; paint.reset afterwards keeps the filter from reaching
		// the next draw.
		if (moveSpeed < baseMoveSpeed) {
			paint.setColorFilter(ccf);
		}

		Tools.paintAll(g, _img, x - MC.get().cameraX, y + z
				- MC.get().cy, z, _frameOXY.x, _frameOXY.y,
				scale, !isL, 0, paint);
		paint.reset();

		// The box is anchored at frameOXY and mirrored with the image. For example, width 100, ox
		// 40, scale 1.2 gives x-72 to x+48 facing left and x-48 to x+72 facing right.
		if (isL) {
			peng.set(x - ((_img.getWidth() * scale) - (_frameOXY.x * scale)),
					y - (_frameOXY.y * scale), x + (_frameOXY.x * scale), y);
		} else {
			peng.set(x - (_frameOXY.x * scale), y - (_frameOXY.y * scale), x
					- (_frameOXY.x * scale) + (_img.getWidth() * scale), y);
		}
		drawBlood(g, paint);
	}

	@Override
	public void attack() {
		// Damages only the current target, and only if the boxes overlap, using mode 0.
		switch (group) {
		case 0:
			if (MC.get().npcmanager.npcs_h[arrayI] != null) {
				if (RectF.intersects(peng, MC.get().npcmanager.npcs_h[arrayI].peng)) {
					MC.get().npcmanager.npcs_h[arrayI].beaten(attPoint, 0, 0,
							0);
				}
			}
			break;
		case 1:
			if (MC.get().npcmanager.npcs[arrayI] != null) {
				if (RectF.intersects(peng, MC.get().npcmanager.npcs[arrayI].peng)) {
					MC.get().npcmanager.npcs[arrayI].beaten(attPoint, 0, 0,
							0);
				}
			}
			break;
		}
	}

	@Override
	public void beaten(float _hp, int _mode, int _attrib, float _time) {
		// Mode 0 deals damage and forces recoil unless the unit is already recoiling or in the
		// special. Mode 1 heals. Mode 2 damages, halves speed for _time and interrupts only stand
		// or run.
		switch (_mode) {
		case 0:
			hpval -= _hp;
			if (status != 2 && status != 4) {
				status = 2;
			}

			MC.get().effectmanager.createEffect(20, x, y
					- (img[0][0].getHeight() / 2), isL, scale, 0);
			break;
		case 1:
			hpval += _hp;
			break;
		case 2:
			hpval -= _hp;
			moveSpeed = baseMoveSpeed / 2;
			speedDowntime = _time;
			if (status == 0 || status == 1) {
				status = 2;
			}
			break;
		}
	}

	@Override
	public void isOver() {
		switch (group) {
		case 1:
			MC.get().level.playgold += 4;
			break;
		}
		isDie = true;
	}

	/**
	 * att2val is not cleared here; the special resets it itself when it finishes.
	 */
	public void re_Frame() {
		standval = 0;
		runval = 0;
		att1val = 0;
	}

}
