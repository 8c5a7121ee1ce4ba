/*
 * Drives the help avatar in the top-right corner. upDate rewrites the eight info lines for the
 * current screen from MC, blinks the avatar caption, and runs the timers for random automatic tips
 * and for double-tap detection. draw shows the avatar and, while help is open (canHelp) or a tip
 * is up (auto), a clipped text panel. A single tap toggles the panel. A second press within 15
 * frames also opens the option screen.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import cx.tools.Tools;

public class HelperPhoto {

	//是否开启帮助
	boolean enable=MC.get().filedata.optionSetting[1];
	boolean canHelp=false;
	
	boolean auto;//自动弹出帮助
	int autotime;//自动帮助的时间间隔
	//点击框
	RectF img_bar = new RectF(714, 10, 771, 63);
	//帮助头像
	Bitmap img = Tools.createBitmapByStream("system/helper/helper_little");
	Bitmap frame = Tools.createBitmapByStream("system/helper/frame");
	
	String info[]={"","","","","","","",""};
	int infoval;
	int textColorAlpha=255;
	boolean disappear=true;
	
	int up_y=38;
	int up_y_time;
	boolean can_up_y=false;
	RectF infodraw = new RectF(170, 20, 710, 100);
	
	//当前所在窗口
	int canvasIndex;
	
	//双击判定计时(帧)
	boolean doubleTouch;
	int doubleTouchTime;
	
	
	public HelperPhoto(){
		// When complateHelp is set, the first automatic tip is already prepared and showing.
		if(MC.get().filedata.complateHelp){
			for(int i=0;i<8;i++)info[i]="";
			info[0]="双击我可以打开设置界面。";
			auto=true;
		}
	}
	public void upDate(){
		if(canHelp){
			// Opening help by hand cancels any automatic tip and its timer.
			auto=false;autotime=0;
		}
		
		//根据不同的所在窗口，设定Info
		if(!auto)
		switch (MC.get().canvasIndex) {
		// Per-screen text is rewritten only while no tip is showing, so a tip's lines stay until
		// it closes. Screens 0 and 1 leave info unchanged.
		case 0:
			break;
		case 1:
			break;
		case 2:
			if(MC.get().choseplayer.selected){
				// Any hero other than 3 resets the scroll state, so returning to hero 3 starts
				// from the top.
				if(MC.get().choseplayer.selectOne!=3){
					up_y=38;up_y_time=0;can_up_y=false;
				}
				switch (MC.get().choseplayer.selectOne) {
				case 0:
					info[0]="格伦，攻击范围中，基础攻击力中，技能为：";
					info[1]=" 剑舞：挥舞手中的巨剑，疯狂砍杀面前的敌人。";
					info[2]=" 冰刺：将周围的冷空气凝结成冰刺，双倍伤害前方大范围敌军。";
					info[3]=" 被动：每2秒恢复生命上限3%的生命值。";
					info[4]="";
					info[5]="";
					info[6]="";
					info[7]="";
					break;
				case 1:
					info[0]="萝拉，攻击范围小，基础攻击力高，技能为：";
					info[1]=" 擒拿：将前方300码内最脆弱的敌军拉到面前。";
					info[2]=" 飓风：召唤风的力量，将敌人推向远方，并造成少量伤害。";
					info[3]=" 被动：提升300码范围内友军的攻击力30%。";
					info[4]="";
					info[5]="";
					info[6]="";
					info[7]="";
					break;
				case 2:
					info[0]="瑞克，攻击范围大，基础攻击力低，技能为：";
					info[1]=" 冰弹：射出冰弹，中弹者死亡或手动引爆，使周围敌军速度减半。";
					info[2]=" 乱射：跃向空中，胡乱地向下连续发射导弹。";
					info[3]=" 被动：攻击力会随着生命值的降低而提升，最高可提升至2倍。";
					info[4]="";
					info[5]="";
					info[6]="";
					info[7]="";
					break;
				case 3:
					info[0]="巫师，攻击范围大，基础攻击力高，技能为：";
					info[1]=" 欺诈：召唤一个影分身欺骗敌军，并撤回100码。";
					info[2]=" 极光：发出一道激光向前方扫荡，持续伤害击中的敌人。";
					info[3]=" 被动：巫师杀死敌军后收集其灵魂，收集10个灵魂后化身为死神！";
					info[4]="死神，死神状态持续1分钟，技能为：";
					info[5]=" 锁魂：召唤一道灵魂墙，对亵渎它的人造成持续伤害。";
					info[6]=" 虹吸：吸取最近敌人的生命，直到吸干（或手动取消）。";
					info[7]=" 被动：友军死亡后化身为小死神喽啰继续战斗。";
					if(canHelp){
						// Hero 3 has eight lines, so while help is open the text waits fpsval*7
						// frames and then scrolls up 1 px per frame from 38 to -43. At -43,
						// info[4] sits at 80-43=37, close to where info[0] was. After another
						// fpsval*7 frames it snaps back.
						if(can_up_y){
							up_y--;
							if(up_y<=-43){up_y=-43;up_y_time++;}
							if(up_y_time>=MC.get().fpsval*7){up_y=38;up_y_time=0;can_up_y=false;}
						}else {
							up_y_time++;
							if(up_y_time>=MC.get().fpsval*7){up_y_time=0;can_up_y=true;}
						}
					}else {
						up_y=38;up_y_time=0;can_up_y=false;
					}
					break;
				default:
					break;
				}
			}else{
				info[0]="每个英雄拥有两个主动技能，和一个被动技能。";
				info[1]="选择一个英雄查看详细信息。";
				info[2]="";
				info[3]="";
				info[4]="";
				info[5]="";
				info[6]="";
				info[7]="";
			}
			break;
		case 3:
			info[0]="只有打开的战书才有资格迎战。";
			info[1]="左右滑动战书选择更多的战斗，战书内头像为敌军的最高领导者。";
			info[2]="开战前不要忘记做准备，训练你的英雄和士兵或者逛逛商店。";
			info[3]="单击选择好关卡之后，按确定键即可开战。";
			info[4]="";
			info[5]="";
			info[6]="";
			info[7]="";
			break;
		case 4:
			info[0]="商店可以单次雇佣/永久获得中立兵种。";
			info[1]="左右滑动来选择你将要训练的单位，你可以通过战斗来获得金币。";
			info[2]="英雄/兵种的等级受限，只能超过可挑战的最高级战书的1级。";
			info[3]="尽量使各兵种的等级平均，个人英雄主义可能会让你更加受挫。";
			info[4]="";
			info[5]="";
			info[6]="";
			info[7]="";
			break;
		case 5:
			info[0]="前四种道具会在战斗中给你非常大的帮助。";
			info[1]="当你永久获得某中立兵种，其他相关道具便锁定，因为已不需要。";
			info[2]="当你拥有足够的金币时，建议你以训练为主，然后再来逛逛。";
			info[3]="游戏评级为S，有机率获得钻石。";
			info[4]="";
			info[5]="";
			info[6]="";
			info[7]="";
			break;

		default:
			break;
		}
		
		
		//文字闪烁
		if(disappear){
			// Alpha steps by 25 per frame, taking 11 frames to go from 255 to 0 (clamped) and 11
			// frames to return, which makes a blink of about 22 frames.
			textColorAlpha-=25;if(textColorAlpha<=0){textColorAlpha=0;disappear=false;}
		}else{
			textColorAlpha+=25;if(textColorAlpha>=255){textColorAlpha=255;disappear=true;}
		}
		//自动弹出帮助时间
		if(MC.get().filedata.complateHelp)
		if(enable&&!canHelp){
			if(!auto){
				autotime++;
				// The threshold is drawn again on every frame, so a tip fires once autotime
				// reaches whatever value was just drawn.
				if(autotime>=Tools.getRandom(300, 900)){
					auto=true;autotime=0;
					// Clearing the lines first stops leftover screen text from showing under a
					// short tip.
					for(int i=0;i<8;i++)info[i]="";
					switch (Tools.getRandom(0, 8)) {
					case 0:
						info[0]="双击我可以打开设置界面。";
						break;
					case 1:
						info[0]="单击我来查看当前页面的帮助，随时可以。";
						break;
					case 2:	
						info[0]="喂喂，你忘掉我了么？";
						break;
					case 3:
						info[0]="别忘了开战前先训练你的士兵，还有去商店看看。";
						break;
					case 4:
						info[0]="如果你真觉得我烦，可以在设置里关闭我。";
						info[1]="不过，我会很伤心。";
						break;
					case 5:
						info[0]="训练营可以查看你的各类兵种的信息。";
						break;
					case 6:
						info[0]="单击金币和钻石旁边的加号，来获得更多。";
						break;
					case 7:
						info[0]="所有兵种的训练被限制在只能超过可挑战的战书的1级。";
						info[1]="比如：你最新开启的战书为第5场，你的所有兵种最高";
						info[2]="只能升级至6级。";
						break;
					case 8:	
						info[0]="完成实力相近的战书的挑战，有几率获得钻石。";
						break;
					default:
						break;
					}
				}
			}
		}
		// A tip stays up for 150 frames. autotime is shared with the interval count above and is
		// reset at both changes.
		if(enable&&auto&&!canHelp){
			autotime++;
			if(autotime>=150){
				auto=false;autotime=0;
			}
		}
		
		//双击判定计时
		if(doubleTouch){
			// The double-tap window closes on the 16th frame after the first press.
			doubleTouchTime++;if(doubleTouchTime>15){doubleTouchTime=0;doubleTouch=false;}
		}
	}
	public void draw(Canvas g,Paint paint){
		
		if(enable)
		{
			//帮助头像
			Tools.paintAll(g, img, 744, 35, 0f, img.getWidth()/2, img.getHeight()/2, 1f, false, 0, paint);
			// Only the caption blinks. The reset afterwards keeps the panel text fully opaque.
			paint.setColor(Color.WHITE);paint.setAlpha(textColorAlpha);
			paint.setTextSize(15);
			g.drawText("小助手", 720, 75, paint);
			paint.reset();
			
			if(canHelp||auto){
				//帮助内容框
				Tools.paintAll(g, frame, 440, 60, 0f, frame.getWidth()/2, frame.getHeight()/2, 0.7f, false, 0, paint);
				//遮罩
				g.save();
				// The clip hides lines that scroll above or below the panel.
				g.clipRect(infodraw);
				paint.setColor(Color.WHITE);
				paint.setTextSize(18);
				g.drawText(""+info[0],180,up_y,paint);
				g.drawText(""+info[1],180,20+up_y,paint);
				g.drawText(""+info[2],180,40+up_y,paint);
				g.drawText(""+info[3],180,60+up_y,paint);
				g.drawText(""+info[4],180,80+up_y,paint);
				g.drawText(""+info[5],180,100+up_y,paint);
				g.drawText(""+info[6],180,120+up_y,paint);
				g.drawText(""+info[7],180,140+up_y,paint);
				paint.setTextSize(15);
				g.drawText("单击头像关闭",600.0f,32.0f,paint);paint.reset();
				g.restore();
			}
			
		}	
		
	}
	
	
	public void touchDown(int _x,int _y){
		if(enable)
		if(img_bar.contains(_x, _y))
		{
			MC.get().media.playSound(0);
			// The first press opens the window with the time at 0. A later press while the window
			// is open enables the option screen. A second press on the same frame only restarts
			// the window.
			if(doubleTouchTime==0)
				doubleTouch=true;
			else if(doubleTouch&&doubleTouchTime<=15)
			{MC.get().option.enable=true;}
		}
	}
	public void touchUp(int _x,int _y){
		if(enable){
			if(img_bar.contains(_x, _y))
			{
				// Releasing on the avatar closes whatever panel is showing, or opens help if none
				// is. The two releases of a double tap therefore open and then close it.
				if(auto){
					auto=false;
					canHelp=false;
				}else if(canHelp){
					canHelp=false;
					auto=false;
				}else{
					canHelp=true;
					auto=false;
				}
			}
		}
	}
	public void touchMove(int _x,int _y){
		
	}
	
}
