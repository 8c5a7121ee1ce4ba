/*
 * Drives the player-controlled Swordman unit. Each upDate call keeps it inside the camera band,
 * expires slowdown, handles death and regeneration, re-enables attacks and picks a target from the
 * npc manager's npcs_h array. It then advances a status machine: 0 idle, 1 move, 2 stagger, and 3
 * to 5 for the three attack sequences. draw chooses the bitmap and offset for the current status
 * and frame counter, and choseDraw rebuilds peng, the box that attack tests against each npcs_h
 * entry's peng. Touch handlers switch between status 1 and 0 and set facing, while beaten applies
 * damage from other units.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import cx.tools.Tools;

public class Swordman extends Npcs {

	int playerID;
	/**
	 * Frame counters for each animation (standval 0..2, runval 0..7, att1val 0..6, att2val 0..20,
	 * att3val 0..7), plus tick counters for regeneration, the ice burst and the att3 windup.
	 */
	int standval, runval, att1val, att2val, att3val, bloodtime, att3icetime, att3time;
	boolean iceOpen;
	/**
	 * Where the next ice effect is placed: while iceOpen is false it tracks 100 ahead of x in the
	 * facing direction, then it steps 45 per spawn.
	 */
	float ice_x;
	/**
	 * Each working stat is paired with a base value so upDate can restore it after a slowdown, as
	 * it does for moveSpeed; lvLoad runs only after all of them are set.
	 */
	public Swordman(int _lv, float _x, float _y) {
		group = 0;
		lv = _lv;
		img = MC.get().res_player.img;
		frameOXY = MC.get().res_player.frameOXY;
		x = _x;
		y = _y;
		npcID = 0;
		moveSpeed = 8;
		baseMoveSpeed = 8;
		attPoint = 50;
		baseAttPoint = 50;
		scale = 1.2f;
		hpval = 700;
		hpvalmax = 700;
		baseHpvalmax = 700;
		canAtt = true;
		canAtt2 = true;
		canAtt3 = true;
		attRange = 120;
		lvLoad();
	}

	@Override
	public void upDate() {
		// runRange runs before this tick's movement, so a step taken in status 1 is clamped at the
		// start of the next tick.
		runRange();
		if (speedDownOver(speedDowntime))
			moveSpeed = baseMoveSpeed;
		if (hpval <= 0) {
			hpval = 0;
			isOver();
		} else {
			// With hp above zero, every fpsval*2 ticks adds 3% of hpvalmax, which is 21 at 700;
			// the clamp below caps it at hpvalmax.
			bloodtime++;
			if (bloodtime > MC.get().fpsval * 2) {
				bloodtime = 0;
				hpval += hpvalmax * 0.03f;
			}
		}
		if (hpval > hpvalmax)
			hpval = hpvalmax;
		// Because of &&, cd is only called while the matching flag is false; each flag uses its
		// own skillCD entry and value (30, 150, 450).
		if (!canAtt && skillCD[0].cd(30))// 攻击间隔
			canAtt = true;
		if (!canAtt2 && skillCD[1].cd(150))
			canAtt2 = true;
		if (!canAtt3 && skillCD[2].cd(450))
			canAtt3 = true;
		// With no enemies, status is forced to 0 on every tick, which cancels a move or attack.
		// Otherwise arrayI must name an occupied npcs_h slot, because case 0 dereferences it.
		if (MC.get().npcmanager.count_h == 0)
			status = 0;
		else if (MC.get().npcmanager.count_h == 1) {
			for (int i = 0; i < MC.get().npcmanager.length; i++) {
				if (MC.get().npcmanager.npcs_h[i] != null) {
					arrayI = i;
					break;
				}
			}
		} else if (MC.get().npcmanager.count_h > 1) {
			// Picks the enemy nearest in x. best starts at slot 0; if that slot is empty, best moves to
			// the first occupied slot, which becomes the comparison base.
			int best = 0;
			for (int i = 0; i < MC.get().npcmanager.length; i++) {
				if (MC.get().npcmanager.npcs_h[i] != null) {
					// Ties keep the earlier slot because the test is strict. Example: x=500, with
					// slot 0 at 450 and slot 1 at 560; 60 < 50 fails, so arrayI stays 0.
					if (MC.get().npcmanager.npcs_h[best] != null) {
						if (Math
								.abs(MC.get().npcmanager.npcs_h[i].x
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

		switch (status) {
		case 0:
			// 站
			if (framePlay(3)) {
				standval++;
				if (standval > 2) {
					standval = 0;
				}
			}
			// Auto attack from idle only: if canAtt is set and the target is closer than attRange
			// (120), the unit turns toward it and starts the status 3 swing.
			if (canAtt) {
				if (MC.get().npcmanager.count_h != 0) {
					if (Math.abs(x
							- MC.get().npcmanager.npcs_h[arrayI].x) < attRange) {
						if (x > MC.get().npcmanager.npcs_h[arrayI].x)
							isL = true;
						else
							isL = false;
						status = 3;
					}
				}
			}
			break;
		case 1:
			// Eight-frame loop that moves moveSpeed per tick, so a slowed unit steps 4 instead of
			// 8.
			if (framePlay(2)) {
				runval++;
				if (runval > 7) {
					runval = 0;
				}
			}
			if (isL)
				x -= moveSpeed;
			else
				x += moveSpeed;
			break;
		case 2:
			// The stagger holds until framePlay(10) is true, then re_Frame zeroes every counter so
			// the interrupted animation restarts from frame 0.
			if (framePlay(10)) {
				re_Frame();
				status = 0;
			}
			break;
		case 3:
			// Sound plays on frame 0 and the hit lands on frame 3; canAtt clears only after frame
			// 6, so the cooldown starts once the swing ends.
			if (framePlay(1)) {
				if (att1val == 0)
					MC.get().media.playSound(5);
				if (att1val == 3)
					attack();
				att1val++;
				if (att1val > 6) {
					att1val = 0;
					canAtt = false;
					status = 0;
				}
			}
			break;
		case 4:
			if (framePlay(1)) {
				// canAtt2 is cleared on every frame; hits land on frames 2, 6, 10, 13 and 17,
				// giving five hits over 21 frames.
				canAtt2 = false;
				if (att2val == 2 || att2val == 6 || att2val == 10
						|| att2val == 13 || att2val == 17) {
					MC.get().media.playSound(7);
					attack();
				}
				att2val++;
				if (att2val > 20) {
					att2val = 0;
					status = 0;
				}
			}
			break;
		case 5:
			if (framePlay(2)) {
				// Frame 0 is held for six framePlay(2) ticks by att3time. The effect spawns and
				// canAtt3 clears only on the first of those ticks, 27*scale (32.4 at 1.2) on the
				// side opposite the facing and 38*scale up.
				if (att3val == 0) {
					if (att3time == 0) {
						if (isL)
							MC.get().effectmanager.createEffect(0,
									x + 27 * scale, y - 38 * scale, false,
									scale, 0);
						else
							MC.get().effectmanager.createEffect(0,
									x - 27 * scale, y - 38 * scale, false,
									scale, 0);
						canAtt3 = false;
					}
					att3time++;
					if (att3time > 5) {
						att3val++;
						att3time = 0;
					}
				} else if (att3val == 2) {
					// Frame 2 starts the ice burst handled after the switch, which keeps running
					// on its own ticks after the animation ends.
					iceOpen = true;
					att3val++;
				} else
					att3val++;
				if (att3val > 7) {
					att3val = 0;
					status = 0;
				}
			}
			break;
		}
		// Every second tick spawns effect 2 carrying attPoint at ice_x, then moves ice_x 45
		// further. It stops at att3icetime 10, so five effects land 100, 145, 190, 235 and 280
		// from x.
		if (iceOpen) {
			att3icetime++;
			if (att3icetime % 2 == 0)
				if (isL) {
					MC.get().effectmanager.createEffect(2, ice_x, y,
							isL, 1, attPoint);
					ice_x -= 45;
				} else {
					MC.get().effectmanager.createEffect(2, ice_x, y,
							isL, 1, attPoint);
					ice_x += 45;
				}
			if (att3icetime >= 10) {
				ice_x = 0;
				att3icetime = 0;
				iceOpen = false;
			}
		} else {
			// While no burst is running, ice_x follows x, so a burst begins 100 in front of the
			// current position.
			if (isL)
				ice_x = x - 100;
			else
				ice_x = x + 100;
		}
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
		case 4:
			choseDraw(img[status][att2val], frameOXY[status][att2val], g, paint);
			break;
		case 5:
			choseDraw(img[status][att3val], frameOXY[status][att3val], g, paint);
			break;
		}
	}

	/**
	 * A slowed unit is drawn through ccf, and paint.reset keeps that filter off later draws. peng
	 * is the scaled frame box mirrored for facing: width 100, offset 40 and scale 1.2 give
	 * x-48..x+72 facing right and x-72..x+48 facing left.
	 */
	public void choseDraw(Bitmap _img, Point _frameOXY, Canvas g, Paint paint) {
		if (moveSpeed < baseMoveSpeed)
			paint.setColorFilter(ccf);
		Tools.paintAll(g, _img, x - MC.get().cameraX, y + z
				- MC.get().cy, z, _frameOXY.x, _frameOXY.y,
				scale, isL, 0, paint);
		paint.reset();
		if (isL)
			peng.set(x
					- (_img.getWidth() * scale - _frameOXY.x
							* scale), y - _frameOXY.y * scale, x + _frameOXY.x
					* scale, y);
		else
			peng.set(x - _frameOXY.x * scale, y - _frameOXY.y * scale, x
					- _frameOXY.x * scale + _img.getWidth() * scale, y);
		drawBlood(g, paint);
	}

	/**
	 * Damages every npcs_h unit whose peng overlaps this unit's peng from the last draw, so one
	 * swing can hit several enemies.
	 */
	@Override
	public void attack() {
		for (int i = 0; i < MC.get().npcmanager.length; i++) {
			if (MC.get().npcmanager.npcs_h[i] != null) {
				if (MC.get().npcmanager.npcs_h[i].peng != null) {
					if (RectF.intersects(peng, MC.get().npcmanager.npcs_h[i].peng))
						MC.get().npcmanager.npcs_h[i].beaten(
								attPoint, 0, 0, 0);
				}
			}
		}
	}

	@Override
	public void beaten(float _hp, int _mode, int _attrib, float _time) {
		switch (_mode) {
		case 0:// 物理攻击
			hpval -= _hp;
			if (status == 0 || status == 1)
				status = 2;
			MC.get().effectmanager.createEffect(20, x, y - img[0][0].getHeight() / 2, isL, scale, 0);
			break;
		case 1:// 回血
			hpval += _hp;
			break;
		case 2:// 减速
			hpval -= _hp;
			moveSpeed = baseMoveSpeed / 2;
			speedDowntime = _time / 2;
			if (status == 0 || status == 1)
				status = 2;
			break;
		}
	}

	@Override
	public void isOver() {
		isDie = true;
	}

	// Keeps the player inside the screen and scrolls the camera when near an edge
	@Override
	public void runRange() {
		// The camera cameraX stays between 0 and 1200. The player is held in the 300..500 band by
		// scrolling, and at either end of the camera range is clamped to 140..660.
		if (x < MC.get().cameraX + 300) {
			if (MC.get().cameraX == 0) {
				if (x < MC.get().cameraX + 140)
					x = MC.get().cameraX + 140;
			} else {
				MC.get().cameraX -= moveSpeed;
				x = MC.get().cameraX + 300;
			}
		} else if (x > MC.get().cameraX + 500) {
			if (MC.get().cameraX == 1200) {
				if (x > MC.get().cameraX + 660)
					x = MC.get().cameraX + 660;
			} else {
				MC.get().cameraX += moveSpeed;
				x = MC.get().cameraX + 500;
			}
		}
	}

	public void re_Frame() {
		standval = 0;
		runval = 0;
		att1val = 0;
		att2val = 0;
		att3val = 0;
	}

	@Override
	public void touchDown(int _x, int _y) {
		// A touch exactly at x counts as left.
		status = 1;
		// Touch x is in screen space; adding cameraX makes it comparable with the world x.
		if (MC.get().cameraX + _x > x)
			isL = false;
		else if (MC.get().cameraX + _x <= x)
			isL = true;
	}

	@Override
	public void touchUp(int _x, int _y) {
		// Releasing zeroes every frame counter and returns to idle, even mid-attack.
		re_Frame();
		status = 0;
	}

	@Override
	public void touchMove(int _x, int _y) {
		status = 1;
		if (MC.get().cameraX + _x > x)
			isL = false;
		else if (MC.get().cameraX + _x <= x)
			isL = true;
	}
}
