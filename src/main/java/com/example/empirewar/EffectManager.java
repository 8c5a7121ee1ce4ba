/*
 * Keeps a fixed pool of 100 effect slots that the game loop ticks and draws each frame. Each
 * create method puts a new effect into the lowest empty slot. upDate frees a slot on the same tick
 * its effect sets isDie, so the slot can be reused at once. When all slots are full, a create call
 * does nothing and reports nothing.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class EffectManager {
	/**
	 * Pool size. Both arrays and every loop use it, so changing it resizes the pool everywhere.
	 */
	int length=100;  
	Effects[] effects=new Effects[length];
	
	public EffectManager() {
		for(int i=0;i<length;i++){
			effects[i]=null;
		}
	}

	/**
	 * An effect that dies during its own upDate is dropped before draw runs, so it is never drawn
	 * in its dead state.
	 */
	public void upDate() {
		for(int i=0;i<length;i++){
			if(effects[i]!=null){
				effects[i].upDate();
				if(effects[i].isDie){
					effects[i]=null;
				}
			}
		}
	}

	public void draw(Canvas g,Paint paint) {
		for(int i=0;i<length;i++){
			if(effects[i]!=null){
				effects[i].draw(g,paint);
			}
		}
	}
	/**
	 * Maps a numeric id to an effect type and places it in the first free slot. Most types get the
	 * position, facing and attPoint. _scale is used only by id 19. An id with no case still stops
	 * the search and leaves the slot empty. For example, id 4 creates a Cyclone in the lowest null
	 * slot.
	 */
	public void createEffect(int _id,float _x,float _y,boolean _isL,float _scale,int _attPoint){
		for(int i=0;i<length;i++){
			if(effects[i]==null){
				switch (_id) {
					case 0:
						effects[i]=new HisatuLight(_x,_y);
						break;
					case 1:
						effects[i]=new Behealth(_x,_y);
						break;
					case 2:
						effects[i]=new KulaIce(_x,_y,_isL,_attPoint);
						break;
					case 3:
						effects[i]=new BullattackEffect(_x,_y,_isL,_attPoint);
						break;
					case 4:
						effects[i]=new Cyclone(_x,_y,_isL,_attPoint);
						break;
					case 5:
						effects[i]=new ClawEffect(_x,_y,_isL,_attPoint);
						break;
					case 6:
						effects[i]=new GunmanAtt2Boom(_x, _y, _isL, _attPoint);
						break;
					case 7:
						effects[i]=new ComeHere(_x, _y);
						break;
					case 8:
						effects[i]=new GunmanAtt3Boom(_x,_y);
						break;
					case 9:
						effects[i]=new Arrow_Big(_x,_y,_isL,_attPoint);
						break;
					case 10:
						effects[i]=new ElecEffect(_x,_y);
						break;
					case 11:
						effects[i]=new Blackclouds();
						break;
					case 12:
						effects[i]=new WizardSickle(_x,_y,_isL,_attPoint);
						break;
					case 13:
						effects[i]=new WizardLaserTwo(_x,_y,_isL,_attPoint);
						break;
					case 14:
						effects[i]=new CalldeathEffect(_attPoint,_x,_y);
						break;
					case 15:
						effects[i]=new CollectGhost(_x,_y);
						break;
					case 16:
						effects[i]=new WizardShadowHit(_x,_y,_isL,_attPoint);
						break;
					case 17:
						effects[i]=new WizardLaserOne(_x, _y, _isL, _attPoint);
						break;
					case 18:
						effects[i]=new AsuraMove(_x, _y);
						break;
					case 19:
						effects[i]=new WizardGhostbluck(_x, _y, _scale, _attPoint);
						break;
					case 20:
						effects[i]=new Beateneffect(_x, _y, _attPoint);
						break;
				}
				break;
			}
		}
	}
	
	/**
	 * The create methods below use the same first-free-slot search as createEffect, each for one
	 * projectile or visual type.
	 */
	public void createhandSword(int _group,float _x,int _arrayI,int _attPoint){
		for(int i=0;i<length;i++){
			if(effects[i]==null){
				effects[i]=new HandSword(_group,_x,_arrayI,_attPoint);
				break;
			}
		}
	}
	
	public void createCatapultStone(int _group,float _x,float _y,boolean _isL,int _attPoint){
		for(int i=0;i<length;i++){
			if(effects[i]==null){
				effects[i]=new CatapultStone(_group, _x, _y, _isL, _attPoint);
				break;
			}
		}
	}
	
	public void createSeaWaterBall(int _group,float _x,float _y,boolean _isL,int _attPoint,int _arrayI){
		for(int i=0;i<length;i++){
			if(effects[i]==null){
				effects[i]=new SeaWaterBall(_group,_x,_y,_isL,_attPoint,_arrayI);
				break;
			}
		}
	}
	
	public void createMagicBullet(float _x,float _y,int _group,int _attPoint){
		for(int i=0;i<length;i++){
			if(effects[i]==null){
				effects[i]=new MagicBullet(_x,_y,_group,_attPoint);
				break;
			}
		}
	}
	
	public void createBullet(float _x,float _y,int _group,boolean _isL,int _attPoint){
		for(int i=0;i<length;i++){
			if(effects[i]==null){
				effects[i]=new Bullet(_x,_y,_isL,_group,_attPoint);
				break;
			}
		}
	}
	
	public void createGunmanAtt3Bullet(float _x,float _y,int _group,boolean _isL,int _attPoint){
		for(int i=0;i<length;i++){
			if(effects[i]==null){
				effects[i]=new GunmanAtt3Bullet(_x,_y,_isL,_attPoint);
				break;
			}
		}
	}
	
	public void createArrow(float _x,float _y,int _group,boolean _isL,int _attPoint){
		for(int i=0;i<length;i++){
			if(effects[i]==null){
				effects[i]=new Arrow(_x,_y,_isL,_group,_attPoint);
				break;
			}
		}
	}
	
	public void createImgShadow(Bitmap _img,float _x,float _y,int _group,float _angle,boolean _isL){
		for(int i=0;i<length;i++){
			if(effects[i]==null){
				effects[i]=new ImgShadow(_img,_x,_y,_group,_angle,_isL);
				break;
			}
		}
	}
	
}
