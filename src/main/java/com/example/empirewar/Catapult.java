/*
 * Drives a siege unit for either side. group sets the facing and the list it scans for enemies:
 * npcs_h for group 0, npcs for group 1. Status 0 decides, 1 walks forward without turning, 2
 * staggers, and 3 throws, asking effectmanager for a catapult stone on frame 4. skillCD[0] then
 * gates the next throw for 90. Only a group 1 catapult pays 80 gold when it dies.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import cx.tools.Tools;

public class Catapult extends Npcs {
	int att1val, runval,atttime;
	public Catapult(int _group, int _lv, float _x, float _y) {
		npcID = 8;
		lv = _lv;
		group = _group;
		img = MC.get().res_unittwo.img[0];
		frameOXY = MC.get().res_unittwo.frameOXY[0];
		atttime = 0;
		scale = 1.0f;
		moveSpeed = 2;baseMoveSpeed = moveSpeed;
		hpval = 500;hpvalmax = hpval;baseHpvalmax = hpvalmax;
		status = 0;
		canAtt = true;attPoint = Tools.getRandom(45, 55);baseAttPoint = attPoint;
		attRange = 400;
		
		// x and y are set only for groups 0 and 1.
		switch(_group){
		case 0:
			x = _x;		y = _y;			isL = false;
			break;
		case 1:
			x = _x;		y = _y;			isL = true;
			break;
		}
		lvLoad();
	}
	@Override
	public void upDate() {
		runRange();
		if (hpval <= 0) {
			hpval = 0;
			isOver();
		}
		if(hpval > hpvalmax){
			hpval = hpvalmax;
		}
		switch(group){
		case 0:
			// With no enemy left on the other side it goes idle.
			if(MC.get().npcmanager.count_h == 0){
				combat = false;
				status = 0;
			}
			break;
		case 1:
			if(MC.get().npcmanager.count == 0){
				combat = false;
				status = 0;
			}
			break;
		}
		switch (status) {
		// 静止
		case 0:
			if(combat){
				switch(group){
				case 0:
					// Slots are scanned in order. A filled slot out of range sets walk, but the
					// first in-range one sets throw (or wait on cooldown) and stops the scan.
					// Example: enemies 600 and 300 away give status 3. With no enemies, status is
					// left unchanged.
					for(int i = 0; i < MC.get().npcmanager.length; i++){
						if(MC.get().npcmanager.npcs_h[i] != null){
							if (Math.abs(x - MC.get().npcmanager.npcs_h[i].x) <= attRange) {
								if (canAtt) {
									status = 3;
								} else {
									status = 0;
								}
								break;
							}else status = 1;
						}
					}
					break;
				case 1:
					for(int i = 0; i < MC.get().npcmanager.length; i++){
						if(MC.get().npcmanager.npcs[i] != null){
							if (Math.abs(x - MC.get().npcmanager.npcs[i].x) <= attRange) {
								if (canAtt) {
									status = 3;
								} else {
									status = 0;
								}
								break;
							}else status = 1;
						}
					}
					break;
				}
			}
			break;
	        // 行走
		case 1:
			// runval cycles 0..3. Unlike Bull it never turns, and it rescans after each step.
			if (framePlay(2)) {
				runval++;
				if (runval > 3)
					runval = 0;
			}
			if(isL)x -= moveSpeed;
			else x += moveSpeed;
			switch(group){
			case 0:
				for(int i = 0; i < MC.get().npcmanager.length; i++){
					if(MC.get().npcmanager.npcs_h[i] != null){
						if (Math.abs(x - MC.get().npcmanager.npcs_h[i].x) <= attRange) {
							if (canAtt) {
								status = 3;
							} else {
								status = 0;
							}
							break;
						}else status = 1;
					}
				}
				break;
			case 1:
				for(int i = 0; i < MC.get().npcmanager.length; i++){
					if(MC.get().npcmanager.npcs[i] != null){
						if (Math.abs(x - MC.get().npcmanager.npcs[i].x) <= attRange) {
							if (canAtt) {
								status = 3;
							} else {
								status = 0;
							}
							break;
						}else status = 1;
					}
				}
				break;
			}
			break;
		case 2:
			if (framePlay(10)) {
				re_Frame();
				status = 0;
			}
			break;
			// 攻击1（抛石）
		case 3:
			// Every framePlay(1) tick moves att1val on. At 4 the stone is thrown and the cooldown
			// starts, and 9 resets to 0 before drawing, so img[3] needs frames 0..8.
			if(framePlay(1)){
				if(att1val == 0){
					MC.get().media.playSound(5);
				}
				att1val++;
				if (att1val == 4){
					attack();
					canAtt = false;
				}
				if (att1val > 8) {
					att1val = 0;
					status = 0;
				}
			}
			break;
		}
		if (!canAtt) {
			if (skillCD[0].cd(90)) {
				canAtt = true;
			}
		}
		if (canAtt) {
		}
	}
	@Override
	public void draw(Canvas g, Paint paint) {
		switch(status){
		case 0:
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
		}
	}
	public void choseDraw(Bitmap _img, Point _frameOXY, Canvas g, Paint paint){
		// Passes isL unflipped, where Bull passes !isL. There is no slow tint.
		Tools.paintAll(g, _img,
						x - MC.get().cameraX,
						y + z - MC.get().cy, z, 
						_frameOXY.x, 
						_frameOXY.y, 
						scale,
						isL, 0, paint);
		if(isL)peng.set(x - (_img.getWidth() - _frameOXY.x), y - _frameOXY.y, x + _frameOXY.x, y);
		else peng.set(x - _frameOXY.x, y - _frameOXY.y, x - _frameOXY.x + _img.getWidth(), y);
		drawBlood(g, paint);
	}
	@Override
	public void attack() {
		// The stone starts 100 units above the base point.
		MC.get().effectmanager.createCatapultStone(group,x, y - 100, isL,attPoint);
	}
	@Override
	public void beaten(float _hp, int _mode, int _attrib, float _time) {
		switch (_mode) {
		case 0:// 掉血
			// hpval can overshoot here in either direction; upDate clamps it to 0..hpvalmax.
			hpval -= _hp;
			MC.get().effectmanager.createEffect(20, x, y - img[0][0].getHeight() / 2, isL, scale, 0);
			break;
		case 1:// 加血
			hpval += _hp;
			break;
		case 2:
			// Mode 2 only deals damage; unlike Bull there is no slow and no stagger.
			hpval -= _hp;
			break;
		}
	}
	@Override
	public void isOver() {
		switch(group){
		case 1:
			MC.get().level.playgold += 80;
			break;
		}
		isDie = true;
	}
	public void re_Frame(){
		runval = 0;att1val = 0;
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
