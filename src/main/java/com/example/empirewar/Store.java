/*
 * The in-game shop screen: it lays out 15 item slots in a 5×3 grid, prices slots 0–3 in gold and
 * 4–8 in gemstones, and routes slots 9–14 to MID payment calls. touchDown selects a slot, switches
 * screens or opens a confirmation dialog in MC.get().tips. upDate completes the purchase once that
 * dialog reports a result, and also drives the pulse animation of the add button and the canBuy
 * flag that draw uses. All wallet and ownership state (gold, gemstone, hasItem, hasSoldier) lives
 * in the shared MC.get().filedata object, which this class reads and writes directly.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import cx.tools.Tools;

public class Store {
	/**
	 * Local copies of the wallet, reloaded from filedata in the constructor and at the start of
	 * every upDate.
	 */
	int goldval, gemstoneval;
	Bitmap goldimg, gemstoneimg, rmbimg, bg, selectItem, hasImg, unBuy, add[];

	/**
	 * bar holds the four bottom buttons, itemBar the per-slot hit boxes (same index as itemOXY),
	 * and addBar the add button.
	 */
	RectF bar[], itemBar[], addBar;
	/**
	 * selectOne is the selected slot index (0–14, starts at 0); addAlpha is the pulse overlay
	 * alpha, kept in 0..255; addtime counts upDate calls spent fully faded out.
	 */
	int selectOne, addAlpha, addtime;
	Point itemOXY[];
	/**
	 * adddown is true while the pulse is fading in; canBuy is recomputed by upDate for the
	 * selected slot and gates the buy button.
	 */
	boolean adddown, canBuy;

	String itemName[], itemInfo[];
	/**
	 * A zero price means the item is not sold for that currency; slots 9–14 are zero in both
	 * arrays, so upDate never charges currency for them.
	 */
	int itemBuyGold[], itemBuyGemstone[];
	/**
	 * Set when a confirmed purchase fails for lack of gold or gemstones; cleared once the dialog's
	 * putOK leads to the matching MID pay call.
	 */
	boolean lowGod, lowGemstone;

	public Store() {
		goldval = MC.get().filedata.gold;
		gemstoneval = MC.get().filedata.gemstone;
		goldimg = Tools.createBitmapByStream("system/store/a");
		gemstoneimg = Tools.createBitmapByStream("system/store/b");
		rmbimg = Tools.createBitmapByStream("system/store/rmb");
		bg = Tools.createJpgBitmapByStream("system/store/bg");

		selectItem = Tools.createBitmapByStream("system/store/selectitem");
		unBuy = Tools.createBitmapByStream("system/store/unbuy");
		hasImg = Tools.createBitmapByStream("system/store/hasImg");
		add = new Bitmap[2];
		add[0] = Tools.createBitmapByStream("system/store/add/0");
		add[1] = Tools.createBitmapByStream("system/store/add/1");
		selectOne = 0;
		canBuy = true;
		// Slot centres: rows at y 130, 201 and 277, five columns each, indexed row by row.
		itemOXY = new Point[15];
		itemOXY[0] = new Point(101, 130);
		itemOXY[1] = new Point(173, 130);
		itemOXY[2] = new Point(251, 130);
		itemOXY[3] = new Point(326, 130);
		itemOXY[4] = new Point(401, 130);

		itemOXY[5] = new Point(101, 201);
		itemOXY[6] = new Point(173, 201);
		itemOXY[7] = new Point(251, 201);
		itemOXY[8] = new Point(326, 201);
		itemOXY[9] = new Point(401, 201);

		itemOXY[10] = new Point(101, 277);
		itemOXY[11] = new Point(173, 277);
		itemOXY[12] = new Point(251, 277);
		itemOXY[13] = new Point(326, 277);
		itemOXY[14] = new Point(401, 277);
		itemBar = new RectF[15];
		// Each hit box is a 58×58 square around its centre, e.g. slot 0 at (101,130) gives
		// (72,101)-(130,159); neighbouring columns are at least 14 px apart, so boxes never
		// overlap.
		for (int i = 0; i < itemBar.length; i++) {
			itemBar[i] = new RectF(itemOXY[i].x - 29, itemOXY[i].y - 29,
					itemOXY[i].x + 29, itemOXY[i].y + 29);
		}

		// Index 3 is the buy button; 0, 1 and 2 change canvases in touchDown.
		bar = new RectF[4];

		bar[0] = new RectF(632, 424, 772, 467);
		bar[1] = new RectF(191, 424, 341, 467);
		bar[2] = new RectF(30, 424, 170, 467);
		bar[3] = new RectF(481, 423, 621, 468);

		addBar = new RectF(683, 328, 727, 372);

		// Only slots 0–3 get gold prices; the rest keep Java's default 0.
		itemBuyGold = new int[15];
		itemBuyGold[0] = 10000;
		itemBuyGold[1] = 15000;
		itemBuyGold[2] = 12000;
		itemBuyGold[3] = 12000;

		itemBuyGemstone = new int[15];
		itemBuyGemstone[4] = 15;
		itemBuyGemstone[5] = 15;
		itemBuyGemstone[6] = 20;
		itemBuyGemstone[7] = 30;
		itemBuyGemstone[8] = 20;

		itemName = new String[15];
		itemName[0] = "生命药剂";
		itemName[1] = "复活卷轴";
		itemName[2] = "永恒之水";
		itemName[3] = "战斗号角";
		itemName[4] = "憎恶契约";
		itemName[5] = "蛊惑师契约";
		itemName[6] = "忍者契约";
		itemName[7] = "潮汐之灵契约";
		itemName[8] = "投石车契约";
		itemName[9] = "憎恶战旗";
		itemName[10] = "蛊惑师战旗";
		itemName[11] = "忍者战旗";
		itemName[12] = "潮汐之灵战旗";
		itemName[13] = "投石车战旗";
		itemName[14] = "国王令牌";

		// Per the texts, slots 0–8 are consumables (4–8 let a unit fight in the next battle) and
		// 9–14 are permanent unlocks.
		itemInfo = new String[15];
		itemInfo[0] = "消耗品：恢复英雄30%的生命值。";
		itemInfo[1] = "消耗品：使英雄下次复活需要的时间减半。";
		itemInfo[2] = "消耗品：使场上所有友军生命上限提高50%。";
		itemInfo[3] = "消耗品：使场上所有友军攻击力提高50%。";
		itemInfo[4] = "消耗品：下一场战斗你可以派憎恶出战。";
		itemInfo[5] = "消耗品：下一场战斗你可以派蛊惑师出战。";
		itemInfo[6] = "消耗品：下一场战斗你可以派忍者出战。";
		itemInfo[7] = "消耗品：下一场战斗你可以派潮汐之灵出战。";
		itemInfo[8] = "消耗品：下一场战斗你可以派投石车出战。";
		itemInfo[9] = "永久道具：使你永久获得憎恶。";
		itemInfo[10] = "永久道具：使你永久获得蛊惑师。";
		itemInfo[11] = "永久道具：使你永久获得忍者。";
		itemInfo[12] = "永久道具：使你永久获得潮汐之灵。";
		itemInfo[13] = "永久道具：使你永久获得投石车。";
		itemInfo[14] = "永久道具：使你永久获得所有中立兵种。";
	}

	public void upDate() {
		goldval = MC.get().filedata.gold;
		gemstoneval = MC.get().filedata.gemstone;

		// Fade-in adds 15 per call, reaching 255 after 17 calls; fade-out subtracts 20, clamping
		// to 0 after 13 calls; then addtime must pass 30 (31 more calls) before the next fade-in
		// starts.
		if (adddown) {
			addAlpha += 15;
			if (addAlpha >= 255) {
				addAlpha = 255;
				adddown = false;
			}
		} else {
			addAlpha -= 20;
			if (addAlpha <= 0) {
				addAlpha = 0;
				addtime++;
			}
		}
		if (addtime > 30) {
			adddown = true;
			addtime = 0;
		}

		// Both blocks run, but no slot has both prices non-zero, so at most one charge or one
		// shortage message happens; slots 9–14 pass through untouched. The result is saved only
		// when complateHelp is set.
		if (MC.get().tips.result) {
			if (MC.get().filedata.gold >= itemBuyGold[selectOne]
					&& itemBuyGold[selectOne] != 0) {
				MC.get().filedata.gold -= itemBuyGold[selectOne];
				MC.get().filedata.hasItem[selectOne]++;
				paided();
			} else if (itemBuyGold[selectOne] != 0) {
				MC.get().tips.reNew(1, "金币不足，无法购买！");
				lowGod = true;
			}

			if (MC.get().filedata.gemstone >= itemBuyGemstone[selectOne]
					&& itemBuyGemstone[selectOne] != 0) {
				MC.get().filedata.gemstone -= itemBuyGemstone[selectOne];
				MC.get().filedata.hasItem[selectOne]++;
				paided();
			} else if (itemBuyGemstone[selectOne] != 0) {
				MC.get().tips.reNew(1, "钻石不足，无法购买！");
				lowGemstone = true;
			}
			if (MC.get().filedata.complateHelp) {
				MC.get().filedata.save();
			}

		}
		// A shortage flag turns an acknowledged dialog into the matching MID top-up call, then
		// clears itself so it fires once.
		if (MC.get().tips.putOK) {
			if (lowGod) {
				MID.get().payGold();
				lowGod = false;
			}
			if (lowGemstone) {
				MID.get().payGemstone();
				lowGemstone = false;
			}
		}
		// Contract slot i (4–8) and banner slot i+5 (9–13) share hasSoldier[i-4], so owning that
		// soldier blocks both; slot 14 is blocked once hasItem[14] is positive; slots 0–3 are
		// always buyable.
		switch (selectOne) {
		case 4:
			if (MC.get().filedata.hasSoldier[0]) {
				canBuy = false;
			} else
				canBuy = true;
			break;
		case 5:
			if (MC.get().filedata.hasSoldier[1]) {
				canBuy = false;
			} else
				canBuy = true;
			break;
		case 6:
			if (MC.get().filedata.hasSoldier[2]) {
				canBuy = false;
			} else
				canBuy = true;
			break;
		case 7:
			if (MC.get().filedata.hasSoldier[3]) {
				canBuy = false;
			} else
				canBuy = true;
			break;
		case 8:
			if (MC.get().filedata.hasSoldier[4]) {
				canBuy = false;
			} else
				canBuy = true;
			break;
		case 9:
			if (MC.get().filedata.hasSoldier[0]) {
				canBuy = false;
			} else
				canBuy = true;
			break;
		case 10:
			if (MC.get().filedata.hasSoldier[1]) {
				canBuy = false;
			} else
				canBuy = true;
			break;
		case 11:
			if (MC.get().filedata.hasSoldier[2]) {
				canBuy = false;
			} else
				canBuy = true;
			break;
		case 12:
			if (MC.get().filedata.hasSoldier[3]) {
				canBuy = false;
			} else
				canBuy = true;
			break;
		case 13:
			if (MC.get().filedata.hasSoldier[4]) {
				canBuy = false;
			} else
				canBuy = true;
			break;
		case 14:
			if (MC.get().filedata.hasItem[14] > 0) {
				canBuy = false;
			} else
				canBuy = true;
			break;
		default:
			canBuy = true;
			break;
		}
	}

	public void draw(Canvas canvas, Paint paint) {
		Tools.paintAll(canvas, bg, 0, 0, 0, 0, 0, 1, false, 0, paint);
		if (selectOne != -1) {
			Tools.paintAll(canvas, selectItem, itemOXY[selectOne].x,
					itemOXY[selectOne].y, 0, selectItem.getWidth() / 2,
					selectItem.getHeight() / 2, 1, false, 0, paint);

			// 0x8080ff has a zero alpha byte, so without the setAlpha(255) that follows, the item
			// name would be invisible.
			paint.setColor(0x8080ff);
			paint.setAlpha(255);
			paint.setTextSize(20);
			canvas.drawText(itemName[selectOne], 85, 352, paint);
			paint.setColor(Color.WHITE);
			paint.setTextSize(18);
			// Gemstone and gold prices share one position; since only one is non-zero per slot,
			// they never draw over each other.
			if (itemBuyGemstone[selectOne] > 0) {
				Tools.paintAll(canvas, gemstoneimg, 278, 348, 0,
						gemstoneimg.getWidth() / 2, gemstoneimg.getHeight(), 1,
						false, 0, paint);
				canvas.drawText("" + itemBuyGemstone[selectOne], 296, 346, paint);
			}
			if (itemBuyGold[selectOne] > 0) {
				Tools.paintAll(canvas, goldimg, 278, 348, 0,
						goldimg.getWidth() / 2, goldimg.getHeight(), 1, false,
						0, paint);
				canvas.drawText("" + itemBuyGold[selectOne], 296, 346, paint);
			}
			// Cash-priced slots show a fixed price string instead of a stored value.
			switch (selectOne) {
			case 9:
				Tools.paintAll(canvas, rmbimg, 278, 350, 0,
						rmbimg.getWidth() / 2, rmbimg.getHeight(), 1, false, 0,
						paint);
				canvas.drawText("5.00", 296, 346, paint);
				break;
			case 10:
				Tools.paintAll(canvas, rmbimg, 278, 350, 0,
						rmbimg.getWidth() / 2, rmbimg.getHeight(), 1, false, 0,
						paint);
				canvas.drawText("5.00", 296, 346, paint);
				break;
			case 11:
				Tools.paintAll(canvas, rmbimg, 278, 350, 0,
						rmbimg.getWidth() / 2, rmbimg.getHeight(), 1, false, 0,
						paint);
				canvas.drawText("6.00", 296, 346, paint);
				break;
			case 12:
				Tools.paintAll(canvas, rmbimg, 278, 350, 0,
						rmbimg.getWidth() / 2, rmbimg.getHeight(), 1, false, 0,
						paint);
				canvas.drawText("8.00", 296, 346, paint);
				break;
			case 13:
				Tools.paintAll(canvas, rmbimg, 278, 350, 0,
						rmbimg.getWidth() / 2, rmbimg.getHeight(), 1, false, 0,
						paint);
				canvas.drawText("6.00", 296, 346, paint);
				break;
			case 14:
				Tools.paintAll(canvas, rmbimg, 278, 350, 0,
						rmbimg.getWidth() / 2, rmbimg.getHeight(), 1, false, 0,
						paint);
				canvas.drawText("25.00", 296, 346, paint);
				break;

			default:
				break;
			}
			canvas.drawText(itemInfo[selectOne], 85, 377, paint);
			// Clears the colour and text size set above before the overlays below.
			paint.reset();
		}
		// Full-screen overlay drawn at the origin to show that the selected slot can't be bought.
		if (!canBuy) {
			Tools.paintAll(canvas, unBuy, 0, 0, 0, 0, 0, 1, false, 0, paint);
		}
		// Owning slot 14 marks every slot from 4 to 14. Otherwise each owned banner also marks its
		// contract five slots earlier, e.g. owning 11 marks 11 and 6; slot 14 is never reached
		// here, since it is positive only in the other branch.
		if (MC.get().filedata.hasItem[14] > 0) {
			for (int i = 4; i < 15; i++) {
				Tools.paintAll(canvas, hasImg, itemOXY[i].x, itemOXY[i].y, 0,
						hasImg.getWidth() / 2, hasImg.getHeight() / 2, 1,
						false, 0, paint);
			}
		} else {
			for (int i = 9; i < 15; i++) {
				if (MC.get().filedata.hasItem[i] > 0) {
					Tools.paintAll(canvas, hasImg, itemOXY[i].x, itemOXY[i].y,
							0, hasImg.getWidth() / 2, hasImg.getHeight() / 2, 1,
							false, 0, paint);
					
					Tools.paintAll(canvas, hasImg,
							itemOXY[i-5].x,
							itemOXY[i-5].y, 0, hasImg.getWidth() / 2,
							hasImg.getHeight() / 2, 1, false, 0, paint);

				}
			}
		}
		// The pulsing add[1] is drawn with addAlpha; the reset between the two calls lets add[0]
		// draw at full opacity on top.
		paint.setAlpha(addAlpha);
		Tools.paintAll(canvas, add[1], 705, 350, 0, add[1].getWidth() / 2,
				add[1].getHeight() / 2, 1, false, 0, paint);
		paint.reset();
		Tools.paintAll(canvas, add[0], 705, 350, 0, add[0].getWidth() / 2,
				add[0].getHeight() / 2, 1, false, 0, paint);
		paint.setColor(Color.WHITE);
		paint.setTextSize(20);
		// Counts of contracts 4–8 in one column, then of consumables 0–3 in another.
		canvas.drawText("" + MC.get().filedata.hasItem[4], 575, 155, paint);
		canvas.drawText("" + MC.get().filedata.hasItem[5], 575, 179, paint);
		canvas.drawText("" + MC.get().filedata.hasItem[6], 575, 203, paint);
		canvas.drawText("" + MC.get().filedata.hasItem[7], 575, 227, paint);
		canvas.drawText("" + MC.get().filedata.hasItem[8], 575, 251, paint);
		
		canvas.drawText("" + MC.get().filedata.hasItem[0], 692, 155, paint);
		canvas.drawText("" + MC.get().filedata.hasItem[1], 692, 185, paint);
		canvas.drawText("" + MC.get().filedata.hasItem[2], 692, 215, paint);
		canvas.drawText("" + MC.get().filedata.hasItem[3], 692, 245, paint);
		paint.reset();
		
	}

	/**
	 * Shows the success message for the selected slot; for banners 9–13 it also zeroes the
	 * matching contract count hasItem[slot-5], and for 14 it zeroes contracts 4–8.
	 */
	public void paided() {
		switch (selectOne) {
		case 9:
			MC.get().tips.reNew(1, "购买成功！坦克雇佣道具已无需购买。");
			MC.get().filedata.hasItem[4]=0;
			break;
		case 10:
			MC.get().tips.reNew(1, "购买成功！蛊惑师雇佣道具已无需购买。");
			MC.get().filedata.hasItem[5]=0;
			break;
		case 11:
			MC.get().tips.reNew(1, "购买成功！忍者雇佣道具已无需购买。");
			MC.get().filedata.hasItem[6]=0;
			break;
		case 12:
			MC.get().tips.reNew(1, "购买成功！潮汐海灵雇佣道具已无需购买。");
			MC.get().filedata.hasItem[7]=0;
			break;
		case 13:
			MC.get().tips.reNew(1, "购买成功！投石车雇佣道具已无需购买。");
			MC.get().filedata.hasItem[8]=0;
			break;
		case 14:
			MC.get().tips.reNew(1, "购买成功！所有雇佣道具已无需购买。");
			for(int i=4;i<9;i++){
				MC.get().filedata.hasItem[i]=0;
			}
			break;
		default:
			MC.get().tips.reNew(1, "购买成功！");
			break;
		}
	}

	/**
	 * The checks are independent rather than else-if, so a tap hitting several areas would trigger
	 * each of them.
	 */
	public void touchDown(int _x, int _y) {
		if (addBar.contains(_x, _y)) {
			//点击“$”充值功能
			MC.get().media.playSound(0);
			MC.get().appreciation.enable=true;
		}

		if (bar[0].contains(_x, _y)) {
			MC.get().media.playSound(0);
			// Leaving via bar[0] turns off canHelp if the helper is showing, then goes to canvas 3
			// when a player is already chosen, else to canvas 2.
			if (MC.get().helperphoto.enable) {
				MC.get().helperphoto.canHelp = false;
			}
			if (MC.get().choseplayer.selected) {
				MC.get().changeCanvas(3);
			} else {
				MC.get().changeCanvas(2);
			}
		}
		if (bar[1].contains(_x, _y)) {
			MC.get().media.playSound(0);
			MC.get().changeCanvas(4);
		}
		if (bar[2].contains(_x, _y)) {
			MC.get().media.playSound(0);
			MC.get().changeCanvas(2);
		}
		// Gold and gemstone slots only open a type-0 confirmation; the charge happens later in
		// upDate when tips.result is set. Cash slots go straight to MID.
		if (bar[3].contains(_x, _y)) {
			MC.get().media.playSound(0);
			if (canBuy) {
				if (selectOne <= 3) {
					MC.get().tips.reNew(0,
							"你确定要以" + itemBuyGold[selectOne] + "个金币购买"
									+ itemName[selectOne] + "吗？");
				} else if (selectOne <= 8) {
					MC.get().tips.reNew(0,
							"你确定要以" + itemBuyGemstone[selectOne] + "颗钻石购买"
									+ itemName[selectOne] + "吗？");
				} else {
					// 这里是人民币购买
					switch (selectOne) {
					case 9:
						MID.get().payTank();
						break;
					case 10:
						MID.get().payWarlock();
						break;
					case 11:
						MID.get().payNinjia();
						break;
					case 12:
						MID.get().paySeaSpirit();
						break;
					case 13:
						MID.get().payCatapult();
						break;
					case 14:
						MID.get().payAllSoldier();
						break;

					default:
						break;
					}
				}

				// Returning keeps a buy tap from also changing the selection; if canBuy is false,
				// the tap falls through to the slot loop.
				return;
			}
		}
		// At most one box can match because they never overlap; a tap outside every box leaves the
		// selection unchanged.
		for (int i = 0; i < itemBar.length; i++) {
			if (itemBar[i].contains(_x, _y)) {
				MC.get().media.playSound(0);
				selectOne = i;
			}
		}

	}

	/**
	 * Releases have no effect on this screen.
	 */
	public void touchUp(int _x, int _y) {

	}

	/**
	 * Drags have no effect on this screen.
	 */
	public void touchMove(int _x, int _y) {

	}

}
