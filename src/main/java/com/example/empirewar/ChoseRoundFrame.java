/*
 * Draws one round slot. A locked slot shows a closed door. An open slot shows its round photo with
 * two door halves sliding apart, then a frame that is highlighted when selected. Every slot also
 * gets a round-number label. ChoseRound sets open, select and x, upDate animates widthval, and
 * draw reads all of them.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import cx.tools.Tools;

public class ChoseRoundFrame {
	Bitmap door,door1,door2,frame,frame1,skull,frameSelect,frameSelect1,photo;
    
	boolean open,select;
    
    boolean disappear;
    
    int x,y,vx;
    
    /**
     * 0-based slot index; it picks the photo, the frame style and the label number.
     */
    int arrayI;
    
    /**
     * Percent of each door half still shown: 100 is shut and 0 is fully open. It changes by 10 per
     * upDate, so opening takes ten ticks.
     */
    float widthval;

    public ChoseRoundFrame(Point _OXY,int _i){
    	arrayI = _i;
    	open = false;
		door = Tools.createBitmapByStream("system/selectround/door");
		door1 = Tools.createBitmapByStream("system/selectround/door1");
		door2 = Tools.createBitmapByStream("system/selectround/door2");
    	frame = Tools.createBitmapByStream("system/selectround/frame");
    	frame1 = Tools.createBitmapByStream("system/selectround/frame1");
    	skull = Tools.createBitmapByStream("system/selectround/skull");
		frameSelect = Tools.createBitmapByStream("system/selectround/frameselect");
		frameSelect1 = Tools.createBitmapByStream("system/selectround/frameselect1");
		x = _OXY.x;
		y = _OXY.y;
		widthval = 100;
		// Several slots share a photo, so the mapping from slot index to image file is not
		// one-to-one.
		switch (arrayI) {
			case 0:
				photo = Tools.createBitmapByStream("system/selectround/photo/0");
				break;
			case 1:
				photo = Tools.createBitmapByStream("system/selectround/photo/0");
				break;
			case 2:
				photo = Tools.createBitmapByStream("system/selectround/photo/1");
				break;
			case 3:
				photo = Tools.createBitmapByStream("system/selectround/photo/2");
				break;
			case 4:
				photo = Tools.createBitmapByStream("system/selectround/photo/3");
				break;
			case 5:
				photo = Tools.createBitmapByStream("system/selectround/photo/3");
				break;
			case 6:
				photo = Tools.createBitmapByStream("system/selectround/photo/4");
				break;
			case 7:
				photo = Tools.createBitmapByStream("system/selectround/photo/5");
				break;
			case 8:
				photo = Tools.createBitmapByStream("system/selectround/photo/4");
				break;
			case 9:
				photo = Tools.createBitmapByStream("system/selectround/photo/6");
				break;
			case 10:
				photo = Tools.createBitmapByStream("system/selectround/photo/2");
				break;
			case 11:
				photo = Tools.createBitmapByStream("system/selectround/photo/6");
				break;
			case 12:
				photo = Tools.createBitmapByStream("system/selectround/photo/7");
				break;
			case 13:
				photo = Tools.createBitmapByStream("system/selectround/photo/8");
				break;
			case 14:
				photo = Tools.createBitmapByStream("system/selectround/photo/7");
				break;
			case 15:
				photo = Tools.createBitmapByStream("system/selectround/photo/7");
				break;
			case 16:
				photo = Tools.createBitmapByStream("system/selectround/photo/9");
				break;
			case 17:
				photo = Tools.createBitmapByStream("system/selectround/photo/7");
				break;
			case 18:
				photo = Tools.createBitmapByStream("system/selectround/photo/7");
				break;
			case 19:
				photo = Tools.createBitmapByStream("system/selectround/photo/10");
				break;
		}	
	}
    
    public void upDate(){
    	// Open slots move widthval down and locked slots move it up, clamped to the range 0 to
    	// 100.
    	if(open){
    		widthval -= 10;
    		if(widthval <= 0){
    			widthval = 0;
    		}
    	}else{
    		widthval += 10;
    		if(widthval >= 100){
    			widthval = 100;
    		}
    	}
    }
    
    public void draw(Canvas g,Paint paint){
    	if(open){
    		Tools.paintAll(g, photo, x, y, 0, photo.getWidth() / 2, photo.getHeight() / 2, 1, false, 0, paint);
    		if(widthval > 0){
        		// Both halves scale by widthval / 100. For a 40-pixel-wide image at widthval 50,
        		// door1's source offset is 20 and door2's drawn width is 20.
        		Tools.paintImage(g, door1, x - door1.getWidth(), y - door1.getHeight() / 2, (int) (door1.getWidth() - door1.getWidth() * (widthval / 100)), 0, door1.getWidth(), door1.getHeight(), door1.getWidth(), door1.getHeight(),paint);
        		Tools.paintImage(g, door2, x + door2.getWidth() - door2.getWidth() * (widthval / 100), y - door2.getHeight() / 2, 0, 0, (int)(door2.getWidth() * (widthval / 100)), door2.getHeight(), (int)(door2.getWidth() * (widthval / 100)), door2.getHeight(),paint);
    		}
        	// These six slots use the alternate frame1 and frameSelect1 images.
        	if(arrayI == 3 || arrayI == 7 || arrayI == 10 || arrayI == 13 || arrayI == 16 || arrayI == 19){
        		if(select){
            		Tools.paintAll(g, frameSelect1, x, y, 0, frameSelect1.getWidth() / 2, frameSelect1.getHeight() / 2, 1, false, 0, paint);	
            	}else{
            		Tools.paintAll(g, frame1, x, y, 0, frame1.getWidth() / 2, frame1.getHeight() / 2, 1, false, 0, paint);
            	}	
        	}else{
            	if(select){
            		Tools.paintAll(g, frameSelect, x, y, 0, frameSelect.getWidth() / 2, frameSelect.getHeight() / 2, 1, false, 0, paint);	
            	}else{
            		Tools.paintAll(g, frame, x, y, 0, frame.getWidth() / 2, frame.getHeight() / 2, 1, false, 0, paint);
            	}	
        	}
    	}else{
        	Tools.paintAll(g, door, x, y, 0, door.getWidth() / 2, door.getHeight() / 2, 1, false, 0, paint);
        	if(arrayI == 3 || arrayI == 7 || arrayI == 10 || arrayI == 13 || arrayI == 16 || arrayI == 19){
        		Tools.paintAll(g, frame1, x, y, 0, frame1.getWidth() / 2, frame1.getHeight() / 2, 1, false, 0, paint);
        	}else{
        		Tools.paintAll(g, frame, x, y, 0, frame.getWidth() / 2, frame.getHeight() / 2, 1, false, 0, paint);
        	}
    	}
    	// The label goes under the slot centre, and paint.reset keeps the white colour and text
    	// size out of later draws that share this Paint.
    	paint.setColor(Color.WHITE);
    	paint.setTextSize(18);
    	g.drawText("第" + (arrayI + 1) + "场", x - 20, y + 60, paint);
    	paint.reset();
    }
    
    public void setX(int _xp){
    	x = _xp;
    }
}
