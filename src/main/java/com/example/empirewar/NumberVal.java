/*
 * Shows a fixed number as digit bitmaps that shrink from their starting scale down to a third of
 * it, with each frame's step larger than the last. The constructor splits the value into digits
 * once, upDate only changes scale, and draw lays the digits out leftward from basex at the current
 * scale.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class NumberVal {
	/**
     * 各个数字
     *  @col 无
     */
	Bitmap num[] = new Bitmap[]{Tools.createBitmapByStream("system/number/0"),
			Tools.createBitmapByStream("system/number/1"),
			Tools.createBitmapByStream("system/number/2"),
			Tools.createBitmapByStream("system/number/3"),
			Tools.createBitmapByStream("system/number/4"),
			Tools.createBitmapByStream("system/number/5"),
			Tools.createBitmapByStream("system/number/6"),
			Tools.createBitmapByStream("system/number/7"),
			Tools.createBitmapByStream("system/number/8"),
			Tools.createBitmapByStream("system/number/9")};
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
     * UI
     *  @col 无
     */
	int x, basex, y;
	/**
     * 缩放
     *  @col 无
     */
	float scale, basescale, vscale;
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
	public NumberVal(int _val, float _scale, int _x, int _y) {
		valtmp = _val;
		val = _val;
		digitCount = 0;
		// Digits are stored least significant first, so 42 gives vals[0]=2, vals[1]=4 and
		// digitCount=2; the value must have at most six digits to fit vals.
		for (int i = 0; valtmp > 0; i++) {
			vals[i] = val_one = valtmp % 10;
			valtmp = (valtmp - val_one) / 10;
			digitCount++;
		}
		x = _x;
		basex = _x;
		y = _y;
		scale = _scale;
		basescale = _scale;
		vscale = 0.1f;
	}
	/**
     *更新
     *  @return 无
     */
	public void upDate() {
		// The step vscale starts at 0.1 and grows by 0.2 per call. With basescale 3 the scale goes
		// 2.9, 2.6, 2.1 and 1.4, then would reach 0.5 and is held at the floor of 1.0 from then
		// on.
		if(scale<=basescale/3){
			scale = basescale / 3;
		}
		else{
		scale = scale - vscale;
		vscale += 0.2f;
		if(scale<basescale/3){
			scale = basescale / 3;
		}
		
		}
	}

	/**
     * 画
     *  @return 无
     */
	public void draw(Canvas g,Paint paint) {

		// Zero yields no digits from the constructor loop, so it is drawn here as a lone zero.
		if (val == 0) {
			Tools.paintAll(g, num[0], 
					 basex,
					 y, 0, num[0].getWidth(),
					 num[0].getHeight(), scale, false, 0, paint);
		}
		// The units digit sits at basex and each further digit moves left by 20 times scale,
		// truncated to int by the compound assignment. At scale 1, 42 draws 2 at basex and 4 at
		// basex-20.
		for (int i = 0; i <digitCount; i++) {

			
			if (i == 0) {
				x = basex;
				
			}
			
			switch (vals[i]) {
			case 0:
				Tools.paintAll(g, num[0], 
						x,
						y, 0, num[0].getWidth(),
						num[0].getHeight(), scale, false, 0, paint);
				break;
			case 1:
				Tools.paintAll(g, num[1], 
						x, 
						y, 0, num[0].getWidth(),
						num[0].getHeight(), scale, false, 0, paint);
				break;
			case 2:
				Tools.paintAll(g, num[2], 
						x, 
						y, 0, num[0].getWidth(),
						num[0].getHeight(), scale, false, 0, paint);
				break;
			case 3:
				Tools.paintAll(g, num[3], 
						x, 
						y, 0, num[0].getWidth(),
						num[0].getHeight(), scale, false, 0, paint);
				break;
			case 4:
				Tools.paintAll(g, num[4], 
						x, 
						y, 0, num[0].getWidth(),
						num[0].getHeight(), scale, false, 0, paint);
				break;
			case 5:
				Tools.paintAll(g, num[5], 
						x, 
						y, 0, num[0].getWidth(),
						num[0].getHeight(), scale, false, 0, paint);
				break;
			case 6:
				Tools.paintAll(g, num[6], 
						x,
						y, 0, num[0].getWidth(),
						num[0].getHeight(), scale, false, 0, paint);
				break;
			case 7:
				Tools.paintAll(g, num[7], 
						x,
						y, 0, num[0].getWidth(),
						num[0].getHeight(), scale, false, 0, paint);
				break;
			case 8:
				Tools.paintAll(g, num[8], 
						x,
						y, 0, num[0].getWidth(),
						num[0].getHeight(), scale, false, 0, paint);
				break;
			case 9:
				Tools.paintAll(g, num[9], 
						x,
						y, 0, num[0].getWidth(),
						num[0].getHeight(), scale, false, 0, paint);
				break;
			}
			x -= 20 * scale;
		}

	}
}
