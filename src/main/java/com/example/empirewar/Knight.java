/*
 * A boss enemy that, on each upDate, clamps its health, picks the nearest live entry in npcmanager
 * as its target (arrayI) and advances a status state machine: 0 decides, 1 runs to the target, 2
 * is hit stun, 3 is a melee swing, 4 is a charging dash and 5 summons three minions. draw picks
 * the frame for the current status and counter. choseDraw also rebuilds the hit box peng, so
 * attacks made in upDate test against the box from the last draw. Skill flags are cleared when a
 * skill ends and come back through the skillCD cooldowns.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import cx.tools.Tools;

public class Knight extends Npcs{
	
	int playerID; 			// 锁定敌人的人物ID编号
	boolean canAtt2; 		// 判断是否可以攻击2号技能
	int runval; 			// 跑动帧放速度
	int att1val; 			// 1号技能放的帧速度 
	int att2val; 			// 2号技能放的帧速度 
	int att2time; 			// 2号技能次数
	int att2CD; 			// 2号技能CD时间
	/**
	 * One flag per npcmanager slot, so that a single dash hits each slot at most once; the flags
	 * are cleared when a dash starts.
	 */
	boolean[] att2atted; 		// 2号技能是否已击中对应人物
	int att3val;
	int att3times;

	public Knight(int _lv, float _x, float _y){
		lv = _lv;
		group = 1; 			// 1:敌对 0:友军
		img = MC.get().res_boss.img[1];
		frameOXY = MC.get().res_boss.frameOXY[1];
		
		x = _x;
		y = _y;
		isL = true;
		
		moveSpeed = 4; 						// 当前移动速度
		baseMoveSpeed = 4; 					// 基础移动速度
		attPoint = 70; 						// 当前攻击力
		baseAttPoint = 70; 					// 基础攻击力
		hpval = 2000f;
		hpvalmax = 2000f;
		baseHpvalmax = 2000f;
		
		canAtt = true; 						// 1号技能CD
		
		attRange = 90; 						// 普通攻击距离
		
		lvLoad();
		
		att2atted = new boolean[MC.get().npcmanager.length]; // 技能2位判断技能是否被砍了
		for(int i=0;i<MC.get().npcmanager.length;i++){
			att2atted[i] = false;
		}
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
		
		// With no targets the boss goes idle and drops combat, so case 0 stops choosing attacks.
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
			// Picks the filled slot whose x is closest. Ties keep the earlier slot. best first moves
			// to the first filled slot, so arrayI is only written once a second filled slot is
			// compared.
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
			if(combat && MC.get().npcmanager.count > 0){
				// Later checks overwrite this: the canAtt2 branch sets 4 or 1, and the canAtt
				// branch sets 3 or 1, so with canAtt true the result is always 3 or 1. Status 5
				// survives only when canAtt2 and canAtt are both false and the target is within
				// attRange. Status 4 survives only when canAtt is false and the target is within
				// 90, not merely within 200.
				if(canAtt3) status = 5;
				
				if(canAtt2){ // 如果可以攻击
					if(Math.abs(x - MC.get().npcmanager.npcs[arrayI].x) < 200){ // 距离小于
						if(x > MC.get().npcmanager.npcs[arrayI].x){
							isL = true;
						}else{
							isL = false;
						}
						status = 4; // 进入攻击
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
			// runval cycles through run frames 0 to 7, one step per framePlay(2) tick.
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
			
			if(canAtt3) status = 5;
			
			// Once within attRange the boss falls back to case 0 to choose an attack; this also
			// undoes a switch to 5 made just above on the same update.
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
				// The swing has four frames (att1val 0 to 3) and damage lands on the last one.
				// After that canAtt is cleared and the 30-step cooldown below starts.
				if(att1val == 3){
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
		case 4: // 攻击
			if(isL){
				// The dash moves at three times base speed (12 per update with base 4) and turns
				// around at x 140 and at x 1860.
				x -= baseMoveSpeed * 3;
			}else{
				x += baseMoveSpeed * 3;
			}
			
			if(x <= 140){
				isL = false;
			}else if(x >= 1860){
				isL = true;
			}
			
			canAtt2 = false;
			
			if(framePlay(2)){
				// On the first tick of a dash the sound plays, attack is doubled (70 to 140) and
				// the per-slot hit flags are cleared. After eight frame ticks att2val passes 7 and
				// attack is restored.
				if(att2val == 0){
					MC.get().media.playSound(27);
					attPoint = baseAttPoint * 2;
					
					for(int i=0;i<MC.get().npcmanager.length;i++){
						att2atted[i] = false;
					}
				}
				
				att2val++;
				
				if(att2val > 7){
					attPoint = baseAttPoint;
					att2val = 0;
					status = 0;
				}
			}
			// Hits are checked on every update of the dash, not only on frame ticks; att2atted
			// stops repeat hits.
			attack1();
			break;
		case 5: // 召唤
			if(framePlay(2)){
				canAtt3 = false;
				// att3val 0 waits one tick. In frame 1, att3times counts ticks: the effect appears
				// at 0, and minion types 4, 2 and 3 spawn at counts 10, 20 and 30, within 5 of x
				// at y 320. Past 30, att3val becomes 2, which wraps to 0 and ends the summon.
				if(att3val == 1){
					if(att3times == 0){
						MC.get().effectmanager.createEffect(0, x, y - (208) * scale, false, scale, 0);
					}
					
					att3times++;
					
					if(att3times == 10){ // 召唤小兵
						MC.get().npcmanager.creatNpcH(
								4,
								lv, // 等级
								Tools.getRandom((int)(x - 5), (int)(x + 5)),
								320
						);
					}
					if(att3times == 20){ // 召唤小兵
						MC.get().npcmanager.creatNpcH(
								2,
								lv, // 等级
								Tools.getRandom((int)(x - 5), (int)(x + 5)),
								320
						);
					}
					if(att3times == 30){ // 召唤小兵
						MC.get().npcmanager.creatNpcH(
								3,
								lv, // 等级
								Tools.getRandom((int)(x - 5), (int)(x + 5)),
								320
						);
					}
					
					if(att3times > 30){
						att3val++;
						if(att3val > 1){
							att3val = 0;
							status = 0;
						}
						
						att3times = 0;
					}
				}else{
					att3val ++;
				}
			}
			break;
		}
		
		// Each cooldown is polled only while its flag is off, with lengths 30, 300 and 450 for
		// skills 1, 2 and 3.
		if(!canAtt && skillCD[0].cd(30)){
			canAtt = true;
		}
		if(!canAtt2 && skillCD[1].cd(300)){
			canAtt2 = true;
		}
		if(!canAtt3 && skillCD[2].cd(450)){
			canAtt3 = true;
		}
	}

	public void draw(Canvas g, Paint paint){
		switch(status){
		case 0:
			choseDraw(img[status][0], frameOXY[status][0], g, paint);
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
			// The sprite is tinted with ccf while slowed below base speed; the reset below clears
			// the tint.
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
				
		// The hit box spans the bitmap from its frame origin down to the feet at y, mirrored by
		// facing. For example, width 100 with origin x 30 at x 500 gives 430 to 530 facing left
		// and 470 to 570 facing right. Scale and z are not applied.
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
		// The normal swing tests only the current target, not every npc.
		if(MC.get().npcmanager.npcs[arrayI] != null){ // 如果人物还存在
			if(RectF.intersects(peng, MC.get().npcmanager.npcs[arrayI].peng)){
				MC.get().npcmanager.npcs[arrayI].beaten(attPoint, 0, 0, 0);
			}
		}
	}
	
	public void attack1(){
		// During a dash each slot is hit at most once; any other caller hits every overlapping npc
		// on each call.
		if(status == 4){
			for(int i=0;i<MC.get().npcmanager.length;i++){
				if(MC.get().npcmanager.npcs[i] != null && !att2atted[i]){
					if(RectF.intersects(peng, MC.get().npcmanager.npcs[i].peng)){
						MC.get().npcmanager.npcs[i].beaten(attPoint, 0, 0, 0);
						att2atted[i] = true;
					}
				}
			}
		}else{
			for(int i=0;i<MC.get().npcmanager.length;i++){
				if(MC.get().npcmanager.npcs[i] != null){
					if(RectF.intersects(peng, MC.get().npcmanager.npcs[i].peng)){
						MC.get().npcmanager.npcs[i].beaten(attPoint, 0, 0, 0);
					}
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
			// Damage interrupts only idling or running into stun; attacks and skills play on while
			// the boss takes damage.
			if(status == 0 || status == 1) status = 2; //  播放动画
			MC.get().effectmanager.createEffect(20, x, y - (img[0][0].getHeight() / 2), isL, scale, 0);
			break;
		case 1: // 加血
			hpval += _hp;
			break;
		case 2: // 减速
			hpval -= _hp;
			// A slow halves speed (4 to 2) and sets speedDowntime to half of _time; upDate
			// restores speed once speedDownOver reports that the slow is over.
			moveSpeed = baseMoveSpeed / 2;
			speedDowntime = _time / 2f;
			if(status == 0 || status == 1) status = 2; //  播放动画
			break;
		}
	}
	
	public void re_Frame(){
		// Zeroes the animation counters so that whatever state follows the stun starts from its
		// first frame.
		runval = 0;
		att1val = 0;
		att2val = 0;
		att3val = 0;
		att3times = 0;
	}

	public void isOver() {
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
