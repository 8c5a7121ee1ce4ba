/*
 * Runs the step-by-step tutorial overlay for screens 2 to 5 and the battle screen 7, reading all
 * game state through MC.get(). Each upDate animates the helper portrait, rebuilds the text lines
 * with structure() for the current canvasIndex, and, depending on the step in infoval, aims a
 * HelperFinger at one control and narrows nowBar to it. While candraw is true, draw shows a text
 * box and any tap advances infoval. While it is false, draw dims everything outside nowBar, and
 * the touch methods forward to the taught screen only the touches that land inside it. Per-screen
 * completion flags, and filedata.complateHelp once the battle help is released, end the tutorial.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;

import cx.tools.Tools;

public class Helper {
	/**
	 * 0 loops the portrait between images 0 and 1; touchDown sets 1 to show image 2 briefly before
	 * returning to 0.
	 */
	int status;
	int canvasIndex;
	int frametimes;
	int helperval;
	/**
	 * Index of the current line in info/info2; it carries across screens and is reset to 0 only
	 * when a screen's final highlighted button is tapped.
	 */
	int infoval;
	/**
	 * True means text-box mode where taps advance the step; false means highlight mode where
	 * touches go to the screen under nowBar.
	 */
	boolean candraw;
	
	/**
	 * Each becomes true when the last line of that screen is tapped through; all start true if the
	 * tutorial was already finished.
	 */
	boolean complateChosePlayer;
	boolean complateChoseRound;
	boolean complateUpgrade;
	boolean complateStore;	
	boolean enable;
	/**
	 * Set once the swipe has been done on the round screen or the upgrade selection has changed,
	 * so the upgrade swipe hint is not shown again.
	 */
	boolean complateSlither;

	HelperFinger finger;
	/**
	 * Highlighted area in screen coordinates; set to (0,0,0,0) it contains no point, so every
	 * touch test against it fails.
	 */
	RectF nowBar;
	/**
	 * Button area inside the upgrade swipe region whose releases are kept from the upgrade screen
	 * at step 4.
	 */
	RectF nowBar2;

	Bitmap frame;
	Bitmap battlehelp;
	Bitmap[] helper;

	Bitmap translucence;
	int drawy;
	String[] info;
	String[] info2;
	
	public Helper() {
		if(MC.get().filedata.complateHelp){//已完成
			complateChosePlayer = true;
			complateChoseRound = true;
			complateUpgrade = true;
			complateStore = true;
			
			enable = false;
		}else{//未完成
			complateChosePlayer = false;
			complateChoseRound = false;
			complateUpgrade = false;
			complateStore = false;
			
			enable = true;
		}
		complateSlither = false;

		finger = new HelperFinger();
		nowBar = new RectF(694, 20, 751, 73);
		nowBar2 = new RectF(0, 0, 0, 0);

		frame = Tools.createBitmapByStream("system/helper/frame");
		battlehelp = Tools.createBitmapByStream("system/helper/battlehelp");
		helper = new Bitmap[] {
				Tools.createBitmapByStream("system/helper/0"),
				Tools.createBitmapByStream("system/helper/1"),
				Tools.createBitmapByStream("system/helper/2") };
		status = 0;
		candraw = true;
		drawy = 399;
		// Two empty placeholders keep indexes 0 and 1 valid if structure() finds a screen outside
		// 2 to 5.
		info = new String[] { "", "" };
		info2 = new String[] { "", "" };
		structure();
	}

	public void upDate() {
		canvasIndex = MC.get().canvasIndex;
		if (enable) {
			switch (status) {
			case 0:
				frametimes++;
				// helperval rises every 11 updates and wraps after 1, e.g. 0 for updates 1-11, 1
				// for 12-22, then 0 again.
				if (frametimes > 10) {
					frametimes = 0;
					helperval++;
				}
				if (helperval > 1) {
					helperval = 0;
				}
				break;
			case 1:
				frametimes++;
				// frametimes is not reset by the tap, so image 2 shows for at most 11 updates,
				// counting on from case 0's value.
				if (frametimes > 10) {
					frametimes = 0;
					status = 0;
					break;
				}
				helperval = 2;
				break;
			default:
				break;
			}
			
			// Blocks within a case are checked in order, so a later matching block overrides the
			// finger and nowBar set by an earlier one.
			switch(MC.get().canvasIndex){
			case 2:
				if (!MC.get().helperphoto.canHelp &&infoval == 2) {
					finger.setDraw(true, 0, 742, 36, true);
					nowBar.set(718, 10, 771, 62);
					this.candraw = false;
				}
				if (!MC.get().choseplayer.selected&&infoval == 5) {
					finger.setDraw(true, 0, 206, 265, false);
					nowBar.set(117, 140, 232, 295);
					this.candraw = false;
				}
				// Selecting a hero before the screen is complete hides the finger; touchDown has
				// already switched back to text mode.
				if(MC.get().choseplayer.selected&&!complateChosePlayer){
					finger.candraw = false;
				}
  			// After the last line (index 5) sets complateChosePlayer, infoval stays 5 and this
  			// block points at the button leading to the training screen.
  			if(complateChosePlayer&&infoval == 5){
  				finger.x=0;
  				finger.y=0;
					finger.setDraw(true, 0, 255, 440, false);
					nowBar.set(180, 425, 320, 465);
					this.candraw = false;
				}
				break;
			case 3:
				// Group 0 shows the swipe hint; reaching group 1 clears the highlight and returns
				// to text mode.
				if (MC.get().choseround.group == 0&&infoval==3){
					complateSlither=false;
					finger.setDraw(true, 1, 478, 240, false);
					nowBar.set(60, 100, 740, 360);
					this.candraw = false;
				}
				if (MC.get().choseround.group == 1&&infoval==3){
					complateSlither=true;
					finger.candraw = false;
					nowBar.set(0, 0, 0, 0);
					candraw = true;
				}
				if (infoval==4){
					MC.get().choseround.group = 0;
					MC.get().choseround.slither=true;
				}
				// Index 6 is the last line here, so tapping through it turns the helper off for
				// every later screen.
				if(complateChoseRound&&infoval==6){
					enable = false;
				}
				break;
			case 4:
				// Swipe hint over the info area, with nowBar2 marking the train button inside it.
				if(!complateSlither&&MC.get().upgrade.selectOne==0&&infoval==4){
					finger.setDraw(true, 1, 478, 240, false);
					nowBar.set(95, 124, 710, 330);
					nowBar2.set(570, 274, 668, 306);
					this.candraw = false;
				}
				if(MC.get().upgrade.selectOne!=0){
					complateSlither=true;	
				}
				if(MC.get().upgrade.selectOne==4&&MC.get().upgrade.info[0].drawx==-2252){
					finger.candraw = false;
					candraw = true;
					nowBar.set(0,0,0,0);
				}
				// The train button stays highlighted until soldierLv[0] reaches 2; touchUp clears
				// it at that level.
				if((MC.get().filedata.soldierLv[0]!=2)&&infoval==5){
					finger.setDraw(true, 0, 618, 290, false);
					nowBar.set(560, 274, 678, 306);
					this.candraw = false;
				}
				if(complateUpgrade&&infoval==8){					
					finger.setDraw(true, 0, 400, 442, false);
					nowBar.set(335, 425, 472, 463);
					this.candraw = false;
				}
				break;
			case 5:
				if(MC.get().store.selectOne!=4&&infoval==3){
					finger.setDraw(true, 0, 401, 130, false);
					nowBar.set(372, 101, 430, 159);
					this.candraw = false;
				}
				// The buy button stays highlighted while none of item 4 is owned; the next block
				// clears it once one is bought.
				if(MC.get().filedata.hasItem[4]==0&&infoval==4){
					finger.setDraw(true, 0, 549, 445, false);
					nowBar.set(481, 425, 621, 466);
					this.candraw = false;
				}
				if(MC.get().filedata.hasItem[4]>0&&infoval==4){
					finger.candraw = false;
					candraw = true;
					nowBar.set(0, 0, 0, 0);
				}
				if(complateStore&&infoval==5){					
					finger.setDraw(true, 0, 700, 445, false);
					nowBar.set(632, 425, 772, 466);
					this.candraw = false;
				}
				break;
			}
		}
		this.structure();
		if (enable) {
			finger.upDate();
		}
		
	}

	public void draw(Canvas g, Paint paint) {
		// Modes are exclusive: the battle screen image takes precedence over both text box and
		// highlight.
		if (enable && MC.get().canvasIndex == 7) {
			Tools.paintAll(g, battlehelp, 0, 0, 0, 0, 0, 1, false, 0, paint);
		} else if (enable && candraw) {//绘制半透明黑框
			// The text box is skipped while blackAlpha is nonzero or blackdown is set.
			if (MC.get().blackAlpha == 0
					&& !MC.get().blackdown) {
				Tools.paintAll(g, frame, 400, drawy, 0, frame.getWidth() / 2,
						frame.getHeight() / 2, 1, false, 0, paint);
				Tools.paintAll(g, helper[helperval], 74, drawy + 3, 0,
						helper[helperval].getWidth() / 2, helper[helperval]
								.getHeight() / 2, 1, false, 0, paint);
				paint.setColor(Color.WHITE);
				paint.setTextSize(23);
				g.drawText("" + info[infoval], 155, 375, paint);
				g.drawText("" + info2[infoval], 155, 405, paint);
				paint.reset();
			}
		} else if (enable) {//绘制手指及显示范围
			g.save();
			g.clipRect(nowBar);			
			// Clipping to nowBar, then REVERSE_DIFFERENCE with the full screen, leaves the screen
			// minus nowBar, so the alpha-180 fill (black after reset) darkens all but the
			// highlighted control.
			g.clipRect(new RectF(0,0,MC.SCREEN_WIDTH,MC.SCREEN_HIGHT), Region.Op.REVERSE_DIFFERENCE); 
			paint.setAlpha(180);
			g.drawRect(new RectF(0,0,MC.SCREEN_WIDTH,MC.SCREEN_HIGHT), paint);
			g.restore();
			// Resetting clears the alpha before the finger is drawn.
			paint.reset();
			finger.draw(g, paint);
		}
	}

	public void structure() {
		// Called every update; for screens outside 2 to 5 the previous arrays remain, and each
		// info entry has a matching info2 entry.
		switch (MC.get().canvasIndex) {
		case 2:
			info = new String[] {
					"你好勇士，欢迎来到《帝国之战》，我是先知AZ。",//0
					"战斗前由我先给予你必要的训练，长话短说，首先，你可以",//1
					"咳咳，好样的，在战斗准备阶段,你可以随时查看实时帮助",//2
					"看过前边的故事，你应该意识到他们三人当前的危机了，是",//3
					"单击英雄的图像来选择他。",//4
					"非常好，选好英雄后，单击训练营，我们来对军队进行训练。",//5
					};
			info2 = new String[] {
					"",//0
					"单击右上方的小助手来开启/关闭实时帮助，试试看吧！",//1
					"。还有，双击它可以打开设置界面。",//2
					"时候安排你的英雄出战了。",//3
					"",//4
					"",//5					
					};
			break;
		case 3:
			info = new String[] {
					"Bingo，那么，准备迎战你的敌人吧。",//0
					"这里有两组敌人的战书，每组10本，代表着敌军的20只队伍",//1
					"你可以通过左右滑屏来切换这两组战书，来试下。",//2
					"一旦你拥有迎战的资格，战书将会打开，单击战书即",//3
					"战书内部的头像为敌军队伍的最高领导者，标有红色头骨标识",//4
					"现在，我已为你选中第一支敌军，你可以去之前的地方看看了",//5
					"当你准备好后，回来这里，按确定键进入战场，我们在那里",//6
					};
			info2 = new String[] {
					"",//0
					"。",//1
					"",//2
					"可选中即将迎战的队伍。",//3
					"的，则是敌方英雄发来的战书。",//4
					"。",//5
					"汇合，最后告诉你一些游戏操作。",//6
					};
			break;
		case 4:
			info = new String[] {			
					"在这里，你可以训练你的英雄和士兵，他们的能力将得到",//0
					"左上角显示的是你的财产，英雄/士兵信息区域的右上角，",//1
					"在信息区域左右滑动，可以切换你要训练的单位。",//2
					"下面，切换到步兵。",//3
					"很好，单击训练键，训练你的步兵。",//4
					"Perfect，You got it！",//5
					"那么，粗略的介绍一下，我王国目前的标准士兵编制为",//6
					"你也可以通过雇佣或购买中立兵种来提升你的军力，并且",//7
					"现在我来教你如何雇佣中立兵种，单击下方的商店。",//8
					};
			info2 = new String[] {			
					"很大提升， 你也可以查看各兵种的作用。",//0
					"是你训练他们所需要花费的金币。",//1
					"",//2
					"",//3
					"",//4
					"",//5
					"三种：步兵，弓箭手，牧师。",//6
					"都可以在这里进行训练升级。",//7
					"",//8
					};
			break;
		case 5:
			info = new String[] {
					"欢迎来到商店，这里的东西都对你有非常大的帮助，记得每",//0
					"言归正传，中立兵种可以单次雇佣或永久获得，你可以根据",//1
					"接下来，选中憎恶契约，我们来雇佣憎恶。",//2
					"很好，单击购买。",//3
					"OK，下一场战斗你可以使用憎恶了，但只有下一场，如果",//4
					"好了，单击确定，我们去选择战斗。",//5
					};
			info2 = new String[] {
					"次开战前来这里看看。",//0
					"需要来选择相应的道具来完成这些。",//1
					"",//2
					"",//3
					"你打算永久获得他，随时可以再回来。",//4
					"",//5
					};
			break;
		default:
			break;
		}
	}

	public void touchDown(int _x, int _y) {
		// Keeps infoval a valid index for draw.
		if(infoval<info.length){
			if (candraw) {
				status=1;
				// On the last line, infoval is not advanced; the completion flag lets upDate's
				// final-step block highlight the exit button, e.g. screen 2 then highlights
				// 180-320 x 425-465.
				if(infoval<info.length-1){
					infoval++;
				}else{//本次帮助已经完成
					switch(MC.get().canvasIndex){
					case 2:
						complateChosePlayer=true;
						break;
					case 3:
						complateChoseRound=true;
						break;
					case 4:
						complateUpgrade=true;
						break;
					case 5:
						complateStore=true;
						break;
					}
					
				}
			}else{
				switch(MC.get().canvasIndex){
				case 2:
					// Tapping the highlighted helper icon turns on canHelp and returns to text
					// mode.
					if (infoval == 2&&nowBar.contains(_x, _y)) {
						MC.get().media.playSound(0);
						MC.get().helperphoto.canHelp = true;
						candraw = true;
						finger.candraw = false;
						nowBar.set(0, 0, 0, 0);
					}
					if(infoval == 5){
						if(complateChosePlayer){
								if (nowBar.contains(_x, _y)) {
									MC.get().choseplayer
											.touchDown(_x, _y);
									finger.candraw = false;
									this.candraw = true;
									// Resetting to 0 lets the next screen start from its first
									// line.
									this.infoval=0;
									MC.get().helperphoto.canHelp=false;
								}
						}else{
							if (nowBar.contains(_x, _y)) {
								MC.get().choseplayer
										.touchDown(_x, _y);
								if(MC.get().choseplayer.selected){
									candraw=true;
									nowBar.set(0,0,0,0);
								}
							}
						}
					}
					break;
				case 3:
					if (infoval == 3&&nowBar.contains(_x, _y)) {
						MC.get().choseround
								.touchDown(_x, _y);
					}
					break;
				case 4:			
					if (infoval==4&&nowBar.contains(_x, _y)){
						MC.get().upgrade.touchDown(_x, _y);
					}
					if (infoval==8&&complateUpgrade&&nowBar.contains(_x, _y)){
						MC.get().upgrade.touchDown(_x, _y);
						finger.candraw = false;
						this.candraw = true;
						this.infoval=0;
					}
					break;
				case 5:
					if (infoval == 3&&nowBar.contains(_x, _y)) {
						MC.get().store.touchDown(_x, _y);
						finger.candraw = false;
						candraw = true;
					}
					if (infoval == 4&&nowBar.contains(_x, _y)) {
						MC.get().store.touchDown(_x, _y);
					}
					if (infoval == 5&&nowBar.contains(_x, _y)) {
						MC.get().store.touchDown(_x, _y);					
						finger.candraw = false;
						candraw = true;
						this.infoval=0;
					}
					break;
				}
			}
		}	
	}

	public void touchUp(int _x, int _y) {
		// Any release on the battle screen marks the tutorial done, saves it and disables the
		// helper.
		if(MC.get().canvasIndex==7){
			MC.get().filedata.complateHelp=true;
			this.candraw=false;
			MC.get().filedata.save();
			enable=false;
		}else if(infoval<info.length){
			if (!candraw) {
				// Only the round and upgrade screens handle releases in highlight mode; other
				// screens return here.
				switch(MC.get().canvasIndex){
				case 3:
					if (infoval == 3) {
						MC.get().choseround.touchUp(_x, _y);
					}
					break;
				case 4:
					break;
				default:
					return;
				}
					// At step 4, releases on the train button are kept from the upgrade screen, so
					// only the swipe is handled.
					if (infoval==4&&!nowBar2.contains(_x, _y)){
						MC.get().upgrade.touchUp(_x, _y);
					}
					if (infoval == 5&&nowBar.contains(_x, _y)) {
						MC.get().upgrade.touchUp(_x, _y);
						if(MC.get().filedata.soldierLv[0]==2){
							finger.candraw = false;
							candraw = true;
							nowBar.set(0,0,0,0);
						}
					}
			}		
		}
	}

	public void touchMove(int _x, int _y) {
		// Moves are forwarded only inside nowBar at the swipe steps of the round and upgrade
		// screens.
		if(infoval<info.length){
			if (!candraw) {
				switch(MC.get().canvasIndex){
				case 3:
					if (infoval == 3&&nowBar.contains(_x, _y)) {
						MC.get().choseround
								.touchMove(_x, _y);
					}
					break;
				case 4:
					if (infoval==4&&nowBar.contains(_x, _y)){
						MC.get().upgrade.touchMove(_x, _y);
					}
					break;
				}
			}
		}
	}

}
