/*
 * Renders a non-negative counter as a row of digit bitmaps drawn left to right from a fixed start
 * point. upDate pulls the current value from the shared game state chosen by group, caps it at six
 * digits and splits it into vals. draw then reads vals and digitCount, so upDate must run before
 * draw for the shown number to match the latest value.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class NumberGoldGemstone {
	/** 
    *	0钱，1是宝石,2关卡金钱
    */
	int group;
	 /**
     * 各个数字
     *  @col 无
     */
	Bitmap num[] = new Bitmap[]{Tools.createBitmapByStream("system/number/gg/0"),
			Tools.createBitmapByStream("system/number/gg/1"),
			Tools.createBitmapByStream("system/number/gg/2"),
			Tools.createBitmapByStream("system/number/gg/3"),
			Tools.createBitmapByStream("system/number/gg/4"),
			Tools.createBitmapByStream("system/number/gg/5"),
			Tools.createBitmapByStream("system/number/gg/6"),
			Tools.createBitmapByStream("system/number/gg/7"),
			Tools.createBitmapByStream("system/number/gg/8"),
			Tools.createBitmapByStream("system/number/gg/9")};
	 /**
     * 数字
     *  @col 无
     */
	int val;
	 /**
     * 循环数字
     *  @col 无
     */
	int valtmp;
	 /**
     *UI
     *  @col 无
     */
	int x, basex, y;
	 /**
     * 各位数字与位数
     *  @col 无
     */
	int vals[] = new int[6], digitCount;
	 /**
     * 当前位数字
     *  @col 无
     */
	int val_one;

	 /**
     *构造
     *  @return 无
     */
	public NumberGoldGemstone(int _group, int _val, int _x, int _y) {
		group = _group;
		valtmp = _val;
		val = _val;
		x = _x;
		basex = _x;
		y = _y;
		
	}
	 /**
     *更新
     *  @return 无
     */
	public void upDate() {
		// Group 0 reads saved gold, 1 saved gemstones and 2 the gold earned in the current level;
		// any other group keeps the previous val and valtmp.
		switch (group) {
		case 0:
			valtmp = val = MC.get().filedata.gold;
			break;
		case 1:
			valtmp = val = MC.get().filedata.gemstone;
			break;
		case 2:
			valtmp = val = MC.get().level.playgold;
			break;
		}

		// 最多6位
		if (valtmp >= 999999) {
			// The cap keeps the digit count at six or fewer, matching the six slots in vals; a
			// seven-digit value would index past the array.
			valtmp = 999999;
		}
		digitCount = 0;
		// Digits come out least significant first: 305 gives vals[0]=5, vals[1]=0, vals[2]=3 and
		// digitCount=3. A value of zero or below leaves digitCount at 0.
		for (int i = 0; valtmp > 0; i++) {
			vals[i] = val_one = valtmp % 10;
			valtmp = (valtmp - val_one) / 10;
			digitCount++;
		}
		if (val >= 999999) {
			val = 999999;
		}
	}
	 /**
     * 画
     *  @return 无
     */
	public void draw(Canvas g,Paint paint) {

		// With val at zero the digit loop draws nothing, so a single zero is drawn at basex here.
		if (val == 0) {
			Tools.paintAll(g, num[0], 
					 basex,
					 y, 0, num[0].getWidth(),
					 num[0].getHeight(), 1.0f, false, 0, paint);
		}
		// Walking down from the highest index draws the most significant digit first. x restarts
		// at basex on that digit and grows by 20 each step, so 305 puts 3, 0 and 5 at basex,
		// basex+20 and basex+40.
		for (int i = digitCount-1; i >=0; i--) {

			
			if (i == digitCount-1) {
				x = basex;
				
			}
			
			switch (vals[i]) {
			case 0:
				Tools.paintAll(g, num[0], 
						x,
						y, 0, num[0].getWidth(),
						num[0].getHeight(), 1.0f, false, 0, paint);
				break;
			case 1:
				Tools.paintAll(g, num[1], 
						x, 
						y, 0, num[0].getWidth(),
						num[0].getHeight(), 1.0f, false, 0, paint);
				break;
			case 2:
				Tools.paintAll(g, num[2], 
						x, 
						y, 0, num[0].getWidth(),
						num[0].getHeight(), 1.0f, false, 0, paint);
				break;
			case 3:
				Tools.paintAll(g, num[3], 
						x, 
						y, 0, num[0].getWidth(),
						num[0].getHeight(), 1.0f, false, 0, paint);
				break;
			case 4:
				Tools.paintAll(g, num[4], 
						x, 
						y, 0, num[0].getWidth(),
						num[0].getHeight(), 1.0f, false, 0, paint);
				break;
			case 5:
				Tools.paintAll(g, num[5], 
						x, 
						y, 0, num[0].getWidth(),
						num[0].getHeight(), 1.0f, false, 0, paint);
				break;
			case 6:
				Tools.paintAll(g, num[6], 
						x,
						y, 0, num[0].getWidth(),
						num[0].getHeight(), 1.0f, false, 0, paint);
				break;
			case 7:
				Tools.paintAll(g, num[7], 
						x,
						y, 0, num[0].getWidth(),
						num[0].getHeight(), 1.0f, false, 0, paint);
				break;
			case 8:
				Tools.paintAll(g, num[8], 
						x,
						y, 0, num[0].getWidth(),
						num[0].getHeight(), 1.0f, false, 0, paint);
				break;
			case 9:
				Tools.paintAll(g, num[9], 
						x,
						y, 0, num[0].getWidth(),
						num[0].getHeight(), 1.0f, false, 0, paint);
				break;
			}
			x += 20;
		}

	}
}
