/*
 * Runs the hero-selection screen, which has four portrait slots, unlock overlays, description text
 * and four buttons. The owner calls upDate once per frame and draw with it, and feeds touches to
 * touchDown. A portrait tap sets selectOne and okbarDown; upDate then advances that hero's frame
 * in photoval, which draw reads. A purchase goes from touchDown to a tip, then from the tip's
 * flags back into upDate and paied, which write unlock state to MC.get().filedata. Confirming an
 * unlocked hero sets goNextCanvas, and upDate switches canvas after a short countdown.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class ChosePlayer {
	Bitmap lockImg = Tools.createBitmapByStream("system/choseplayer/lock");
	Bitmap artillerywomanPaiedImg = Tools
			.createBitmapByStream("system/choseplayer/artillerywoman");
	Bitmap gunmanPaiedImg = Tools
			.createBitmapByStream("system/choseplayer/gunman");
	Bitmap wizardPaiedImg = Tools
			.createBitmapByStream("system/choseplayer/wizard");
	Bitmap bg = Tools.createJpgBitmapByStream("system/choseplayer/bg");
	Bitmap selectimg = Tools
			.createBitmapByStream("system/choseplayer/frameselect");
	Bitmap noselectimg = Tools
			.createBitmapByStream("system/choseplayer/frame");
	/**
	 * Animation frames per hero slot, one row per hero: six for index 0, eleven for 1, seven for 2
	 * and a single standing frame for 3.
	 */
	Bitmap[][] photo = new Bitmap[4][];
	/**
	 * Current frame index into each row of photo; upDate caps it at the row's last index so draw
	 * never goes past the array.
	 */
	int[] photoval;
	/**
	 * photoRect holds the tap areas of the four portraits in slot order; bar holds the four
	 * buttons, with bar[0] as confirm and the others as screen switches.
	 */
	RectF[] photoRect, bar;
	String[] playerExplain,playerExplain2;
	/**
	 * selectOne is the slot index 0 to 3; frametimes is the shared throttle counter for framePlay;
	 * goNexttime counts updates before leaving the screen.
	 */
	int selectOne,frametimes,goNexttime;
	/**
	 * okbarDown lets the selected hero's portrait animate; goNextCanvas starts the exit countdown
	 * in upDate.
	 */
	boolean selected,goNextCanvas,okbarDown;
	/**
	 * Cached copies of the save-data unlock flags, refreshed on every upDate; draw and touchDown
	 * read filedata directly instead.
	 */
	boolean canUseArtillerywoman, canUseGunman, canUseWizard;

	/**
	 * Builds the portrait frame rows, the two-line descriptions and the hit rectangles, so
	 * MC.get().filedata must already exist when this runs.
	 */
	public ChosePlayer(){
		photo[0] = new Bitmap[6];
		photo[0][0] = Tools.createBitmapByStream("system/choseplayer/swordman/0");
		photo[0][1] = Tools.createBitmapByStream("system/choseplayer/swordman/1");
		photo[0][2] = Tools.createBitmapByStream("system/choseplayer/swordman/2");
		photo[0][3] = Tools.createBitmapByStream("system/choseplayer/swordman/3");
		photo[0][4] = Tools.createBitmapByStream("system/choseplayer/swordman/4");
		photo[0][5] = Tools.createBitmapByStream("system/choseplayer/swordman/5");

		photo[1] = new Bitmap[11];
		photo[1][0] = Tools.createBitmapByStream("system/choseplayer/artillerywoman/0");
		photo[1][1] = Tools.createBitmapByStream("system/choseplayer/artillerywoman/1");
		photo[1][2] = Tools.createBitmapByStream("system/choseplayer/artillerywoman/2");
		photo[1][3] = Tools.createBitmapByStream("system/choseplayer/artillerywoman/3");
		photo[1][4] = Tools.createBitmapByStream("system/choseplayer/artillerywoman/4");
		photo[1][5] = Tools.createBitmapByStream("system/choseplayer/artillerywoman/5");
		photo[1][6] = Tools.createBitmapByStream("system/choseplayer/artillerywoman/6");
		photo[1][7] = Tools.createBitmapByStream("system/choseplayer/artillerywoman/7");
		photo[1][8] = Tools.createBitmapByStream("system/choseplayer/artillerywoman/8");
		photo[1][9] = Tools.createBitmapByStream("system/choseplayer/artillerywoman/9");
		photo[1][10] = Tools.createBitmapByStream("system/choseplayer/artillerywoman/10");
		
		photo[2] = new Bitmap[7];
		photo[2][0] = Tools.createBitmapByStream("system/choseplayer/gunman/0");
		photo[2][1] = Tools.createBitmapByStream("system/choseplayer/gunman/1");
		photo[2][2] = Tools.createBitmapByStream("system/choseplayer/gunman/2");
		photo[2][3] = Tools.createBitmapByStream("system/choseplayer/gunman/3");
		photo[2][4] = Tools.createBitmapByStream("system/choseplayer/gunman/4");
		photo[2][5] = Tools.createBitmapByStream("system/choseplayer/gunman/5");
		photo[2][6] = Tools.createBitmapByStream("system/choseplayer/gunman/6");
		
		photo[3] = new Bitmap[1];
		photo[3][0] = Tools.createBitmapByStream("player/wizard/0/stand/0");
		
		photoval = new int[4];
		// Line one of each hero's description, indexed like photo; draw prints it above the
		// matching playerExplain2 entry.
		playerExplain = new String[]{
				"现实中的高中生，冲动，豪爽，手中的巨剑庄严而凶险，强壮的体魄",
				"现实中的女作家，早期加入凯斯王国，残酷的训练培养了其令敌人折",
				"格伦的同学，沉默寡言，冷静亦狂野，必胜的信心使其愈战愈强。",
				"曾是凯斯王宫内的最权威的学者、皇子的导师，因沉迷于巫术，导致"
		};
		// Line two of each description; index 2 is empty, so that hero shows only one line.
		playerExplain2 = new String[]{
				"和战斗意志使其可以承受较多的伤害。",
				"服的压迫感，缕记战功也使得王国的士兵们对其充分的信任。",
				"",
				"现在的极度混乱，其魔法的强大程度甚至直接得到了死神的青睐。",
		};
		
		// Portrait tap areas in slot order, left to right, matching the frame x positions used in
		// draw.
		photoRect = new RectF[]{
				new RectF(103,146,220,300),new RectF(260,146,373,300),
				new RectF(418,146,531,300),new RectF(574,146,688,300)
		};
		
		// Button areas: index 0 sits at the right and confirms, while indexes 1 to 3 sit at the
		// left and switch to canvases 1, 4 and 5.
		bar = new RectF[]{	
				new RectF(631,423,771,468),new RectF(28,423,168,468),
				new RectF(181,423,321,468),new RectF(333,423,473,468)};
		canUseArtillerywoman = MC.get().filedata.canUseArtillerywoman;
		canUseGunman = MC.get().filedata.canUseGunman;
		canUseWizard = MC.get().filedata.canUseWizard;
	}
	/**
	 * Per-frame step that handles the tip results first, then the exit countdown, then the
	 * portrait animation.
	 */
	public void upDate() {
		canUseArtillerywoman = MC.get().filedata.canUseArtillerywoman;
		canUseGunman = MC.get().filedata.canUseGunman;
		canUseWizard = MC.get().filedata.canUseWizard;
		
		// A confirmed purchase tip runs paied for the currently selected hero, so selectOne must
		// still hold the hero that raised the tip.
		if(MC.get().tips.result){
			paied();
		}
		// Any one-button tip's OK sets putOK, so payment is offered only while the hero is locked.
		if(MC.get().tips.putOK){
			switch(selectOne){
			case 1:
				if(!MC.get().filedata.canUseArtillerywoman)MID.get().payGold();
				break;
			case 2:
				if(!MC.get().filedata.canUseGunman)MID.get().payGemstone();
				break;
			}
		}
		
		// Waits out 11 updates after confirm: goNexttime reaches 11 on the eleventh call, exceeds
		// 10, and canvas 3 opens with all exit state reset.
		if(goNextCanvas){
			goNexttime++;
			if(goNexttime>10){
				goNexttime = 0;
				goNextCanvas = false;
				okbarDown = false;
				MC.get().changeCanvas(3);
			}
		}
		// Advances the selected hero one frame each time framePlay(2) fires, which is every third
		// update, and holds the last frame once reached; for example hero 1 stops at frame 10.
		// Slot 3 has no case, so its single frame never moves.
		if(okbarDown){
			switch(selectOne){
			case 0:
				if(framePlay(2)){
				photoval[0]++;
				if(photoval[0]>5){
				 	photoval[0] = 5;
				 	}
				}
			break;
			case 1:
				if(framePlay(2)){
					photoval[1]++;
					if(photoval[1]>10){
						photoval[1] = 10;
						}
					}
			break;
			case 2:
				if(framePlay(2)){
				photoval[2]++;
				if(photoval[2]>6){
				 	photoval[2] = 6;
				 	}
				}
			break;
			}
		}
	}
	/**
	 * Paints bottom to top: background, empty frames, the highlight and text for a selection, then
	 * portraits, lock overlays and level labels.
	 */
	public void draw(Canvas canvas,Paint paint) {
		Tools.paintAll(canvas, bg, 0, 0, 0, 0, 0, 1, false, 0, paint);
		
		// Empty frames at the four slot x positions; a selection draws selectimg at the same
		// centre over one of them.
		Tools.paintAll(canvas, noselectimg, 174, 217, 0, noselectimg.getWidth()/2, noselectimg.getHeight()/2, 1, false, 0, paint);
		Tools.paintAll(canvas, noselectimg, 323, 217, 0, noselectimg.getWidth()/2, noselectimg.getHeight()/2, 1, false, 0, paint);
		Tools.paintAll(canvas, noselectimg, 473, 217, 0, noselectimg.getWidth()/2, noselectimg.getHeight()/2, 1, false, 0, paint);
		Tools.paintAll(canvas, noselectimg, 625, 217, 0, noselectimg.getWidth()/2, noselectimg.getHeight()/2, 1, false, 0, paint);
		
		// Only the selected slot gets the highlight frame and the two description lines, at y 341
		// and 361; paint.reset afterwards clears the colour and size for later calls.
		if(selected){
			switch(selectOne){
			case 0:
				Tools.paintAll(canvas, selectimg, 174, 217, 0, selectimg.getWidth()/2, selectimg.getHeight()/2, 1, false, 0, paint);
				paint.setColor(Color.WHITE);
				paint.setTextSize(18);
				canvas.drawText(""+playerExplain[0], 130, 341, paint);
				canvas.drawText(""+playerExplain2[0], 130, 341+20, paint);
				paint.reset();
				break;
			case 1:
				Tools.paintAll(canvas, selectimg, 323, 217, 0, selectimg.getWidth()/2, selectimg.getHeight()/2, 1, false, 0, paint);
				paint.setColor(Color.WHITE);
				paint.setTextSize(18);
				canvas.drawText(""+playerExplain[1], 130, 341, paint);
				canvas.drawText(""+playerExplain2[1], 130, 341+20, paint);
				paint.reset();
				break;
			case 2:
				Tools.paintAll(canvas, selectimg, 473, 217, 0, selectimg.getWidth()/2, selectimg.getHeight()/2, 1, false, 0, paint);
				paint.setColor(Color.WHITE);
				paint.setTextSize(18);
				canvas.drawText(""+playerExplain[2], 130, 341, paint);
				canvas.drawText(""+playerExplain2[2], 130, 341+20, paint);
				paint.reset();
				break;
			case 3:
				Tools.paintAll(canvas, selectimg, 625, 217, 0, selectimg.getWidth()/2, selectimg.getHeight()/2, 1, false, 0, paint);
				paint.setColor(Color.WHITE);
				paint.setTextSize(18);
				canvas.drawText(""+playerExplain[3], 130, 341, paint);
				canvas.drawText(""+playerExplain2[3], 130, 341+20, paint);
				paint.reset();
				break;
			}
		}
		
		// Slot 0 is drawn at scale 1.2 and has no lock, since it is always usable.
		Tools.paintAll(canvas, photo[0][photoval[0]], 160, 230, 0, photo[0][photoval[0]].getWidth()/2, photo[0][photoval[0]].getHeight()/2, 1.2f, false, 0, paint);
		Tools.paintAll(canvas, photo[1][photoval[1]], 324, 233, 0, photo[1][photoval[1]].getWidth()/2, photo[1][photoval[1]].getHeight()/2, 1, false, 0, paint);
		
		// Locked heroes get the lock icon plus a price image under the portrait; both vanish once
		// filedata marks the hero usable.
		if(!MC.get().filedata.canUseArtillerywoman) {
			Tools.paintAll(canvas, lockImg, 320, 210, 0, lockImg.getWidth()/2, lockImg.getHeight()/2, 1, false, 0, paint);
			Tools.paintAll(canvas, artillerywomanPaiedImg, 324, 270, 0, artillerywomanPaiedImg.getWidth()/2, artillerywomanPaiedImg.getHeight()/2, 1, false, 0, paint);
		}
		
		Tools.paintAll(canvas, photo[2][photoval[2]], 475, 227, 0, photo[2][photoval[2]].getWidth()/2, photo[2][photoval[2]].getHeight()/2, 1, false, 0, paint);
		if(!MC.get().filedata.canUseGunman) {
			Tools.paintAll(canvas, lockImg, 475, 210, 0, lockImg.getWidth()/2, lockImg.getHeight()/2, 1, false, 0, paint);
			Tools.paintAll(canvas, gunmanPaiedImg, 475, 270, 0, gunmanPaiedImg.getWidth()/2, gunmanPaiedImg.getHeight()/2, 1, false, 0, paint);	
		}
		
		Tools.paintAll(canvas, photo[3][0], 612, 227, 0, photo[3][0].getWidth()/2, photo[3][0].getHeight()/2, 1, false, 0, paint);
		
		if(!MC.get().filedata.canUseWizard) {
			Tools.paintAll(canvas, lockImg, 632, 210, 0, lockImg.getWidth()/2, lockImg.getHeight()/2, 1, false, 0, paint);
			Tools.paintAll(canvas, wizardPaiedImg, 632, 270, 0, wizardPaiedImg.getWidth()/2, wizardPaiedImg.getHeight()/2, 1, false, 0, paint);
		}
		// Level labels come straight from filedata.playerLv, one per slot, above the frames.
		paint.setTextSize(20);
		paint.setColor(Color.WHITE);
		canvas.drawText("lv:"+MC.get().filedata.playerLv[0], 162, 165, paint);
		canvas.drawText("lv:"+MC.get().filedata.playerLv[1], 306, 165, paint);
		canvas.drawText("lv:"+MC.get().filedata.playerLv[2], 461, 165, paint);
		canvas.drawText("lv:"+MC.get().filedata.playerLv[3], 613, 165, paint);
		paint.reset();
	}
	/**
	 * Throttle shared by all heroes: it returns true once every _times+1 calls. With _times 2,
	 * frametimes goes 0 to 1 (false), 1 to 2 (false), then at 2 it resets to 0 and returns true.
	 */
	public boolean framePlay(int _times){
		boolean result = false;
		if(frametimes>=_times){
			frametimes = 0;
			result = true;
		}else{
			frametimes++;
		}
		return result;
	}

	/**
	 * Charges for the selected hero: 100000 gold for slot 1 or 100 gemstones for slot 2. On
	 * success it deducts the amount, sets both the cached and the saved flag and shows a type-1
	 * tip; otherwise it only shows the shortfall tip. Other slots do nothing.
	 */
	public void paied(){
		switch(selectOne){
		case 1:
			if(MC.get().filedata.gold>=100000){
				MC.get().filedata.gold -= 100000;
				canUseArtillerywoman = true;
				MC.get().filedata.canUseArtillerywoman = true;
				MC.get().tips.reNew(1, "购买成功！");
				// The unlock is written to storage only when complateHelp is set; otherwise it
				// stays in memory in filedata.
				if(MC.get().filedata.complateHelp)
					MC.get().filedata.save();
			}else{
				MC.get().tips.reNew(1, "金币不足，无法购买！");
			}
			break;
		case 2:
			if(MC.get().filedata.gemstone>=100){
				MC.get().filedata.gemstone -= 100;
				canUseGunman = true;
				MC.get().filedata.canUseGunman = true;
				MC.get().tips.reNew(1, "购买成功！");
				if(MC.get().filedata.complateHelp)
					MC.get().filedata.save();
			}else{
				MC.get().tips.reNew(1, "钻石不足，无法购买！");
			}
			break;
		}
	}
	/**
	 * Handles a tap in order: portrait hit test, frame reset for unselected heroes, confirm
	 * button, then the three navigation buttons.
	 */
	public void touchDown(int _x, int _y) {
		for(int i=0;i<photoRect.length;i++){
			// okbarDown, which starts the portrait animation, is set only for heroes already
			// unlocked and cleared for a locked one, which is still selected so that its
			// description is shown.
			if(photoRect[i].contains(_x, _y)){
				selectOne = i;
				selected = true;
				switch(i){
				case 0:okbarDown = true;break;
				case 1:
					okbarDown = MC.get().filedata.canUseArtillerywoman;
					break;
				case 2:
					okbarDown = MC.get().filedata.canUseGunman;
					break;
				case 3:
					okbarDown = MC.get().filedata.canUseWizard;
					break;
				}
				MC.get().media.playSound(0);
			}
		}

		// Runs on every tap, even one that misses all portraits, so every slot but the selected
		// one falls back to frame 0.
		for(int i=0;i<photoRect.length;i++){
			if(i!=selectOne){
				photoval[i] = 0;
			}
		}
		// Confirm does nothing until a hero is selected. An unlocked hero is stored in playerChose
		// and starts the exit countdown, while a locked one opens a type-0 confirmation tip with
		// its price.
		if(bar[0].contains(_x, _y)){
			MC.get().media.playSound(0);
			if(selected){
				switch(selectOne){
				case 0:
					MC.get().playerChose = selectOne;
					goNextCanvas = true;
					break;
				case 1:
					if(MC.get().filedata.canUseArtillerywoman){
						MC.get().playerChose = selectOne;
						goNextCanvas = true;
					}else{
						MC.get().tips.reNew(0, "你确定要以100000个金币购买英雄[萝拉]吗？");
					}
					break;
				case 2:
					if(MC.get().filedata.canUseGunman){
						MC.get().playerChose = selectOne;
						goNextCanvas = true;
					}else{
						MC.get().tips.reNew(0, "你确定要以100颗钻石购买英雄[瑞克]吗？");
					}
					break;
				// For slot 3 a locked hero skips the confirmation tip and calls
				// MID.get().payWizard() at once.
				case 3:
					if(MC.get().filedata.canUseWizard){
						MC.get().playerChose = selectOne;
						goNextCanvas = true;
					}else
					MID.get().payWizard();
					break;
				}
			}
		}
		// Before changing to canvas 1, canHelp on helperphoto is cleared, but only when
		// helperphoto is enabled.
		if(bar[1].contains(_x, _y)){
			MC.get().media.playSound(0);
			if(MC.get().helperphoto.enable)
				MC.get().helperphoto.canHelp = false;
			
			MC.get().changeCanvas(1);
		}
		if(bar[2].contains(_x, _y)){
			MC.get().media.playSound(0);
			MC.get().changeCanvas(4);
		}
		
		if(bar[3].contains(_x, _y)){
			MC.get().media.playSound(0);
			MC.get().changeCanvas(5);
		}
	}
	
	/**
	 * Release and drag events are accepted but ignored; every action on this screen happens on
	 * touchDown.
	 */
	public void touchUp(int _x, int _y) {
		
	}

	public void touchMove(int _x, int _y) {
		
	}	

}
