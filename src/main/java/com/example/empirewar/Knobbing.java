/*
 * A boss enemy that, on each upDate, clamps its health, picks the nearest npcmanager entry as
 * arrayI and runs a status state machine: 0 idles and decides, 1 runs to the target, 2 is hit
 * stun, 3 is a melee swing and 5 is a heavy slam. The slam hits every overlapping npc for triple
 * damage and shakes the camera. choseDraw paints the current frame and rebuilds peng, the hit box
 * that attack and attack1 test on the next update.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import cx.tools.Tools;

public class Knobbing extends Npcs{
	
	int playerID; 			// 锁定敌人的人物ID编号
	int runval; 			// 跑动帧放速度
	int standval; 			// 站立帧放 
	int att1val; 			// 1号技能放的帧速度 
	int att2val; 			// 2号技能放的帧速度 
	int att2times; 			// 2号技能次数
	int att3val; 			// 3号技能
	int att3time; 			// 3号技能次数
	int att3CD; 			// 3号技能CD时间
	boolean canAtt3; 		// 判断是否可以攻击3号技能

	public Knobbing(int _lv, float _x, float _y){
		lv = _lv;
		group = 1; 			// 1:敌对 0:友军
		img = MC.get().res_boss.img[0];
		frameOXY = MC.get().res_boss.frameOXY[0];
		
		x = _x;
		y = _y;
		isL = true;
		
		moveSpeed = 3; 						// 当前移动速度
		baseMoveSpeed = 3; 					// 基础移动速度
		attPoint = 60; 						// 当前攻击力
		baseAttPoint = 60; 					// 基础攻击力
		hpval = 1200f;
		hpvalmax = 1200f;
		baseHpvalmax = hpvalmax;
		
		canAtt = true; 						// 1号技能CD
		
		attRange = 80; 						// 普通攻击距离
		
		lvLoad();
	}
	
	public void upDate(){
		runRange();
		
		// 减速恢复
		if(speedDownOver(speedDowntime)){
			moveSpeed = baseMoveSpeed;
		}
		
		// 判断生命值范围
		if(hpval <= 0){
			hpval = 0;
			isOver();
		}
		if(hpval > hpvalmax){
			hpval = hpvalmax;
		}
				
		// With one npc, arrayI is the first filled slot. With several, it is the slot closest by
		// x, and ties keep the earlier slot.
		if(MC.get().npcmanager.count == 0){
			status = 0;
			combat = false;
		}else if(MC.get().npcmanager.count == 1){
			for(int i=0;i<MC.get().npcmanager.length;i++){
				if(MC.get().npcmanager.npcs[i] != null){
					arrayI = i;
					break;
				}
			}
		}else if(MC.get().npcmanager.count > 1){
			int best = 0;
			for(int i=0;i<MC.get().npcmanager.length;i++){
				if(MC.get().npcmanager.npcs[i] != null){
					if(MC.get().npcmanager.npcs[best] != null){
						if (
								Math.abs(MC.get().npcmanager.npcs[i].x - x)
								<
								Math.abs(MC.get().npcmanager.npcs[best].x - x)
						) {
							best = i;
							arrayI = best;
						}else{
							arrayI = best;
						}
					}else{
						best = i;
					}
				}
			}
		}
		
		switch(status){
		case 0:
			// standval alternates between the two stand frames on every framePlay(3) tick.
			if(framePlay(3)){
				standval++;
				if(standval > 1){
					standval = 0;
				}
			}
			if(combat && MC.get().npcmanager.count > 0){
				// The canAtt branch below runs after this one and overwrites status with 3 or 1
				// whenever canAtt is true. So the slam starts only while the normal swing is
				// cooling down and the target is within attRange.
				if(canAtt3){ // 如果可以攻击
					if(Math.abs(x - MC.get().npcmanager.npcs[arrayI].x) < attRange){ // 距离小于
						if(x > MC.get().npcmanager.npcs[arrayI].x){
							isL = true;
						}else{
							isL = false;
						}
						status = 5; // 进入攻击
					}else{
						status = 1; // 跑过去
					}
				}
				if(canAtt){
					if(Math.abs(x - MC.get().npcmanager.npcs[arrayI].x) < attRange){
						if(x > MC.get().npcmanager.npcs[arrayI].x){
							isL = true;
						}else{
							isL = false;
						}
						status = 3; // 进入攻击
					}else{
						status = 1; // 跑过去
					}
				}else{
					if(Math.abs(x - MC.get().npcmanager.npcs[arrayI].x) > attRange){
						status = 1; // 跑过去
					}
				}
			}
			break;
		case 1:
			if(framePlay(2)){
				runval++;
				if(runval > 7){
					runval = 0;
				}
			}
			if(x - MC.get().npcmanager.npcs[arrayI].x > 0){
				isL = true;
			}else{
				isL = false;
			}
			
			if(isL){
				x -= moveSpeed;
			}else{
				x += moveSpeed;
			}
			
			if(Math.abs(x - MC.get().npcmanager.npcs[arrayI].x) <= attRange){
				status = 0;
			}
			
			break;
		case 2: // 被打
			if(framePlay(10)){
				re_Frame();
				status = 0;
			}
			break;
		case 3: // 攻击
			if(framePlay(3)){
				// The sound plays on frame 0 and damage lands on frame 2. After frame 3, canAtt is
				// cleared for the 30-step cooldown.
				if(att1val == 0){
					MC.get().media.playSound(5);
				}
				if(att1val == 2){
					attack();
				}
				
				att1val ++;
				
				if(att1val > 3){
					canAtt = false;
					att1val = 0;
					status = 0;
				}
			}
			break;
		case 5: // 攻击3
			if(framePlay(3)){
				// Slam timeline in frame ticks: frame 0 is held for six ticks, frame 1 for one
				// tick, frame 2 plays the sound, and frame 3 triples attPoint (60 to 180) and hits
				// every overlapping npc. Frame 4 is held for six ticks, frame 5 for one tick, then
				// att3val passes 5 and everything resets.
				if(att3val == 0){
					att3time++;
					if(att3time > 5){
						att3val ++;
						att3time = 0;
					}
				}else if(att3val == 1){
					att3val ++;
				}else if(att3val == 2){
					MC.get().media.playSound(23);
					att3val ++;
				}else if(att3val == 3){
					// This multiplies whatever attPoint holds; the end of the slam sets it back to
					// baseAttPoint.
					attPoint = attPoint * 3;
					attack1();
					att3val ++;
				}else if(att3val == 4){
					att3time++;
					if(att3time > 5){
						att3val ++;
						att3time = 0;
					}
				}else{
					att3val ++;
				}
				
				if(att3val > 5){
					canAtt3 = false;
					att3val = 0;
					status = 0;
					attPoint = baseAttPoint;
				}
			}
			// This check runs on every update, so the camera shakes on all updates spent on frame
			// 3, from the sound tick until the hit tick moves on to frame 4.
			if(att3val == 3){
				MC.get().bg.camaraShake();
			}
			break;
		}
		
		if(!canAtt && skillCD[0].cd(30)){
			canAtt = true;
		}
		// The slam uses its own counter instead of skillCD: canAtt3 returns after 240 updates.
		if(!canAtt3){
			att3CD++;
			if(att3CD >= 240){
				att3CD = 0;
				canAtt3 = true;
			}
		}
	}

	public void draw(Canvas g, Paint paint){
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
		case 3: // 攻击
			choseDraw(img[status][att1val], frameOXY[status][att1val], g, paint);
			break;
		case 4: // 攻击2
			choseDraw(img[status][att2val], frameOXY[status][att2val], g, paint);
			break;
		case 5: // 攻击3
			choseDraw(img[status][att3val], frameOXY[status][att3val], g, paint);
			break;
		}
	}
	
	public void choseDraw(Bitmap _img, Point _frameOXY, Canvas g, Paint paint) {
		if(moveSpeed < baseMoveSpeed){
			paint.setColorFilter(ccf);// 设置滤镜用来变色
		}
		
		Tools.paintAll(
				g, 												// 画布
				_img, 											// 图片
				x - MC.get().cameraX, 							// 绘图X
				y + z - MC.get().cy, 							// 绘图Y
				z, 												// 是否有Z轴（影子）
				_frameOXY.x, 									// 旋转中心X
				_frameOXY.y, 									// 旋转中心Y
				scale, 											// 放大倍数
				isL, 											// 是否水平翻转
				0, 												// 旋转角度
				paint											// 画笔
		);
		
		paint.reset(); // 重置paint所有设置
		
		// The box matches the drawn frame, with its bottom at the feet y, and is mirrored by
		// facing. attack tests it only against arrayI, while attack1 tests it against every npc.
		if(isL){
			peng.set(
					x - (_img.getWidth() - _frameOXY.x), 		// left
					y - _frameOXY.y, 							// top
					x + _frameOXY.x, 							// right
					y
			);
		}else{
			peng.set(
					x - _frameOXY.x, 							// left
					y - _frameOXY.y, 							// top
					x - _frameOXY.x + _img.getWidth(), 			// right
					y
			);
		}
		
		drawBlood(g, paint);
	}
	
	public void attack() {
		if(MC.get().npcmanager.npcs[arrayI] != null){ // 如果人物还存在
			if(RectF.intersects(peng, MC.get().npcmanager.npcs[arrayI].peng)){
				MC.get().npcmanager.npcs[arrayI].beaten(attPoint, 0, 0, 0);
			}
		}
	}
	
	public void attack1(){
		for(int i=0;i<MC.get().npcmanager.length;i++){
			if(MC.get().npcmanager.npcs[i] != null){
				if(RectF.intersects(peng, MC.get().npcmanager.npcs[i].peng)){
					MC.get().npcmanager.npcs[i].beaten(attPoint, 0, 0, 0);
				}
			}
		}
	}
	
	public void beaten(
			float _hp, 			// 减血
			int _mode, 			// 伤害模式 0:正常 1:加血 2:减速
			int _attrib, 		// 伤害属性 0:火属性 1:冰属性 2:雷属性
			float _time 		// 属性作用时间
			){
		switch(_mode){
		case 0: // 减血
			hpval -= _hp;
			// Damage interrupts only idling or running; a swing or slam already in progress
			// continues.
			if(status == 0 || status == 1) status = 2; //  播放动画
			MC.get().effectmanager.createEffect(20, x, y - (img[0][0].getHeight() / 2), isL, scale, 0);
			break;
		case 1: // 加血
			hpval += _hp;
			break;
		case 2: // 减速
			hpval -= _hp;
			// A slow halves speed and sets speedDowntime to half of _time; upDate restores base
			// speed once speedDownOver reports that the slow is over.
			moveSpeed = baseMoveSpeed / 2;
			speedDowntime = _time / 2f;
			if(status == 0 || status == 1) status = 2; //  播放动画
			break;
		}
	}
	
	public void re_Frame(){
		// Zeroes the frame counters so that the state entered after the stun starts from its first
		// frame.
		standval = 0;
		runval = 0;
		att1val = 0;
		att2times = 0;
		att2val = 0;
		att3val = 0;
	}

	public void isOver() {
		// upDate calls this once hpval reaches zero; it credits 100 gold and sets isDie.
		MC.get().level.playgold += 100;
		isDie = true;
	}

	public void touchDown(int _x, int _y) {
	}

	public void touchUp(int _x, int _y) {
	}

	public void touchMove(int _x, int _y) {
	}
}
