/*
 * Runs the soldier upgrade screen: a horizontal carousel of twelve SoldierInfo cards spaced 600
 * pixels apart, a selection marker, navigation buttons and an upgrade button. Touch events drag
 * the cards; on release they pick the next or previous card and set slither. upDate then slides
 * every card toward the target where info[0].drawx equals 148 minus 600 times selectOne. Accepting
 * the upgrade prompt makes upDate spend gold, raise the level and copy all levels into
 * MC.get().filedata, saving only once complateHelp is set.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class Upgrade{
	//外部参数
	int goldval;//金币数量
	Bitmap bg;
	//兵种属性类
	SoldierInfo[] info;

	//触摸坐标
	int xpDown;
	/**
	 * Snapshot of info[0].drawx taken at drag start, so touchMove places cards relative to it.
	 * xpDown, the drag's start x, stays 0 while no drag is active.
	 */
	int tempDrawx;
	int xpMove;
	int xpUp;

	//兵种选择
	int selectOne;
	int oneDval;
	boolean slither;
	/**
	 * Counts touchMove events during a drag; touchUp uses it to tell a quick flick from a slow
	 * drag.
	 */
	int slithertime;
	float slitherspeed;

	//选择框
	Bitmap selectGroup;
	RectF slitherRect;

	//按钮区域
	RectF barRect[];
	int selectGroupx;
	//构造方法
	public Upgrade(){
		xpDown = xpMove = xpUp = 0;
		bg = Tools.createJpgBitmapByStream("system/upgrade/bg");
		selectGroup = Tools.createBitmapByStream("system/selectround/selectroundgroup");
		slitherRect = new RectF(89,119,720,332);

		selectOne = 0;
		//兵种之间的间距
		oneDval = 600;

		//兵种属性
		info = new SoldierInfo[]{new SoldierInfo(0),
				new SoldierInfo(1),
				new SoldierInfo(2),
				new SoldierInfo(3),
				new SoldierInfo(4),
				new SoldierInfo(5),
				new SoldierInfo(6),
				new SoldierInfo(7),
				new SoldierInfo(8),
				new SoldierInfo(9),
				new SoldierInfo(10),
				new SoldierInfo(11),};

		barRect = new RectF[]{
			new RectF(640, 420, 767,463),
			new RectF(335, 420, 462,463),
			new RectF(36,  420, 163,463),
			new RectF(570, 274, 668,306),
		};
	}
	//核心逻辑更新
	public void upDate(){
		// A true result from the prompt raised in touchUp triggers the upgrade, and the follow-up
		// message shows the new level.
		if (MC.get().tips.result){
			upLv();
			MC.get().tips.reNew(1,"训练成功！"+info[selectOne].name+"已升级为"+info[selectOne].soldierLv+"级。");
		}
		int i = 0;
		for (i = 0; i < info.length; i++) {
			info[i].upDate();
		}
		// Each case slides all cards by slitherspeed toward 148 - 600*selectOne, for example -1052
		// for card 2. On reaching or passing the target only info[0] is clamped, and the next
		// frame's else branch realigns the others.
		if(slither){
			//兵种滑动及位置修正
			switch(selectOne){
				case 0:
					if(info[0].drawx>148){
						for (i = 0; i < info.length; i++) {
							info[i].drawx-=slitherspeed;;
						}
						if(info[0].drawx<=148){
							info[0].drawx = 148;
							slither = false;
						}
					}else if(info[0].drawx<148){
						for (i = 0; i < info.length; i++) {
							info[i].drawx+=slitherspeed;;
						}
						if(info[0].drawx>=148){
							info[0].drawx = 148;
							slither = false;
						}
					}
					break;
				case 1:
					if(info[0].drawx>-452){
						for (i = 0; i < info.length; i++) {
							info[i].drawx-=slitherspeed;;
						}
						if(info[0].drawx<=-452){
							info[0].drawx = -452;
							slither = false;
						}
					}else if(info[0].drawx<-452){
						for (i = 0; i < info.length; i++) {
							info[i].drawx+=slitherspeed;;
						}
						if(info[0].drawx>=-452){
							info[0].drawx = -452;
							slither = false;
						}
					}
					break;
				case 2:
					if(info[0].drawx>-1052){
						for (i = 0; i < info.length; i++) {
							info[i].drawx-=slitherspeed;;
						}
						if(info[0].drawx<=-1052){
							info[0].drawx = -1052;
							slither = false;
						}
					}else if(info[0].drawx<-1052){
						for (i = 0; i < info.length; i++) {
							info[i].drawx+=slitherspeed;;
						}
						if(info[0].drawx>=-1052){
							info[0].drawx = -1052;
							slither = false;
						}
					}
					break;
				case 3:
					if(info[0].drawx>-1652){
						for (i = 0; i < info.length; i++) {
							info[i].drawx-=slitherspeed;;
						}
						if(info[0].drawx<=-1652){
							info[0].drawx = -1652;
							slither = false;
						}
					}else if(info[0].drawx<-1652){
						for (i = 0; i < info.length; i++) {
							info[i].drawx+=slitherspeed;;
						}
						if(info[0].drawx>=-1652){
							info[0].drawx = -1652;
							slither = false;
						}
					}
					break;
				case 4:
					if(info[0].drawx>-2252){
						for (i = 0; i < info.length; i++) {
							info[i].drawx-=slitherspeed;;
						}
						if(info[0].drawx<=-2252){
							info[0].drawx = -2252;
							slither = false;
						}
					}else if(info[0].drawx<-2252){
						for (i = 0; i < info.length; i++) {
							info[i].drawx+=slitherspeed;;
						}
						if(info[0].drawx>=-2252){
							info[0].drawx = -2252;
							slither = false;
						}
					}
					break;
				case 5:
					if(info[0].drawx>-2852){
						for (i = 0; i < info.length; i++) {
							info[i].drawx-=slitherspeed;;
						}
						if(info[0].drawx<=-2852){
							info[0].drawx = -2852;
							slither = false;
						}
					}else if(info[0].drawx<-2852){
						for (i = 0; i < info.length; i++) {
							info[i].drawx+=slitherspeed;;
						}
						if(info[0].drawx>=-2852){
							info[0].drawx = -2852;
							slither = false;
						}
					}
					break;
				case 6:
					if(info[0].drawx>-3452){
						for (i = 0; i < info.length; i++) {
							info[i].drawx-=slitherspeed;;
						}
						if(info[0].drawx<=-3452){
							info[0].drawx = -3452;
							slither = false;
						}
					}else if(info[0].drawx<-3452){
						for (i = 0; i < info.length; i++) {
							info[i].drawx+=slitherspeed;;
						}
						if(info[0].drawx>=-3452){
							info[0].drawx = -3452;
							slither = false;
						}
					}
					break;
				case 7:
					if(info[0].drawx>-4052){
						for (i = 0; i < info.length; i++) {
							info[i].drawx-=slitherspeed;;
						}
						if(info[0].drawx<=-4052){
							info[0].drawx = -4052;
							slither = false;
						}
					}else if(info[0].drawx<-4052){
						for (i = 0; i < info.length; i++) {
							info[i].drawx+=slitherspeed;;
						}
						if(info[0].drawx>=-4052){
							info[0].drawx = -4052;
							slither = false;
						}
					}
					break;
				case 8:
					if(info[0].drawx>-4652){
						for (i = 0; i < info.length; i++) {
							info[i].drawx-=slitherspeed;;
						}
						if(info[0].drawx<=-4652){
							info[0].drawx = -4652;
							slither = false;
						}
					}else if(info[0].drawx<-4652){
						for (i = 0; i < info.length; i++) {
							info[i].drawx+=slitherspeed;;
						}
						if(info[0].drawx>=-4652){
							info[0].drawx = -4652;
							slither = false;
						}
					}
					break;
				case 9:
					if(info[0].drawx>-5252){
						for (i = 0; i < info.length; i++) {
							info[i].drawx-=slitherspeed;;
						}
						if(info[0].drawx<=-5252){
							info[0].drawx = -5252;
							slither = false;
						}
					}else if(info[0].drawx<-5252){
						for (i = 0; i < info.length; i++) {
							info[i].drawx+=slitherspeed;;
						}
						if(info[0].drawx>=-5252){
							info[0].drawx = -5252;
							slither = false;
						}
					}
					break;
				case 10:
					if(info[0].drawx>-5852){
						for (i = 0; i < info.length; i++) {
							info[i].drawx-=slitherspeed;;
						}
						if(info[0].drawx<=-5852){
							info[0].drawx = -5852;
							slither = false;
						}
					}else if(info[0].drawx<-5852){
						for (i = 0; i < info.length; i++) {
							info[i].drawx+=slitherspeed;;
						}
						if(info[0].drawx>=-5852){
							info[0].drawx = -5852;
							slither = false;
						}
					}
					break;
				case 11:
					if(info[0].drawx>-6452){
						for (i = 0; i < info.length; i++) {
							info[i].drawx-=slitherspeed;;
						}
						if(info[0].drawx<=-6452){
							info[0].drawx = -6452;
							slither = false;
						}
					}else if(info[0].drawx<-6452){
						for (i = 0; i < info.length; i++) {
							info[i].drawx+=slitherspeed;;
						}
						if(info[0].drawx>=-6452){
							info[0].drawx = -6452;
							slither = false;
						}
					}
					break;
			}
		}else{
			//未滑动时按首个兵种排列其余位置
			for (i = 0; i < info.length; i++) {
				// Rebuilds the 600 pixel spacing, the same as oneDval, from info[0], removing any
				// offset left by the clamp at the end of a slide.
				info[i].drawx = info[0].drawx+i*600;
			}
		}
		//限制选择范围
		if(selectOne>11){
			selectOne = 11;
		}
	}
	//绘制界面，按当前选择设置选择框位置
	public void draw(Canvas g,Paint paint){
		// The marker moves 21 pixels per card starting at 287; for example, card 5 gives 392.
		switch(selectOne){
			case 0:
				selectGroupx = 287;
				break;
			case 1:
				selectGroupx = 308;
				break;
			case 2:
				selectGroupx = 329;
				break;
			case 3:
				selectGroupx = 350;
				break;
			case 4:
				selectGroupx = 371;
				break;
			case 5:
				selectGroupx = 392;
				break;
			case 6:
				selectGroupx = 413;
				break;
			case 7:
				selectGroupx = 434;
				break;
			case 8:
				selectGroupx = 455;
				break;
			case 9:
				selectGroupx = 476;
				break;
			case 10:
				selectGroupx = 497;
				break;
			case 11:
				selectGroupx = 518;
				break;
		}

		Tools.paintAll(g, bg, 0,0,0, 0, 0, 1.0f, false,0,paint);
		int i = 0;
		for (i = 0; i < info.length; i++) {
			info[i].draw(g,paint);
		}
		// The marker is drawn after the cards so it sits on top of them.
		Tools.paintAll(g, selectGroup, selectGroupx,349,0, selectGroup.getWidth()/2, selectGroup.getHeight()/2, 1.0f, false,0,paint);
	}
	//升级
	public void upLv(){
		// Only below level 20 and while canUpgrade is set: payGold is deducted, the level is
		// raised, the card's stats are reloaded for the new level, and all levels are synced to
		// the save data.
		if(info[selectOne]!=null){
			if(info[selectOne].soldierLv<20&&info[selectOne].canUpgrade){
				MC.get().filedata.gold-=info[selectOne].payGold;
				info[selectOne].soldierLv++;
				info[selectOne].reloadlv(info[selectOne].soldierLv);
				giveFileDataClass();
			}
		}
	}
	//同步等级到存档数据
	public void giveFileDataClass(){
		// Copies the first playerLv.length cards into playerLv, and cards 4 to 11 into soldierLv
		// indexes 0 to 7. The file is written only when complateHelp is true.
		for (int i = 0; i < MC.get().filedata.playerLv.length; i++) {
			MC.get().filedata.playerLv[i] = info[i].soldierLv;
		}
		for (int i = 4; i < info.length; i++) {
			MC.get().filedata.soldierLv[i-4] = info[i].soldierLv;
		}
		if(MC.get().filedata.complateHelp){
			MC.get().filedata.save();
		}
	}
	//触摸响应
	public void touchDown(int _x,int _y){
		// A press inside the carousel starts a drag. xpMove starts equal to xpDown, so a tap with
		// no movement gives a zero offset.
		if(slitherRect.contains(_x, _y)){
			xpMove = xpDown = _x;
			slithertime = 0;
			tempDrawx = info[0].drawx;
		}
		// barRect[0] goes to canvas 3 if a player choice is already made, otherwise 2. barRect[3],
		// the upgrade button, is handled on release instead.
		if(barRect[0].contains(_x , _y)){
			MC.get().media.playSound(0);
				if(MC.get().choseplayer.selected){
					MC.get().changeCanvas(3);
				}else{
					MC.get().changeCanvas(2);
				}
		}
		if(barRect[1].contains(_x , _y)){
			MC.get().media.playSound(0);
			MC.get().changeCanvas(5);
		}
		if(barRect[2].contains(_x , _y)){
			MC.get().media.playSound(0);
			MC.get().changeCanvas(2);
		}
	}
	public void touchUp(int _x,int _y){
		// The upgrade button only raises a confirmation prompt; the gold is spent in upDate once
		// the prompt is accepted.
		if(barRect[3].contains(_x, _y)){
			MC.get().media.playSound(0);
			if(info[selectOne].soldierLv<20&&info[selectOne].canUpgrade){
				MC.get().tips.reNew(0,"你确定要以"+info[selectOne].payGold+"个金币来升级"+info[selectOne].name+"吗？");
			}
		}else{
			slitherspeed = 50;
			if (xpDown!=0){
				// A quick swipe of at most 15 move events needs more than 50 pixels, and a slower
				// drag more than 300. Dragging left (negative offset) selects the next card and
				// dragging right the previous one, kept within 0 to 11.
				if (slithertime<=15) {
					if(xpMove-xpDown < -50){
						if (selectOne<info.length-1){
							selectOne++;
						}
					}else if(xpMove-xpDown > 50){
						if (selectOne>0) {
							selectOne--;
						}
					}
				}else{
					if(xpMove-xpDown < -300){
						if (selectOne<info.length-1){
							selectOne++;
						}
					}else if(xpMove-xpDown > 300){
						if (selectOne>0) {
							selectOne--;
						}
					}
				}
			}

			slithertime = 0;
			// Snap whenever the last card is left of 148 or not a multiple of the card spacing
			// away from it.
			if(info[11].drawx<148){
				slither = true;
			}
			// An aligned carousel gives info[11].drawx - 148 = 600 * (11 - shown index), so a tap
			// with no drag leaves slither false.
			if((info[11].drawx-148)%oneDval!=0){
				slither = true;
			}
		}
		// Clearing xpDown ends the drag, so touchMove ignores movement until a new press inside
		// the carousel.
		xpDown = xpMove = 0;
	}
	public void touchMove(int _x,int _y){
		if (slitherRect.contains(_x, _y)) {
			if(xpDown!=0){
				slithertime++;
				xpMove = _x;
				int i = 0;
				for (i = 0; i < info.length; i++) {
					// Cards follow the finger from the snapshot. With tempDrawx 148 and a drag
					// from 400 to 300, info[0] sits at 48 and info[1] at 648.
					info[i].drawx = xpMove-xpDown+oneDval*i + tempDrawx;
				}
			}
		}
	}
}
