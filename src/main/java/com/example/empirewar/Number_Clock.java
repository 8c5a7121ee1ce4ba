/*
 * Draws a four-digit clock readout with a colon, using digit bitmaps at a fixed 0.7 scale. upDate
 * copies the level's play time into the lowest digit and carries overflow into the higher digits.
 * draw lays the digits out from basex toward the left, with the colon between the second and third
 * digits.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class Number_Clock {
	Bitmap[] valsNum;
	/**
     *	各个数字
     */
	Bitmap num[] = new Bitmap[]{Tools.createBitmapByStream("system/number/clock/0"),
			Tools.createBitmapByStream("system/number/clock/1"),
			Tools.createBitmapByStream("system/number/clock/2"),
			Tools.createBitmapByStream("system/number/clock/3"),
			Tools.createBitmapByStream("system/number/clock/4"),
			Tools.createBitmapByStream("system/number/clock/5"),
			Tools.createBitmapByStream("system/number/clock/6"),
			Tools.createBitmapByStream("system/number/clock/7"),
			Tools.createBitmapByStream("system/number/clock/8"),
			Tools.createBitmapByStream("system/number/clock/9")};
	/**
     * 冒号
     *  @col 无
     */
	Bitmap colon = Tools.createBitmapByStream("system/number/clock/colon");
	/**
     * UI
     *  @col 无
     */
	int x, basex, y;
	/**
     * 各位数字
     *  @col 无
     */
	int vals[] = new int[4];

	/**
     *构造
     *  @return 无
     */
	public Number_Clock(int _val, int _x, int _y) {
		x = _x;
		basex = _x;
		y = _y;
	}

	/**
     *更新
     *  @return 无
     */
	public void upDate() {
		// vals[0] is overwritten with the raw play time on every call. A nonzero multiple of 10
		// resets it and carries one into vals[1], which carries at 6 into vals[2], which carries
		// at 10 into vals[3].
		vals[0] = MC.get().level.playtime;
		if (vals[vals.length - 1] <= 9) {
			if (vals[0] != 0) {
				if (vals[0] % 10 == 0) {
					vals[0] = 0;
					vals[1]++;
				}
			}
			if (vals[1] != 0) {
				if (vals[1] % 6 == 0) {
					vals[1] = 0;
					vals[2]++;
				}
			}
			if (vals[2] != 0) {
				if (vals[2] % 10 == 0) {
					vals[2] = 0;
					vals[3]++;
				}
			}

		} else
			for (int i = 0; i < vals.length; i++) {
				vals[i] = 9;
			}
	}
	/**
     *画
     *  @return 无
     */
	public void draw(Canvas g, Paint paint) {

		for (int i = 0; i < 4; i++) {

			if (i == 0) {
				x = basex;
				// vals[0] can still hold the raw play time, so taking it modulo 10 keeps it within
				// the digit cases.
				vals[i] = vals[i] % 10;
			}
			switch (vals[i]) {
			case 0:
				Tools.paintAll(g, num[0], x, y, 0, num[0].getWidth(),
						num[0].getHeight(), 0.7f, false, 0, paint);
				break;
			case 1:
				Tools.paintAll(g, num[1], x, y, 0, num[0].getWidth(),
						num[0].getHeight(), 0.7f, false, 0, paint);
				break;
			case 2:
				Tools.paintAll(g, num[2], x, y, 0, num[0].getWidth(),
						num[0].getHeight(), 0.7f, false, 0, paint);
				break;
			case 3:
				Tools.paintAll(g, num[3], x, y, 0, num[0].getWidth(),
						num[0].getHeight(), 0.7f, false, 0, paint);
				break;
			case 4:
				Tools.paintAll(g, num[4], x, y, 0, num[0].getWidth(),
						num[0].getHeight(), 0.7f, false, 0, paint);
				break;
			case 5:
				Tools.paintAll(g, num[5], x, y, 0, num[0].getWidth(),
						num[0].getHeight(), 0.7f, false, 0, paint);
				break;
			case 6:
				Tools.paintAll(g, num[6], x, y, 0, num[0].getWidth(),
						num[0].getHeight(), 0.7f, false, 0, paint);
				break;
			case 7:
				Tools.paintAll(g, num[7], x, y, 0, num[0].getWidth(),
						num[0].getHeight(), 0.7f, false, 0, paint);
				break;
			case 8:
				Tools.paintAll(g, num[8], x, y, 0, num[0].getWidth(),
						num[0].getHeight(), 0.7f, false, 0, paint);
				break;
			case 9:
				Tools.paintAll(g, num[9], x, y, 0, num[0].getWidth(),
						num[0].getHeight(), 0.7f, false, 0, paint);
				break;
			}
			// Positions trace as basex for vals[0] and basex-14 for vals[1], the colon at
			// basex-31, then basex-42 for vals[2] and basex-56 for vals[3].
			if (i == 1) {
				x -= 17;
				Tools.paintAll(g, colon, x, y, 0, colon.getWidth(),
						colon.getHeight(), 0.7f, false, 0, paint);

				x -= 11;
			} else
				x -= 14;
		}

	}
}
