/*
 * Builds and animates the end-of-battle results panel. settleAccounts must run first: it computes
 * the gold, splits the play time into minutes and seconds, picks a letter grade and the win or
 * lose title, and only then sets enable. Until that call, upDate and draw do nothing. After it,
 * upDate is called once per frame and advances a staged animation in which each stage starts when
 * the previous one has settled: the background fades in, light streaks sweep right to reveal four
 * titles, the time numbers shrink into place, the grade letter drops in, and finally the gold
 * number appears. draw paints whatever the current counters and alphas allow.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import cx.tools.Tools;

//过关结算
public class Accounts {
	int Point_herodie;//英雄死亡次数扣分
	int Point_time;//通关时间加分
	int Point_towerdie;//城死亡扣分
	int Point_beyondlv;//超过标准等级加分
	int heroDietimes;
	int playtimeminute;//游戏时间(分)
	int playtime;//游戏时间(秒)
	boolean towerDie;
	int round;
	int appraiseval;//评分
	int timer;
	boolean enable=false;
	
	Bitmap bg,light,hasgold,hasGemstone,battleResult,battlewin,battlelose,battletime,battleappraise;
	int randomhasGemstoneValue;
	Bitmap[] appraise,timestring;
	NumberVal[] time;
	int gold=2000;
	/**
	 * Placeholder shown until settleAccounts replaces it with one built from the computed gold, at
	 * the same scale and position.
	 */
	NumberVal num=new NumberVal(gold,3.0f,782,274);
	int[] alphaval=new int[9];//灰色背景,4个光亮,4张标题 透明度
	/**
	 * The first four points are the light streaks' moving positions, which upDate mutates; the
	 * last four are fixed title positions.
	 */
	Point[] oxy={
			new Point(246,103),
			new Point(193,167),
			new Point(218,202),
			new Point(181,240),
			new Point(571,107),
			new Point(507,165),
			new Point(526,203),
			new Point(496,242)
	};
	boolean drawappraise=false;
	float appraisescale=3f,appraisevscale=0.1f;
	boolean timedraw=false;
	float timescale=1.8f,timevscale=0.1f;
	int[] scaleovertime=new int[3];
	/**
	 * Each flag lets its stage's pop sound play once, so it does not repeat on every later frame.
	 */
	boolean[] canSound={true,true,true};//标题音效
	
	public Accounts(){
		bg=Tools.createBitmapByStream("system/accounts/bg");
		light=Tools.createBitmapByStream("system/accounts/light");
		battlewin=Tools.createBitmapByStream("system/accounts/battlewin");
		battleResult=battlewin;
		battlelose=Tools.createBitmapByStream("system/accounts/battlelose");
		battletime=Tools.createBitmapByStream("system/accounts/battletime");
		battleappraise=Tools.createBitmapByStream("system/accounts/battleappraise");
		hasgold=Tools.createBitmapByStream("system/accounts/hasgold");
		appraise=new Bitmap[]{
			Tools.createBitmapByStream("system/accounts/letter/s"),
			Tools.createBitmapByStream("system/accounts/letter/a"),
			Tools.createBitmapByStream("system/accounts/letter/b"),
			Tools.createBitmapByStream("system/accounts/letter/c"),
			Tools.createBitmapByStream("system/accounts/letter/d"),
			Tools.createBitmapByStream("system/accounts/letter/e")
		};
		timestring=new Bitmap[]{
				Tools.createBitmapByStream("system/accounts/min"),
				Tools.createBitmapByStream("system/accounts/sec"),
		};
	}
	
	public void upDate(){
		if(enable){
			timer++;
			// Nothing appears for the first 45 frames. The background then gains 25 alpha per
			// frame, and on the tenth step (250) it is snapped to 255, which the next check tests
			// for exactly.
			if(timer>=45){
			alphaval[0]+=25;
			if(alphaval[0]>=250)alphaval[0]=255;
			}
			// Each light moves 50 px per frame. The next light starts once this one has travelled
			// 200 px, for example from 246 to 446 after four moves. The sound fires on the frame
			// when the light's alpha reads 25, which happens once.
			if(alphaval[0]==255){
				oxy[0].x+=50;if(alphaval[1]==25)MC.get().media.playSound(2);alphaval[1]+=25;if(alphaval[1]>=250)alphaval[1]=255;
			}
			if(oxy[0].x>=446){
				oxy[1].x+=50;if(alphaval[2]==25)MC.get().media.playSound(2);alphaval[2]+=25;if(alphaval[2]>=250)alphaval[2]=255;
			}
			if(oxy[1].x>=393){
				oxy[2].x+=50;if(alphaval[3]==25)MC.get().media.playSound(2);alphaval[3]+=25;if(alphaval[3]>=250)alphaval[3]=255;
			}
			if(oxy[2].x>=418){
				oxy[3].x+=50;if(alphaval[4]==25)MC.get().media.playSound(2);alphaval[4]+=25;if(alphaval[4]>250)alphaval[4]=255;
			}
			// When a light passes its end point (246 plus six moves of 50 is 546, which is at
			// least 545), it is pinned there and hidden, and its title is shown at full alpha. The
			// light keeps being pushed each frame, but it is pinned again.
			if(oxy[0].x>=545){
				oxy[0].x=545;alphaval[1]=0;alphaval[5]=255;
			}
			if(oxy[1].x>=493){
				oxy[1].x=493;alphaval[2]=0;alphaval[6]=255;
			}
			if(oxy[2].x>=518){
				oxy[2].x=518;alphaval[3]=0;alphaval[7]=255;
			}
			if(oxy[3].x>=481){
				oxy[3].x=481;alphaval[4]=0;alphaval[8]=255;
			}
			
			// Slot 8 is the last title, so the time stage starts five frames after every title is
			// up.
			if(alphaval[8]==255){
				scaleovertime[0]++;
			}
			if(scaleovertime[0]>=5){
				timedraw=true;
				if(timescale==0.6f&&canSound[0]){
					MC.get().media.playSound(3);
					canSound[0]=false;
				}
				// The scale shrinks by a step that grows by 0.2 each frame: 1.8 to 1.7, 1.4, 0.9,
				// 0.2, and then it is clamped to exactly 0.6. The exact value is what the equality
				// checks rely on.
				if(timescale<=0.6f)timescale=0.6f;
				else{
					timescale-=timevscale;
					timevscale+=0.2f;
				}
				time[0].upDate();
				time[1].upDate();
			}
			
			if(timescale==0.6f){
				scaleovertime[1]++;
			}
			if(scaleovertime[1]>=5){
				drawappraise=true;
				// The same accelerating shrink runs from 3.0 through 2.9, 2.6, 2.1, 1.4 and 0.5,
				// then clamps at 1.0.
				if(appraisescale==1.0f&&canSound[1]){
					MC.get().media.playSound(3);
					canSound[1]=false;
				}
				if(appraisescale<=1.0f)appraisescale=1.0f;
				else{
					appraisescale-=appraisevscale;
					appraisevscale+=0.2f;
				}
			}
			
			if(appraisescale==1.0f){
				scaleovertime[2]++;
			}
			// The gold number animates itself; its pop sound waits until its own scale reaches
			// 1.0.
			if(scaleovertime[2]>=5){
				num.upDate();
				if(num.scale==1.0f&&canSound[2]){
					MC.get().media.playSound(3);
					canSound[2]=false;
				}
			}
		}
	}
	
	public void draw(Canvas g,Paint paint){
		if(enable){
		paint.setAlpha(alphaval[0]);
		Tools.paintAll(g, bg, MC.SCREEN_WIDTH, 190,0, bg.getWidth(), bg.getHeight()/2, 1.0f, false,0, paint);
		paint.setAlpha(alphaval[1]);
		Tools.paintAll(g, light, oxy[0].x, oxy[0].y,0, 0, 0, 1.0f, false,0, paint);
		paint.setAlpha(alphaval[2]);
		Tools.paintAll(g, light, oxy[1].x, oxy[1].y,0, 0, 0, 1.0f, false,0, paint);
		paint.setAlpha(alphaval[3]);
		Tools.paintAll(g, light, oxy[2].x, oxy[2].y,0, 0, 0, 1.0f, false,0, paint);
		paint.setAlpha(alphaval[4]);
		Tools.paintAll(g, light, oxy[3].x, oxy[3].y,0, 0, 0, 1.0f, false,0, paint);
		
		paint.setAlpha(alphaval[5]);
		Tools.paintAll(g, battleResult, oxy[4].x, oxy[4].y,0, 0, 0, 1.0f, false,0, paint);
		paint.setAlpha(alphaval[6]);
		Tools.paintAll(g, battletime, oxy[5].x, oxy[5].y,0, 0, 0, 1.0f, false,0, paint);
		paint.setAlpha(alphaval[7]);
		Tools.paintAll(g, battleappraise, oxy[6].x, oxy[6].y,0, 0, 0, 1.0f, false,0, paint);
		paint.setAlpha(alphaval[8]);
		Tools.paintAll(g, hasgold, oxy[7].x, oxy[7].y,0, 0, 0, 1.0f, false,0, paint);
		
		// Resets the paint so the numbers and the grade letter are drawn without the title alphas
		// left on it.
		paint.reset();
			if(scaleovertime[0]>=5){
				Tools.paintAll(g, timestring[0], 736, 184, 0, timestring[0].getWidth(), timestring[0].getHeight(), timescale, false, 0, paint);
				Tools.paintAll(g, timestring[1], 780, 184, 0, timestring[1].getWidth(), timestring[1].getHeight(), timescale, false, 0, paint);
				time[0].draw(g, paint);
				time[1].draw(g, paint);
			}
			
			if(scaleovertime[1]>=5){
				Tools.paintAll(g, appraise[appraiseval], 760, 215, 0, appraise[appraiseval].getWidth()/2, appraise[appraiseval].getHeight()/2, appraisescale,false,0, paint);
			}
		
			if(scaleovertime[2]>=5)num.draw(g, paint);
		}
	}
	
	/**
	 * Returns the gold earned and starts the results animation.
	 */
	public int settleAccounts(int _round,int _playtime,int _heroDietimes,boolean _towerDie){
		round=_round;
		playtime=_playtime;
		heroDietimes=_heroDietimes;
		towerDie=_towerDie;
		
		Point_herodie=0-heroDietimes*50;
		Point_time=300-playtime;
		// Integer division happens before the 0.5 factor. For example, round 2 and allStrength 5
		// give (18 - 5 + 1) / 6 = 2, then 0.5 × 2 = 1.
		Point_beyondlv=(int) (0.5f*((round*9-MC.get().filedata.allStrength+1)/6));
		if(towerDie)Point_towerdie=-100;
		// With playtime 100 and the bonus of 1 above: (500 - 100) × 2 × 1 = 800, plus 1500 makes
		// 2300. A bonus of 0 leaves 1500, and any result of 1000 or below becomes 1000.
		gold=(500-playtime)*round*Point_beyondlv;
		gold+=1500;//基本补助
		if(gold<=1000)gold=1000;//最少给点吧
		
		// 125 seconds becomes 2 minutes and 5 seconds; under 60 seconds the minutes show 0.
		if(playtime>=60){//大于等于60秒时转化为分钟
			playtimeminute=playtime/60;
			playtime=playtime%60;
			time=new NumberVal[]{
					new NumberVal(playtimeminute, 1.8f, 716, 182),
					new NumberVal(playtime, 1.8f, 760, 182)
			};
		}
		else time=new NumberVal[]{
				new NumberVal(0, 1.8f, 716, 182),
				new NumberVal(playtime, 1.8f, 760, 182)
		};
		
		//判断评分
		if(MC.get().npcmanager.npcs_h[99]==null){//胜利
			// Taken when slot 99 of npcs_h is empty. Grades index appraise from 0 (s) to 5 (e). A
			// win with no hero deaths, no fallen tower and under 300 seconds earns s.
			battleResult=battlewin;
			if(heroDietimes==0&&!towerDie&&Point_time>0)appraiseval=0;
			else if(heroDietimes>5&&(Point_time<0||towerDie))appraiseval=5;
			else if(heroDietimes>=3&&(Point_time<0||towerDie))appraiseval=4;
			else if(heroDietimes>=3&&towerDie)appraiseval=3;
			else if(heroDietimes>=3)appraiseval=2;
			else appraiseval=1;
			
			num=new NumberVal(gold, 3.0f,782,274);
			enable=true;
			
			return gold;//返回胜利金币值
		}
		else if(MC.get().npcmanager.npcs[99]==null){//失败 /2
			// Taken when slot 99 of npcs is empty. The grading rules shift one letter worse, and
			// the gold is halved below.
			battleResult=battlelose;
			if(heroDietimes==0&&!towerDie&&Point_time>0)appraiseval=1;
			else if(heroDietimes>=3&&(Point_time<0||towerDie))appraiseval=5;
			else if(heroDietimes>=3&&towerDie)appraiseval=4;
			else if(heroDietimes>=3)appraiseval=3;
			else appraiseval=2;
			
			gold/=2;
			
			num=new NumberVal(gold, 3.0f,782,274);
			enable=true;
			
			return gold;//返回失败金币值
		}
		else{
			// When neither slot 99 is empty, the panel is enabled with the previous title, grade
			// and number, and the unhalved gold is returned.
			enable=true;
			return gold;
		}
	}
}
