/*
 * Shows one full-screen JPEG that is loaded once in the constructor; any touch release switches
 * the main controller to canvas 1.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class About {
	Bitmap img;
	
	public About(){
		img = Tools.createJpgBitmapByStream("system/about");
	}
	
	public void draw(Canvas g,Paint paint){
		Tools.paintAll(g, img, 0, 0, 0, 0, 0, 1.0f, false, 0, paint);
	}
	
	public void touchUp(int _x,int _y){
		MC.get().changeCanvas(1);
	}
}
