/*
 * Runs a loading screen whose progress value climbs from 0 to 100. While the shared inBattleCanvas
 * flag on the MC singleton is true, set progress values build the battle resources on MC;
 * otherwise they release them in stages. Once the bar has sat at 100 for 31 ticks, the screen
 * switches canvas, resets its counters and flips inBattleCanvas, so successive loads alternate
 * between building and tearing down. draw paints the bar, a tip and, when paidGuideval is not -1,
 * a guide image with an animated pay button; touchDown hit-tests that button and calcNoHavedArrayI
 * picks which guide to show.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class Loading {
	Bitmap img;
	/**
	 * Three layers all centred at (400,400): loadui[0] underneath, loadui[1] clipped to the
	 * progress as the bar, and loadui[2] on top.
	 */
	Bitmap[] loadui;
	/**
	 * Stepped by exactly 1, so the int casts in the switch statements land on each case value;
	 * clamped to 100 once reached.
	 */
	float loadRatio;
	/**
	 * Progress steps once this exceeds 2, so one percent per three ticks and 300 ticks for a full
	 * bar; it only counts while running is true.
	 */
	int loadTime;
	String[] prompt;
	Bitmap[] paidGuide;
	Bitmap[] paidBtn;
	/**
	 * Index into prompt; it must stay within 0 to 30 for the 31 tips.
	 */
	int promptval;
	/**
	 * -1 hides the guide and button and disables touchDown; otherwise it is 0 to 6 and indexes
	 * paidGuide.
	 */
	public int paidGuideval;
	int paidBtnval;
	int paidBtntime;
	RectF btnrect;
	/**
	 * Ticks spent at 100; the canvas changes when this exceeds 30.
	 */
	int loadInCanvas7;
	boolean running;
	public List<Integer>havedneedpayUnit;
	public Loading(){
		img = Tools.createJpgBitmapByStream("UI/load/loadbg");
		loadui = new Bitmap[3];
		loadui[0] = Tools.createBitmapByStream("UI/load/loadui0");
		loadui[1] = Tools.createBitmapByStream("UI/load/loadui1");
		loadui[2] = Tools.createBitmapByStream("UI/load/loadui2");
		paidGuide = new Bitmap[]{
			Tools.createBitmapByStream("UI/load/b"),// 0 wizard
			Tools.createBitmapByStream("UI/load/c"),// 1 tank
			Tools.createBitmapByStream("UI/load/d"),// 2 warlock
			Tools.createBitmapByStream("UI/load/e"),// 3 ninjia
			Tools.createBitmapByStream("UI/load/f"),// 4 sea spirit
			Tools.createBitmapByStream("UI/load/g"),// 5 catapult
			Tools.createBitmapByStream("UI/load/h"),// 6 all soldiers
		};
		// animation frames of the pay button
		paidBtn = new Bitmap[]{
			Tools.createBitmapByStream("UI/load/0"),
			Tools.createBitmapByStream("UI/load/1"),
			Tools.createBitmapByStream("UI/load/2"),
			Tools.createBitmapByStream("UI/load/3"),
			Tools.createBitmapByStream("UI/load/4"),
		};
		loadRatio = 0f;
		loadTime = 0;
		prompt = new String[]{
				"适度游戏，除非对手强大到你在马桶上蹲到腿麻才能赢过他。",
				"设置界面的图像抗锯齿，开启获得高质量图像，关闭则使游戏流畅运行。",
				"完成游戏使用的时间越短，获得的金币会越多，反之越长越少。",
				"希望有更好的游戏体验，可以去商店看看。",
				"当你永久获得某个中立兵种，相关的道具就会锁定，因为你不再需要它们。",
				"当你拥有足够的金币时，建议你以训练士兵为主。",
				"治疗药剂是个好东西。",
				"复活卷轴可以使你倒下的英雄更快的回到战场，甚至不到一秒。",
				"永恒之水和战斗号角的增益效果会一直持续到受增益的士兵死亡。",
				"中立兵种需要在商店雇佣，你可以单次雇佣或者直接买了他。",
				"单次雇佣的中立兵种也可以进行训练，而且你每次雇佣到的都是同一个人。",
				"英雄/兵种的等级受限，只能超过可挑战的最高级战书的1级。",
				"尽量使每个兵种的等级平均，个人英雄主意可能会让你更加受挫。",
				"训练营可以查阅你的各类兵种的信息。",
				"只有打开的战书才有资格挑战。",
				"标有头骨标识的战书，是敌方英雄发来的。",
				"备战时，你可以随时点击右上方的小助手来获得帮助。",
				"当你成为经验丰富的指挥官，你将发现派出士兵的顺序和搭配非常重要。",
				"有时，施放英雄技能的时机，决定你的成败。",
				"只有少数英雄技能对敌方的防御塔和基地有效。",
				"增益魔法或道具对机械和建筑无效。",
				"治疗兵种总会治疗最虚弱的友方目标。",
				"大部分兵种在看到对方的治疗兵种时，会优先击杀他。",
				"保护好你的防御塔。",
				"防御塔的威力会随着其破坏程度而下降。",
				"你的英雄倒下后，你可以通过移动英雄的方式来观察战场。",
				"你和你的对手都可以雇佣中立单位。",
				"战场上，你的潮汐之灵和投石车都只能存在一个，好好利用它们。",
				"巫师是唯一可以强制取消（当前动作未结束也可改变动作）的英雄。",
				"据以往的经验，在战斗初期，牧师的贡献非常之大。",
				"战斗评级为S，有几率获得钻石。",
				};
		// Centred on the same point draw uses for the button, sized by the first frame; for a
		// 100x40 frame it spans x 446 to 546 and y 247 to 287.
		btnrect = new RectF(496-paidBtn[0].getWidth()/2, 267-paidBtn[0].getHeight()/2, paidBtn[0].getWidth()/2+496, paidBtn[0].getHeight()/2+267);
		running = true;
		havedneedpayUnit = new ArrayList<Integer>();
	}
	public void upDate(){
		// Saves on every call while complateHelp is set.
		if(MC.get().filedata.complateHelp)MC.get().filedata.save();
		if(running){
			loadTime++;
		}
		if(loadTime > 2){
			loadRatio += 1;
			loadTime = 0;
		}
		// The frame advances every fourth tick and wraps after frame 4, so one full cycle takes 20
		// ticks; this runs even when running is false.
		paidBtntime++;
		if(paidBtntime > 3){
			paidBtnval++;
			paidBtntime = 0;
		}
		if(paidBtnval > 4)paidBtnval = 0;
		if(MC.get().inBattleCanvas){
			// load battle resources step by step as the progress advances
			switch((int)loadRatio){
				case 0:
					System.gc();
					break;
				case 25:
					MC.get().res_player = new Res_Player(MC.get().playerChose);
					break;
				case 35:
					MC.get().res_unit = new Res_Unit();
					break;
				case 40:
					MC.get().res_unittwo = new Res_UnitTwo();
					break;
				case 45:
					MC.get().res_boss = new Res_Boss();
					break;
				case 55:
					MC.get().res_effect = new Res_Effect();
					break;
				case 65:
					MC.get().res_ui = new Res_UI();
					break;
				case 75:
					MC.get().bg = new BG();
					MC.get().npcmanager = new NpcManager();
					MC.get().effectmanager = new EffectManager();
					MC.get().ui = new UI();
					MC.get().level = new Level();
					break;
				case 80:
					// The ratio stays at 80 for three ticks, so this guard applies the items only
					// on the first of them.
					if(loadTime == 0){
						// Items 4 to 8 map onto neutralitySoldier 0 to 4, and each owned one is
						// spent by one for this battle.
						if(MC.get().filedata.hasItem[4] > 0){
							MC.get().level.neutralitySoldier[0] = true;
							MC.get().filedata.hasItem[4]--;
						}
						if(MC.get().filedata.hasItem[5] > 0){
							MC.get().level.neutralitySoldier[1] = true;
							MC.get().filedata.hasItem[5]--;
						}
						if(MC.get().filedata.hasItem[6] > 0){
							MC.get().level.neutralitySoldier[2] = true;
							MC.get().filedata.hasItem[6]--;
						}
						if(MC.get().filedata.hasItem[7] > 0){
							MC.get().level.neutralitySoldier[3] = true;
							MC.get().filedata.hasItem[7]--;
						}
						if(MC.get().filedata.hasItem[8] > 0){
							MC.get().level.neutralitySoldier[4] = true;
							MC.get().filedata.hasItem[8]--;
						}
					}
					break;
				case 85:
					// Creates type 0 at (200,320) using the saved level of the chosen player, then
					// types 99 and 98 using the round number.
					MC.get().npcmanager.creatNpc(0, MC.get().filedata.playerLv[MC.get().playerChose], 200, 320);
					MC.get().npcmanager.creatNpc(99, MC.get().round, 0, 0);
					MC.get().npcmanager.creatNpc(98, MC.get().round, 0, 0);
					// The creatNpcH level grows with the round: round 1 uses 1, round 2 uses 3,
					// round 4 uses 7, and round 6 uses 11 through the default branch.
					switch(MC.get().round){
						case 1:
							MC.get().npcmanager.creatNpcH(99, MC.get().round, 0, 0);
							MC.get().npcmanager.creatNpcH(98, MC.get().round, 0, 0);
							break;
						case 2:
							MC.get().npcmanager.creatNpcH(99, MC.get().round+1, 0, 0);
							MC.get().npcmanager.creatNpcH(98, MC.get().round+1, 0, 0);
							break;
						case 3:
							MC.get().npcmanager.creatNpcH(99, MC.get().round+1, 0, 0);
							MC.get().npcmanager.creatNpcH(98, MC.get().round+1, 0, 0);
							break;
						case 4:
							MC.get().npcmanager.creatNpcH(99, MC.get().round+3, 0, 0);
							MC.get().npcmanager.creatNpcH(98, MC.get().round+3, 0, 0);
							break;
						default:
							MC.get().npcmanager.creatNpcH(99, MC.get().round+5, 0, 0);
							MC.get().npcmanager.creatNpcH(98, MC.get().round+5, 0, 0);
							break;
					}
					break;
			}
			// The ratio keeps stepping after 100 reached, so this clamps it back each tick.
			if(loadRatio >= 100){
				loadRatio = 100;
				loadInCanvas7++;
				if(loadInCanvas7 > 30){
					MC.get().changeCanvas(7);
					// Cleared so the next use of this screen takes the release branch.
					MC.get().inBattleCanvas = false;
					loadRatio = 0;
					loadTime = 0;
					loadInCanvas7 = 0;
				}
			}
		}else{
			// release battle resources step by step as the progress advances
			switch((int)loadRatio){
				// Releases managers and scene objects first, then the resource holders between 35
				// and 75, then requests collection at 85.
				case 25:
					MC.get().effectmanager = null;
					MC.get().npcmanager = null;
					MC.get().level = null;
					MC.get().ui = null;
					MC.get().bg = null;
					break;
				case 35:
					MC.get().res_ui = null;
					break;
				case 45:
					MC.get().res_effect = null;
					break;
				case 55:
					MC.get().res_boss = null;
					break;
				case 65:
					MC.get().res_unittwo = null;
					break;
				case 70:
					MC.get().res_unit = null;
					break;
				case 75:
					MC.get().res_player = null;
					break;
				case 85:
					System.gc();
					break;
			}
			if(loadRatio >= 100){
				loadRatio = 100;
				loadInCanvas7++;
				if(loadInCanvas7 > 30){
					MC.get().cameraX = 0;
					MC.get().cy = 0;
					// 19 or more finished rounds go to canvas 8. 10 to 18 choose group 1, and
					// fewer choose group 0; the row is placed on that group.
					if(MC.get().filedata.complateRound >= 19){
						MC.get().story.overStory = true;
						MC.get().story.reNew();
						MC.get().changeCanvas(8);
					}else{
						if(MC.get().filedata.complateRound > 9)
						MC.get().choseround.group = 1; else
						MC.get().choseround.group = 0;
						// Group 0 starts the row at 160; group 1 shifts it left by groupDval.
						MC.get().choseround.frame0x = MC.get().choseround.group == 0 ? 160 : 160 - MC.get().choseround.groupDval;
						MC.get().choseround.allFrame_XY();
						MC.get().changeCanvas(3);
					}
					loadRatio = 0;
					loadTime = 0;
					loadInCanvas7 = 0;
					// Set so the next use of this screen builds battle resources again.
					MC.get().inBattleCanvas = true;
				}
			}
		}
	}
	public void draw(Canvas g,Paint paint){
		Tools.paintAll(g, img, 0, 0, 0, 0, 0, 1, false, 0, paint);
		Tools.paintAll(g, loadui[0], 400, 400, 0, loadui[0].getWidth()/2, loadui[0].getHeight()/2, 1, false, 0, paint);
		// progress bar, clipped to the current load ratio
		Tools.paintImage(g, loadui[1], 400-loadui[1].getWidth()/2, 400-loadui[1].getHeight()/2, 0, 0, (int)(loadui[1].getWidth()*(loadRatio/100f)), loadui[1].getHeight(), loadui[1].getWidth()*(loadRatio/100f), loadui[1].getHeight(), paint);
		Tools.paintAll(g, loadui[2], 400, 400, 0, loadui[2].getWidth()/2, loadui[2].getHeight()/2, 1, false, 0, paint);
		paint.setColor(0xffffffff);
		paint.setTextSize(20f);
		g.drawText(""+(int)loadRatio+"%", 385, 406, paint);
		g.drawText("小提示: "+prompt[promptval], 60, 460, paint);
		// Reset so the colour and text size set above do not carry over to the image draws below.
		paint.reset();
		if(paidGuideval != -1){
			Tools.paintAll(g, paidGuide[paidGuideval], 400, 192, 0,
							paidGuide[paidGuideval].getWidth()/2, paidGuide[paidGuideval].getHeight()/2,
							1, false, 0, paint);
			Tools.paintAll(g, paidBtn[paidBtnval], 496, 267, 0,
					paidBtn[paidBtnval].getWidth()/2, paidBtn[paidBtnval].getHeight()/2,
					1, false, 0, paint);
		}
	}
	// picks a random guide index among the units not yet owned, or -1 if all are owned
	public int calcNoHavedArrayI(){
		int result;
		// Rebuilt on each call, so entries never pile up across calls.
		havedneedpayUnit.clear();
		// The values added match the paidGuide indexes, so the result can be stored straight into
		// paidGuideval.
		if(!MC.get().filedata.canUseWizard)havedneedpayUnit.add(0);
		if(!MC.get().filedata.hasSoldier[0])havedneedpayUnit.add(1);
		if(!MC.get().filedata.hasSoldier[1])havedneedpayUnit.add(2);
		if(!MC.get().filedata.hasSoldier[2])havedneedpayUnit.add(3);
		if(!MC.get().filedata.hasSoldier[3])havedneedpayUnit.add(4);
		if(!MC.get().filedata.hasSoldier[4])havedneedpayUnit.add(5);
		// Index 6 is added only when hasItem[14] is 0.
		if(MC.get().filedata.hasItem[14] == 0)havedneedpayUnit.add(6);
		if(havedneedpayUnit.size()==0)result = -1;
		else{
			// Passes 0 and size minus one as the bounds, so with one unowned unit the result is
			// that unit.
			int randomarrayI = Tools.getRandom(0, havedneedpayUnit.size()-1);
			result = havedneedpayUnit.get(randomarrayI);
		}
		return result;
	}
	public void touchDown(int _x,int _y){
		// Uses the same rectangle as the drawn button; hidden guides ignore touches.
		if(paidGuideval != -1 && btnrect.contains(_x, _y)){
			switch(paidGuideval){
				case 0:
					MID.get().payWizard();
					break;
				case 1:
					MID.get().payTank();
					break;
				case 2:
					MID.get().payWarlock();
					break;
				case 3:
					MID.get().payNinjia();
					break;
				case 4:
					MID.get().paySeaSpirit();
					break;
				case 5:
					MID.get().payCatapult();
					break;
				case 6:
					MID.get().payAllSoldier();
					break;
			}
			// Runs after the switch even when paidGuideval falls outside 0 to 6 and no pay call
			// was made.
			MID.get().onPause();
		}
	}
	public void touchUp(int _x,int _y){
		
	}
	public void touchMove(int _x,int _y){
		
	}
}
