/*
 * Picks one of three two-layer backdrops at random and scrolls it against the shared camera, with
 * the front layer at full camera speed and the back layer at half speed. upDate also clamps MC's
 * cameraX to 0–1200, so it should run before anything that reads the camera.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class BG {
	Bitmap imgb;
	Bitmap imgt;
	float bgtx=0;
	float bgbx=0;
	float bgy=-10;
	
	public BG() {
		if(imgb!=null)
			imgb=null;
		if(imgt!=null)
			imgt=null;
		System.gc();

		
		
		// The switch handles random results 0, 1 and 2; each case loads a JPEG back layer and a
		// separate front layer from the same numbered folder.
		switch(Tools.getRandom(0,2))
		{
		case 0:
			imgb = Tools.createJpgBitmapByStream("bg/1/1");
			imgt = Tools.createBitmapByStream("bg/1/2");
			break;
		case 1:
			imgb = Tools.createJpgBitmapByStream("bg/2/1");
			imgt = Tools.createBitmapByStream("bg/2/2");
			break;
		case 2:
			imgb = Tools.createJpgBitmapByStream("bg/3/1");
			imgt = Tools.createBitmapByStream("bg/3/2");
			break;
		}

		
	}
	
	public void upDate(){
		if(MC.get().cameraX<=0){
			MC.get().cameraX=0;
		}
		if(MC.get().cameraX>1200){
			MC.get().cameraX=1200;
		}
		// With cameraX at 600, the front layer sits at -600 and the back layer at -300.
		bgtx=0-MC.get().cameraX;
		bgbx=0-MC.get().cameraX/2;
	}
	
	public void draw(Canvas g,Paint paint){
		// Three copies of each layer, 672 pixels apart, cover the scroll range; the front layer is
		// drawn 80 pixels below the back, and both shift by cy.
		Tools.paintAll(g, imgb, bgbx, bgy-MC.get().cy, 0, 0, 0,1,false,0,paint);
		Tools.paintAll(g, imgt, bgtx, bgy+80-MC.get().cy, 0, 0, 0,1,false,0,paint);
		
		Tools.paintAll(g, imgb, bgbx+672, bgy-MC.get().cy, 0, 0, 0,1,false,0,paint);
		Tools.paintAll(g, imgt, bgtx+672, bgy+80-MC.get().cy, 0, 0, 0,1,false,0,paint);
		
		Tools.paintAll(g, imgb, bgbx+1344, bgy-MC.get().cy, 0, 0, 0,1,false,0,paint);
		Tools.paintAll(g, imgt, bgtx+1344, bgy+80-MC.get().cy, 0, 0, 0,1,false,0,paint);
	}
	
	public void camaraShake(){
		// Bounces cy around bgy: from 0 it goes to -10, then back to 0, so repeated calls jitter
		// the view by 10 pixels.
		if(MC.get().cy>bgy){
			MC.get().cy-=10;
		}else{
			MC.get().cy+=10;
		}
	}
	
	
	
	
}
