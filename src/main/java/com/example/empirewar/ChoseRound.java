/*
 * Runs the round-selection screen: twenty round slots in two groups of ten, each group laid out as
 * two rows of five, which slide sideways together. The constructor builds the slot positions,
 * touch rectangles and one ChoseRoundFrame per slot, then opens and selects slots from the stored
 * progress MC.get().filedata.complateRound. touchDown records where a drag starts and handles the
 * bottom buttons, touchMove drags frame0x, and touchUp either snaps to a group or picks a slot.
 * upDate animates the snap, allFrame_XY copies frame0x into each frame's x, and draw clips the
 * slots to slitherRect.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import cx.tools.Tools;

public class ChoseRound {
	Bitmap bg;
	
	Bitmap selectGroup;
	
	int group;
	
	/**
	 * Horizontal distance between the two groups; group 1 is in view when frame0x is 160 - 650 =
	 * -490.
	 */
	int groupDval;

	Point[] roundOXY;

	RectF slitherRect;
	
	boolean slither;
	
	int slithertime;
	
	float slitherspeed;
	
	ChoseRoundFrame[] frame;
	
	RectF[] barRect;
	
	/**
	 * x of slot 0, from which allFrame_XY derives every other slot's x; it rests at 160 for group
	 * 0 and 160 - groupDval for group 1.
	 */
	int frame0x;
	
	/**
	 * xpDown is 0 while no drag is active; touchMove and touchUp test for that.
	 */
	int xpDown,xpMove,xpUp;

	public ChoseRound(){
		bg = Tools.createJpgBitmapByStream("system/selectround/bg");
		selectGroup = Tools.createBitmapByStream("system/selectround/selectroundgroup");
		groupDval = 650;
		slitherspeed = 50;
		roundOXY = new Point[]{new Point(160,162),new Point(280,162),new Point(400,162),new Point(520,162),new Point(640,162),
				new Point(160,276),new Point(280,276),new Point(400,276),new Point(520,276),new Point(640,276),
				new Point(160 + groupDval,162),new Point(280 + groupDval,162),new Point(400 + groupDval,162),new Point(520 + groupDval,162),new Point(640 + groupDval,162),
				new Point(160 + groupDval,276),new Point(280 + groupDval,276),new Point(400 + groupDval,276),new Point(520 + groupDval,276),new Point(640 + groupDval,276)
		};
		// Indices 0-19 are slot touch areas and 20-23 are the four bottom buttons.
		barRect = new RectF[24];
		// the second group shares the touch areas of the first group
		for (int i = 0; i < roundOXY.length; i++) {
			if(i > 9){
				barRect[i] = new RectF(roundOXY[i - 10].x - 42,roundOXY[i - 10].y - 25,roundOXY[i - 10].x + 42,roundOXY[i - 10].y + 25);
			}else{
				barRect[i] = new RectF(roundOXY[i].x - 42,roundOXY[i].y - 25,roundOXY[i].x + 42,roundOXY[i].y + 25);
			}
		}
		barRect[20] = new RectF(28,423,168,468);
		barRect[21] = new RectF(333,423,473,468);
		barRect[22] = new RectF(631,423,771,468);
		barRect[23] = new RectF(181,423,321,468);
		
		frame = new ChoseRoundFrame[20];
		for (int i = 0; i < frame.length; i++) {
			frame[i] = new ChoseRoundFrame(roundOXY[i],i);
		}
		// complateRound is the 0-based index of the highest round won, so a value above 9 means
		// the second group is reached and the screen opens on group 1.
		if(MC.get().filedata.complateRound > 9){
			group = 1;
			frame0x = 160 - groupDval;
			allFrame_XY();
		}else{
			group = 0;
			frame0x = 160;
		}
		if(MC.get().filedata.complateRound > -1){
			for (int i = 0; i < 20; i++) {
				// Each won index opens itself and the next slot, and the slot after the highest
				// one is selected; for example complateRound 4 opens slots 0-5 and selects slot 5.
				// The i < 19 guard keeps index 19 from touching frame[20].
				if (i <= MC.get().filedata.complateRound) {
					frame[i].open = true;
					if (i < 19) {
						frame[i + 1].open = true;
					}
				}
				if (i == MC.get().filedata.complateRound){
					if (i < 19) {
						frame[i + 1].select = true;
					}
				}
			}
		}else{
			// -1 means nothing has been won, so only the first slot is open and selected.
			frame[0].open = true;
			frame[0].select = true;
		}
		slitherRect = new RectF(63,100,737,360);
	}

	/**
	 * Reapplies the opening rule from stored progress on every tick, then advances each frame's
	 * door animation. While slither is set, it moves frame0x 50 pixels toward the current group's
	 * rest position, clamps there and clears slither.
	 */
	public void upDate(){
		for (int i = 0; i < 20; i++) {
			if (i <= MC.get().filedata.complateRound) {
				frame[i].open = true;
				if (i < 19) {
					frame[i + 1].open = true;
				}
			}
		}
		for (int i = 0; i < frame.length; i++) {
			frame[i].upDate();
		}
		if (slither) {
			if (group == 0) {
				// Example: a drag ending at frame0x 230 steps to 180, then 130 is clamped to 160
				// and the slide stops.
				if (frame0x > 160) {
					frame0x -= slitherspeed;
					if (frame0x <= 160) {
						frame0x = 160;
						slither = false;
					}
				} else if (frame0x < 160) {
					frame0x += slitherspeed;
					if (frame0x >= 160) {
						frame0x = 160;
						slither = false;
					}
				}
			} else {
				if (frame0x > 160 - groupDval) {
					frame0x -= slitherspeed;
					if (frame0x <= 160 - groupDval) {
						frame0x = 160 - groupDval;
						slither = false;
					}
				} else if (frame0x < 160 - groupDval) {
					frame0x += slitherspeed;
					if (frame0x >= 160 - groupDval) {
						frame0x = 160 - groupDval;
						slither = false;
					}
				}
			}
			allFrame_XY();
		}
	}
	
	/**
	 * save and restore limit the clip to the slot drawing, so the group marker below the slide
	 * area is not clipped.
	 */
	public void draw(Canvas g,Paint paint){
		Tools.paintAll(g, bg, 0, 0, 0, 0, 0, 1, false, 0, paint);
		g.save();
		g.clipRect(slitherRect);
		for (int i = 0; i < frame.length; i++) {
			frame[i].draw(g, paint);
		}
		g.restore();
		if(group == 0){
			Tools.paintAll(g, selectGroup, 385, 377, 0,selectGroup.getWidth() / 2,selectGroup.getHeight() / 2,1, false, 0, paint);
		}else{
			Tools.paintAll(g, selectGroup, 415, 377, 0,selectGroup.getWidth() / 2,selectGroup.getHeight() / 2,1, false, 0, paint);
		}
	}
	
	/**
	 * _round is the 1-based round just won, 1 to 20. A higher round raises the stored progress to
	 * _round - 1, so round 20 records 19. Below 20 it then opens and solely selects slot _round,
	 * the next round; there is no slot after round 20.
	 */
	public void complateRound(int _round){
		// Progress only rises, so replaying an earlier round keeps the higher value.
		if((_round - 1) > MC.get().filedata.complateRound){
			MC.get().filedata.complateRound = _round - 1;
		}
		if(_round < 20){
			// Winning round 10 selects slot 10, which is the first slot of group 1, so the view
			// jumps there first.
			if(_round == 10){
				group = 1;
				frame0x = 160 - groupDval;
				allFrame_XY();
			}
			frame[_round].open = true;
			for (int i = 0; i < roundOXY.length; i++) {
				frame[i].select = false;
			}
			frame[_round].select = true;
		}
	}

	/**
	 * The start button (barRect[22]) launches the first selected slot as MC round i + 1 and
	 * switches to canvas 6. The other three buttons switch to canvases 2, 5 and 4. A press at x 0
	 * leaves xpDown at 0 and counts as no drag.
	 */
	public void touchDown(int _x,int _y){
		xpMove = xpDown = _x;
		slithertime = 0;
		if(barRect[22].contains(_x, _y)){
			MC.get().media.playSound(0);
			for (int i = 0; i < frame.length; i++) {
				if(frame[i].select){
					MC.get().round = i + 1;
					if(MC.get().loading != null){
						MC.get().loading.paidGuideval = MC.get().loading.calcNoHavedArrayI();
						MC.get().loading.promptval = Tools.getRandom(0, MC.get().loading.prompt.length - 1); 
					}
					MC.get().changeCanvas(6);
					break;
				}
			}
		}
		if(barRect[20].contains(_x, _y)){
			MC.get().media.playSound(0);
			MC.get().changeCanvas(2);
		}
		if(barRect[21].contains(_x, _y)){
			MC.get().media.playSound(0);
			MC.get().changeCanvas(5);
		}
		if(barRect[23].contains(_x, _y)){
			MC.get().media.playSound(0);
			MC.get().changeCanvas(4);
		}
	}

	public void touchUp(int _x,int _y){
		// A quick drag of fewer than 15 move events flips the group only on a swipe of more than
		// 50 pixels. A longer drag picks the group whose rest position is nearer, using the
		// midpoint 160 - 325 = -165.
		if(xpDown != 0){
			if (slithertime < 15) {
				// If frame0x is still at a rest position, nothing moved, so the release is handled
				// as a tap below.
				if(frame0x == 160 || frame0x == 160 - groupDval){
				
				}else{
					if (xpMove - xpDown > 50) {
						group = 0;
					} else if (xpMove - xpDown < -50) {
						group = 1;
					}
				}
			} else {
				if(group == 0){
					if(frame0x < 160 - groupDval / 2){
						group = 1;	
					}
				}else{
					if(frame0x > 160 - groupDval / 2){
						group = 0;	
					}
				}
			}
			slithertime = 0;
			xpDown = xpMove = 0;
			// Taps count only while resting. i runs over the first ten touch areas and maps to
			// slot i or i + 10 by group, and locked slots are ignored. A release away from rest
			// starts the snap animation instead.
			if(frame0x == 160 || frame0x == 160 - groupDval){
				for (int i = 0; i < roundOXY.length - 10; i++) {
					if(barRect[i].contains(_x, _y)){
						if(group == 0){
							if(frame[i].open){
								for (int j = 0; j < roundOXY.length; j++) {
									frame[j].select = false;
								}
								MC.get().media.playSound(0);
								frame[i].select = true;
							}
						}else{
							if(frame[i + 10].open){
								for (int j = 0; j < roundOXY.length; j++) {
									frame[j].select = false;
								}
								MC.get().media.playSound(0);
								frame[i + 10].select = true;
							}
						}
						break;
					}
				}
			}else{
				slither = true;	
			}
		}
	}

	public void touchMove(int _x,int _y){
		// Only moves inside the slide area drag. frame0x follows the finger's offset from the
		// group's rest position, and slithertime counts move events for touchUp.
		if(slitherRect.contains(_x, _y)){
			if(xpDown != 0){
				xpMove = _x;
				slithertime++;
				if(group == 0){
					frame0x = xpMove - xpDown + 160;
				}else{
					frame0x = xpMove - xpDown + 160 - groupDval;
				}
				allFrame_XY();
			}
		}
	}
	
	/**
	 * Slots i and i + 5 share a column. Columns are 120 pixels apart as in roundOXY, and group 1
	 * columns are shifted by groupDval.
	 */
	public void allFrame_XY(){
		frame[0].x = frame[5].x = frame0x;
		frame[1].x = frame[6].x = frame0x + 120;
		frame[2].x = frame[7].x = frame0x + 240;
		frame[3].x = frame[8].x = frame0x + 360;
		frame[4].x = frame[9].x = frame0x + 480;
		frame[10].x = frame[15].x = frame0x + groupDval;
		frame[11].x = frame[16].x = frame0x + 120 + groupDval;
		frame[12].x = frame[17].x = frame0x + 240 + groupDval;
		frame[13].x = frame[18].x = frame0x + 360 + groupDval;
		frame[14].x = frame[19].x = frame0x + 480 + groupDval;
	}
}
