/*
 * Plays the story screen: each upDate call moves the background through four timed steps (pan
 * left, pan down, zoom, hold) while 17 text lines scroll up, fading in inside a band and out near
 * the top. draw paints the current image under a dimming rectangle, then each line at its own
 * alpha. When overStory is set, upDate instead pins the ending text, fades it in and later
 * switches to canvas 1. The intro leaves for canvas 2, either after the hold step's timer or when
 * the skip box is tapped.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class Story {
	
	/**
	 * Four backgrounds, picked by step through imgval, so step must stay within 0..3.
	 */
	Bitmap[] img;
	Bitmap skip;
	Bitmap overimg;
	float scale;
	int step;
	int imgval;
	float imgx;
	float imgy;
	float textx;
	/**
	 * One baseline y per text line; texty, alpha and storytext each have 17 entries and draw
	 * indexes all three with the same i.
	 */
	float texty[];
	String[] storytext;
	int[] alpha;
	boolean overStory;
	boolean enable;
	int movetime;
	int textmovetime;
	int time;
	
	public Story(){
		if(MC.get().filedata.complateHelp)
			overStory = true;
		overStory = false;
		img = new Bitmap[]{
				Tools.createJpgBitmapByStream("story/2"),
				Tools.createJpgBitmapByStream("story/0"),
				Tools.createJpgBitmapByStream("story/1"),
				Tools.createJpgBitmapByStream("story/3")
		};
		skip = Tools.createBitmapByStream("story/skip");
		overimg = Tools.createJpgBitmapByStream("story/overstory");
		scale = 1.0f;
		step = 0;
		imgval = 0;
		imgx = 0;
		imgy = 0;
		textx = 40;
		texty = new float[17];
		alpha = new int[17];
		for(int i = 0;i < alpha.length;i++){
			alpha[i] = 0;
		}
		// Lines start at y 400 and sit 30 apart, so the last starts at 880 and scrolls into view
		// later.
		texty[0] = 400;
		for(int i = 1;i < texty.length;i++){
			texty[i] = texty[i-1] + 30;
		}
		storytext = new String[]{
			"        一阵剧烈的头痛，格伦醒了。眼前陌生的环境令他很害怕，但又稍稍的有那么",
			"点兴奋。他猛然想起，此时应该是高中放假，而格伦和瑞克因为无聊正在玩一款叫",
			"做《帝国之战》的游戏，突然拟真眼镜发生了故障，然后便昏迷了。不过他忽然发",
			"觉这不正是《帝国之战》里的场景吗。他叫醒身边的瑞克，试图去寻找回到现实世",
			"界的方法。不远处，他们看到了一个女人，正在用怀疑，又略显期待的目光打量他",
			"们。",
			"",
			"        后来得知，女人名叫萝拉，似乎与他们有着相同的遭遇，几年和丈夫一起玩同",
			"样的一款游戏，后来不知发生了什么，醒来就在这里了。女人对他们说，这里正是",
			"中世纪欧洲的凯斯王国，但此时正赶上王国与周边部族的地域之战。幸运的是，王",
			"宫里有一个很神的巫师，他似乎知道他们的来历，并且说有办法解放他们的灵魂。",
			"作为条件，他们必须帮助王国赢得胜利。也许这是唯一的机会了。也许是因为好奇",
			"，也许是因为年轻气盛，格伦和瑞克觉得听起来非常刺激，于是一口答应。但他们",
			"并不知道前方的凶险，甚至没注意到这个孤独冷峻女人的丈夫现在何处。只是刚才",
			"听女人说，她丈夫的名字叫做：", "",
			"        —— 阿斯拉。"
		};
	}
	
	/**
	 * Timings below count calls to this method, not seconds, except where Tools.getSecond converts
	 * them.
	 */
	public void upDate(){
		if(overStory){
			// Rebuilt on every call; the trailing empty strings pad it to 17 entries so draw's
			// indexing by texty stays in range.
			storytext = new String[]{
					"        残酷的战争终于结束了！没想到敌军的首领现在竟是被魔化的阿斯拉。萝拉最",
					"终决定在这里相守着丈夫，格伦和瑞克则被巫师施法回到了现实世界。",
					"",
					"        接下来的故事还很漫长…… 渐渐的，格伦和瑞克毕业了，但似乎他们对这场奇",
					"妙的经历并没有印象，好像就从来没有发生过。对游戏的爱好使得他们加入开发者",
					"的行列。最近有消息称：他们完成了一款新作，名字叫做：",
					"","        —— 《帝国之战》。","","","","","","","","",""
			};
			// In the ending every line fades in together by 5 per call, reaching 255 after 51
			// calls, with no band check.
			for(int i = 0;i < texty.length;i++){
				alpha[i] += 5;
				if(alpha[i] > 255)
					alpha[i] = 255;
			}
			// The ending text is pinned at y 130 and does not scroll.
			texty[0] = 130;
			for(int i = 1;i < texty.length;i++){
				texty[i] = texty[i-1] + 30;
			}
			movetime++;
			// movetime keeps rising after the switch; nothing here resets it.
			if(movetime > Tools.getSecond(30)){
				MC.get().changeCanvas(1);
			}
			return;
		}
		switch(step){
		// Pan left: imgx drops by 1 every 5 calls, because movetime must exceed 4, so reaching -90
		// takes about 450 calls; imgy is then preset to -120 for the next step.
		case 0:
			scale = 1.0f;
			movetime++;
			if(movetime > 4){
				imgx -= 1.0f;
				movetime = 0;
			}
			if(imgx <= -90){
				imgx = -90;
				step++;
				movetime = 0;
				imgy = -120;
			}
			break;
		// Pan down from -120 to 0 at the same rate, about 600 calls.
		case 1:
			imgx = 0;
			movetime++;
			if(movetime > 4){
				imgy += 1f;
				movetime = 0;
			}
			if(imgy >= 0){
				imgy = 0;
				step++;
				movetime = 0;
			}
			break;
		// Zoom: scale grows by 0.001 per call, from 1.0 to 1.3 in about 300 calls.
		case 2:
			scale += 0.001f;
			if(scale >= 1.3f){
				scale = 1.3f;
				step++;
				movetime = 0;
			}
			break;
		// Holds the last image; step is never incremented past 3.
		case 3:
			imgx = 0;
			imgy = 0;
			movetime++;
			if(movetime > Tools.getSecond(15)){
				MC.get().changeCanvas(2);
			}
			break;
		}
		imgval = step;
		
		// Alpha rises by 5 while a line is strictly between y 100 and 400 and falls by 5 at y 100
		// or above; lines at 400 or lower keep their alpha.
		for(int i = 0;i < texty.length;i++){
			if(texty[i] < 400 && texty[i] > 100){
				alpha[i] += 5;
				if(alpha[i] > 255)
					alpha[i] = 255;
			}else if(texty[i] <= 100){
				alpha[i] -= 5;
				if(alpha[i] < 0)
					alpha[i] = 0;
			}
		}
		
		// The counter is checked before it is incremented, so after a reset it reads 1, 2, 3, and
		// texty[0] rises 1 px every 3 calls; the other lines are then re-stacked 30 apart below
		// it.
		if(textmovetime > 2){
			texty[0] -= 1;
			textmovetime = 0;
		}
		textmovetime++;
		for(int i = 1;i < texty.length;i++){
			texty[i] = texty[i-1] + 30;
		}
	}
	
	/**
	 * After reset, Paint's default colour is black, so the alpha-180 rectangle dims the background
	 * behind the white text.
	 */
	public void draw(Canvas g , Paint paint){
		if(overStory){
			Tools.paintAll(g, overimg, 0, 0, 0, 0, 0, scale, false, 0, paint);
			paint.setAlpha(180);
			g.drawRect(0, 0, MC.SCREEN_WIDTH, MC.SCREEN_HIGHT, paint);
			paint.reset();
		}else{
			Tools.paintAll(g, img[imgval], imgx, imgy, 0, 0, 0, scale, false, 0, paint);
			paint.setAlpha(180);
			g.drawRect(0, 0, MC.SCREEN_WIDTH, MC.SCREEN_HIGHT, paint);
			paint.reset();
			// The skip button is drawn around (760, 30); touchUp's 730..790 by 10..50 box
			// surrounds that point.
			Tools.paintAll(g, skip, 760, 30, 0, skip.getWidth()/2, skip.getHeight()/2, 1, false, 0, paint);
		}
		for(int i = 0;i < texty.length;i++){
			paint.setAntiAlias(true);
			paint.setTextSize(20);
			paint.setColor(Color.WHITE);
			paint.setAlpha(alpha[i]);
			g.drawText(storytext[i], textx, texty[i], paint);
			paint.reset();
		}
	}
	
	/**
	 * Resets pan, zoom, step, fades and counters; texty and overStory are left unchanged.
	 */
	public void reNew(){
		scale = 1.0f;
		step = 0;
		imgval = 0;
		imgx = 0;
		imgy = 0;
		textx = 40;
		for(int i = 0;i < alpha.length;i++){
			alpha[i] = 0;
		}
		movetime = 0;
		textmovetime = 0;
	}
	
	public void touchDown(int _x, int _y) {}
	public void touchMove(int _x, int _y) {}
	/**
	 * Only the intro can be skipped: a release inside the box plays sound 0 and goes to canvas 2,
	 * the same target step 3 reaches.
	 */
	public void touchUp(int _x, int _y) {
		RectF bar = new RectF(730, 10, 790, 50);
		if(!overStory){
			if(bar.contains(_x, _y)){
				MC.get().media.playSound(0);
				MC.get().changeCanvas(2);
			}
		}
	}
	
}
