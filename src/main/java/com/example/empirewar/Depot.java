/*
 * A fixed base for one side, with 10000 HP. Group 0 stands at x=120 and group 1 at x=1880. It
 * takes damage through beaten and flags itself dead in upDate once its HP is gone. isOver clears
 * that group's units through the npc manager.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class Depot extends Npcs {
	Bitmap img;
	
	public Depot(int _group,int _lv) {
		group=_group;
		lv=_lv;
		hpval=10000;
		hpvalmax=10000;
		npcID=99;
		switch (group) {
			case 0:
				img=Tools.createBitmapByStream("depot/0");
				scale=0.8f;
				x=120;
				y=320;
				break;
			case 1:
				img=Tools.createBitmapByStream("depot/1");
				scale=0.8f;
				x=1880;
				y=340;
				break;
		}
		lvLoad();
	}
	
	@Override
	public void attack() {
		
	}

	@Override
	public void beaten(float _hp_, int _mode_, int _attrib, float _time) {
		// HP can go below zero; upDate only checks for <= 0. Each hit also spawns effect 20 at 50
		// px above the base's foot, passing npcID (99) in the attPoint slot.
		hpval-=_hp_;
		MC.get().effectmanager.createEffect(20, x, y-50, isL, scale,npcID);
	}

	@Override
	public void draw(Canvas g,Paint paint) {
		Tools.paintAll(g, img, x-MC.get().cameraX, y+z-MC.get().cy, z, img.getWidth()/2, img.getHeight(), scale, false, 0, paint);
		// The collision box is stored in world coordinates with its bottom-center at (x, y). It is
		// the unscaled image size, even though the image is drawn at scale 0.8.
		peng.set(x-img.getWidth()/2, y-img.getHeight(), x+img.getWidth()/2, y);
	}

	@Override
	public void isOver() {
		switch (group) {
			case 0:
				MC.get().npcmanager.cleatAll(0);
				break;
			case 1:
				MC.get().npcmanager.cleatAll(1);
				break;
		}
	}

	@Override
	public void touchDown(int _x, int _y) {
		
	}

	@Override
	public void touchMove(int _x, int _y) {
		
	}

	@Override
	public void touchUp(int _x, int _y) {
		
	}

	@Override
	public void upDate() {
		if(hpval<=0){
			isDie=true;
		}
	}

}
