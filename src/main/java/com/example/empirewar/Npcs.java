package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import cx.tools.Tools;

//抽象类NPC-----------库存Info
public abstract class Npcs {
    /** 
     * 	减速计时
     *  @col 无
     */
    public float temp_speedDowntime;
    /** 
     * 	放技能时间
     *  @col 无
     */
    public float speedDowntime;
    /** 
     * 	状态
     *  @col 无
     */
    public int status;
    /** 
     * 	速度
     *  @col 无
     */
    public int vx;
    /** 
     * 	面向
     *  @col 无
     */
    public boolean isL;
    /** 
     * 	攻击范围
     *  @col 无
     */
    public int attRange;
    /** 
     * 	是否是战斗单位
     *  @col 无
     */
    public boolean combat = true;
    /** 
     * 	阵营
     *  @col 无
     */
    public int group = 0;
    /** 
     * 	是否被攻击
     *  @col 无
     */
    public boolean isAtted;
    /** 
     * 	移动速度
     *  @col 无
     */
    public int moveSpeed;
    /** 
     * 	在数组中的位置
     *  @col 无
     */
    public int arrayI;
    /** 
     * 	帧计数
     *  @col 无
     */
    int frametimes;
    /** 
     * 	Npc的等级
     *  @col 无
     */
    public int lv;
    /** 
     * 	攻击力
     *  @col 无
     */
    public int attPoint;
    /** 
     * 	生命上限
     *  @col 无
     */
    public float hpvalmax;
    /** 
     * 	生命值
     *  @col 无
     */
    public float hpval;
    /** 
     * 	基础生命上限
     *  @col 无
     */
    public float baseHpvalmax;
    /** 
     * 	基础攻击力
     *  @col 无
     */
    public int baseAttPoint;
    /** 
     * 	基础移动速度
     *  @col 无
     */
    public int baseMoveSpeed;
    /** 
     * 	攻击CD1
     *  @col 无
     */
    public boolean canAtt;
    /** 
     * 	攻击CD2
     *  @col 无
     */
    public boolean canAtt2;
    /** 
     * 	攻击CD3
     *  @col 无
     */
    public boolean canAtt3;
    
    /** 
     * 	NpcID
     *  @col 无
     */
    public int npcID;
    /** 
     * 	攻击时间
     *  @col 无
     */
    int atAtttime;
    /** 
     * 	死亡
     *  @col 无
     */
    public boolean isDie;
    /** 
     * 	各个图片的宽高
     *  @col 无
     */
    public Point frameOXY[][];
    /** 
     * 	各个图片
     *  @col 无
     */
    public Bitmap img[][];
    /** 
     * 	碰撞矩阵
     *  @col 无
     */
    public RectF peng;
    /** 
     * 	中心点
     *  @col 无
     */
    public float x, y, z;
    /** 
     * 	打敌人给的金点
     *  @col 无
     */
    public int collectghostval;
    /** 
     * 	舞台
     *  @col 无
     */
    public int stage;
    /** 
     * 	NPC还是玩家
     *  @col 无
     */
    public boolean canReAllval;
    /**
     * 	技能CD
     *  @col 无
     */
    public AnyCD skillCD[];
    /**
     * 	缩放系数
     *  @col 无
     */
    public float scale = 1.0F;
    /**
     * 	播放技能是否过遍
     *  @col 无
     */
    public boolean castOver;
    /**
     * 	是否爆
     *  @col 无
     */
    public boolean isBoom;
    /**
     * 	是否有点
     *  @col 无
     */
    public boolean hasDot;
    /**
     * 	我在地图数组中的i角标
     *  @col 无
     */
    public int meArrayI;
    /**
     * 	血条
     *  @col 无
     */
    public Bitmap[] blood = new Bitmap[3];
	// 颜色滤镜矩阵
    float r, g, b, src[];
	ColorMatrix cm;
	ColorMatrixColorFilter ccf;
    /** 
     *	构造
     *  @return 无
     */
	public Npcs() {
		// Each instance loads its own three blood-bar bitmaps.
		blood[0] = Tools.createBitmapByStream("UI/bloodui");// 血条背后
		blood[1] = Tools.createBitmapByStream("UI/blood");// 血条
		blood[2] = Tools.createBitmapByStream("UI/blood_h");// 血条
		skillCD = new AnyCD[] { new AnyCD(), new AnyCD(), new AnyCD() };
		peng = new RectF();
		r = 0;
		// Color matrix gains: red is dropped to 0, green is multiplied by 186/128 ≈ 1.45 and blue
		// by 254/128 ≈ 1.98.
		g = (float) 186 / 128;
		b = (float) 254 / 128;
		// Row-major 4x5 color matrix with rows R, G, B, A. The fifth column of each row is an
		// offset and is 0 throughout, so alpha passes through unchanged.
		src = new float[] { r, 0, 0, 0, 0, 0, g, 0, 0, 0, 0,
				0, b, 0, 0, 0, 0, 0, 1, 0, };
		cm = new ColorMatrix();
		cm.set(src);
		// ccf is built from src directly, not from cm.
		ccf = new ColorMatrixColorFilter(src);

	}
	/** 
     *  升级
     *  @return 无
     */
	public void lvLoad(){
		// Each level compounds a 20% gain and truncates after every step. For example, lv 2 with
		// attPoint 100 gives 100 → 120 → 144. A second call compounds again. With lv 0 nothing
		// changes, including the base fields.
		for(int i=0;i<this.lv;i++){
			//攻击力
			this.attPoint = (int) (this.attPoint*1.20);
			this.baseAttPoint = this.attPoint; 
			//生命值
			this.hpval = (int) (this.hpval*1.20);
			// Max and base HP follow the boosted hpval, so the unit starts at full health.
			this.hpvalmax = this.hpval;
			this.baseHpvalmax = this.hpval;
			
    	}
	}
    /** 
     *  画
     *  @return 无
     */				
	public abstract void draw(Canvas g, android.graphics.Paint paint);

    /** 
     *  更新
     *  @return 无
     */
	public abstract void upDate();

    /** 
     *  被攻击
     *  @return 无
     */
	public abstract void beaten(float hurt, int group, int id, float num);

    /** 
     *  攻击
     *  @return 无
     */
	public abstract void attack();

	public abstract void isOver();

	public abstract void touchDown(int x, int y);

	public abstract void touchMove(int x, int y);

	public abstract void touchUp(int x, int y);

    /** 
     *  画血条
     *  @return 无
     */
	public void drawBlood(Canvas g, android.graphics.Paint paint) {
		// npcID 99 draws no bar, 98 places the bar at the sprite's top edge, and every other id
		// places it 20 px higher. img[0][0] must already be loaded.
		switch (npcID) {
		case 99:
			break;
		case 98:
			Tools.paintAll(g, blood[0], x - MC.get().cameraX, y-img[0][0].getHeight()* scale
					 - MC.get().cy, 0, blood[0].getWidth() / 2, blood[0]
					.getHeight() / 2, 1.0f, false, 0, paint);

			// The fill width is hpval / hpvalmax of the bar width, so hpvalmax must be nonzero. A
			// group other than 0 or 1 gets only the backing.
			switch (group) {
			case 0:
				Tools.paintImage(g, blood[1], x - blood[1].getWidth() / 2 - MC.get().cameraX,
						y-img[0][0].getHeight()* scale - blood[2].getHeight() / 2 - MC.get().cy, 0,
						0, blood[1].getWidth(), blood[1].getHeight(), hpval
								/ hpvalmax * blood[1].getWidth(), blood[1]
								.getHeight(), paint);
				break;

			case 1:
				Tools.paintImage(g, blood[2], x - blood[1].getWidth() / 2 - MC.get().cameraX,
						y-img[0][0].getHeight()* scale - blood[2].getHeight() / 2 - MC.get().cy, 0,
						0, blood[2].getWidth(), blood[2].getHeight(), hpval
								/ hpvalmax * blood[2].getWidth(), blood[2]
								.getHeight(), paint);
				break;
			}
			break;
		default:
			Tools.paintAll(g, blood[0], x -  MC.get().cameraX, y-img[0][0].getHeight()* scale
					- 20 - MC.get().cy, 0, blood[0].getWidth() / 2, blood[0]
					.getHeight() / 2, 1.0f, false, 0, paint);

			switch (group) {
			case 0:
				Tools.paintImage(g, blood[1], x - blood[1].getWidth() / 2 - MC.get().cameraX,
						y-img[0][0].getHeight()* scale - 20 - blood[2].getHeight() / 2 - MC.get().cy, 0,
						0, blood[1].getWidth(), blood[1].getHeight(), hpval
								/ hpvalmax * blood[1].getWidth(), blood[1]
								.getHeight(), paint);
				break;

			case 1:
				Tools.paintImage(g, blood[2], x - blood[1].getWidth() / 2 - MC.get().cameraX,
						y-img[0][0].getHeight()* scale - 20 - blood[2].getHeight() / 2 - MC.get().cy, 0,
						0, blood[2].getWidth(), blood[2].getHeight(), hpval
								/ hpvalmax * blood[2].getWidth(), blood[2]
								.getHeight(), paint);
				break;
			}
			break;
		}
	}

    /** 
     *  帧计数，达到_times时归零并返回true
     *  @return 是否达到
     */
	public boolean framePlay(int _times) {
		boolean framePlayOver = false;
		
		// Returns true on every (_times + 1)th call. For _times 3, calls 1–3 count up to 3 and
		// call 4 resets and returns true. All callers share one counter.
		if (frametimes >= _times) {
			frametimes = 0;
			framePlayOver = true;
		}
		else {
			frametimes++;
		}
		return framePlayOver;
	}

    /** 
     *  延时
     *  @validate:时间
     *  @return 是否到时
     */
	public boolean speedDownOver(float _time) {
		
		// Counts before comparing, so _time 3 returns true on every third call, and _time 1 or
		// less on every call.
		temp_speedDowntime++;
		if (temp_speedDowntime >= _time) {
			temp_speedDowntime = 0;
			return true;
		} else
			return false;

	}

    /** 
     *  限制x范围
     *  @return 无
     */
	public void runRange(){
		// Keeps x within 140..1860.
		if(x<140){
			x=140;
		}else if(x>1860){
			x=1860;
		}
	}
    /** 
     *  HP百分比
     *  @return 百分比
     */
	public float hpPercentage(){
		// Gives 0..1 while 0 ≤ hpval ≤ hpvalmax. hpvalmax 0 gives NaN or infinity.
		return(hpval/hpvalmax);
	}

}
