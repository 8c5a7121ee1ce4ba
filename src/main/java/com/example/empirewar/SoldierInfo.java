/*
 * Holds the data and drawing for one unit card on an upgrade screen, chosen by an index from 0 to
 * 11. The constructor picks the card's text, portrait, base stats and saved level from
 * MC.get().filedata, and lvLoad then grows the stats to that level. upDate must run before draw:
 * it sets the current price and the canUpgrade flag that draw reads, while draw paints the card
 * clipped to MC.get().upgrade.slitherRect at horizontal offset drawx. reloadlv applies one more
 * level's growth and carries the current price forward as the new base price.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import cx.tools.Tools;

public class SoldierInfo {
	
	/**
	 * Card texts: name and info are drawn in the title row at y 170, and jikosyokai below them at
	 * y 205.
	 */
	String name;
	Bitmap img;
	String info;
	String jikosyokai;
	/**
	 * Where img is drawn; draw replaces it every frame, and for indices 4, 5, 6, 9, 10 and 11
	 * those values differ from the constructor's.
	 */
	Point imgOXY;
    /**
     * Despite the names, after lvLoad these hold the leveled values, truncated to int at each
     * growth step.
     */
    int soldierBaseHpval ; 
    int soldierBaseAttpoint ; 
    int soldierLv; 
    
    /**
     * Current upgrade price, set by upDate from basepayGold and soldierLv; until upDate runs it
     * stays 10000.
     */
    int payGold;
    
    int basepayGold;
    
    /**
     * Card index: 0-3 read playerLv[index], 4-11 read soldierLv[index-4], and it drives every
     * switch in this class.
     */
    int swicthSoldier;
    
    boolean canUpgrade;
    
    /**
     * Cards sit 600 px apart starting at x 148, so index 2 is at 2*600+148 = 1348.
     */
    int drawx;
    
    
    /**
     * Each instance loads its own copies of these shared bitmaps when it is constructed.
     */
    Bitmap smallbg =Tools.createBitmapByStream("system/upgrade/smallbg");
    Bitmap upBar = Tools.createBitmapByStream("system/upgrade/upbar");
    Bitmap unupBar = Tools.createBitmapByStream("system/upgrade/unupbar");
    
    Bitmap employ = Tools.createBitmapByStream("system/upgrade/employ");
    Bitmap unemploy = Tools.createBitmapByStream("system/upgrade/unemploy");
    
    boolean canEmploy ;
	public SoldierInfo(int _swicthSoldier){
		swicthSoldier =_swicthSoldier;
		drawx = swicthSoldier*600+148;
		
		canUpgrade = false;
		payGold = 10000;
		basepayGold = 10000;
		// Indices outside 0-11 match no case, leaving name, img and imgOXY null.
		switch(swicthSoldier){
		case 0:
			name = "格伦";
			info = "英雄";
			// soldierLv must be set before lvLoad, since lvLoad loops on it.
			soldierLv = MC.get().filedata.playerLv[0];
			jikosyokai ="“电动世界，唯我独尊！”";
			img = Tools.createBitmapByStream("system/upgrade/0");
			imgOXY = new Point(drawx+22,238);
			soldierBaseHpval= 700;
			soldierBaseAttpoint = 50;
			lvLoad();
			// Hero cards cost 10000*2 = 20000 at level 1.
			basepayGold*=2;
			break;
		case 1:
			name = "萝拉";
			info = "英雄";
			soldierLv =MC.get().filedata.playerLv[1];
			jikosyokai = "“我的爱人，你到底在哪？”";
			img = Tools.createBitmapByStream("system/upgrade/1");
			imgOXY = new Point(drawx+44,238);
			soldierBaseHpval = 800;
			soldierBaseAttpoint = 80;
			
			lvLoad();
			basepayGold*=2;
			break;
		case 2:
			name = "瑞克";
			info = "英雄";
			soldierLv =MC.get().filedata.playerLv[2];
			jikosyokai = "“又是一场恶战嘛……”";
			img = Tools.createBitmapByStream("system/upgrade/2");
			imgOXY = new Point(drawx+40,230);
			soldierBaseHpval = 600;
			soldierBaseAttpoint = 45;
			
			lvLoad();
			basepayGold*=2;
			break;
		case 3:
			name = "巫师";
			info = "英雄";
			soldierLv =MC.get().filedata.playerLv[3];
			jikosyokai = "“死神..来了...呃.啊啊啊啊啊！”";
			img = Tools.createBitmapByStream("system/upgrade/3");
			imgOXY = new Point(drawx+40,230);
			soldierBaseHpval = 500;
			soldierBaseAttpoint = 70;

			lvLoad();
			basepayGold*=2;
			break;
		case 4:
			name = "步兵";
			info = "常规兵种";
			soldierLv =MC.get().filedata.soldierLv[0];
			jikosyokai = "近战士兵。";
			img = Tools.createBitmapByStream("system/upgrade/4");
			imgOXY = new Point(drawx+48,231);
			soldierBaseHpval = 120;
			soldierBaseAttpoint = 40;
			
			lvLoad();
			// Compound assignment truncates to int: 10000*0.7 gives 7000, and 1.65 later gives
			// 16500.
			basepayGold*=0.7;
			break;
		case 5:
			name = "弓箭手";
			info = "常规兵种";
			soldierLv =MC.get().filedata.soldierLv[1];
			jikosyokai = "远程作战士兵。";
			img = Tools.createBitmapByStream("system/upgrade/5");
			imgOXY = new Point(drawx+40,231);
			
			soldierBaseHpval = 80;
			soldierBaseAttpoint = 50;
			
			lvLoad();
			basepayGold*=0.8;
			break;
		case 6:
			name = "牧师";
			info = "常规兵种";
			soldierLv =MC.get().filedata.soldierLv[2];
			jikosyokai = "后勤医护人员。";
			img = Tools.createBitmapByStream("system/upgrade/6");
			imgOXY = new Point(drawx+44,231);
			
			soldierBaseHpval = 100;
			soldierBaseAttpoint = 0;
			
			lvLoad();
			basepayGold*=1;
			break;
		case 7:
			name = "憎恶";
			info = "中立兵种";
			soldierLv =MC.get().filedata.soldierLv[3];
			jikosyokai = "伤害承受者，特技：每次攻击恢复3%的生命值。";
			img = Tools.createBitmapByStream("system/upgrade/7");
			imgOXY = new Point(drawx+38,225);
			soldierBaseHpval = 800;
			soldierBaseAttpoint = 45;

			lvLoad();
			basepayGold*=1.2;
			break;
		case 8:
			name = "蛊惑师";
			info = "中立兵种";
			soldierLv =MC.get().filedata.soldierLv[4];
			jikosyokai = "近战兵种，特技：蛊惑对方最强的兵种为己方所有。";
			img = Tools.createBitmapByStream("system/upgrade/8");
			imgOXY = new Point(drawx+50,234);
			soldierBaseHpval = 400;
			soldierBaseAttpoint = 80;

			lvLoad();
			basepayGold*=1.5;
			break;
		case 9:
			name = "忍者";
			info = "中立兵种";
			soldierLv =MC.get().filedata.soldierLv[5];
			jikosyokai = "近战兵种，特技：召唤数枚手里剑攻击附近所有敌军。";
			img = Tools.createBitmapByStream("system/upgrade/9");
			imgOXY = new Point(drawx+50,234);
			soldierBaseHpval = 500;
			soldierBaseAttpoint = 50;
			
			lvLoad();
			basepayGold*=1.65;
			break;
		case 10:
			name = "潮汐之灵";
			info = "中立兵种";
			soldierLv =MC.get().filedata.soldierLv[6];
			jikosyokai = "“别小看我，我觉得我应该算中立英雄。” 特技：未知。";
			img = Tools.createBitmapByStream("system/upgrade/10");
			imgOXY = new Point(drawx+50,234);
			soldierBaseHpval = 300;
			soldierBaseAttpoint = 40;

			lvLoad();
			basepayGold*=1.7;
			break;
		case 11:
			name = "投石车";
			info = "中立兵种";
			soldierLv = MC.get().filedata.soldierLv[7];
			jikosyokai = "特技：对建筑造成成吨的额外伤害。";
			img = Tools.createBitmapByStream("system/upgrade/11");
			imgOXY = new Point(drawx+50,234);
			soldierBaseHpval = 500;
			soldierBaseAttpoint = 50;
			lvLoad();
			basepayGold*=1.6;
			break;	
		} 
		
	}
	/**
	 * Price grows 125 per level above 1; for example, base 7000 at level 5 gives 7000 + 4*125 =
	 * 7500.
	 */
	public void upDate(){
		if(soldierLv==1){
		payGold = basepayGold;
		}else{
			payGold = basepayGold + (soldierLv-1)*125;
		} 	
		// The common test needs enough gold, a level below 20 and a level at most complateRound+2:
		// with complateRound 3, levels up to 5 can still upgrade. Indices 1-3 also need an unlock
		// flag, and 7-11 need hasSoldier[index-7] or hasItem[index-3] above 0; indices 0, 4, 5 and
		// 6 use only the common test.
		switch(swicthSoldier){
		case 1:
			if(MC.get().filedata.canUseArtillerywoman){
		  if(MC.get().filedata.gold>=payGold&&soldierLv<20 && soldierLv<=MC.get().filedata.complateRound+2){
			  canUpgrade = true;
		  }else{
			  canUpgrade =false;
		  } }else{
		  canUpgrade =false;	  
		  }
			break;
		case 2:
			if(MC.get().filedata.canUseGunman){
		  if(MC.get().filedata.gold>=payGold&&soldierLv<20 && soldierLv<=MC.get().filedata.complateRound+2){
			  canUpgrade = true;
		  }else{
			  canUpgrade =false;
		  }
			}else{
				canUpgrade =false;	  
			}
			break;	
		case 3:
			if(MC.get().filedata.canUseWizard){
				if(MC.get().filedata.gold>=payGold&&soldierLv<20 && soldierLv<=MC.get().filedata.complateRound+2){
					  canUpgrade = true;
				  }else{
					  canUpgrade =false;
				  }
					}else{
						canUpgrade =false;	  
					}
			break;
			
		case 7:
			if(MC.get().filedata.hasSoldier[0]||MC.get().filedata.hasItem[4]>0){
				if(MC.get().filedata.gold>=payGold&&soldierLv<20 && soldierLv<=MC.get().filedata.complateRound+2){
					  canUpgrade = true;
				  }else{
					  canUpgrade =false;
				  }
					}else{
						canUpgrade =false;	  
					}
			break;
			
		case 8:
			if(MC.get().filedata.hasSoldier[1]||MC.get().filedata.hasItem[5]>0){
				if(MC.get().filedata.gold>=payGold&&soldierLv<20 && soldierLv<=MC.get().filedata.complateRound+2){
					  canUpgrade = true;
				  }else{
					  canUpgrade =false;
				  }
					}else{
						canUpgrade =false;	  
					}
			break;
			
		case 9:
			if(MC.get().filedata.hasSoldier[2]||MC.get().filedata.hasItem[6]>0){
				if(MC.get().filedata.gold>=payGold&&soldierLv<20 && soldierLv<=MC.get().filedata.complateRound+2){
					  canUpgrade = true;
				  }else{
					  canUpgrade =false;
				  }
					}else{
						canUpgrade =false;	  
					}
			break;	
			
		case 10:
			if(MC.get().filedata.hasSoldier[3]||MC.get().filedata.hasItem[7]>0){
				if(MC.get().filedata.gold>=payGold&&soldierLv<20 && soldierLv<=MC.get().filedata.complateRound+2){
					  canUpgrade = true;
				  }else{
					  canUpgrade =false;
				  }
					}else{
						canUpgrade =false;	  
					}
			break;	
		case 11:
			if(MC.get().filedata.hasSoldier[4]||MC.get().filedata.hasItem[8]>0){
				if(MC.get().filedata.gold>=payGold&&soldierLv<20 && soldierLv<=MC.get().filedata.complateRound+2){
					  canUpgrade = true;
				  }else{
					  canUpgrade =false;
				  }
					}else{
						canUpgrade =false;	  
					}
			break;	
		default :
			if(MC.get().filedata.gold>=payGold&&soldierLv<20 && soldierLv<=MC.get().filedata.complateRound+2){
				  canUpgrade = true;
			  }else{
				  canUpgrade =false;
			  }
			break;
		}
		
		
		
	}
	public void draw(Canvas g,Paint paint){
		// Portrait positions are reset every frame from drawx, so any change to the constructor's
		// imgOXY does not reach the screen.
		switch(swicthSoldier){
		
		case 0:
			imgOXY = new Point(drawx+22,238);
			break;
		case 1:
			imgOXY = new Point(drawx+44,238);
			break;
		case 2:
			imgOXY = new Point(drawx+40,230);
			break;
		case 3:
			imgOXY = new Point(drawx+40,230);
			break;
		case 4:
			imgOXY = new Point(drawx+46,251);
			break;
		case 5:
			imgOXY = new Point(drawx+38,251);
			break;
		case 6:
			imgOXY = new Point(drawx+42,251);
			break;
		case 7:
			imgOXY = new Point(drawx+38,225);
			break;
		case 8:
			imgOXY = new Point(drawx+50,234);
			break;
		case 9:
			imgOXY = new Point(drawx+30,250);
			break;
		case 10:
			imgOXY = new Point(drawx+40,251);
			break;
		case 11:
			imgOXY = new Point(drawx+35,234);
			break;
		}
		//clip
		g.save();
		g.clipRect(MC.get().upgrade.slitherRect);
		Tools.paintAll(g, smallbg ,drawx+265, 227, 0, smallbg.getWidth()/2, smallbg.getHeight()/2, 1f, false, 0f, paint);
		
		// Portraits 0, 9 and 10 are drawn at 1.2 scale, and only 9 passes true for the boolean
		// flag.
		if(swicthSoldier==0||swicthSoldier==9||swicthSoldier==10){
			//放大显示
			if(swicthSoldier==9){
				Tools.paintAll(g, img ,imgOXY.x, imgOXY.y, 0, img.getWidth()/2, img.getHeight()/2, 1.2f, true, 0f, paint);
			}else{
				Tools.paintAll(g, img ,imgOXY.x, imgOXY.y, 0, img.getWidth()/2, img.getHeight()/2, 1.2f, false, 0f, paint);
			}
			}else{
			Tools.paintAll(g, img ,imgOXY.x, imgOXY.y, 0, img.getWidth()/2, img.getHeight()/2, 1f, false, 0f, paint);
			}
		
		// 0x8080ff has a zero alpha byte, so setAlpha(255) is needed to make the text visible; the
		// same holds for 0xff5a5a below.
		paint.setColor(0x8080ff);
		paint.setAlpha(255);
		paint.setTextSize(27);
		g.drawText(""+name,drawx + 110 , 170 ,paint);
		
		// The price is drawn white when the player's gold covers it and red otherwise.
		if(MC.get().filedata.gold>=payGold){
			paint.setColor(0xffffffff);
		}else{
			paint.setColor(0xff5a5a);
			paint.setAlpha(255);
		}
		paint.setTextSize(20);
		
		// At level 20 the price is replaced by a max-level label.
		if(soldierLv<20){
			g.drawText("训练费用:"+payGold+"金币",drawx + 370 , 170 ,paint);
		}else{
			
			g.drawText("已满级",drawx + 380 , 170 ,paint);
		}
		
		paint.setColor(0xffffffff);
		
		g.drawText(""+info,drawx + 220 , 170 ,paint);
		paint.setTextSize(18);
		g.drawText(""+jikosyokai,drawx + 110 , 205 ,paint);
		
		//等级
		paint.setColor(0xffffffff);
		g.drawText(""+soldierLv,drawx + 172 , 242 ,paint);
		g.drawText(""+soldierBaseHpval,drawx + 157 , 270 ,paint);
		g.drawText(""+soldierBaseAttpoint,drawx + 157 , 302 ,paint);
		// Next-level preview is the current value times 1.2, truncated: 840 HP shows 1008.
		if(soldierLv<20){
			paint.setColor(0xff5a5a);
			paint.setAlpha(255);
			g.drawText(""+(int)(soldierBaseHpval*1.2),drawx + 295 , 270 ,paint);
			g.drawText(""+(int)(soldierBaseAttpoint*1.2),drawx + 295 , 302 ,paint);
			// reset clears the red color and text size, so the bar images below are drawn with a
			// default Paint.
			paint.reset();
		}else{
			paint.setColor(0xff5a5a);
			paint.setAlpha(255);
			g.drawText("已满级",drawx + 295 , 270 ,paint);
			g.drawText("已满级",drawx + 295 , 302 ,paint);
			paint.reset();
		}
		// The upgrade bar image reflects the canUpgrade flag from the last upDate.
		if(canUpgrade){
			Tools.paintAll(g, upBar ,drawx+470, 290, 0, upBar .getWidth()/2,upBar .getHeight()/2, 1f, false, 0f, paint);
			
		}else{
			Tools.paintAll(g, unupBar ,drawx+470, 290, 0, unupBar .getWidth()/2,unupBar .getHeight()/2, 1f, false, 0f, paint);	
		}
		g.restore();
	}
	/**
	 * Growth here matches one lvLoad step. basepayGold takes the current payGold, so the next
	 * upDate adds (soldierLv-1)*125 on top of it: 7000 becomes 7000 + 125 = 7125 if soldierLv is
	 * then 2.
	 */
	public void reloadlv(int _lv){
		soldierBaseAttpoint *=1.2;
		soldierBaseHpval *=1.2;
		basepayGold= payGold ;
	}
	/**
	 * Applies level-1 steps of 1.2 growth, so level 1 or lower leaves stats unchanged; for
	 * example, attack 50 at level 3 goes 50, 60, 72.
	 */
	public void lvLoad(){
		for(int i=1;i<soldierLv;i++){
			soldierBaseAttpoint *=1.2;
			soldierBaseHpval *=1.2;
		}
	}
}
