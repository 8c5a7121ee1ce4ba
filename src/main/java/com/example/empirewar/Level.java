/*
 * Runs the in-battle HUD and rules of one level. Each call to upDate advances income, the clock,
 * the hero respawn timer, the cooldowns and the enemy spawn schedule in levelRun, and it ends the
 * battle once either base at index 99 of npcs or npcs_h is gone. draw paints the soldier and item
 * buttons, cooldown wedges, skill covers, gold, hero portrait and clock from that same state.
 * touchMove turns a long press into an info panel, and touchUp spends playgold to call soldiers or
 * use items, clearing ready flags that cd_upDate_manager later sets again. All other game state is
 * reached through the MC.get() singleton.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import cx.tools.Tools;

/**
 * One instance serves one battle; the constructor reads the hero choice, the hero npc and the
 * player resources from MC.get(), so those must exist before it is built.
 */
public class Level {
	/**
	 * The constructor loads both covers from the same bitmap; they are drawn as shrinking covers
	 * over the two hero skill icons.
	 */
	Bitmap cdCover;
	Bitmap cdCover2;

	Bitmap soldierInfoBG;
	String soldierInfo;

	String soldierName;

	/**
	 * Copied from the hero's skillCD[1] and skillCD[2] cdval on each update; cd_draw_manager
	 * divides them by the matching cdvalmax to size the covers.
	 */
	float cdCoverTime;
	float cdCoverTime2;

	/**
	 * One flag per soldier slot, eight in all; true means the slot can be bought, false means it
	 * is cooling down and gets a dark wedge.
	 */
	boolean []canCallNpc=new boolean[7+1];
	boolean canItem=false;
	/**
	 * Sweep angle of each slot's cooldown wedge, climbing from -360 (full circle) toward 0
	 * (nothing drawn).
	 */
	float []angle=new float[7+1];
	/**
	 * Timers for the eight slots; cd_upDate_manager calls cd() only on the first six, while slots
	 * 6 and 7 only lend their cdvalmax to the wedge speed.
	 */
	AnyCD []callNpc=new AnyCD[]{new AnyCD(),new AnyCD(),
			new AnyCD(),new AnyCD(),new AnyCD(),new AnyCD(),new AnyCD(),new AnyCD(),};

	/**
	 * A single timer shared by all four items.
	 */
	AnyCD itemCD=new AnyCD();
	float itemAngle;

	/**
	 * Bounding boxes for the slot wedges, in the same order as addNpcCirc.
	 */
	RectF []cdImg={
			new RectF(11,358,63,410),new RectF(74,358,126,410),new RectF(135,358,187,410),new RectF(196,358,248,410),
			new RectF(12,419,64,471),new RectF(74,419,126,471),new RectF(135,419,187,471),new RectF(196,419,248,471),};
	RectF []itemCdImg={
			new RectF(567,365,607,405),new RectF(624,365,664,405),new RectF(680,365,720,405),new RectF(736,365,776,405),};
	/**
	 * Cost in playgold of each slot; drawLittlePhoto also uses it as the threshold for showing a
	 * slot's portrait, and the info panel prints it.
	 */
	int []addNpcGold={20,40,90,100,120,150,200,300,};
	/**
	 * Tap targets of radius 29 whose centres lie at least 59 apart, more than two radii (58), so a
	 * touch can fall in at most one circle.
	 */
	Circ []addNpcCirc={
			new Circ(37,381,29),new Circ(100,381,29),new Circ(160,381,29),new Circ(219,381,29),
			new Circ(37,443,29),new Circ(100,443,29),new Circ(160,443,29),new Circ(219,443,29),};
	/**
	 * Radius-20 tap targets centred in the matching itemCdImg boxes, e.g. box 567..607 has its
	 * centre at 587.
	 */
	Circ []itemCirc={
			new Circ(587,385,20),new Circ(644,385,20),new Circ(700,385,20),new Circ(756,385,20),};

	/**
	 * Slot portraits, indexed like addNpcCirc.
	 */
	Bitmap []npcLittlePhoto={
			Tools.createBitmapByStream("UI/npclittlephoto/0"),Tools.createBitmapByStream("UI/npclittlephoto/1"),
			Tools.createBitmapByStream("UI/npclittlephoto/2"),Tools.createBitmapByStream("UI/npclittlephoto/3"),
			Tools.createBitmapByStream("UI/npclittlephoto/4"),Tools.createBitmapByStream("UI/npclittlephoto/5"),
			Tools.createBitmapByStream("UI/npclittlephoto/6"),Tools.createBitmapByStream("UI/npclittlephoto/7"),};
	Bitmap []itemImg={
			Tools.createBitmapByStream("UI/itemphoto/0"),Tools.createBitmapByStream("UI/itemphoto/1"),
			Tools.createBitmapByStream("UI/itemphoto/2"),Tools.createBitmapByStream("UI/itemphoto/3"),};

	
	/**
	 * Frame counter shared by the player's and the enemy's spawns in levelRun; each round resets
	 * it at its own cycle length.
	 */
	int addNpc;
	
	/**
	 * Frames since a base fell; settlement runs when it is 1 and the scene changes once it passes
	 * seven seconds.
	 */
	int overtime;
	/**
	 * Frames the player hero has been dead; rePlayermax is the wait before respawn, 450 by
	 * default, halved by item 1 and restored on respawn.
	 */
	int rePlayer;
	float rePlayermax=450f;
	
	/**
	 * Frames the enemy hero has been absent; levelRun counts it only in rounds that respawn that
	 * hero.
	 */
	int rePlayerH;
	
	/**
	 * Reward from accounts.settleAccounts, added to the saved filedata.gold at battle end.
	 */
	int gold;
	
	/**
	 * Whole seconds of battle, passed to the settlement; playgold is the spendable in-battle gold,
	 * and playgoldtime counts frames toward the next second.
	 */
	int playtime;
	public int playgold;
	int playgoldtime;
	
	int killheroHtime;
	/**
	 * soldierDraw shows the info panel; soldierDrawTime counts touchMove events of the current
	 * touch and stops at 15.
	 */
	boolean soldierDraw;
	int soldierDrawTime;
	
	/**
	 * A second way, besides filedata.hasSoldier, to unlock slots 3 to 7; index k stands for slot
	 * k+3.
	 */
	boolean[]neutralitySoldier=new boolean[5];
	
	Accounts accounts=new Accounts();
	/**
	 * Field initializers run in order, so this is built while playgold still holds 0.
	 */
	NumberGoldGemstone goldNum=new NumberGoldGemstone(2, playgold, 336, 396);
	
	/**
	 * Bar drawn while the hero is dead; its width shrinks as rePlayer nears rePlayermax.
	 */
	Bitmap heroDieCDImg=Tools.createBitmapByStream("UI/herodiecd");
	/**
	 * One row per hero choice 0 to 3; row 3 holds two icon pairs, picked by the hero's stage.
	 */
	Bitmap [][]heroSkillImg={
			{
				Tools.createJpgBitmapByStream("UI/heroskill/1"),
				Tools.createJpgBitmapByStream("UI/heroskill/2"),
			},
			{
				Tools.createJpgBitmapByStream("UI/heroskill/3"),
				Tools.createJpgBitmapByStream("UI/heroskill/4"),
			},
			{	
				Tools.createJpgBitmapByStream("UI/heroskill/5"),
				Tools.createJpgBitmapByStream("UI/heroskill/6"),
			},
			{	
				Tools.createJpgBitmapByStream("UI/heroskill/7"),
				Tools.createJpgBitmapByStream("UI/heroskill/8"),
				Tools.createJpgBitmapByStream("UI/heroskill/9"),
				Tools.createJpgBitmapByStream("UI/heroskill/10"),
			},
	};
	Bitmap heroSkillIcon1,heroSkillIcon2;
	Bitmap heroPhoto;
	/**
	 * Anchor of the first frame of heroPhoto, handed to paintAll when drawing the portrait.
	 */
	Point frameOXY;
	/**
	 * Pause button; touchUp tests it before anything else.
	 */
	Circ pauseBar=new Circ(774,61, 30); 
	
	/**
	 * Set once npcs[98] is empty and never cleared here; it is passed to the settlement along with
	 * heroDietimes.
	 */
	boolean towerDie;
	int heroDietimes;
	Number_Clock clock;
	
	public Level() {
		soldierInfoBG=Tools.createBitmapByStream("UI/soldierInfo");
		cdCover=cdCover2=Tools.createBitmapByStream("UI/cdCover");
		soldierInfo="";
		// Soldier slots start with ready flags false and full wedges, so every slot has to cool
		// down once before the first purchase.
		for (int i = 0; i < 8-1; i++) {
			canCallNpc[i]=false;
			angle[i]=-360;
		}
		// Items start on cooldown in the same way, since canItem is false.
		itemAngle=-360;
		
		heroDietimes=0;
		towerDie=false;
		
		// Built while playtime is still 0.
		clock=new Number_Clock(playtime, 515, 393);
		
		
		{
			// Chooses the two skill icons for the chosen hero; for hero 3 the second pair appears
			// only while the hero npc exists with stage 1, otherwise the first pair is used.
			// upDate repeats this so the icons follow stage changes.
			switch (MC.get().playerChose) {
			case 0:
				heroSkillIcon1=heroSkillImg[0][0];
				heroSkillIcon2=heroSkillImg[0][1];
				break;
			case 1:
				heroSkillIcon1=heroSkillImg[1][0];
				heroSkillIcon2=heroSkillImg[1][1];
				break;
			case 2:
				heroSkillIcon1=heroSkillImg[2][0];
				heroSkillIcon2=heroSkillImg[2][1];
				break;
			case 3:
				if (MC.get().npcmanager.npcs[0]!=null){
				if (MC.get().npcmanager.npcs[0].stage==1) {
					heroSkillIcon1=heroSkillImg[3][2];
					heroSkillIcon2=heroSkillImg[3][3];
				}else {
					heroSkillIcon1=heroSkillImg[3][0];
					heroSkillIcon2=heroSkillImg[3][1];
				}}else {
					heroSkillIcon1=heroSkillImg[3][0];
					heroSkillIcon2=heroSkillImg[3][1];
				}
				break;
			default:
				break;
			}
		}
		
		// The portrait is the first frame of the player's first animation.
		heroPhoto=MC.get().res_player.img[0][0];
		frameOXY=MC.get().res_player.frameOXY[0][0];
	}
	
	public void upDate() {
		
		// The help overlay is switched on again on every update until filedata.complateHelp is
		// set.
		if (MC.get().filedata.complateHelp==false) {
			MC.get().helper.enable=true;
		}
		
		// The covers are refreshed only while the hero exists; while it is dead they keep their
		// last values, and cd_draw_manager skips drawing them.
		if (MC.get().npcmanager.npcs[0]!=null){
			cdCoverTime=MC.get().npcmanager.npcs[0].skillCD[1].cdval;
			cdCoverTime2=MC.get().npcmanager.npcs[0].skillCD[2].cdval;
		}

		// towerDie latches true; nothing in this class resets it.
		if (MC.get().npcmanager.npcs[98]==null){
			towerDie=true;
		}
		
		// Either base missing ends the battle, and overtime starts counting.
		if (MC.get().npcmanager.npcs	[99]==null
				||MC.get().npcmanager.npcs_h	[99]==null){
			// overtime is 0 on the first frame after the fall and only then becomes 1, so the
			// settlement runs exactly once, on the second frame.
			if (overtime==1) {
				gold=accounts.
						settleAccounts(
								MC.get().round,playtime,
								heroDietimes,towerDie);
				accounts.enable=true;
				MC.get().filedata.gold+=gold;
				// Each playing music track is rewound to 1 and paused.
				for (int i = 0; i < MC.get().media.music.length; i++) {
					if (MC.get().media.music[i]!=null&&MC.get().media.music[i].isPlaying()) {
						MC.get().media.music[i].seekTo(1);
						MC.get().media.music[i].pause();
					}
				}
				// The enemy base gone and the player's base gone each play their own sound; if
				// both are gone on the same frame, both play.
				if (MC.get().npcmanager.npcs_h	[99]==null)MC.get().media.playSound(29); 
				if (MC.get().npcmanager.npcs	[99]==null)MC.get().media.playSound(30); 
			}
			overtime++;
		}
		// Settlement display and gold number keep updating after the battle ends.
		accounts.upDate();
		goldNum.upDate();
		// After more than seven seconds of end frames, overtime is cleared, the round is recorded
		// as complete only when the enemy base is gone, a loading prompt index between 0 and
		// prompt.length-1 is drawn at random, and canvas 6 takes over.
		if (overtime>Tools.getSecond(7)) {
			overtime=0;
			if (MC.get().npcmanager.npcs_h	[99]==null)MC.get().choseround.complateRound(MC.get().round);
			MC.get().loading.paidGuideval=MC.get().loading.calcNoHavedArrayI();
			MC.get().loading.promptval=Tools.getRandom
					(0,MC.get().loading.prompt.length-1);
			MC.get().changeCanvas(6);
		}
		
		// the battle only runs while both bases stand
		if (MC.get().npcmanager.npcs[99]!=null
				&&MC.get().npcmanager.npcs_h	[99]!=null) {
			levelRun();
			playgoldtime++;
			// Every fpsval frames counts as one second: playgold gains 3 and playtime gains 1, so
			// 100 seconds of battle yield 300 gold before spending.
			if (playgoldtime>=MC.get().fpsval) {
				playgoldtime=0;
				playgold+=3;
				playtime++;
				clock.upDate();
			}
			if (playgold>=9999) {
				playgold=9999;
			}
			
			// Death is counted when rePlayer equals 1, on the second dead frame; the respawn
			// resets rePlayer to 0, so each death is counted once.
			if (MC.get().npcmanager.npcs[0]==null) {
				if (rePlayer==1)heroDietimes++;
				rePlayer++;
			}
			// With the default wait the hero returns after 450 dead frames, or 225 after one use
			// of item 1; the wait goes back to 450, the camera returns to 0 and the hero is
			// created at its saved level at (200, 320).
			if (rePlayer>=rePlayermax) {
				rePlayermax=450;
				MC.get().cameraX=0;
				MC.get().cy=0;
				MC.get().npcmanager.creatNpc(0,MC.get().filedata.playerLv[MC.get().playerChose], 200, 320);
				rePlayer=0;
			}
		}
		
		// Keeps both respawn values from going negative.
		if (rePlayer		<0)rePlayer				=0;
		if (rePlayermax		<0)rePlayermax			=0;
		// Cooldowns keep ticking even after the battle has ended, since this runs outside the
		// both-bases block.
		cd_upDate_manager();
		{
			switch (MC.get().playerChose) {
			case 0:
				heroSkillIcon1=heroSkillImg[0][0];
				heroSkillIcon2=heroSkillImg[0][1];
				break;
			case 1:
				heroSkillIcon1=heroSkillImg[1][0];
				heroSkillIcon2=heroSkillImg[1][1];
				break;
			case 2:
				heroSkillIcon1=heroSkillImg[2][0];
				heroSkillIcon2=heroSkillImg[2][1];
				break;
			case 3:
				if (MC.get().npcmanager.npcs[0]!=null){
				if (MC.get().npcmanager.npcs[0].stage==1) {
					heroSkillIcon1=heroSkillImg[3][2];
					heroSkillIcon2=heroSkillImg[3][3];
				}else {
					heroSkillIcon1=heroSkillImg[3][0];
					heroSkillIcon2=heroSkillImg[3][1];
				}}else {
					heroSkillIcon1=heroSkillImg[3][0];
					heroSkillIcon2=heroSkillImg[3][1];
				}
				break;
			default:
				break;
			}
		}
		// Fills the info panel for the slot chosen by touchMove; names come from
		// upgrade.info[slot+4], and the cooldown text reads 3, 3, 3, 4, 5 and 6 seconds for slots
		// 0 to 5. Slots 6 and 7 get no cooldown text because cd_upDate_manager gates them on their
		// unit being gone, not on a timer.
		switch (soldierSwitchOne) {
		case 0:
			soldierName=MC.get().upgrade.info[4].name;
			soldierCDtime="冷却时间：3秒。";
			soldierInfo="";
			break;
		case 1:
			soldierName=MC.get().upgrade.info[5].name;
			soldierCDtime="冷却时间：3秒。";
			soldierInfo="";
			break;
		case 2:
			soldierName=MC.get().upgrade.info[6].name;
			soldierCDtime="冷却时间：3秒。";
			soldierInfo="";
			break;
		case 3:
			soldierName=MC.get().upgrade.info[7].name;
			soldierCDtime="冷却时间：4秒。";
			// For slots 3 to 7 the panel shows the shop prompt only when the soldier is neither
			// owned in filedata.hasSoldier nor unlocked through neutralitySoldier.
			if (MC.get().filedata.hasSoldier[0]==false
					&&neutralitySoldier[0]==false)
				soldierInfo="请到商店雇佣或购买。";
			else soldierInfo="";
			break;
		case 4:
			soldierName=MC.get().upgrade.info[8].name;
			soldierCDtime="冷却时间：5秒。";
			if (MC.get().filedata.hasSoldier[1]==false
					&&neutralitySoldier[1]==false)
				soldierInfo="请到商店雇佣或购买。";
			else soldierInfo="";
			break;
		case 5:
			soldierName=MC.get().upgrade.info[9].name;
			soldierCDtime="冷却时间：6秒。";
			if (MC.get().filedata.hasSoldier[2]==false
					&&neutralitySoldier[2]==false)
				soldierInfo="请到商店雇佣或购买。";
			else soldierInfo="";
			break;
		case 6:
			soldierName=MC.get().upgrade.info[10].name;
			soldierCDtime="";
			if (MC.get().filedata.hasSoldier[3]==false
					&&neutralitySoldier[3]==false)
				soldierInfo="请到商店雇佣或购买。";
			else soldierInfo="";
			break;
		case 7:
			soldierName=MC.get().upgrade.info[11].name;
			soldierCDtime="";
			if (MC.get().filedata.hasSoldier[4]==false
					&&neutralitySoldier[4]==false)
				soldierInfo="请到商店雇佣或购买。";
			else soldierInfo="";
			break;
		}
	}

	String soldierCDtime;
	/**
	 * Slot last picked by a long press in touchMove; it starts at 0.
	 */
	int soldierSwitchOne;

	public void draw(Canvas g, Paint paint) {
		drawLittlePhoto(g, paint);
		// Both skill icons are scaled to 61.6 by 44, so their centres lie at 577 + 30.8 and 700 +
		// 30.8, where cd_draw_manager places the covers.
		Tools.paintImage(g, heroSkillIcon1,577, 421, 0, 0,
				heroSkillIcon1.getWidth(), heroSkillIcon1.getHeight(),61.6f, 44f, paint);
		Tools.paintImage(g, heroSkillIcon2,700, 421, 0, 0,
				heroSkillIcon2.getWidth(), heroSkillIcon2.getHeight(),61.6f, 44f, paint);
		// Wedges and covers are drawn after the icons so they sit on top.
		cd_draw_manager(g,paint);
		
		if (soldierDraw) {
			// The panel text is white and sized by hand, and paint is reset afterwards so later
			// draws start from a default Paint.
			Tools.paintAll(g, soldierInfoBG, 0,346, 0, 0, soldierInfoBG.getHeight(), 1, false, 0,paint);
			paint.setColor(Color.WHITE);
			paint.setTextSize(18);
			g.drawText(soldierName, 15, 285, paint);
			g.drawText(soldierInfo, 80, 305, paint);
			paint.setTextSize(20);
			g.drawText(addNpcGold[soldierSwitchOne]	+  "", 50, 332, paint);
			g.drawText(soldierCDtime, 112, 332, paint);
			paint.reset();
		}
		
		// Drawn after the buttons and panel so the settlement display sits above them.
		accounts.draw(g, paint);
		goldNum.draw(g, paint);
		// Clipping keeps the portrait inside the box 274,409 to 331,461; restore lifts the clip so
		// the death bar and the clock draw normally.
		g.save();
		g.clipRect(274, 409, 331, 461);
		if (MC.get().playerChose==0) {
			Tools.paintAll(g, heroPhoto, 302, 500, 0, frameOXY.x, frameOXY.y, 1.2f, false,0f, paint);
		}else {
			Tools.paintAll(g, heroPhoto, 302, 500, 0, frameOXY.x, frameOXY.y, 1f, false,0f, paint);
		}
		g.restore();

		if (MC.get().npcmanager.npcs[0]==null) {
			// Width is (1 - rePlayer/rePlayermax) times the bar width, with rePlayer promoted to
			// float; after 225 of 450 frames the bar is half as wide.
			Tools.paintImage(g, heroDieCDImg, 337,442, 0, 0,
					(int)(heroDieCDImg.getWidth()*(1-rePlayer/rePlayermax)),
					heroDieCDImg.getHeight(), 
					(1-rePlayer/rePlayermax)*heroDieCDImg.getWidth(),
					heroDieCDImg.getHeight(), paint);
		}
		
		clock.draw(g, paint);
	}
	public void drawLittlePhoto(Canvas g, Paint paint) {
		// A portrait shows only once playgold covers the slot's cost, and for slots 3 to 7 only
		// when the soldier is also owned or unlocked, so a blank slot means it is unaffordable or
		// locked.
		if (playgold>=addNpcGold[0]) {
			Tools.paintAll(g, npcLittlePhoto[0], 40, 383,0, npcLittlePhoto[0].getWidth()/2, npcLittlePhoto[0].getHeight()/2, 1, false, 1,paint);
		}
		if (playgold>=addNpcGold[1]) {
			Tools.paintAll(g, npcLittlePhoto[1], 101,385    , 0, npcLittlePhoto[1].getWidth()/2, npcLittlePhoto[1].getHeight()/2, 1, false, 1,paint);
		}
		if (playgold>=addNpcGold[2]) {
			Tools.paintAll(g, npcLittlePhoto[2], 160,385    , 0, npcLittlePhoto[2].getWidth()/2, npcLittlePhoto[2].getHeight()/2, 1, false, 1,paint);
		}
		if (playgold>=addNpcGold[3]) {
			if (MC.get().filedata.hasSoldier[0]||neutralitySoldier[0])
			Tools.paintAll(g, npcLittlePhoto[3], 221,385    , 0, npcLittlePhoto[3].getWidth()/2, npcLittlePhoto[3].getHeight()/2, 1, false, 1,paint);
		}
		if (playgold>=addNpcGold[4]) {
			if (MC.get().filedata.hasSoldier[1]||neutralitySoldier[1])
				Tools.paintAll(g, npcLittlePhoto[4], 39, 445    , 0, npcLittlePhoto[4].getWidth()/2, npcLittlePhoto[4].getHeight()/2, 1, false, 1,paint);
		}
		if (playgold>=addNpcGold[5]) {
			if (MC.get().filedata.hasSoldier[2]||neutralitySoldier[2])
				Tools.paintAll(g, npcLittlePhoto[5], 100, 444    , 0, npcLittlePhoto[5].getWidth()/2, npcLittlePhoto[5].getHeight()/2, 1, false, 1,paint);
		}
		if (playgold>=addNpcGold[6]) {
			if (MC.get().filedata.hasSoldier[3]||neutralitySoldier[3])
				Tools.paintAll(g, npcLittlePhoto[6], 160, 445    , 0, npcLittlePhoto[6].getWidth()/2, npcLittlePhoto[6].getHeight()/2, 1, false, 1,paint);
		}
		if (playgold>=addNpcGold[7]) {
			if (MC.get().filedata.hasSoldier[4]||neutralitySoldier[4])
				Tools.paintAll(g, npcLittlePhoto[7], 221, 445    , 0, npcLittlePhoto[7].getWidth()/2, npcLittlePhoto[7].getHeight()/2, 1, false, 1,paint);
		}
		// Item pictures appear only while the count is above 0, but the counts below are drawn in
		// every case, including 0.
		if (MC.get().filedata.hasItem[0]>0)
			Tools.paintAll(g, itemImg[0], 587, 385    , 0, itemImg[0].getWidth()/2, itemImg[0].getHeight()/2, 1, false, 1,paint);
		if (MC.get().filedata.hasItem[1]>0)
			Tools.paintAll(g, itemImg[1], 644, 385    , 0, itemImg[1].getWidth()/2, itemImg[1].getHeight()/2, 1, false, 1,paint);
		if (MC.get().filedata.hasItem[2]>0)
			Tools.paintAll(g, itemImg[2], 700, 385    , 0, itemImg[2].getWidth()/2, itemImg[2].getHeight()/2, 1, false, 1,paint);
		if (MC.get().filedata.hasItem[3]>0)
			Tools.paintAll(g, itemImg[3], 756, 385    , 0, itemImg[3].getWidth()/2, itemImg[3].getHeight()/2, 1, false, 1,paint);
		paint.setColor(Color.WHITE);
		paint.setTextSize(20);
		g.drawText(MC.get().filedata.hasItem[0]+  "", 582, 400, paint);
		g.drawText(MC.get().filedata.hasItem[1]+  "", 639, 400, paint);
		g.drawText(MC.get().filedata.hasItem[2]+  "", 695, 400, paint);
		g.drawText(MC.get().filedata.hasItem[3]+  "", 751, 400, paint);
		paint.reset();
	}
	
	public void cd_upDate_manager() {
		// Every slot follows the same pattern: while not ready, its timer runs and the wedge angle
		// grows by 360/cdvalmax per call, capped at 0; with cdvalmax 90 it climbs by 4 and goes
		// from -360 to 0 in 90 calls. The else branch puts the angle back to -360 so the next
		// cooldown starts as a full circle.
		if (canCallNpc[0]==false) {
			// The slot becomes ready on the call where cd() returns true, with 90 passed as its
			// argument.
			if (callNpc[0].cd(90))
			canCallNpc[0]=true;
			angle[0]+=360/callNpc[0].cdvalmax;
			if (angle[0]>=0) {
				angle[0]=0;
			}
		}else {
			angle[0]=-360;
		}
		if (canCallNpc[1]==false) {
			if (callNpc[1].cd(90))
			canCallNpc[1]=true;
			angle[1]+=360/callNpc[1].cdvalmax;
			if (angle[1]>=0) {
				angle[1]=0;
			}
		}else {
			angle[1]=-360;
		}
		if (canCallNpc[2]==false) {
			if (callNpc[2].cd(90))
			canCallNpc[2]=true;
			angle[2]+=360/callNpc[2].cdvalmax;
			if (angle[2]>=0) {
				angle[2]=0;
			}
		}else {
			angle[2]=-360;
		}
		if (canCallNpc[3]==false) {
			// Slots 3 to 5 pass longer arguments: 120, 150 and 180.
			if (callNpc[3].cd(120))
			canCallNpc[3]=true;
			angle[3]+=360/callNpc[3].cdvalmax;
			if (angle[3]>=0) {
				angle[3]=0;
			}
		}else {
			angle[3]=-360;
		}
		if (canCallNpc[4]==false) {
			if (callNpc[4].cd(150))
			canCallNpc[4]=true;
			angle[4]+=360f/callNpc[4].cdvalmax;
			if (angle[4]>=0) {
				angle[4]=0;
			}
		}else {
			angle[4]=-360;
		}
		if (canCallNpc[5]==false) {
			if (callNpc[5].cd(180))
			canCallNpc[5]=true;
			angle[5]+=360f/callNpc[5].cdvalmax;
			if (angle[5]>=0) {
				angle[5]=0;
			}
		}else {
			angle[5]=-360;
		}
		if (canCallNpc[6]==false) {
			// Slot 6 has no timer: it turns ready only once npcs[95] is empty, and touchUp creates
			// this slot's unit with type 1+94, so one such unit at a time can be called.
			if (MC.get().npcmanager.npcs[95]==null
			)
			canCallNpc[6]=true;
			angle[6]+=360f/callNpc[6].cdvalmax;
			if (angle[6]>=0) {
				angle[6]=0;
			}
		}else {
			angle[6]=-360;
		}
		if (canCallNpc[7]==false) {
			// Slot 7 works the same way with npcs[97], matching the type 1+96 that touchUp
			// creates.
			if (MC.get().npcmanager.npcs[97]==null
			)
			canCallNpc[7]=true;
			angle[7]+=360f/callNpc[7].cdvalmax;
			if (angle[7]>=0) {
				angle[7]=0;
			}
		}else {
			angle[7]=-360;
		}
		
		// The shared item cooldown passes 30 to cd().
		if (canItem==false) {
			if (itemCD.cd(30))
				canItem=true;
			itemAngle+=360f/itemCD.cdvalmax;
			if (itemAngle>=0) {
				itemAngle=0;
			}
		}else {
			itemAngle=-360;
		}
	}
	
	public void cd_draw_manager(Canvas g, Paint paint) {
		for (int i = 0; i < 8; i++) {
			// A start of -90 is the top of the circle, and the negative sweep runs
			// counterclockwise, so the dark wedge shrinks as the angle climbs toward 0; alpha 204
			// of 255 gives about 80 percent opacity, and reset keeps that colour out of later
			// draws.
			if (canCallNpc[i]==false	) {
				paint.setColor(Color.BLACK);
				paint.setAlpha(204);
				g.drawArc(cdImg[i], -90, angle[i], true, paint);
				paint.reset();
			}
			
			// All four item buttons share one cooldown (canItem and itemAngle), so using any item
			// darkens every item button.
			if (i<4) {
				if (canItem==false	) {
					paint.setColor(Color.BLACK);
					paint.setAlpha(204);
					g.drawArc(itemCdImg[i], -90, itemAngle, true, paint);
					paint.reset();
				}
			}
		
		}
		// The skill covers need the hero's skillCD, so nothing more is drawn while the hero is
		// absent.
		if (MC.get().npcmanager.npcs[0]==null)return;
		if (MC.get().npcmanager.npcs[0].canAtt2==false) {
			// The cover is centred at (607, 442) and its height is the bitmap height times
			// cdCoverTime/cdvalmax; a remaining value of 40 out of 80 covers half the icon.
			Tools.paintImage(g, cdCover, 
					607-cdCover.getWidth()/2, 
					442-cdCover.getHeight()/2, 
					0, 0,
					cdCover.getWidth(), 
					cdCover.getHeight(), 
					cdCover.getWidth(), 
					cdCover.getHeight()*(cdCoverTime/MC.get().npcmanager.npcs[0].
							skillCD[1].cdvalmax), 
							paint);
		}
		if (MC.get().npcmanager.npcs[0].canAtt3==false) {
			Tools.paintImage(g, cdCover2, 
					731-cdCover2.getWidth()/2, 
					442-cdCover2.getHeight()/2, 
					0, 0,
					cdCover2.getWidth(), 
					cdCover2.getHeight(), 
					cdCover2.getWidth(), 
					cdCover2.getHeight()*(cdCoverTime2/MC.get().npcmanager.npcs[0].
							skillCD[2].cdvalmax), 
							paint);
		}
	}

	/**
	 * Presses do nothing; every action happens on release.
	 */
	public void touchDown(int x, int y) {
		
	}
	public void touchUp(int _x, int _y) {
		// The pause button returns before any purchase check, so a tap on it cannot also buy.
		if (pauseBar.contains(_x, _y)) {
			MC.get().media.playSound(0);
			MC.get().option.enable=true;
			return;
		}
		
		// i advances by exactly one per soldier slot on every path
		int i=0;
		// Only short touches buy; once touchMove has counted 15 moves, the release just closes the
		// info panel.
		if (soldierDrawTime<15) {
			// Cost and readiness are checked before the hit test, and the post-increment inside
			// the index moves to the next slot. A hit creates the unit at the saved soldier level
			// at (200, 320), starts the slot's cooldown and pays; with 100 gold, tapping slot 1
			// (cost 40) leaves 60.
			if (playgold>=addNpcGold[i]&&canCallNpc[i]==true) {
				if (addNpcCirc[i++].contains(_x, _y)) {
					MC.get().npcmanager.creatNpc(1+0,MC.get().filedata.soldierLv[0], 200, 320);
					canCallNpc[i-1]=false;
					playgold-=addNpcGold[i-1];
				}
			}else i++;
			// Each later check sees playgold after any earlier payment in the same call.
			if (playgold>=addNpcGold[i]&&canCallNpc[i]==true) {
				if (addNpcCirc[i++].contains(_x, _y)) {
					MC.get().npcmanager.creatNpc(1+1,MC.get().filedata.soldierLv[1], 200, 320);
					canCallNpc[i-1]=false;
					playgold-=addNpcGold[i-1];
				}
			}else i++;
			if (playgold>=addNpcGold[i]&&canCallNpc[i]==true) {
				if (addNpcCirc[i++].contains(_x, _y)) {
					MC.get().npcmanager.creatNpc(1+2,MC.get().filedata.soldierLv[2], 200, 320);
					canCallNpc[i-1]=false;
					playgold-=addNpcGold[i-1];
				}
			}else i++;
			// Slots 3 to 7 accept the purchase when the soldier is owned or unlocked through
			// neutralitySoldier; both branches do the same thing, and a locked slot just moves the
			// index on.
			if (MC.get().filedata.hasSoldier[0]) {
				if (playgold>=addNpcGold[i]&&canCallNpc[i]==true) {
					if (addNpcCirc[i++].contains(_x, _y)) {
						MC.get().npcmanager.creatNpc(1+3,MC.get().filedata.soldierLv[3], 200, 320);
						canCallNpc[i-1]=false;
						playgold-=addNpcGold[i-1];
					}
				}else i++;
			}else if (neutralitySoldier[0]) {
				if (playgold>=addNpcGold[i]&&canCallNpc[i]==true) {
					if (addNpcCirc[i++].contains(_x, _y)) {
						MC.get().npcmanager.creatNpc(1+3,MC.get().filedata.soldierLv[3], 200, 320);
						canCallNpc[i-1]=false;
						playgold-=addNpcGold[i-1];
					}
				}else i++;
			}else i++;
			if (MC.get().filedata.hasSoldier[1]) {
				if (playgold>=addNpcGold[i]&&canCallNpc[i]==true) {
					if (addNpcCirc[i++].contains(_x, _y)) {
						MC.get().npcmanager.creatNpc(1+4,MC.get().filedata.soldierLv[4], 200, 320);
						canCallNpc[i-1]=false;
						playgold-=addNpcGold[i-1];
					}
				}else i++;
			}else if (neutralitySoldier[1]) {
				if (playgold>=addNpcGold[i]&&canCallNpc[i]==true) {
					if (addNpcCirc[i++].contains(_x, _y)) {
						MC.get().npcmanager.creatNpc(1+4,MC.get().filedata.soldierLv[4], 200, 320);
						canCallNpc[i-1]=false;
						playgold-=addNpcGold[i-1];
					}
				}else i++;
			}else i++;
			if (MC.get().filedata.hasSoldier[2]) {
				if (playgold>=addNpcGold[i]&&canCallNpc[i]==true) {
					if (addNpcCirc[i++].contains(_x, _y)) {
						MC.get().npcmanager.creatNpc(1+5,MC.get().filedata.soldierLv[5], 200, 320);
						canCallNpc[i-1]=false;
						playgold-=addNpcGold[i-1];
					}
				}else i++;
			}else if (neutralitySoldier[2]) {
				if (playgold>=addNpcGold[i]&&canCallNpc[i]==true) {
					if (addNpcCirc[i++].contains(_x, _y)) {
						MC.get().npcmanager.creatNpc(1+5,MC.get().filedata.soldierLv[5], 200, 320);
						canCallNpc[i-1]=false;
						playgold-=addNpcGold[i-1];
					}
				}else i++;
			}else i++;
			if (MC.get().filedata.hasSoldier[3]) {
				if (playgold>=addNpcGold[i]&&canCallNpc[i]==true) {
					if (addNpcCirc[i++].contains(_x, _y)) {
						// This slot creates type 1+94, the type whose npcs[95] entry keeps the
						// slot locked in cd_upDate_manager.
						MC.get().npcmanager.creatNpc(1+94,MC.get().filedata.soldierLv[6], 200, 320);
						canCallNpc[i-1]=false;
						playgold-=addNpcGold[i-1];
					}
				}else i++;
			}else if (neutralitySoldier[3]) {
				if (playgold>=addNpcGold[i]&&canCallNpc[i]==true) {
					if (addNpcCirc[i++].contains(_x, _y)) {
						MC.get().npcmanager.creatNpc(1+94,MC.get().filedata.soldierLv[6], 200, 320);
						canCallNpc[i-1]=false;
						playgold-=addNpcGold[i-1];
					}
				}else i++;
			}else i++;
			if (MC.get().filedata.hasSoldier[4]) {
				if (playgold>=addNpcGold[i]&&canCallNpc[i]==true) {
					if (addNpcCirc[i++].contains(_x, _y)) {
						// Type 1+96 is likewise tied to npcs[97] in cd_upDate_manager.
						MC.get().npcmanager.creatNpc(1+96,MC.get().filedata.soldierLv[7], 200, 320);
						canCallNpc[i-1]=false;
						playgold-=addNpcGold[i-1];
					}
				}else i++;
			}else if (neutralitySoldier[4]) {
				if (playgold>=addNpcGold[i]&&canCallNpc[i]==true) {
					if (addNpcCirc[i++].contains(_x, _y)) {
						MC.get().npcmanager.creatNpc(1+96,MC.get().filedata.soldierLv[7], 200, 320);
						canCallNpc[i-1]=false;
						playgold-=addNpcGold[i-1];
					}
				}else i++;
			}
			// All four item checks need canItem, and any use clears it, so at most one item is
			// used per tap. Item 0 needs the hero alive and adds 30 percent of its hpvalmax, e.g.
			// 300 for a maximum of 1000, then plays an effect at the hero's x and half its image
			// height above y 320.
			if (canItem==true&&MC.get().filedata.hasItem[0]>0
					&&MC.get().npcmanager.npcs[0]!=null) {
				if (itemCirc[0].contains(_x, _y)) {
					MC.get().npcmanager.npcs[0].hpval+=
							MC.get().npcmanager.npcs[0].hpvalmax*0.3f;
					MC.get().effectmanager.createEffect(1,
							MC.get().npcmanager.npcs[0].x
							, 320-MC.get().npcmanager.npcs[0].
							img[0][0].getHeight()/2
							, false, 1f, 0);
					MC.get().filedata.hasItem[0]--;
					canItem=false;
				}
			}
			if (canItem==true&&MC.get().filedata.hasItem[1]>0) {
				if (itemCirc[1].contains(_x, _y)) {
					// Halves the respawn wait, 450 to 225, then 112.5 since the value is a float;
					// it also works while the hero lives, and the next respawn puts it back to
					// 450.
					rePlayermax/=2;
					if (rePlayermax<=0) {
						rePlayermax=0;
					}
					MC.get().filedata.hasItem[1]--;
					canItem=false;
				}
			}
			if (canItem==true&&MC.get().filedata.hasItem[2]>0) {
				if (itemCirc[2].contains(_x, _y)) {
					// Skips the last three entries of npcs; the maximum is set from baseHpvalmax,
					// not from the current maximum, while hpval is scaled from its current value,
					// e.g. base 200 and hp 120 become 300 and 180.
					for (int k = 0; k < MC.get().npcmanager.length-3; k++) {
						if (MC.get().npcmanager.npcs[k]!=null) {
							MC.get().npcmanager.npcs[k].hpvalmax=(int)(MC.get().npcmanager.npcs[k].baseHpvalmax*1.5f);
							MC.get().npcmanager.npcs[k].hpval*=1.5f;
						}
					}
					MC.get().filedata.hasItem[2]--;
					canItem=false;
				}
			}
			if (canItem==true&&MC.get().filedata.hasItem[3]>0) {
				if (itemCirc[3].contains(_x, _y)) {
					// Each hero-side npc's attPoint is multiplied by 1.5 and truncated, 15
					// becoming 22; a second use would take 22 to 33.
					for (int k = 0; k < MC.get().npcmanager.length-3; k++) {
						if (MC.get().npcmanager.npcs[k]!=null)
						MC.get().npcmanager.npcs[k].attPoint=(int)(MC.get().npcmanager.npcs[k].attPoint*1.5f);
					}
					MC.get().filedata.hasItem[3]--;
					canItem=false;
				}
			}
		
		}
		
		// Runs after every release, short or long, so the info panel closes and the next touch
		// starts counting moves from 0.
		soldierDraw=false;
		soldierDrawTime=0;
		soldierName="";
		soldierInfo="";
		soldierCDtime="";
	}
	public void touchMove(int _x, int _y) {
		// Counts move events of the current touch; once the count reaches 15 it stays at 15, which
		// makes touchUp skip purchases, and the panel shows the slot under the finger. The panel
		// stays open if the finger then leaves the circles.
		soldierDrawTime++;
		if (soldierDrawTime>=15) {
			soldierDrawTime=15;
			if (addNpcCirc[0].contains(_x, _y)) {
				soldierSwitchOne=0;
				soldierDraw=true;
			}
			if (addNpcCirc[1].contains(_x, _y)) {
				soldierSwitchOne=1;
				soldierDraw=true;
			}
			if (addNpcCirc[2].contains(_x, _y)) {
				soldierSwitchOne=2;
				soldierDraw=true;
			}
			if (addNpcCirc[3].contains(_x, _y)) {
				soldierSwitchOne=3;
				soldierDraw=true;
			}
			if (addNpcCirc[4].contains(_x, _y)) {
				soldierSwitchOne=4;
				soldierDraw=true;
			}
			if (addNpcCirc[5].contains(_x, _y)) {
				soldierSwitchOne=5;
				soldierDraw=true;
			}
			if (addNpcCirc[6].contains(_x, _y)) {
				soldierSwitchOne=6;
				soldierDraw=true;
			}
			if (addNpcCirc[7].contains(_x, _y)) {
				soldierSwitchOne=7;
				soldierDraw=true;
			}
		}
	}
	public void levelRun() {
		// The player's own soldiers also spawn here, type 1 every 300 frames and type 2 every 660
		// at x 200, on the same counter the round resets.
		addNpc++;
		if (addNpc % 300 == 0) {
		MC.get().npcmanager.creatNpc(1+0,MC.get().filedata.soldierLv[0], 200, 320);
		}

		if (addNpc % 660 == 0) {
		MC.get().npcmanager.creatNpc(2+0,MC.get().filedata.soldierLv[1], 200, 320);
		}
		// Enemy units appear at x 1800, and their level argument rises with the round: round,
		// round+1, round+3, then round+5.
		switch (MC.get().round) {
		case 1:
			if (addNpc % 300 == 0) {
				// Round 1 resets at 660, so type 1 spawns at 300 and 600 of each cycle and type 2
				// once, at 660.
				MC.get().npcmanager.creatNpcH(1, MC.get().round, 1800, 320);
			}
			if (addNpc % 660 == 0) {
				MC.get().npcmanager.creatNpcH(2, MC.get().round, 1800, 320);
				addNpc=0;
			}
			break;
		case 2:
			// Within the 660-frame cycle, type 1 spawns at 180, 360 and 540 and type 2 at 450.
			if (addNpc % 180 == 0) {
				MC.get().npcmanager.creatNpcH(1, MC.get().round+1, 1800, 320);
			}
			if (addNpc % 450 == 0) {
				MC.get().npcmanager.creatNpcH(2, MC.get().round+1, 1800, 320);
			}
			if (addNpc % 660 == 0) {
				addNpc=0;
			}
			break;
		case 3:
			// Round 3 stretches the cycle to 840 and adds type 3 at its end; type 1 spawns four
			// times and type 2 once per cycle.
			if (addNpc % 180 == 0) {
				MC.get().npcmanager.creatNpcH(1, MC.get().round+1, 1800, 320);
			}
			if (addNpc % 450 == 0) {
				MC.get().npcmanager.creatNpcH(2, MC.get().round+1, 1800, 320);
			}
			if (addNpc % 840 == 0) {
				MC.get().npcmanager.creatNpcH(3, MC.get().round+1, 1800, 320);
				addNpc=0;
			}
			break;
		case 4:
			if (addNpc % 300 == 0) {
				MC.get().npcmanager.creatNpcH(1, MC.get().round+3, 1800, 320);
			}
			if (addNpc % 660 == 0) {
				MC.get().npcmanager.creatNpcH(2, MC.get().round+3, 1800, 320);
			}
			if (addNpc % 840 == 0) {
				MC.get().npcmanager.creatNpcH(3, MC.get().round+3, 1800, 320);
				addNpc=0;
			}
			// A missing enemy hero is recreated after 450 frames of absence, at level round+3.
			if (MC.get().npcmanager.npcs_h[0]==null) {
				rePlayerH++;
			}
			if (rePlayerH>=450) {
				MC.get().npcmanager.creatNpcH(0,MC.get().round+3,1800, 320);
				rePlayerH=0;
			}
			break;
		case 5:
			if (addNpc % 300 == 0) {
				MC.get().npcmanager.creatNpcH(1, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 450 == 0) {
				MC.get().npcmanager.creatNpcH(2, MC.get().round+5, 1800, 320);
			}
			// With the reset at 840, type 4 at 750 spawns once per cycle.
			if (addNpc % 750 == 0) {
				MC.get().npcmanager.creatNpcH(4, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 840 == 0) {
				MC.get().npcmanager.creatNpcH(3, MC.get().round+5, 1800, 320);
				addNpc=0;
			}
			break;
		case 6:
			if (addNpc % 180 == 0) {
				MC.get().npcmanager.creatNpcH(1, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 300 == 0) {
				MC.get().npcmanager.creatNpcH(2, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 750 == 0) {
				MC.get().npcmanager.creatNpcH(4, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 840 == 0) {
				MC.get().npcmanager.creatNpcH(3, MC.get().round+5, 1800, 320);
				addNpc=0;
			}
			break;
		case 7:
			if (addNpc % 180 == 0) {
				MC.get().npcmanager.creatNpcH(1, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 450 == 0) {
				MC.get().npcmanager.creatNpcH(2, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 840 == 0) {
				MC.get().npcmanager.creatNpcH(3, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 750 == 0) {
				MC.get().npcmanager.creatNpcH(4, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1140 == 0) {
				MC.get().npcmanager.creatNpcH(5, MC.get().round+5, 1800, 320);
				addNpc=0;
			}
			break;
		case 8:
			if (addNpc % 300 == 0) {
				MC.get().npcmanager.creatNpcH(1, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 660 == 0) {
				MC.get().npcmanager.creatNpcH(2, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 930 == 0) {
				MC.get().npcmanager.creatNpcH(3, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 750 == 0) {
				MC.get().npcmanager.creatNpcH(4, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1680 == 0) {
				MC.get().npcmanager.creatNpcH(5, MC.get().round+5, 1800, 320);
				addNpc=0;
			}
			if (MC.get().npcmanager.npcs_h[0]==null) {
				rePlayerH++;
			}
			if (rePlayerH>=450) {
				MC.get().npcmanager.creatNpcH(0,MC.get().round+5,1800, 320);
				rePlayerH=0;
			}
			break;
		case 9:
			if (addNpc % 180 == 0) {
				MC.get().npcmanager.creatNpcH(1, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 450 == 0) {
				MC.get().npcmanager.creatNpcH(2, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 840 == 0) {
				MC.get().npcmanager.creatNpcH(3, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 750 == 0) {
				MC.get().npcmanager.creatNpcH(4, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1140 == 0) {
				MC.get().npcmanager.creatNpcH(5, MC.get().round+5, 1800, 320);
				addNpc=0;
			}
			break;
		case 10:
			if (addNpc % 180 == 0) {
				MC.get().npcmanager.creatNpcH(1, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 450 == 0) {
				MC.get().npcmanager.creatNpcH(2, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 840 == 0) {
				MC.get().npcmanager.creatNpcH(3, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 750 == 0) {
				MC.get().npcmanager.creatNpcH(4, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1140 == 0) {
				MC.get().npcmanager.creatNpcH(5, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1230 == 0) {
				MC.get().npcmanager.creatNpcH(6, MC.get().round+5, 1800, 320);
				addNpc=0;
			}
			break;
		case 11:
			if (addNpc % 300 == 0) {
				MC.get().npcmanager.creatNpcH(1, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 660 == 0) {
				MC.get().npcmanager.creatNpcH(2, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 930 == 0) {
				MC.get().npcmanager.creatNpcH(3, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 750 == 0) {
				MC.get().npcmanager.creatNpcH(4, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1680 == 0) {
				MC.get().npcmanager.creatNpcH(5, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1950 == 0) {
				MC.get().npcmanager.creatNpcH(6, MC.get().round+5, 1800, 320);
				addNpc=0;
			}
			if (MC.get().npcmanager.npcs_h[0]==null) {
				rePlayerH++;
			}
			if (rePlayerH>=450) {
				MC.get().npcmanager.creatNpcH(0,MC.get().round+5,1800, 320);
				rePlayerH=0;
			}
			break;
		case 12:
			if (addNpc % 300 == 0) {
				MC.get().npcmanager.creatNpcH(1, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 660 == 0) {
				MC.get().npcmanager.creatNpcH(2, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 930 == 0) {
				MC.get().npcmanager.creatNpcH(3, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 750 == 0) {
				MC.get().npcmanager.creatNpcH(4, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1140 == 0) {
				MC.get().npcmanager.creatNpcH(5, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1230 == 0) {
				MC.get().npcmanager.creatNpcH(6, MC.get().round+5, 1800, 320);
				addNpc=0;
			}
			break;
		case 13:
			if (addNpc % 300 == 0) {
				MC.get().npcmanager.creatNpcH(1, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 660 == 0) {
				MC.get().npcmanager.creatNpcH(2, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 930 == 0) {
				MC.get().npcmanager.creatNpcH(3, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 750 == 0) {
				MC.get().npcmanager.creatNpcH(4, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1140 == 0) {
				MC.get().npcmanager.creatNpcH(5, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1230 == 0) {
				MC.get().npcmanager.creatNpcH(6, MC.get().round+5, 1800, 320);
			}
			// The counter resets only when npcs_h[95] is empty at a multiple of 1890; while that
			// unit lives, addNpc keeps rising and the shorter checks keep firing by plain modulo.
			if (MC.get().npcmanager.npcs_h[95]==null) {
				if (addNpc % 1890 == 0) {
					MC.get().npcmanager.creatNpcH(95, MC.get().round+5, 1800, 320);
					addNpc=0;
				}
			}
			break;
		case 14:
			if (addNpc % 300 == 0) {
				MC.get().npcmanager.creatNpcH(1, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 660 == 0) {
				MC.get().npcmanager.creatNpcH(2, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 930 == 0) {
				MC.get().npcmanager.creatNpcH(3, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 750 == 0) {
				MC.get().npcmanager.creatNpcH(4, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1680 == 0) {
				MC.get().npcmanager.creatNpcH(5, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1950 == 0) {
				MC.get().npcmanager.creatNpcH(6, MC.get().round+5, 1800, 320);
			}
			if (MC.get().npcmanager.npcs_h[95]==null) {
				if (addNpc % 2250 == 0) {
					MC.get().npcmanager.creatNpcH(95, MC.get().round+5, 1800, 320);
					addNpc=0;
				}
			}
			if (MC.get().npcmanager.npcs_h[0]==null) {
				rePlayerH++;
			}
			if (rePlayerH>=450) {
				MC.get().npcmanager.creatNpcH(0,MC.get().round+5,1800, 320);
				rePlayerH=0;
			}
			break;
		case 15:
			if (addNpc % 300 == 0) {
				MC.get().npcmanager.creatNpcH(1, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 660 == 0) {
				MC.get().npcmanager.creatNpcH(2, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 930 == 0) {
				MC.get().npcmanager.creatNpcH(3, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 750 == 0) {
				MC.get().npcmanager.creatNpcH(4, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1140 == 0) {
				MC.get().npcmanager.creatNpcH(5, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1230 == 0) {
				MC.get().npcmanager.creatNpcH(6, MC.get().round+5, 1800, 320);
			}
			if (MC.get().npcmanager.npcs_h[95]==null) {
				if (addNpc % 1890 == 0) {
					MC.get().npcmanager.creatNpcH(95, MC.get().round+5, 1800, 320);
					addNpc=0;
				}
			}
			break;
		case 16:
			if (addNpc % 300 == 0) {
				MC.get().npcmanager.creatNpcH(1, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 660 == 0) {
				MC.get().npcmanager.creatNpcH(2, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 930 == 0) {
				MC.get().npcmanager.creatNpcH(3, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 750 == 0) {
				MC.get().npcmanager.creatNpcH(4, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1140 == 0) {
				MC.get().npcmanager.creatNpcH(5, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1230 == 0) {
				MC.get().npcmanager.creatNpcH(6, MC.get().round+5, 1800, 320);
			}
			// From round 16 on, type 95 spawns without a reset, and the reset is tied to the type
			// 97 branch, so a living type 97 also lets the counter keep running.
			if (MC.get().npcmanager.npcs_h[95]==null) {
				if (addNpc % 1890 == 0) {
					MC.get().npcmanager.creatNpcH(95, MC.get().round+5, 1800, 320);
				}
			}
			if (MC.get().npcmanager.npcs_h[97]==null) {
				if (addNpc % 2700 == 0) {
					MC.get().npcmanager.creatNpcH(97, MC.get().round+5, 1800, 320);
					addNpc=0;
				}
			}
			break;
		case 17:
			if (addNpc % 300 == 0) {
				MC.get().npcmanager.creatNpcH(1, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 660 == 0) {
				MC.get().npcmanager.creatNpcH(2, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 930 == 0) {
				MC.get().npcmanager.creatNpcH(3, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 750 == 0) {
				MC.get().npcmanager.creatNpcH(4, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1680 == 0) {
				MC.get().npcmanager.creatNpcH(5, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1950 == 0) {
				MC.get().npcmanager.creatNpcH(6, MC.get().round+5, 1800, 320);
			}
			if (MC.get().npcmanager.npcs_h[95]==null) {
				if (addNpc % 2250 == 0) {
					MC.get().npcmanager.creatNpcH(95, MC.get().round+5, 1800, 320);
				}
			}
			if (MC.get().npcmanager.npcs_h[97]==null) {
				if (addNpc % 1700 == 0) {
					MC.get().npcmanager.creatNpcH(97, MC.get().round+5, 1800, 320);
					addNpc=0;
				}
			}
			if (MC.get().npcmanager.npcs_h[0]==null) {
				rePlayerH++;
			}
			if (rePlayerH>=450) {
				MC.get().npcmanager.creatNpcH(0,MC.get().round+5,1800, 320);
				rePlayerH=0;
			}
			break;
		case 20:
			if (addNpc % 300 == 0) {
				MC.get().npcmanager.creatNpcH(1, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 660 == 0) {
				MC.get().npcmanager.creatNpcH(2, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 930 == 0) {
				MC.get().npcmanager.creatNpcH(3, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 750 == 0) {
				MC.get().npcmanager.creatNpcH(4, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1680 == 0) {
				MC.get().npcmanager.creatNpcH(5, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1950 == 0) {
				MC.get().npcmanager.creatNpcH(6, MC.get().round+5, 1800, 320);
			}
			if (MC.get().npcmanager.npcs_h[95]==null) {
				if (addNpc % 2250 == 0) {
					MC.get().npcmanager.creatNpcH(95, MC.get().round+5, 1800, 320);
				}
			}
			if (MC.get().npcmanager.npcs_h[97]==null) {
				if (addNpc % 2700 == 0) {
					MC.get().npcmanager.creatNpcH(97, MC.get().round+5, 1800, 320);
					addNpc=0;
				}
			}
			// The enemy hero respawn counter runs only while that hero is absent; while it is
			// present and the player hero lives, the story trigger is checked instead.
			if (MC.get().npcmanager.npcs_h[0]==null) {
				rePlayerH++;
			}else
			if (MC.get().npcmanager.npcs[0]!=null) {
				// The story fires only while asuraFirstCome is set.
				if (MC.get().storybattle.asuraFirstCome)
					// the enemy hero has come into view
					if (MC.get().npcmanager.npcs_h[0].x	>MC.get().cameraX
							&&MC.get().npcmanager.npcs_h[0].x	<MC.get().cameraX+MC.SCREEN_WIDTH) {
						MC.get().storybattle.callStory();
						// This break leaves the whole switch, so the respawn check below is
						// skipped on that frame.
						break;
					}
			}
			if (rePlayerH>=450) {
				MC.get().npcmanager.creatNpcH(0,MC.get().round+5,1800, 320);
				rePlayerH=0;
			}
			break;
		
		// Rounds without a case of their own, such as 18, 19 and those above 20, use this
		// schedule.
		default:
			if (addNpc % 300 == 0) {
				MC.get().npcmanager.creatNpcH(1, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 660 == 0) {
				MC.get().npcmanager.creatNpcH(2, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 930 == 0) {
				MC.get().npcmanager.creatNpcH(3, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 750 == 0) {
				MC.get().npcmanager.creatNpcH(4, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1140 == 0) {
				MC.get().npcmanager.creatNpcH(5, MC.get().round+5, 1800, 320);
			}
			if (addNpc % 1230 == 0) {
				MC.get().npcmanager.creatNpcH(6, MC.get().round+5, 1800, 320);
			}
			if (MC.get().npcmanager.npcs_h[95]==null) {
				if (addNpc % 1890 == 0) {
					MC.get().npcmanager.creatNpcH(95, MC.get().round+5, 1800, 320);
				}
			}
			if (MC.get().npcmanager.npcs_h[97]==null) {
				if (addNpc % 2700 == 0) {
					MC.get().npcmanager.creatNpcH(97, MC.get().round+5, 1800, 320);
					addNpc=0;
				}
			}
			break;
		}
		
		
	}
}
