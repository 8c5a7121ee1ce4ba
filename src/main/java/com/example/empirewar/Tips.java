/*
 * Shows a modal tips panel. reNew opens it with a group and text, upDate grows it from 0.2 to full
 * size in steps of 0.2, and draw dims the screen and paints the group's background, adding the
 * text once the panel is full size. touchDown closes the panel and leaves the answer in result and
 * putOK.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class Tips {

	Bitmap bg = Tools.createBitmapByStream("system/tips/bg"), bg1 = Tools
			.createBitmapByStream("system/tips/bg1");
	String info = "";
	int group;
	float scale = 0.2f;
	boolean enable = false;
	/**
	 * Button hit areas in screen coordinates: bar[0] is the left button and bar[1] the right one.
	 */
	RectF[] bar = { new RectF(200, 313, 305, 344),
			new RectF(493, 313, 598, 344) };
	boolean result, putOK = false;

	public Tips() {
	}

	public void upDate() {
		if (enable) {
			switch (group) {
			case 1:
				// reNew sets 0.2 and the step comes after this check, so the sound plays on the
				// second update.
				if (scale == 0.4f)
					MC.get().media.playSound(19);
				break;
			}
			scale += 0.2f;
			// The clamp makes scale exactly 1, which draw's equality test for the text depends on.
			if (scale >= 1)
				scale = 1;
		} else {
			// result and putOK last only until the next upDate after the panel closes, so callers
			// must read them before then.
			result = false;
			putOK = false;
		}
	}

	public void draw(Canvas g, Paint paint) {
		if (enable) {
			paint.setAlpha(180);
			g.drawRect(new RectF(0, 0, MC.SCREEN_WIDTH, MC.SCREEN_HIGHT), paint);
			paint.reset();
			switch (group) {
			case 0:
				Tools.paintAll(g, bg, 400, 240, 0, bg.getWidth() / 2, bg
						.getHeight() / 2, scale, false, 0, paint);
				break;
			case 1:
				Tools.paintAll(g, bg1, 400, 240, 0, bg1.getWidth() / 2, bg1
						.getHeight() / 2, scale, false, 0, paint);
				break;
			}
			if (scale == 1) {
				paint.setColor(Color.WHITE);
				paint.setTextSize(20);
				g.drawText(info, 200, 222, paint);
				paint.reset();
			}
		}
	}

	public void reNew(int _group, String _info) {
		result = false;
		scale = 0.2f;
		info = _info;
		group = _group;
		enable = true;
	}

	public void touchDown(int _x, int _y) {
		switch (group) {
		case 0:
			if (bar[0].contains(_x, _y)) {
				MC.get().media.playSound(0);
				result = false;
				enable = false;
			}
			if (bar[1].contains(_x, _y)) {
				MC.get().media.playSound(0);
				result = true;
				enable = false;
			}
			break;
		case 1:
			// Group 1 has only the right button, which confirms through putOK.
			if (bar[1].contains(_x, _y)) {
				MC.get().media.playSound(0);
				result = false;
				putOK = true;
				enable = false;
			}
			break;
		}

	}

	public void touchUp(int _x, int _y) {

	}

	public void touchMove(int _x, int _y) {

	}
}
