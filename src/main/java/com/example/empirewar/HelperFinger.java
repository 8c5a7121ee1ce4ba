/*
 * Shows an animated finger hint. Group 0 cycles four finger frames in place. Group 1 draws a path
 * bitmap and slides the finger from the path's right end toward its left end, then hides it and
 * starts again. upDate advances the animation once per frame, and draw paints only while candraw
 * is set. setDraw sets up position and group only while x and y are both zero, which is the state
 * upDate restores whenever drawing is off.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class HelperFinger {

	int x=0,basex=0;
	int y=0,basey=0;
	boolean isL=false;
	//0---触屏点击与提示
	//1---水平移动点击与提示
	int group=0;
	Bitmap[] img={
			Tools.createBitmapByStream("system/helper/finger/0"),
			Tools.createBitmapByStream("system/helper/finger/1"),
			Tools.createBitmapByStream("system/helper/finger/2"),
			Tools.createBitmapByStream("system/helper/finger/3"),};
	Bitmap path = Tools.createBitmapByStream("system/helper/finger/helptouchpath");
	
	boolean candraw=false;
	int time;
	int frametime,imgval;//帧控制
	int vx;
	
	boolean candrawfinger=true;
	boolean candrawpath=true;

	public void upDate(){
		// Zeroing x and y here is what lets the next setDraw call take new coordinates.
		if(candraw==false){x=0;basex=0;y=0;basey=0;imgval=0;frametime=0;time=0;}
		switch (group) {
		case 0:
			frametime++;
			// The frame advances every third tick, and imgval wraps 0 to 3 to match the four img
			// entries.
			if(frametime>2){
				imgval++;
				frametime=0;
			}
			if(imgval>3){
				imgval=0;
			}
			break;
		case 1:
			imgval=0;
			time++;
			frametime++;
			if(frametime>=2){
				frametime=2;
				imgval=1;
				// Halving gives a slowing slide: with a path 100 wide, x goes basex+100, then +50,
				// +25, +12, and so on, clamped at basex.
				vx/=2;
				x-=vx;
			}
			if(vx<=0)vx=0;
			if(x<=basex)x=basex;
			
			// The finger is hidden from tick 15 to 29, then reset to the path's right end.
			if(time==15)candrawfinger=false;
			if(time>=30){
				candrawfinger=true;
				x=basex+path.getWidth();
				vx=path.getWidth();
				frametime=0;
				imgval=0;
				time=0;
			}
			break;
		default:
			break;
		}
		
	}
	
	public void draw(Canvas g,Paint paint){
		if(candraw){
			switch (group) {
			case 0:
				Tools.paintAll(g, img[imgval], x, y, 0, 25, 22, 1.2f, isL, 0, paint);
				break;
			case 1:
				if(candrawpath)Tools.paintAll(g, path, basex, y, 0, 0, path.getHeight()/2, 1f, isL, 0, paint);
				if(candrawfinger)Tools.paintAll(g, img[imgval], x, y, 0, 25, 22, 1.2f, isL, 0, paint);
				break;
			default:
				break;
			}
		}
	}
	public void setDraw(boolean _candraw,int _group,int _x,int _y,boolean _isL){
		candraw=_candraw;
		if(x==0&&y==0){
			
			candrawfinger=true;
			candrawpath=true;
			
			group=_group;
			vx=path.getWidth();
			x=_x;
			// The path is drawn from basex with a left anchor, so at scale 1 its right edge sits
			// at the given _x.
			basex=x-path.getWidth();
			y=_y;
			basey=_y;
			isL=_isL;
		}
	}

}
