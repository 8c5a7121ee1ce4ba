/*
 * Simulates a catapult stone thrown at an opposing unit. The constructor picks a target from the
 * other side's NPC array, fixes a landing point and a peak, and solves a parabola through the
 * start, peak and landing points. Each upDate checks for a hit, moves x by a horizontal speed and
 * reads y off the parabola, ending the effect at ground level 320. draw renders the stone relative
 * to the camera and refreshes the peng hit box that the next attack check uses.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class CatapultStone extends Effects{
	
	// 贴图
	Bitmap img;
	
	// 是否朝左
	boolean isL;
	
	// 旋转角度
	int angle;
	
	// 当前位置
	float x,y;
	
	// 抛物线参数
	float x1,y1,x2,y2,x3,y3;
	float parabolaA,parabolaB,parabolaC;
	
	// 初始位置
	float beginx,beginy;
	
	// 弹道最高点
	float highestx;
	float highesty;
	
	// 目标点
	float lx,ly;
	
	// 移动速度
	int moveSpeed;
	
	// 攻击目标数组下标
	int arrayI;
	
	// 当前速度值
	int vx;
	
	public CatapultStone(int _group,float _x, float _y, boolean _isL,int _attPoint){
		
			group = _group;    // 阵营
			attPoint = _attPoint;    // 攻击力
			x = _x;
			beginx = _x;
			y = _y;
			beginy = _y;
			isL = _isL;     // 朝向
			img = Tools.createBitmapByStream("effects/stone");
			// Group 0 aims at npcs_h and group 1 at npcs. When several units are alive, the loop
			// keeps the index whose x lies closest to the launch x.
			switch(group){
			case 0:
				if(MC.get().npcmanager.count_h <= 0){
					isOver();
				}else if(MC.get().npcmanager.count_h == 1){   // 敌方只有一个目标
					for(int i=0;i<MC.get().npcmanager.length;i++){
						if(MC.get().npcmanager.npcs_h[i] != null){
							arrayI = i;
							break;
						}
					}
				}else if(MC.get().npcmanager.count_h > 1){    // 敌方不止一个目标
					int best = 0;
					for(int i=0;i<MC.get().npcmanager.length;i++){
						if(MC.get().npcmanager.npcs_h[i] != null){
							if(MC.get().npcmanager.npcs_h[best] != null){
								if(Math.abs(MC.get().npcmanager.npcs_h[i].x - x) < Math.abs(MC.get().npcmanager.npcs_h[best].x - x)){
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
				lx = MC.get().npcmanager.npcs_h[arrayI].x;
				ly = MC.get().npcmanager.npcs_h[arrayI].y;
				break;
			case 1:
				if(MC.get().npcmanager.count <= 0){
					isOver();
				}else if(MC.get().npcmanager.count == 1){   // 敌方只有一个目标
					for(int i=0;i<MC.get().npcmanager.length;i++){
						if(MC.get().npcmanager.npcs[i] != null){
							arrayI = i;
							break;
						}
					}
				}else if(MC.get().npcmanager.count > 1){    // 敌方不止一个目标
					int best = 0;
					for(int i=0;i<MC.get().npcmanager.length;i++){
						if(MC.get().npcmanager.npcs[i] != null){
							if(MC.get().npcmanager.npcs[best] != null){
								if(Math.abs(MC.get().npcmanager.npcs[i].x - x) < Math.abs(MC.get().npcmanager.npcs[best].x - x)){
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
				lx = MC.get().npcmanager.npcs[arrayI].x;
				ly = MC.get().npcmanager.npcs[arrayI].y;
				break;
			}
			// Facing follows the side the target is on, overriding the passed _isL.
			if(lx > beginx){
				isL = false;
			}else{
				isL = true;
			}
			
			// 确定高低落点的距离关系
			if(isL){
				if(beginx - lx <= 200){
					lx = beginx - 200;
					vx = 20;
				}else if(beginx - lx <= 300){
					vx = 15;
				}else{
					vx = 10;
				}
				highestx = beginx - Math.abs(lx - beginx)/2;
			}else{
				if(lx - beginx <= 200){
					lx = beginx + 200;
					vx = 20;
				}else if(lx - beginx <= 300){
					vx = 15;
				}else{
					vx = 10;
				}
				highestx = beginx + Math.abs(lx - beginx)/2;
			}
			// Landing is always at ground y 320, and the peak rises a third of the range above it.
			// For example, beginx 100 and lx 700 give range 600, vx 10, and a peak at x 400, y
			// 120.
			ly = 320;
			highesty = 320 - Math.abs(lx - beginx)/3;
			
			// 计算抛物线
			x1 = beginx;
			y1 = beginy;
			x2 = highestx;
			y2 = highesty;
			x3 = lx;
			y3 = ly;
			// Solves y = A*x*x + B*x + C through the three points by eliminating C, then A. The x
			// values stay distinct because the range is at least 200.
			parabolaB = ((y1 - y3)*(x1*x1 - x2*x2) - (y1 - y2)*(x1*x1 - x3*x3))/((x1 - x3)*(x1*x1 - x2*x2) - (x1 - x2)*(x1*x1 - x3*x3));
			parabolaA = (y1 - y2 - parabolaB*(x1 - x2))/(x1*x1 - x2*x2);
			parabolaC = y1 - parabolaA*x1*x1 - parabolaB*x1;
				
	}
	
	@Override
	public void upDate() {
		// The hit test uses peng as set by the previous draw, so it reflects the last drawn
		// position.
		attack();
		
		// While the curve at x is at or below highesty on screen (larger y is lower), speed grows
		// by 1 per update, capped at 20.
		if(parabolaA*x*x + parabolaB*x + parabolaC >= highesty){
			vx++;
			if(vx >= 20){
				vx = 20;
			}
		}
		
		// 朝左移动
		if(isL){
			// Spins 30 degrees per update in the travel direction, resetting at a full turn.
			angle -= 30;
			if(angle <= -360){
				angle = 0;
			}
			x -= vx;
			
			
		}else{
			angle += 30;
			if(angle >= 360){
				angle = 0;
			}
			x += vx;
		}
		
		// 根据抛物线求y
		y = parabolaA*x*x + parabolaB*x + parabolaC;
		
		if(y >= 320){  // 未击中目标，落到地面
			isOver();   // 当前攻击对象消失
		}
	}
	
	@Override
	public void draw(Canvas g, Paint paint) {
		
		// Drawn centred on x,y, shifted by the camera offsets.
		Tools.paintAll(g, img, x - MC.get().cameraX, y - MC.get().cy, 0, img.getWidth()/2, img.getHeight()/2, 1.0f, isL,/*是否需要翻转*/ angle, paint);
		
		// The box is the image size, centred on the world position.
		peng.set(x - img.getWidth()/2, y - img.getHeight()/2,x + img.getWidth()/2, y + img.getHeight()/2);
		
	}
	
	@Override
	public void attack(){
		switch(group){
		case 0:
			// Only the chosen target can be hit: the boxes must overlap and the x values must be
			// within 20. Indices 97 and above take five times attPoint here, and 2.5 times in
			// group 1.
			if(MC.get().npcmanager.npcs_h[arrayI] != null){
				if(RectF.intersects(peng, MC.get().npcmanager.npcs_h[arrayI].peng)){
					if(Math.abs(x - MC.get().npcmanager.npcs_h[arrayI].x) <= 20){
						if(arrayI >= 97){  // 远程加强　对boss五倍伤害
							MC.get().npcmanager.npcs_h[arrayI].beaten(attPoint*5, 0, 0, 0);
						}else{
							MC.get().npcmanager.npcs_h[arrayI].beaten(attPoint, 0, 0, 0);  
						}
						isOver();
					}
				}
			}
			break;
		case 1:
			if(MC.get().npcmanager.npcs[arrayI] != null){
				if(RectF.intersects(peng, MC.get().npcmanager.npcs[arrayI].peng)){
					if(Math.abs(x - MC.get().npcmanager.npcs[arrayI].x) <= 20){
						if(arrayI >= 97){  // 远程加强　对boss二点五倍伤害
							MC.get().npcmanager.npcs[arrayI].beaten(attPoint*2.5f, 0, 0, 0);
						}else{
							MC.get().npcmanager.npcs[arrayI].beaten(attPoint, 0, 0, 0);  
						}
						isOver();
					}
				}
			}
			break;
		}
	}
	
	@Override
	public void isOver(){
		// Marks the stone finished; this is reached on a hit, on landing at y 320, or when no
		// target exists.
		isDie=true;
	}
	
}
