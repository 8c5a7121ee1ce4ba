/*
 * Shows a one-time battle dialogue overlay. callStory enables it only on its first call, each
 * touchDown plays sound 0 and advances stringval, and draw renders the text at that index beside a
 * portrait. story, story1 and story2 hold up to three rows of the same speech at each index. When
 * playerChose is 1, the exchange runs through indices 0 to 6 with alternating portraits; otherwise
 * upDate swaps in a single-line story, and the first tap closes the overlay.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cx.tools.Tools;

public class StoryBattle {
	
	boolean enable;
	Bitmap[] img;
	String[] story;
	String[] story1;
	String[] story2;
	int stringval;
	/**
	 * Makes callStory open the overlay at most once per instance.
	 */
	boolean asuraFirstCome = true;
	
	public StoryBattle(){
		img = new Bitmap[]{
				Tools.createBitmapByStream("story/lal"),
				Tools.createBitmapByStream("story/asura")
		};
		story = new String[]{
				"啊！……是你………………阿……阿斯拉。",
				"没想到会以这种方式遇见你，我的妻子，很遗憾。",
				"为什么会这样？到底发生了什么？阿斯拉，跟我回",
				"闭嘴！我受够了那种的日子，这里是我的天下，我",
				"我绝不跟着你忍受这种恶心的杀戮生活，我做不到",
				"既然如此，开战吧。",
				"我会记住那些美好的回忆。"
		};
		story1 = new String[]{
				"",
				"不过既然是你，反而好说了。说服那个无能的国王，",
				"去，回到我们以前的生活，好吗？",
				"为所欲为。留下来陪我，或者死！",
				"！看来，我的阿斯拉已经死了。而你……只是个魔鬼。",
				"",
				""
		};
		story2 = new String[]{
				"",
				"投降吧，我会以最高规格的礼仪来欢迎和接纳你们。",
				"",
				"",
				"",
				"",
				""
		};
	}
	
	/**
	 * Replaces story on every call when playerChose is not 1, leaving only index 0 valid.
	 */
	public void upDate(){
		if(MC.get().playerChose != 1){
			story = new String[]{"感受阿斯拉的愤怒吧。"};
		}
	}
	
	public void draw(Canvas g,Paint paint){
		if(enable){
			// Even indices are the first speaker: for playerChose 1 that is img[0] with text
			// shifted right, otherwise img[1] with only the first row.
			if(stringval == 0 || stringval == 2 || stringval == 4 || stringval == 6){
				if(MC.get().playerChose == 1){
					Tools.paintAll(g, img[0], 400, 399, 0, img[0].getWidth()/2, img[0].getHeight()/2, 1, false, 0, paint);
					paint.setColor(Color.WHITE);
					paint.setTextSize(23);
					g.drawText(""+story[stringval], 195, 375, paint);
					g.drawText(""+story1[stringval], 175, 405, paint);
					g.drawText(""+story2[stringval], 175, 435, paint);
					paint.reset();
				}else{
					Tools.paintAll(g, img[1], 400, 399, 0, img[1].getWidth()/2, img[1].getHeight()/2, 1, false, 0, paint);
					paint.setColor(Color.WHITE);
					paint.setTextSize(23);
					g.drawText(""+story[stringval], 65, 375, paint);
					paint.reset();
				}
			}else{
				Tools.paintAll(g, img[1], 400, 399, 0, img[1].getWidth()/2, img[1].getHeight()/2, 1, false, 0, paint);
				paint.setColor(Color.WHITE);
				paint.setTextSize(23);
				g.drawText(""+story[stringval], 65, 375, paint);
				g.drawText(""+story1[stringval], 45, 405, paint);
				g.drawText(""+story2[stringval], 45, 435, paint);
				paint.reset();
			}
		}
	}
	
	public void callStory(){
		if(asuraFirstCome){
			enable = true;
			asuraFirstCome = false;
		}
	}
	
	public void touchDown(int _x, int _y) {
		MC.get().media.playSound(0);
		stringval++;
		if(MC.get().playerChose == 1){
			// The tap that moves past index 6 closes the overlay and puts stringval back to 0.
			if(enable && stringval > 6){
				enable = false;
				stringval = 0;
			}
		}else{
			if(enable && stringval > 0){
				enable = false;
				stringval = 0;
			}
		}
	}
	public void touchMove(int _x, int _y) {}
	public void touchUp(int _x, int _y) {}
}
