/*
 * Holds the two opposing sides' units in fixed 100-slot arrays and runs them each frame. npcs
 * holds the player's side and npcs_h the opposing side. In each array, slot 0 holds the lead unit,
 * slots 95 to 99 hold fixed special units, and slots 1 to 94 hold ordinary units placed in the
 * first free slot. upDate advances units and removes the dead ones, and draw paints them back to
 * front with buff icons. The touch handlers route input to the player's slot-0 unit, or pan the
 * camera when that slot is empty. sort picks a target slot index for other units to act on.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class NpcManager {
	/**
	 * Slot count for both arrays; the fixed slots 95 to 99 and the loop bounds written as
	 * length-3, length-4 and length-5 all assume it is 100.
	 */
	int length = 100;
	/**
	 * Player-side units; their constructors get group 0 where they take one. Empty slots are null.
	 */
	Npcs[] npcs = new Npcs[length];
	/**
	 * Opposing-side units, built with group 1; a slot may hold the same class as in npcs.
	 */
	Npcs[] npcs_h = new Npcs[length];
	/**
	 * Live-unit totals for each array, refreshed by calc_Count at the start of every upDate.
	 */
	int count = 0,count_h = 0;
	Bitmap attUp,attDown,hpUp,boomIcon;
	/**
	 * Screen-space hit boxes for the two skill buttons, checked by touchDown without camera
	 * offsets.
	 */
	RectF[] skillRect;
	public NpcManager() {
		attUp = Tools.createBitmapByStream("effects/attup");
		attDown = Tools.createBitmapByStream("effects/attdown");
		hpUp = Tools.createBitmapByStream("effects/hpup");
		boomIcon = Tools.createBitmapByStream("effects/isboom");
		
		// Java already fills new object arrays with null, so this loop only makes the empty-slot
		// rule explicit.
		for(int i=0;i<length;i++){
			npcs[i] = null;
			npcs_h[i] = null;
		}
				
		skillRect = new RectF[2];
		skillRect[0] = new RectF(550,415,662,467);
		skillRect[1] = new RectF(675,415,787,467);
	}
	
	/**
	 * Recounts first, so count and count_h reflect the frame before any deaths. Each live unit is
	 * then updated and cleared in the same pass once isDie is set.
	 */
	public void upDate(){
		calc_Count();

		for(int i=0;i<length;i++){
			if(npcs[i]!=null){
				npcs[i].upDate();				
				if(npcs[i].isDie){
					// When the player chose 3 and the lead unit is at stage 1, every dying player
					// unit except ID 10 spawns effect 14 at its spot with its level. This means ID
					// 10 units never spawn further ones.
					if(npcs[i].npcID!=10&&MC.get().playerChose==3&&npcs[0]!=null&&
							npcs[0].stage==1)
						MC.get().effectmanager.createEffect(14, npcs[i].x, npcs[i].y, false, 1.0f,npcs[i].lv);
					npcs[i] = null;
				}
			}
			
			if(npcs_h[i]!=null){				
				npcs_h[i].upDate();				
				if(npcs_h[i].isDie){
					// A dying opposing unit flagged isBoom spawns effect 6, using the player
					// lead's attPoint as its value and clearing canAtt2. With no lead unit, it
					// falls back to a value of 100.
					if(npcs_h[i].isBoom){
						if(npcs[0]!=null){
							MC.get().effectmanager.createEffect(6, 
									MC.get().npcmanager.npcs_h[i].x, MC.get().npcmanager.npcs_h[i].y, false, 1.0f, npcs[0].attPoint);
							npcs[0].canAtt2 = false;
						}else
						MC.get().effectmanager.createEffect(6, 
								MC.get().npcmanager.npcs_h[i].x, MC.get().npcmanager.npcs_h[i].y, false, 1.0f, 100);
					}
					npcs_h[i]=null;
				}
			}
		}
	}

	/**
	 * Painter's order: slots 99 to 97 go first so they sit behind everything, then slots 1 to 96,
	 * and slot 0 last on top. Buff icons are drawn only for slots 0 to 96.
	 */
	public void draw(Canvas g, Paint paint) {
		if(npcs_h[99]!=null)npcs_h[99].draw(g, paint);
		if(npcs[99]!=null)npcs[99].draw(g, paint);
		if(npcs_h[98]!=null)npcs_h[98].draw(g, paint);
		if(npcs[98]!=null)npcs[98].draw(g, paint);
		if(npcs_h[97]!=null)npcs_h[97].draw(g, paint);
		if(npcs[97]!=null)npcs[97].draw(g, paint);
		
		
		for(int i=1;i<length-3;i++){
			if(npcs[i]!=null){
				npcs[i].draw(g, paint);
			}
			if(npcs_h[i]!=null){
				npcs_h[i].draw(g, paint);
			}
			
			drawBuff(g, paint, i);
		}
		if(npcs_h[0]!=null)npcs_h[0].draw(g, paint);
		if(npcs[0]!=null)npcs[0].draw(g, paint);
		
		drawBuff(g, paint, 0);
		
		
		
	}
	/**
	 * Buff icons are centred above the unit's head. The y position is the unit's y minus the first
	 * frame height times scale minus 23, shifted by the camera offsets cameraX and cy. Attack up and
	 * attack down are exclusive. HP up and boom can show alongside either.
	 */
	public void drawBuff(Canvas g, Paint paint, int _arrayI){		
		if(npcs[_arrayI]!=null){
			if(npcs[_arrayI].attPoint>npcs[_arrayI].baseAttPoint){
				Tools.paintAll(g, attUp, npcs[_arrayI].x-MC.get().cameraX, 
						npcs[_arrayI].y-npcs[_arrayI].img[0][0].getHeight()*npcs[_arrayI].scale-23-MC.get().cy, 
						0, attUp.getWidth()/2, attUp.getHeight(), 
						0.5f, false, 0, paint);
			}else if(npcs[_arrayI].attPoint<npcs[_arrayI].baseAttPoint){
				Tools.paintAll(g, attDown, npcs[_arrayI].x-MC.get().cameraX, 
						npcs[_arrayI].y-npcs[_arrayI].img[0][0].getHeight()*npcs[_arrayI].scale-23-MC.get().cy, 
						0, attDown.getWidth()/2, attDown.getHeight(), 
						0.5f, false, 0, paint);
			}
			
			if(npcs[_arrayI].hpvalmax>npcs[_arrayI].baseHpvalmax){
				Tools.paintAll(g, hpUp, npcs[_arrayI].x-MC.get().cameraX, 
						npcs[_arrayI].y-npcs[_arrayI].img[0][0].getHeight()*npcs[_arrayI].scale-23-MC.get().cy, 
						0, hpUp.getWidth()/2, hpUp.getHeight(), 
						0.5f, false, 0, paint);
			}
			
			if(npcs[_arrayI].isBoom){
				Tools.paintAll(g, boomIcon, npcs[_arrayI].x-MC.get().cameraX, 
						npcs[_arrayI].y-npcs[_arrayI].img[0][0].getHeight()*npcs[_arrayI].scale-23-MC.get().cy, 
						0, boomIcon.getWidth()/2, boomIcon.getHeight(), 
						0.5f, false, 0, paint);
			}
		}
		
		if(npcs_h[_arrayI]!=null){
			if(npcs_h[_arrayI].attPoint>npcs_h[_arrayI].baseAttPoint){
				Tools.paintAll(g, attUp, npcs_h[_arrayI].x-MC.get().cameraX, 
						npcs_h[_arrayI].y-npcs_h[_arrayI].img[0][0].getHeight()*npcs_h[_arrayI].scale-23-MC.get().cy, 
						0, attUp.getWidth()/2, attUp.getHeight(), 
						0.5f, false, 0, paint);
			}else if(npcs_h[_arrayI].attPoint<npcs_h[_arrayI].baseAttPoint){
				Tools.paintAll(g, attDown, npcs_h[_arrayI].x-MC.get().cameraX, 
						npcs_h[_arrayI].y-npcs_h[_arrayI].img[0][0].getHeight()*npcs_h[_arrayI].scale-23-MC.get().cy, 
						0, attDown.getWidth()/2, attDown.getHeight(), 
						0.5f, false, 0, paint);
			}
			
			if(npcs_h[_arrayI].hpvalmax>npcs_h[_arrayI].baseHpvalmax){
				Tools.paintAll(g, hpUp, npcs_h[_arrayI].x-MC.get().cameraX, 
						npcs_h[_arrayI].y-npcs_h[_arrayI].img[0][0].getHeight()*npcs_h[_arrayI].scale-23-MC.get().cy, 
						0, hpUp.getWidth()/2, hpUp.getHeight(), 
						0.5f, false, 0, paint);
			}
			
			if(npcs_h[_arrayI].isBoom){
				Tools.paintAll(g, boomIcon, npcs_h[_arrayI].x-MC.get().cameraX, 
						npcs_h[_arrayI].y-npcs_h[_arrayI].img[0][0].getHeight()*npcs_h[_arrayI].scale-23-MC.get().cy, 
						0, boomIcon.getWidth()/2, boomIcon.getHeight(), 
						0.5f, false, 0, paint);
			}
		}
	}
	/**
	 * The ID picks both the class and the slot. ID 0 replaces the lead by player choice, and IDs
	 * 95 to 99 overwrite their fixed slot. Any other ID takes the first null slot from 1 to 94. If
	 * those slots are full, or the ID matches no case, nothing is created.
	 */
	public void creatNpc(int _npcID, int _lv,float _x, float _y) {
		switch(_npcID){
		case 0:			
			switch(MC.get().playerChose){
			case 0:
				npcs[0] = new Swordman(_lv,_x,_y);break;
			case 1:
				npcs[0] = new Artillerywoman(_lv,_x,_y);break;
			case 2:
				npcs[0] = new Gunman(_lv,_x,_y);break;
			case 3:
				npcs[0] = new Wizard(_lv,_x,_y);break;
			}
			break;
		case 95:
			npcs[95] = new SeaSpirit(0, _lv, _x, _y);
			break;
		case 96:
			npcs[96] = new WizardDoppelganger(_lv,_x,_y);break;
		case 97:
			npcs[97] = new Catapult(0, _lv, _x,_y);break;
		case 98:
			npcs[98] = new Tower(0,_lv);break;
		case 99:
			npcs[99] = new Depot(0,_lv);break;
		default:
			for(int i=1;i<length-5;i++){
				if(npcs[i] == null){
					switch(_npcID){
					case 1:
						npcs[i] = new Warrior(0, _lv,_x,_y);break;
					case 2:
						npcs[i] = new Bowman(0, _lv,_x,_y);break;
					case 3:
						npcs[i] = new Pastor(0, _lv,i,_x,_y);break;
					case 4:
						npcs[i] = new Tank(0, _lv,_x,_y);break;
					case 5:
						npcs[i] = new Warlock(0, _lv,_x,_y);break;
					case 6:
						npcs[i] = new Ninjia(0, _lv,_x,_y);break;
					case 10:
						npcs[i] = new WizardSmallDeath(_lv,_x,_y);break;
					}
					// Stops at the first free slot, so each call places at most one unit.
					break;
				}
			}
			break;
		}
				
	}
	/**
	 * Mirrors creatNpc for the opposing side. Here the slot-0 unit depends on the round, and
	 * rounds other than 4, 8, 11, 14, 17 and 20 create no slot-0 unit. ID 96 has no case, and ID
	 * 10 is not handled here.
	 */
	public void creatNpcH(int _npcID, int _lv,float _x, float _y) {
		switch(_npcID){
		case 0:
			switch(MC.get().round){
			case 4:
				npcs_h[0] = new Knobbing(_lv,_x,_y);break;
			case 8:
				npcs_h[0] = new Bull(_lv,_x,_y);break;
			case 11:
				npcs_h[0] = new KnobbingPlus(_lv,_x,_y);break;
			case 14:
				npcs_h[0] = new GhostClaw(_lv,_x,_y);break;
			case 17:
				npcs_h[0] = new Knight(_lv,_x,_y);break;
			case 20:
				npcs_h[0] = new Asura(_lv,_x,_y);break;
			}	
			break;
		case 95:
			npcs_h[95] = new SeaSpirit(1, _lv, _x, _y);
			break;
		case 97:
			npcs_h[97] = new Catapult(1, _lv, _x,_y);break;
		case 98:
			npcs_h[98] = new Tower(1,_lv);break;
		case 99:
			npcs_h[99] = new Depot(1,_lv);break;
		default:
			for(int i=1;i<length-5;i++){
				if(npcs_h[i] == null){
					switch(_npcID){
					case 1:
						npcs_h[i] = new Warrior(1, _lv,_x,_y);break;
					case 2:
						npcs_h[i] = new Bowman(1, _lv,_x,_y);break;
					case 3:
						npcs_h[i] = new Pastor(1, _lv,i,_x,_y);break;
					case 4:
						npcs_h[i] = new Tank(1, _lv,_x,_y);break;
					case 5:
						npcs_h[i] = new Warlock(1, _lv,_x,_y);break;
					case 6:
						npcs_h[i] = new Ninjia(1, _lv,_x,_y);break;
					}
					break;
				}
			}
			break;
		}
				
	}
	
	/**
	 * Status values 4 and 5 are the two skills, triggered by skillRect 0 and 1. For player choice
	 * 3, only status 2 blocks input, and canReAllval is set. For other choices, skill 1 needs
	 * status 0 or 1, and skill 2 and field taps are refused in statuses 2, 4 and 5.
	 */
	public void touchDown(final int _x,final int _y){
		if(npcs[0]!=null){
			if(skillRect[0].contains(_x, _y)){
				if(npcs[0].canAtt2)
					if(MC.get().playerChose==3){
						if(npcs[0].status!=2){
							npcs[0].canReAllval = true;
							npcs[0].status = 4;
						}
					}else{
						if(npcs[0].status ==0||npcs[0].status ==1)
							npcs[0].status = 4;
					}
			}else if(skillRect[1].contains(_x, _y)){
				if(npcs[0].canAtt3)
					if(MC.get().playerChose==3){
						if(npcs[0].status!=2){
							npcs[0].canReAllval = true;
							npcs[0].status = 5;
						}
					}else{
						if(npcs[0].status !=2&&npcs[0].status !=4&&npcs[0].status !=5)
							npcs[0].status = 5;
					}
			}else if(_y<350){
				if(MC.get().playerChose==3){
					if(npcs[0].status!=2){
						npcs[0].touchDown(_x, _y);
					}
				}else{
					if(npcs[0].status !=2&&npcs[0].status !=4&&npcs[0].status !=5)
						npcs[0].touchDown(_x, _y);
				}
			}
		}else{
			// With no lead unit, each touch pans the camera 5 units toward the touched half,
			// clamped to 0 to 1200. For example, a tap at x 400 with cameraX 1198 gives 1203,
			// which is clamped to 1200.
			if(_x<350){
				MC.get().cameraX -= 5;
				if(MC.get().cameraX<=0){
					MC.get().cameraX=0;
				}
			}else{
				MC.get().cameraX += 5;
				if(MC.get().cameraX>=1200){
					MC.get().cameraX=1200;
				}
			}
		}
		
	}
	/**
	 * Release is forwarded only in statuses 0 and 1, so a skill in progress is not interrupted.
	 */
	public void touchUp(final int _x,final int _y){
		if(npcs[0]!=null){
			if(npcs[0].status ==0||npcs[0].status ==1)
				npcs[0].touchUp(_x, _y);
		}
	}
	/**
	 * Drags pan the camera the same way as touchDown when no lead unit exists.
	 */
	public void touchMove(final int _x,final int _y){
		if(npcs[0]!=null){
			if(_y<350){
				if(npcs[0].status ==0||npcs[0].status ==1)
					npcs[0].touchMove(_x, _y);
			}
		}else{
			if(_x<350){
				MC.get().cameraX -= 5;
				if(MC.get().cameraX<=0){
					MC.get().cameraX=0;
				}
			}else{
				MC.get().cameraX += 5;
				if(MC.get().cameraX>=1200){
					MC.get().cameraX=1200;
				}
			}
		}
	}
	/**
	 * Returns a slot index, or 0 when no candidate is found, so callers must null-check the slot.
	 * best starts at 0, so slot 0 is the first candidate when it is filled. Ties keep the earlier
	 * slot because comparisons are strict.
	 */
	public int sort(int _kind,int _group, float _x) { // 优先级排序
		int best = 0,arrayI = 0;
		switch (_kind) {
		// Kind 1 picks the lowest hpval to hpvalmax ratio within the same side as the group, over
		// slots 0 to 95.
		case 1:
			switch (_group) {
			case 0:
				for (int i = 0; i < length-4; i++) {
					if (npcs[i] != null)
						if (npcs[best] != null) {
							if (npcs[i].hpval/npcs[i].hpvalmax < npcs[best].hpval/npcs[best].hpvalmax) {
								best = i;
								arrayI = best;
							}else arrayI = best;
						} else
							best = arrayI = i;
				}
				break;
			case 1:
				for (int i = 0; i < length-4; i++) {
					if (npcs_h[i] != null)
						if (npcs_h[best] != null) {
							if (npcs_h[i].hpval/npcs_h[i].hpvalmax < npcs_h[best].hpval/npcs_h[best].hpvalmax) {
								best = i;
								arrayI = best;
							}else arrayI = best;
						} else
							best = arrayI = i;
				}
				break;
			}
			break;
		// Kind 2 picks the highest hpval on the other side from the group, scanning slots 1 to 94.
		case 2:
			switch (_group) {
			case 0:
				for (int i = 1; i < length-5; i++) {
					if (npcs_h[i] != null)
						if (npcs_h[best] != null) {
							if (npcs_h[i].hpval>npcs_h[best].hpval) {
								best = i;
								arrayI = best;
							}else arrayI = best;
						} else
							best = arrayI = i;
				}
				break;
			case 1:
				for (int i = 1; i < length-5; i++) {
					if (npcs[i] != null)
						if (npcs[best] != null) {
							if (npcs[i].hpval > npcs[best].hpval) {
								best = i;
								arrayI = best;
							}else arrayI = best;
						} else
							best = arrayI = i;
				}
				break;
			}
			break;
		// Kind 0 picks the other side's unit nearest in x. A unit with ID 3 within 200 of _x is
		// returned at once. For example, with _x 300 and units at x 100 and 350, the result is the
		// 350 one, at a distance of 50 against 200.
		case 0:
			switch (_group) {
			case 0:
				for (int i = 0; i < length; i++) {
					if (npcs_h[i] != null){
						if(npcs_h[i].npcID==3&&Math.abs(_x - npcs_h[i].x) < 200){
							arrayI = i;break;
						}else{
							if (npcs_h[best] != null) {
								if (Math.abs(npcs_h[i].x - _x) < Math.abs(npcs_h[best].x - _x)) {
									best = i;
									arrayI = best;
								}else arrayI = best;
							} else
								best = arrayI = i;
						}
					}
				}
				break;
			case 1:
				for (int i = 0; i < length; i++) {
					if (npcs[i] != null){
						if(npcs[i].npcID==3&&Math.abs(_x - npcs[i].x) < 200){
							arrayI = i;break;
						}else{
							if (npcs[best] != null) {
								if (Math.abs(npcs[i].x - _x) < Math.abs(npcs[best].x - _x)) {
									best = i;
									arrayI = best;
								}else arrayI = best;
							} else
								best = arrayI = i;
						}
					}
				}
				break;
			}
			break;
		}
		return arrayI;
	}

	public void calc_Count(){
		count = 0;
		count_h = 0;
		for(int i=0;i<length;i++){
			if(npcs[i] != null){
				count++;
			}
			if(npcs_h[i] != null){
				count_h++;
			}
		}
	}
	

	/**
	 * Group 0 empties npcs and group 1 empties npcs_h; any other value does nothing.
	 */
	public void cleatAll(int _group) {
		switch(_group){
		case 0:
			for (int i = 0; i < length; i++) {
				npcs[i] = null;
			}			
			break;
		case 1:
			for (int i = 0; i < length; i++) {
				npcs_h[i] = null;
			}			
			break;
		}
	}
	
	
	
	
}
