/*
 * A defensive tower for either side, placed at a fixed spot by group, that shoots magic bullets at
 * enemies and degrades as it is hit. upDate scans the opposing side's unit array each frame and
 * calls attack when a unit is in range. beaten lowers hp and switches the image and attack power
 * by hp ratio. draw paints the current image and refreshes the collision rectangle peng.
 */
package com.example.empirewar;

import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class Tower extends Npcs {

	//当前图片序号
	int imgval;
	int dietime;	//死亡倒计时
	//构造方法 按阵营设置塔的位置
	public Tower(int _group,int _lv) {
		lv = _lv;
		img = MC.get().res_unit.img[1];
		group = _group;
		npcID = 98;
		scale = 0.75f;
		switch (group){
			case 0:
				x = 350;
				y = 315;
				break;
			case 1:
				x = 1650;
				y = 315;
				break;
		}
		hpval = 7000;
		hpvalmax = 7000;
		canAtt = true;
		dietime = 30;
		attPoint = 80;
		baseAttPoint = 80;
		attRange = 250;
		lvLoad();
	}
	@Override
	public void upDate() {
		if (hpval <= 0){
			// After hp reaches zero this counts down once per update, so isDie is set 30 updates
			// later.
			dietime--;
			if (dietime <= 0){
				isDie = true;
			}
		}
//		检测攻击范围内的敌方单位
		if (canAtt){
			// Group 0 targets units in npcs_h and group 1 targets npcs, measuring horizontal
			// distance only. The first unit within attRange triggers one shot, and canAtt then
			// stays false until the cooldown frees it.
			switch (group){
				case 0:
					for (int i = 0; i < MC.get().npcmanager.length; i++) {
						if (MC.get().npcmanager.npcs_h[i]==null){
							continue;
						}
						if (Math.abs(x-MC.get().npcmanager.npcs_h[i].x) <= attRange){
							attack();
							canAtt = false;
							break;
						}
					}
					break;
				case 1:
					for (int i = 0; i < MC.get().npcmanager.length; i++) {
						if (MC.get().npcmanager.npcs[i]==null){
							continue;
						}
						if (Math.abs(x-MC.get().npcmanager.npcs[i].x) <= attRange){
							attack();
							canAtt = false;
							break;
						}
					}
					break;
			}
		}
		// A false canAtt flips back only once skillCD[0].cd(30) returns true; a true canAtt is
		// left true.
		if ((!canAtt&&skillCD[0].cd(30))||canAtt){
			canAtt = true;
		}
	}
	@Override
	public void draw(Canvas g, Paint paint) {
		Tools.paintAll(g, img[0][imgval], x-MC.get().cameraX, y-MC.get().cy, z, img[0][imgval].getWidth()/2, img[0][imgval].getHeight(), scale, false, 0, paint);
		// The hit box is the image rectangle standing on (x, y) in world coordinates, not the
		// camera-offset position used for drawing.
		peng.set(x-img[0][imgval].getWidth()/2,
				y-img[0][imgval].getHeight(),
				x+img[0][imgval].getWidth()/2,
				y);
		drawBlood(g, paint);
	}

	@Override
	public void attack() {
		// imgval 3 is the destroyed image set by beaten, so a ruined tower fires nothing even
		// though upDate keeps scanning.
		if (imgval < 3){
			MC.get().effectmanager.createMagicBullet(x-5,y-115,group,attPoint);
		}
	}

	@Override
	public void beaten(float _hp, int _mode, int _attrib, float _time) {
		hpval -= _hp;
		if (imgval < 3){
			MC.get().effectmanager.createEffect(20,x,y-img[0][0].getHeight()/2,isL,scale, npcID);
		}

		// The checks run in order, so the lower threshold wins. With hpvalmax 7000, hp 2800 gives
		// image 1 and attack 64, and hp 1050 gives image 2 and attack 40.
		if(hpval/hpvalmax <= 0.4){
			imgval = 1;
			attPoint =(int) (baseAttPoint * 0.8f);
		}
		if(hpval/hpvalmax <= 0.15){
			imgval = 2;
			attPoint =(int) (baseAttPoint * 0.5f);
		}
		if (hpval <= 0){
			imgval = 3;
		}
	}

	@Override
	public void isOver() {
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
