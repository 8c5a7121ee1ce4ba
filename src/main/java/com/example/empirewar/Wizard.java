/*
 * Runs the player-steered wizard, which moves by touch and attacks on its own. Each upDate frame
 * it scrolls the camera, restores speed, clamps HP, refreshes skill flags and picks the nearest
 * foe in npcmanager.npcs_h (kept in arrayI). It then steps the state machine chosen by stage and
 * status. Stage 0 moves to stage 1 once collectghostval reaches 10, and stage 1 drops back after
 * 60 seconds. Touch handlers set status 1 for running and 0 for standing, and draw reads the same
 * status and frame counters to pick sprites.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import cx.tools.Tools;

public class Wizard extends Npcs{
	Bitmap[] backimg , ghost ;
	/**
	 * Per-frame x anchor for the 14 stage-1 background frames, indexed by backimgval (0..13).
	 */
	int[] backimgx ;
	int standval , runval , att1val , att1time, att2val , att3val ;
	int backimgval , backimgtime , ghostval , ghosttime , laserArrayI;
	int seeRange , vx ;
	int atttimes;
	int stage1time ;
	int arrayI2 , playerID ;
	public Wizard(int _lv, float _x, float _y){
		stage = 0 ;
		group = 0 ;
		lv = _lv ;
		
		laserArrayI = 0 ;
		
		img = MC.get().res_player.img ;
		frameOXY = MC.get().res_player.frameOXY ;
		backimg = MC.get().res_effect.img[13] ;
		ghost = MC.get().res_effect.img[16] ;
		backimgx = new int[]{ 63,67,68,69, 69,70,72,73, 76,77,78,79, 61 ,62};
		
		x = _x ;
		y = _y ;
		
		npcID = 0 ;
		moveSpeed = 6 ;
		baseMoveSpeed = 6 ;
		
		attPoint = 70 ;
		baseAttPoint = 70 ;
		hpval = 500 ;
		hpvalmax = 500 ;
		baseHpvalmax = 500 ;

		
		canAtt = true ;
		canAtt2 = true ;
		canAtt3 = true ;
		
		seeRange = 250 ;
		vx = 10 ;
		
		// lvLoad is called only after every base value above is assigned.
		lvLoad() ;
	}

	@Override
	public void upDate() {
		runRange() ;
		// Ends the slow applied by beaten mode 2 once speedDowntime has run out.
		if(speedDownOver(speedDowntime)){
			moveSpeed = baseMoveSpeed ;
		}
		
		if(hpval<=0){
			hpval=0 ;
			isOver() ;
		}
		if(hpval>hpvalmax){
			hpval=hpvalmax ;
		}
		
		
		
		// Each skill flag comes back only through its skillCD timer, and stage 1 uses longer
		// timers for skills 2 and 3.
		if(canAtt==false){
			if(skillCD[0].cd(30)){
				canAtt = true ;
			}
		}
		

		switch (stage) {	
		case 0:
			if(canAtt2==false){
				if(skillCD[1].cd(150)){
					canAtt2 = true ;
				}
			}
			
			if(canAtt3==false){
				if(skillCD[2].cd(210)){
					canAtt3 = true ;
				}
			}
			break ;
		case 1:
			if(canAtt2==false){
				if(skillCD[1].cd(300)){
					canAtt2 = true ;
				}
			}
			
			// cd is not called while status is 5, so skill 3 can't come back in the middle of its
			// own cast.
			if(canAtt3==false&&status!=5){
				if(skillCD[2].cd(450)){
					canAtt3 = true ;
				}
			}
			break ;
		}
		
		// With no foes, status is forced to 0, which also cancels a touch run.
		if(MC.get().npcmanager.count_h==0){
			status = 0 ;
		}else{
			if(MC.get().npcmanager.count_h==1){
				for (int i = 0; i < MC.get().npcmanager.length; i++) {
					if(MC.get().npcmanager.npcs_h[i]!=null){
						arrayI=i ;
						break ;
					}
				}
			}else{
				// Nearest-foe scan with best starting at 0: an empty best slot is replaced by the
				// first occupied one. Example: with [0]=null, [1].x=500, [2].x=320 and x=300, best
				// becomes 1 and then 2 (20 < 200), so arrayI=2.
				if(MC.get().npcmanager.count_h>1){
					int best=0 ;
					for (int i = 0; i < MC.get().npcmanager.length; i++) {
						if(MC.get().npcmanager.npcs_h[i]!=null){
							if(MC.get().npcmanager.npcs_h[best]!=null){
								if(Math.abs( MC.get().npcmanager.npcs_h[i].x-x )<Math.abs( MC.get().npcmanager.npcs_h[best].x-x )){
									best=i;
									arrayI=best ;
								}else{
									arrayI=best ;
								}
							}else{
								best=i ;
							}
						}
					}
				}
			}
		}
		switch (stage) {
		//第一階段
		case 0:
			seeRange = 250 ;
			scale = 1.0f ;
			
			// The ghost icon animates through frames 0..7, one step every two updates, while 1 to
			// 9 ghosts are collected.
			if(collectghostval>0&&collectghostval<10){
				ghosttime++ ;
				if(ghosttime>1){
					ghostval++ ;
					ghosttime = 0 ;
				}
				if(ghostval>7){
					ghostval = 0 ;
				}
			}
			
			// Ten ghosts switch to stage 1 with all skills ready and frames reset.
			if(collectghostval>=10){
				
					collectghostval = 0 ;
					canAtt = true ;
					canAtt2 = true ;
					canAtt3 = true ;
					re_Frame() ;
					stage = 1 ;
					status = 0 ;
				
			}
			
			switch (status) {
			//站立
			case 0:
				if(framePlay(3)){
					standval++ ;
					if(standval>2){
						standval=0 ;
					}
				}
				
				// Only attack 1 starts here, and only if the target is within seeRange; the wizard
				// turns to face it first.
				if(canAtt&&MC.get().npcmanager.count_h!=0){
					if(Math.abs( x-MC.get().npcmanager.npcs_h[arrayI].x )<seeRange){
						if(x>MC.get().npcmanager.npcs_h[arrayI].x){
							isL = true ;
						}else{
							isL = false ;
						}
						status = 3 ;
					}
				}
				break ;
			//跑
			case 1:
				if(framePlay(2)){
					runval++ ;
					if(runval>1){
						runval=0 ;
					}
				}
				if(isL){
					x-=moveSpeed ;
				}else{
					x+=moveSpeed ;
				}
				break ;
			//一般受傷
			case 2:
				if(framePlay(10)){
					re_Frame() ;
					status = 0 ;
				}
				break ;
			//攻擊1 (還魂幽冥)
			case 3:
				// Frames 0..2 pass at one per framePlay tick, and frame 3 is held for four ticks
				// through att1time. The effect spawns only on the first of those ticks, 30 px from
				// the target on the wizard's side.
				if(framePlay(2)){
					if(att1val==3){
						if(att1time==0){
							MC.get().media.playSound(5) ;
							if(isL){
								MC.get().effectmanager.createEffect(16, MC.get().npcmanager.npcs_h[arrayI].x+30, MC.get().npcmanager.npcs_h[arrayI].y, isL, 1.0f , attPoint);
							}else{
								MC.get().effectmanager.createEffect(16, MC.get().npcmanager.npcs_h[arrayI].x-30, MC.get().npcmanager.npcs_h[arrayI].y, isL, 1.0f , attPoint);
							}
						}
						
						canAtt = false ;
						att1time++ ;
						if(att1time>3){
							att1val++ ;
							att1time = 0 ;
						}
					}else{
						att1val++ ;
					}
					if(att1val>3){
						att1val=0 ;
						status = 0 ;
					}
				}
					break ;
			//攻擊2 (屠龍)
			case 4:
				// canReAllval makes the frames restart once when the cast begins.
				if(canReAllval){
					re_Frame() ;
					canReAllval = false ;
				}
				if(framePlay(2)){
					// On frame 2 it spawns NPC 96 at the wizard's spot and jumps back 100 px. The
					// same clamp as runRange keeps it on screen: against the left edge when
					// cameraX is 0, otherwise by shifting the camera.
					if(att2val==2){
						MC.get().npcmanager.creatNpc(96, lv, x, y) ;
						x-=100;
						if(x<MC.get().cameraX+300){
							if(MC.get().cameraX==0){
								if(x<MC.get().cameraX+140){
									x=MC.get().cameraX+140;
								}
							}else{
								MC.get().cameraX-=100;
								x = MC.get().cameraX+300 ;
							}
						}
						
						canAtt2 = false ;
					}
					att2val++ ;
					if(att2val>2){
						att2val=0 ;
						status = 0 ;
					}
					
				}
				break ;
			//戮仙幻夢
			case 5:
				if(canReAllval){
					re_Frame() ;
					canReAllval = false ;
				}
				
				if(framePlay(2)){
					// att3val loops 1,2,1,2; the effect spawns once, when atttimes is still 0, and
					// the cast lasts until castOver is set.
					if(att3val==1){
						if(atttimes==0){
							if(isL){
								MC.get().effectmanager.createEffect(17, x-37, y-86, isL, 1.0f , attPoint) ;
							}else{
								MC.get().effectmanager.createEffect(17, x+37, y-86, isL, 1.0f , attPoint) ;
							}
							canAtt3 = false ;
						}
						atttimes++ ;
					}
					
					att3val++ ;
					if(att3val>2){
						att3val=1 ;
					}
				}
				
				if(castOver){
					re_Frame() ;
					status = 0 ;
				}
				break ;	
			}
			break ;
			
			
			
			
			
			
			//第二階段
		case 1:
			seeRange = 250 ;
			scale = 1.2f ;
			
			// The background aura advances one frame every three updates and wraps after frame 13,
			// matching backimgx.
			backimgtime++ ;
			if(backimgtime>2){
				backimgval++ ;
				backimgtime = 0 ;
			}
			if(backimgval>13){
				backimgval=0;
			}
			
			stage1time++ ;
			// Stage 1 lasts Tools.getSecond(60) updates and then returns to stage 0 with the ghost
			// count cleared.
			if(stage1time>Tools.getSecond(60) ){
				stage1time=0 ;
				collectghostval = 0 ;
				canAtt = true ;
				canAtt2 = true ;
				canAtt3 = true ;
				re_Frame() ;
				stage = 0 ;
				status = 0 ;
			}
			
			switch (status) {
			//站立
			case 0:
				if(framePlay(3)){
					standval++ ;
					if(standval>3){
						standval=0 ;
					}
				}
				
				if(canAtt&&MC.get().npcmanager.count_h!=0){
					if(Math.abs( x-MC.get().npcmanager.npcs_h[arrayI].x )<seeRange){
						if(x>MC.get().npcmanager.npcs_h[arrayI].x){
							isL = true ;
						}else{
							isL = false ;
						}
						status = 3 ;
					}
				}
				break ;
			//跑
			case 1:
				if(framePlay(2)){
					runval++ ;
					if(runval>1){
						runval=0 ;
					}
				}
				if(isL){
					x-=moveSpeed ;
				}else{
					x+=moveSpeed ;
				}
				break ;
			//一般受傷
			case 2:
				if(framePlay(10)){
					re_Frame() ;
					status = 0 ;
				}
				break ;
			//攻擊1 (飛彈)
			case 3:
				// Five frames (0..4), with effect 12 launched from the wizard's own position on
				// frame 3.
				if(framePlay(2)){
					if(att1val==3){
						MC.get().media.playSound(5) ;
						MC.get().effectmanager.createEffect(12, x, y, isL, 1.0f , attPoint);
						canAtt = false ;
					}
					att1val++ ;
					if(att1val>4){
						att1val=0 ;
						status = 0 ;
					}
				}
				break ;
			//攻擊2 (幽僵塵)
			case 4:
				if(canReAllval){
					re_Frame() ;
					canReAllval = false ;
				}
				if(framePlay(2)){
					att2val++ ;
					if(att2val>2){
						// After frame 2 the effect lands on the target if it is within seeRange;
						// otherwise it lands 250 px ahead in the facing direction at the target's
						// y.
						if(MC.get().npcmanager.npcs_h[arrayI]!=null
							&&Math.abs(x-MC.get().npcmanager.npcs_h[arrayI].x)<=seeRange){
							
							MC.get().effectmanager.createEffect(19, MC.get().npcmanager.npcs_h[arrayI].x, MC.get().npcmanager.npcs_h[arrayI].y, isL, 1.0f , attPoint);
							canAtt2 = false ;
							att2val = 0 ;
							status = 0 ;
						}else{
							if(isL){
								MC.get().effectmanager.createEffect(19, x-250, MC.get().npcmanager.npcs_h[arrayI].y, isL, 1.0f , attPoint);
							}else{
								MC.get().effectmanager.createEffect(19, x+250, MC.get().npcmanager.npcs_h[arrayI].y, isL, 1.0f , attPoint);
							}
							canAtt2 = false ;
							att2val = 0 ;
							status = 0 ;
						}
					}
				}
				break ;
			//攻擊3 (召喚)
			case 5:
				if(canReAllval){
					re_Frame() ;
					canReAllval = false ;
				}
				if(framePlay(2)){
					if(canAtt3){
						// The target is picked again from indices below length-3: the first
						// occupied slot when count_h ≤ 3, otherwise the nearest one.
						if(att3val==0){
							int best=0 ;
							
							if(MC.get().npcmanager.count_h<=3){
								for (int i = 0; i < MC.get().npcmanager.length-3; i++) {
									if(MC.get().npcmanager.npcs_h[i]!=null){
										arrayI=i ;
										break ;
									}
								}
							}else{
								if(MC.get().npcmanager.count_h>3){
									for (int i = 0; i < MC.get().npcmanager.length-3; i++) {
										if(MC.get().npcmanager.npcs_h[i]!=null){
											if(MC.get().npcmanager.npcs_h[best]!=null){
												if(Math.abs( MC.get().npcmanager.npcs_h[i].x-x )<Math.abs( MC.get().npcmanager.npcs_h[best].x-x )){
													best=i;
													arrayI=best ;
												}else{
													arrayI=best ;
												}
											}else{
												best=i ;
											}
										}
									}
								}
							}
							
							laserArrayI=arrayI ;
							
							// The foe must be within 2*seeRange (500 px). The effect gets the
							// target index in place of attPoint, and an index of 97 or more
							// cancels the cast.
							if(Math.abs( MC.get().npcmanager.npcs_h[laserArrayI].x - x )<=seeRange*2){
								
								if(x<=MC.get().npcmanager.npcs_h[laserArrayI].x){
									isL = false ;
								}else{
									isL = true ;
								}
								
								if(laserArrayI<97){
									MC.get().effectmanager.createEffect(13, x, y, isL, 1.0f ,laserArrayI);
								}else{
									att3val = 0 ;
									status = 0 ;
									laserArrayI=0 ;
									break ;
								}

								canAtt3 = false ;
							}else{
								att3val = 0 ;
								status = 0 ;
								laserArrayI=0 ;
								break ;
							}
						}
					}

					att3val++ ;
					if(att3val>6){
						att3val=0 ;
					}
					
				}
				
				// Each frame the summon is cancelled if its target is gone or is now behind the
				// wizard's facing.
				if(MC.get().npcmanager.npcs_h[laserArrayI]==null){
					laserArrayI=0 ;
					att3val = 0 ;
					status = 0 ;
					laserArrayI=0 ;
					break ;
				}
				if(isL){
					if(x<MC.get().npcmanager.npcs_h[laserArrayI].x){
						laserArrayI=0 ;
						att3val = 0 ;
						status = 0 ;
						laserArrayI=0 ;
						break ;
					}
				}else{
					if(x>MC.get().npcmanager.npcs_h[laserArrayI].x){
						laserArrayI=0 ;
						att3val = 0 ;
						status = 0 ;
						laserArrayI=0 ;
						break ;
					}
				}
				break ;
			}
			break ;
		}
	}

	@Override
	public void draw(Canvas g, Paint paint) {
		switch (stage) {
		case 0:
			
			switch (status) {
			case 0:
				choseDraw(img[status][standval], frameOXY[status][standval], g, paint) ;
				break ;
			case 1:
				choseDraw(img[status][runval], frameOXY[status][runval], g, paint) ;
				break ;
			case 2:
				choseDraw(img[status][0], frameOXY[status][0], g, paint) ;
				break ;
			case 3:
				choseDraw(img[status][att1val], frameOXY[status][att1val], g, paint) ;
				break ;
			case 4:
				choseDraw(img[status][att2val], frameOXY[status][att2val], g, paint) ;
				break ;
			case 5:
				choseDraw(img[status][att3val], frameOXY[status][att3val], g, paint) ;
				break ;
			}
			break ;

		case 1:
			// Stage 1 first draws the aura, anchored by backimgx and its bottom edge, then draws
			// the body on top.
			Tools.paintAll(g, backimg[backimgval], x-MC.get().cameraX, y-MC.get().cy, 0,
					backimgx[backimgval], backimg[backimgval].getHeight(), 1.0f, false, 0, paint) ;
			
			switch (status) {
			case 0:
				// Stage-1 sprites sit in rows status+6, so rows 0..5 serve stage 0 and rows 6..11
				// serve stage 1.
				choseDraw(img[status+6][standval], frameOXY[status+6][standval], g, paint) ;
				break ;
			case 1:
				choseDraw(img[status+6][runval], frameOXY[status+6][runval], g, paint) ;
				break ;
			case 2:
				choseDraw(img[status+6][0], frameOXY[status+6][0], g, paint) ;
				break ;
			case 3:
				choseDraw(img[status+6][att1val], frameOXY[status+6][att1val], g, paint) ;
				break ;
			case 4:
				choseDraw(img[status+6][att2val], frameOXY[status+6][att2val], g, paint) ;
				break ;
			case 5:
				choseDraw(img[status+6][att3val], frameOXY[status+6][att3val], g, paint) ;
				break ;
			}
			break ;
		}
		
		
	}
	
	public void choseDraw(Bitmap _img, Point _frameOXY, Canvas g, Paint paint){
		// The ccf tint marks a slowed wizard, and paint.reset keeps it from spilling into later
		// draws.
		if(moveSpeed<baseMoveSpeed){
			paint.setColorFilter(ccf);
		}
		Tools.paintAll(g, _img, x-MC.get().cameraX, y+z-MC.get().cy, z,
				_frameOXY.x, _frameOXY.y, scale, isL, 0, paint) ;
		paint.reset() ;
		
		if(stage==0&&collectghostval>0){
			Tools.paintAll(g, ghost[ghostval], x-20-MC.get().cameraX, y-120-MC.get().cy, backimgtime,
					ghost[ghostval].getWidth()/2, ghost[ghostval].getHeight()/2, 1.0f, false, 0, paint) ;
			paint.setColor(Color.WHITE) ;
			paint.setTextSize(18) ;
			g.drawText(""+collectghostval, x+17-MC.get().cameraX, y-115-MC.get().cy, paint) ;
			paint.reset() ;
		}
		// Hitbox peng mirrors the anchor when facing left. Example: width 100, anchor 40, scale 1,
		// x=500 gives 440..540 facing left and 460..560 facing right.
		if(isL){
			peng.set(
					x-(_img.getWidth()*scale-_frameOXY.x*scale),
					y-_frameOXY.y*scale,
					x+_frameOXY.x*scale,
					y) ;
		}else{
			peng.set(
					x-_frameOXY.x*scale,
					y-_frameOXY.y*scale,
					x-_frameOXY.x*scale+_img.getWidth()*scale,
					y) ;
		}
		drawBlood(g, paint) ;
	}

	@Override
	public void attack() {
		

	}
	
	@Override
	public void beaten(float _hp, int _mode, int _attrib, float _time) {
		// Mode 0 and mode 2 damage interrupt only standing or running, never an attack. Mode 2
		// also halves speed for half of _time. Mode 1 heals, and the upDate clamp caps the result
		// at hpvalmax.
		switch (_mode) {
		case 0:
			hpval-=_hp ;
			if(status==0||status==1){
				status = 2 ;
			}
			MC.get().effectmanager.createEffect(20, x, y-img[0][0].getHeight()/2, isL, scale , 0);
			break ;
		case 2:
			hpval-=_hp ;
			moveSpeed = baseMoveSpeed/2 ;
			speedDowntime = _time/2 ;
			if(status==0||status==1){
				status = 2 ;
			}
			break ;
		case 1:
			hpval+=_hp ;
			break ;
		}
	}

	@Override
	public void isOver() {
		isDie = true ;
	}
	
	@Override
	public void runRange() {
		// Scroll window: the camera follows while x leaves cameraX+300..cameraX+500. At cameraX 0 or 1200
		// the camera stops and x is clamped to cameraX+140 or cameraX+660.
		if(x<MC.get().cameraX+300){
			if(MC.get().cameraX==0){
				if(x<MC.get().cameraX+140){
					x=MC.get().cameraX+140;
				}
			}else{
				MC.get().cameraX-=moveSpeed ;
				x = MC.get().cameraX+300 ;
			}
		}else{
			if(x>MC.get().cameraX+500){
				if(MC.get().cameraX==1200){
					if(x>MC.get().cameraX+660){
						x=MC.get().cameraX+660;
					}
				}else{
					MC.get().cameraX+=moveSpeed ;
					x = MC.get().cameraX+500 ;
				}
			}
		}
	}
	
	/**
	 * Sets every animation counter and castOver back to the start, so the next action plays from
	 * frame 0.
	 */
	public void re_Frame(){
		standval = 0 ;
		runval = 0 ;
		
		atttimes = 0 ;
		att1time = 0 ;
		att1val = 0 ;
		att2val = 0 ;
		att3val = 0 ;
		castOver = false ;
	}

	@Override
	public void touchDown(int _x, int _y) {
		re_Frame();
		status = 1 ;
		
		// Touch x is in screen space; adding cameraX gives the world x that decides facing.
		if(MC.get().cameraX+_x>x){
			isL=false ;
		}else{
			if(MC.get().cameraX+_x<=x){
				isL=true ;
			}
		}
	}

	@Override
	public void touchUp(int _x, int _y) {
		re_Frame();
		status = 0 ;
	}

	@Override
	public void touchMove(int _x, int _y) {
		// Unlike touchDown, it keeps the frame counters so the run animation carries on while the
		// finger moves.
		status = 1 ;
		
		if(MC.get().cameraX+_x>x){
			isL=false ;
		}else{
			if(MC.get().cameraX+_x<=x){
				isL=true ;
			}
		}
		
	}
	

}
