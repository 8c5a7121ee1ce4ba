/*
 * A level-scaled boss enemy that chases and attacks the nearest member of the npc manager's npcs
 * array, driven by a per-tick state machine in upDate. The status field picks the state (0 stand,
 * 1 run, 2 hit stun, 3 basic attack, 4 moving multi-hit, 5 heavy strike), and draw uses the same
 * status and frame counters to choose a sprite. choseDraw rebuilds the peng hitbox each frame, and
 * attack and attack1 later test that box against targets. Three skillCD timers re-enable the
 * attacks after they are used.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import cx.tools.Tools;

public class KnobbingPlus extends Npcs{
			/**
			 * Frame counters for each animation, read by draw as sprite indices; att2times counts
			 * completed four-frame cycles of state 4.
			 */
			int standval,runval,att1val,att2times,att2val,att3val,playerID;
			int att3time;
			int att3CD;
			boolean canAtt3;
			/**
			 * Each base value is kept alongside its live value so slows and attack boosts can be
			 * undone; lvLoad runs after all stats are set.
			 */
			public KnobbingPlus(int _lv,float _x,float _y){
				lv=_lv;
				group=1;
				img=MC.get().res_boss.img[0];
			    frameOXY=MC.get().res_boss.frameOXY[0];
				x=_x;
				y=_y;
				isL=true;
				moveSpeed=5;
				baseMoveSpeed=moveSpeed;
				attPoint=70;
				baseAttPoint=attPoint;
				hpval=2200;
				hpvalmax=hpval;
				baseHpvalmax=hpvalmax;
				canAtt=true;
				attRange=80;
				lvLoad();
			}
			@Override
			public void upDate(){
				runRange();
				if(speedDownOver(speedDowntime)){
					 moveSpeed=baseMoveSpeed;
				}
				// Hit points are clamped to the range 0..hpvalmax here, since beaten changes hpval
				// without bounds checks.
				if(hpval<=0){
					hpval=0;
					isOver();
				}
				if(hpval>hpvalmax){hpval=hpvalmax;}
				// Target selection: with no targets the boss drops out of combat; with one it
				// takes the first non-null slot; with more it keeps the slot whose x is closest to
				// its own.
				if(MC.get().npcmanager.count==0){
					status=0;
					combat=false;
				}else if(MC.get().npcmanager.count==1){
					for(int i=0;i<MC.get().npcmanager.length;i++){
						if(MC.get().npcmanager.npcs[i]!=null){
							arrayI=i;
							break;
						}
					}
				}else if(MC.get().npcmanager.count>1){
					// best starts at slot 0; if that slot is empty, the first non-null slot
					// becomes best and arrayI is only written once a second target is compared
					// against it.
					int best=0;
					for(int i=0;i<MC.get().npcmanager.length;i++){
						if(MC.get().npcmanager.npcs[i]!=null){
							if(MC.get().npcmanager.npcs[best]!=null){
								if(Math.abs(MC.get().npcmanager.npcs[i].x-x)<Math.abs(MC.get().npcmanager.npcs[best].x-x)){
									best=i;
									arrayI=best;
								}else{
									arrayI=best;
								}
							}else{
								best=i;
							}
						}
					}
				}
				
				switch(status){
				case 0:
					if(framePlay(3)){
						standval++;
						if(standval>1){
							standval=0;
						}
					}
					// These checks run in order and each can overwrite status, so in one tick a
					// ready basic attack (or a move toward the target) replaces a heavy or
					// multi-hit choice made above.
					if(combat&&MC.get().npcmanager.count>0){
						if(canAtt3){
							status=4;
							att2times=0;
						}
						if(canAtt2){
							if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)<attRange){
								if(x>MC.get().npcmanager.npcs[arrayI].x){
									isL=true;
								}else{
									isL=false;
								}
								status=5;
							}else{
								status=1;
							}
						}
						if(canAtt){
							if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)<attRange){
								if(x>MC.get().npcmanager.npcs[arrayI].x){
									isL=true;
								}else{
									isL=false;
								}
								status=3;
							}else{
								status=1;
							}
						}else{
							if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)>attRange){
								status=1;
							}
						}
						
					}
					break;
				case 1:
					if(framePlay(2)){
						runval++;
						if(runval>7){
							runval=0;
						}
					}
					// Faces the target, steps moveSpeed toward it and returns to standing once
					// within attRange.
					if(x-MC.get().npcmanager.npcs[arrayI].x>0){
						isL=true;
					}else{
						isL=false;
					}
					if(isL){
						x-=moveSpeed;
					}else{
						x+=moveSpeed;
					}
					if(Math.abs(x-MC.get().npcmanager.npcs[arrayI].x)<=attRange){
						status=0;
					}
					break;
				// Hit stun holds one sprite for ten frame steps, then resets all animation
				// counters.
				case 2:
					if(framePlay(10)){
						re_Frame();
						status=0;
					}
					break;
				case 3:
					// The sound plays on the first frame and damage lands on the third; after four
					// frames the basic attack goes on cooldown.
					if(framePlay(3)){
						if(att1val==0){
							MC.get().media.playSound(5);
						}
						if(att1val==2){
							attack();
						}
						att1val++;
						if(att1val>3){
							canAtt=false;
							att1val=0;
							status=0;
						}
					}
					break;
				case 4:
					// Four frames per cycle with a hit on frame 2; the move ends after att2times
					// passes 4, meaning five cycles and five hits.
					if(framePlay(2)){
						if(att2val==2){
							attack1();
							MC.get().media.playSound(7);
						}
						att2val++;
						if(att2val>3){
							att2times++;
							att2val=0;
						}
						if(att2times>4){
							attPoint=baseAttPoint;
							status=0;
							canAtt3=false;
						}
					}
					// The boss slides 10 units left during the first three cycles and 10 right
					// afterwards, whatever way it faces.
					if(att2times<3){
						x-=10;                  
					}else{
						x+=10;
					}
					break;
				case 5:
					// Frames 0 and 4 each last six frame steps through att3time; the effect spawns
					// 78*scale ahead of the boss at the start of frame 0.
					if(framePlay(3)){
						if(att3val==0){
							if(att3time==0){
								if(isL){
									MC.get().effectmanager.createEffect(0, x+78*scale, y-117*scale,false, scale, 0);
								}else{
									MC.get().effectmanager.createEffect(0, x-78*scale, y-117*scale,false, scale, 0);
								}
							}
							att3time++;
							if(att3time>5){
								att3val++;
								att3time=0;
							}
						}
						else if(att3val==1){
							att3val++;
						}
						else if(att3val==2){
							MC.get().media.playSound(23);
							att3val++;
						}
						else if(att3val==3){
							MC.get().media.playSound(23);
							// For example, 70 attack becomes 210 for this one hit, and it is
							// restored when the move ends.
							attPoint*=3;
							attack1();
							att3val++;
						}
						else if(att3val==4){
							att3time++;
							if(att3time>5){
								att3val++;
								att3time=0;
							}
						}
						else{
							att3val++;
						}
						if(att3val>5){
							canAtt2=false;
							status=0;
							att3val=0;
						    attPoint=baseAttPoint;
						}
					}
					// Checked every tick, not every frame step, so the camera shakes for as long
					// as frame 3 is shown.
					if(att3val==3){
						MC.get().bg.camaraShake();
					}
					break;
				}
				// Cooldown lengths are 30, 240 and 300 for the basic, heavy and multi-hit attacks.
				if(!canAtt){
					if(skillCD[0].cd(30)){
						canAtt=true;
					}
				}
				if(!canAtt2){
					if(skillCD[1].cd(240)){
						canAtt2=true;
					}
				}
				if(!canAtt3){
					if(skillCD[2].cd(300)){
						canAtt3=true;
					}
				}
			}
			@Override
			public void draw(Canvas g,Paint paint){
				switch(status){
				case 0:
					choseDraw(img[status][standval],frameOXY[status][standval],g,paint);
					break;
				case 1:
					choseDraw(img[status][runval],frameOXY[status][runval],g,paint);
					break;
				case 2:
					choseDraw(img[status][0],frameOXY[status][0],g,paint);
					break;
				case 3:
					choseDraw(img[status][att1val],frameOXY[status][att1val],g,paint);
					break;
				case 4:
					choseDraw(img[status][att2val],frameOXY[status][att2val],g,paint);
					break;
				case 5:
					choseDraw(img[status][att3val],frameOXY[status][att3val],g,paint);
					break;
				}
			}
			/**
			 * Tints the sprite while slowed, then resets the shared paint so the tint does not
			 * carry over. The hitbox is set in world coordinates from the anchor, mirrored by
			 * facing.
			 */
			public void choseDraw(Bitmap _img,Point _frameOXY,Canvas g,Paint paint){
				if(moveSpeed<baseMoveSpeed){
					paint.setColorFilter(ccf);
				}
				Tools.paintAll(g, _img, x-MC.get().cameraX, y+z-MC.get().cy, z, _frameOXY.x, _frameOXY.y, scale, isL, 0, paint);
				paint.reset();
				if(isL){
					peng.set((x-(_img.getWidth()-_frameOXY.x)),y-_frameOXY.y,(x+_frameOXY.x),y);
				}else{
					peng.set(x-_frameOXY.x,y-_frameOXY.y,x-_frameOXY.x+_img.getWidth(),y);
				}
				drawBlood(g,paint);
			}
			@Override
			public void attack(){
				// Hits only the current target, and only if it overlaps the hitbox.
				if(MC.get().npcmanager.npcs[arrayI]!=null&&RectF.intersects(peng, MC.get().npcmanager.npcs[arrayI].peng)){
					MC.get().npcmanager.npcs[arrayI].beaten(attPoint, 0, 0, 0);
				}
			}
			/**
			 * Hits every npc whose hitbox overlaps, at the current attPoint.
			 */
			public void attack1(){
				for(int i=0;i<MC.get().npcmanager.length;i++){
					if(MC.get().npcmanager.npcs[i]!=null&&RectF.intersects(peng, MC.get().npcmanager.npcs[i].peng)){
						MC.get().npcmanager.npcs[i].beaten(attPoint, 0, 0, 0);
						
					}
				}
			}
			@Override
			public void touchDown(int _x,int _y){}
			@Override
			public void touchUp(int _x,int _y){}
			@Override
			public void touchMove(int _x,int _y){}
			/**
			 * Mode 0 damages and spawns hit effect 20; mode 1 heals; mode 2 damages and halves
			 * speed for half of _time. Stun is applied only while standing or running, so attacks
			 * are not interrupted.
			 */
			@Override
			public void beaten(float _hp,int _mode,int _attrib,float _time){
				switch(_mode){
				case 0:
					hpval-=_hp;
					if(status==0||status==1){
						status=2;
					}
					MC.get().effectmanager.createEffect(20, x, y-img[0][0].getHeight()/2, isL, scale, 0);
					break;
				case 1:
					hpval+=_hp;
					break;
				case 2:
					hpval-=_hp;
					moveSpeed=baseMoveSpeed/2;
					speedDowntime=_time/2;
					if(status==0||status==1){
						status=2;
					}
					break;
				}
			}
			/**
			 * att3time is not reset here.
			 */
			public void re_Frame(){
				standval=0;
				runval=0;
				att1val=0;
				att2times=0;
				att2val=0;
				att3val=0;
			}
			@Override
			public void isOver(){
				MC.get().level.playgold+=100;
				isDie=true;
			}
		}
