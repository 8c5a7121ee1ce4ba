/*
 * The base class for all transient battle effects. Subclasses move and animate in upDate, render
 * in draw, apply hits in attack, and set isDie in isOver. EffectManager reads isDie to free the
 * effect's pool slot.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

public abstract class Effects {
	public Bitmap[][] img;
	public float x;
	public float y;
	public float z;
	public float angle;
	public boolean isDie;
	public boolean isL;
	public int effectID;
	public float scale=1f;
	public int status;
	public int group;
	public float moveSpeed;
	public Point[][] frameOXY;
	/**
	 * Collision rectangle in world coordinates. It is allocated once per effect, and subclasses
	 * overwrite it with set() instead of replacing it.
	 */
	public RectF peng=new RectF();//碰撞区域。
	public int attPoint;

	public abstract void upDate();
	public abstract void draw(Canvas g, Paint paint);
	public abstract void attack();
	public abstract void isOver();
	
}
