/*
 * Implements a healer unit that picks a wounded unit from the npcmanager list matching its group,
 * walks into range and restores that unit's health. upDate runs once per tick, in this order: it
 * clamps health and handles death, chooses the target index arrayI, then steps a state machine
 * through standing (0), running (1), being hit (2) and healing (3). draw picks the frame for the
 * current state, and attack and beaten are the points where health moves between units. The
 * per-state frame counters are shared by upDate and draw.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import cx.tools.Tools;

public class Pastor extends Npcs{
	
	int standval;
	int runval;
	int att1val;
	boolean[] needHealth;
	
	/**
	 * Group 0 starts facing right with unit images 31, and group 1 starts facing left with images
	 * 32. Any other group leaves img unset. lvLoad runs last, after every base stat here has been
	 * assigned.
	 */
	public Pastor(int _group,int _lv,int _meI,float _x,float _y){
		npcID = 3;
		lv = _lv;
		group = _group;
		meArrayI = _meI;	
		switch(group){
		case 0:
			x = _x;	
			y = _y;		
			isL = false;
			img = MC.get().res_unit.img[31];
			frameOXY = MC.get().res_unit.frameOXY[31];		
			break;
		case 1:
			x = _x;	
			y = _y;	
			isL = true;
			img = MC.get().res_unit.img[32];
			frameOXY = MC.get().res_unit.frameOXY[32];
			break;
		}
		scale = 1;	
		// The healing range is drawn between 165 and 175, so units of the same type stop at
		// slightly different distances.
		attRange = Tools.getRandom(165, 175);
		moveSpeed = 4;	
		baseMoveSpeed = moveSpeed;
		hpval = 100;	
		hpvalmax = 100;	
		baseHpvalmax = 100;	
		status = 1;	
		canAtt = true;
		attPoint = 0;
		baseAttPoint = attPoint;
		needHealth = new boolean[MC.get().npcmanager.length];
		for(int i=0;i<MC.get().npcmanager.length;i++){
			needHealth[i] = false;
		}

		lvLoad();	
	}
	
	@Override
	public void upDate(){
		runRange();
		if(speedDownOver(speedDowntime)){
			moveSpeed = baseMoveSpeed;
		}
		if(hpval <= 0){
			hpval = 0;
			isOver();
		}				
		if(hpval > hpvalmax){
			hpval = hpvalmax;
		}
		switch(group){
		case 0:
			// With no units in the list, the healer stands and leaves combat. With up to three
			// units, it targets the lowest non-null slot. With more than three, npcmanager.sort
			// chooses the index from this unit's x.
			if(MC.get().npcmanager.count == 0){
				status = 0;
				combat = false;
			}else if(MC.get().npcmanager.count <= 2){
				for(int i=0;i<MC.get().npcmanager.length;i++){
					if(MC.get().npcmanager.npcs[i] != null){
						arrayI = i;
						break;
					}
				}
			}else if(MC.get().npcmanager.count == 3){
				for(int i=0;i<MC.get().npcmanager.length;i++){
					if(MC.get().npcmanager.npcs[i] != null){
						arrayI = i;
						break;
					}
				}
			}else if(MC.get().npcmanager.count > 3){
				arrayI = MC.get().npcmanager.sort(1, group, x);
			}
			
			break;
		case 1:
			if(MC.get().npcmanager.count_h == 0){
				status = 0;
				combat = false;
			}else if(MC.get().npcmanager.count_h <= 2){
				for(int i=0;i<MC.get().npcmanager.length;i++){
					if(MC.get().npcmanager.npcs_h[i] != null){
						arrayI = i;
						break;
					}
				}
			}else if(MC.get().npcmanager.count_h == 3){
				for(int i=0;i<MC.get().npcmanager.length;i++){
					if(MC.get().npcmanager.npcs_h[i] != null){
						arrayI = i;
						break;
					}
				}
			}else if(MC.get().npcmanager.count_h > 3){
				arrayI = MC.get().npcmanager.sort(1, group, x);
			}
			break;
		}	
		switch(status){// 状态				
		case 0:
			if(framePlay(3)){
				standval++;
				if(standval > 3){
					standval = 0;
				}
			}
			// While in combat, a ready healer within range starts healing (state 3) only if the
			// target is below its maximum health. Out of range it runs, and while cooling down it
			// runs only if the target has moved beyond range.
			if(combat){
				switch(group){
				case 0:
					if(x - MC.get().npcmanager.npcs[arrayI].x > 0){
						isL = true;
					}else{
						isL = false;
					}				
					if(MC.get().npcmanager.count>0){
						if(canAtt){						
							if(Math.abs(x - MC.get().npcmanager.npcs[arrayI].x) < attRange){
								if(x>MC.get().npcmanager.npcs[arrayI].x){
									isL = true;
								}else{
									isL = false;
								}
								if(MC.get().npcmanager.npcs[arrayI].hpval<MC.get().npcmanager.npcs[arrayI].hpvalmax){
									status = 3;
								}else{
									status = 0;
								}
							}else{
								status = 1;
							}								
						}else if(Math.abs(x - MC.get().npcmanager.npcs[arrayI].x) > attRange){
							status = 1;
						}
					}
					break;
				case 1:
					if(x - MC.get().npcmanager.npcs_h[arrayI].x > 0){
						isL = true;
					}else{
						isL = false;
					}				
					if(MC.get().npcmanager.count_h>0){
						if(canAtt){						
							if(Math.abs(x - MC.get().npcmanager.npcs_h[arrayI].x) < attRange){
								if(x>MC.get().npcmanager.npcs_h[arrayI].x){
									isL = true;
								}else{
									isL = false;
								}
								if(MC.get().npcmanager.npcs_h[arrayI].hpval<MC.get().npcmanager.npcs_h[arrayI].hpvalmax){
									status = 3;
								}else{
									status = 0;
								}
							}else{
								status = 1;
							}								
						}else if(Math.abs(x - MC.get().npcmanager.npcs_h[arrayI].x) > attRange){
							status = 1;
						}
					}					
					break;
				}	
			}
			break;
		case 1:
			if(framePlay(2)){
				runval++;
				if(runval > 3){
					runval = 0;
				}			
			}
			// Moving first and then facing the target means the healer turns back if it
			// overshoots. Group 1 stops at a distance equal to the range, while group 0 needs to
			// be strictly inside it.
			if(isL){
				x-=moveSpeed;
			}else{
				x+=moveSpeed;
			}
			switch(group){
			case 0:
				if(x - MC.get().npcmanager.npcs[arrayI].x > 0){
					isL = true;
				}else{
					isL = false;
				}			
				if(Math.abs(x - MC.get().npcmanager.npcs[arrayI].x) < attRange){
					status = 0;
				}						
				break;
			case 1:
				if(x - MC.get().npcmanager.npcs_h[arrayI].x > 0){
					isL = true;
				}else{
					isL = false;
				}				
				if(Math.abs(x - MC.get().npcmanager.npcs_h[arrayI].x) <= attRange){
					status = 0;
				}					
				break;
			}	
			break;
		case 2:
			// The hit pose lasts until framePlay(10) reports, then all frame counters are reset so
			// standing restarts at frame 0.
			if(framePlay(10)){
				re_Frame();	
				status = 0;
			}
			break;
		case 3:
			if(framePlay(2)){
				att1val++;
				// Healing is applied on frame 5. The next advance wraps the counter to 0 and
				// returns to standing, and canAtt stays false until the 45-step cooldown below
				// expires.
				if(att1val == 5){
					attack();
					canAtt = false;
				}
				if(att1val > 5){
					att1val = 0;
					status = 0;
				}					
			}	
			break;						
		}	
		if(!canAtt){
			if(skillCD[0].cd(45)){
				canAtt = true;
			}				
		}
	}
	
	@Override
	public void draw(Canvas g,Paint paint){
		switch(status){// 状态				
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
		}
	}
	
	public void choseDraw(Bitmap _img,Point _frameOXY,Canvas g,Paint paint){
		// The slowed tint is applied only while moveSpeed is below its base value, and the paint
		// is reset afterwards so the tint does not reach the health bar.
		if(moveSpeed<baseMoveSpeed){
			paint.setColorFilter(ccf);
		}
		Tools.paintAll(g, _img,x - MC.get().cameraX,y + z - MC.get().cy, z, _frameOXY.x, _frameOXY.y, scale, isL, 0, paint);
		paint.reset();
		// The hit box is mirrored with facing. For a frame 80 px wide with origin x 30, it spans
		// x-30 to x+50 facing right and x-50 to x+30 facing left.
		if(isL){
			peng.set(x - (_img.getWidth()- _frameOXY.x), y - _frameOXY.y, x + _frameOXY.x,y);
		}else{
			peng.set(x - _frameOXY.x, y - _frameOXY.y, (x - _frameOXY.x)+_img.getWidth(),y);
		}	
		drawBlood(g,paint);
	}
	
	@Override
	public void attack(){
		switch(group){
		case 0:
			if(MC.get().npcmanager.npcs[arrayI] != null){
				// Slots 98 and 99 are never healed. The amount is this healer's own hpvalmax,
				// passed with mode 1, which adds health.
				if(arrayI!=98 && arrayI!=99){
					MC.get().npcmanager.npcs[arrayI].beaten(hpvalmax, 1, 0, 0);
					MC.get().effectmanager.createEffect(1, MC.get().npcmanager.npcs[arrayI].x, y-MC.get().npcmanager.npcs[arrayI].img[0][0].getHeight()/2, false, scale, 0);
				}
			}	
			break;
		case 1:
			if(MC.get().npcmanager.npcs_h[arrayI] != null){
				if(arrayI!=98 && arrayI!=99){
					MC.get().npcmanager.npcs_h[arrayI].beaten(hpvalmax, 1, 0, 0);
					MC.get().effectmanager.createEffect(1, MC.get().npcmanager.npcs_h[arrayI].x, y-MC.get().npcmanager.npcs_h[arrayI].img[0][0].getHeight()/2, false, scale, 0);
				}
			}	
			break;
		}

	}
	
	@Override
	public void beaten(float _hp,int _mode,int _attrib,float _time){
		switch(_mode){
		case 0://扣生命
			hpval-=_hp;
			if(status!=2){
				status = 2;
			}
			// Effect 20 is placed at half the height of the standing frame above the feet.
			MC.get().effectmanager.createEffect(20, x, y-img[0][0].getHeight()/2, isL, scale, 0);
			break;
		case 1://加生命
			// Healing can push hpval above its maximum here, and the next upDate clamps it back.
			hpval+=_hp;
			break;
		case 2://减速
			hpval-=_hp;
			// A slow halves the speed until speedDownOver reports that speedDowntime has passed,
			// and it interrupts only standing or running, not healing. Modes other than 0 to 2 are
			// ignored.
			moveSpeed = baseMoveSpeed/2;
			speedDowntime = _time;
			if(status == 0||status == 1){
				status = 2;
			}
			break;
		}

	}
	
	public void re_Frame(){
		standval = 0;
		runval = 0;
		att1val = 0;
	}
	
	@Override
	public void isOver() {
		switch(group){
		case 1:
			// Only a group 1 healer awards 12 gold when it dies.
			MC.get().level.playgold += 12;
			break;
		}		
		isDie = true;
	}
	
	@Override
	public void touchDown(int _x, int _y) {
		
	}
	
	@Override
	public void touchUp(int _x, int _y) {
		
	}
	
	@Override
	public void touchMove(int _x, int _y){
		
	}
}
