/*
 * A short-lived afterimage effect. It draws one bitmap at a world position shifted by the camera.
 * Each upDate either lowers the alpha (group 0) or the scale (group 1) until isDie is set.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

// 残影释放
public class ImgShadow extends Effects{
	
	Bitmap tempImg;// 创建临时图片
	
	int alphaval = 255;// 默认图片的透明度
	
	public ImgShadow(Bitmap _img, float _x, float _y, int _group, float _angle, boolean _isL){
		tempImg = _img;
		scale = 1.0f;
		
		group = _group;
		x = _x;
		y = _y;
		angle = _angle;
		isL = _isL;
	}
	
	// 每帧更新淡出或缩小
	public void upDate(){
		switch (group) {
		case 0: // 残影
			// Alpha starts at 255 and drops by 15 per update, so it reaches 0 on the 17th call,
			// which sets isDie.
			alphaval -= 15;
			if(alphaval <= 5){
				alphaval = 0;
				isDie = true;
			}
			break;
		case 1: // 倒地
			scale -= 0.1f;
			if(scale <= 0f){
				scale = 0f;
				isDie = true;
			}
			break;
		}
	}
	
	public void draw(Canvas g, Paint paint){
		paint.setAlpha(alphaval); // 设置alpha值alpha 透明度取0~255之间的值，数值越小越透明
		
		Tools.paintAll(
				g, 										// 画布
				tempImg, 								// 图片
				x - MC.get().cameraX, 					// 绘图X
				y - MC.get().cy, 						// 绘图Y
				z, 										// 是否有Z轴（影子）
				tempImg.getWidth() / 2, 				// 旋转中心X
				tempImg.getHeight() / 2, 				// 旋转中心Y
				scale, 									// 放大倍数
				isL, 									// 是否水平翻转
				angle, 									// 旋转角度
				paint									// 画笔
		);
		
		// Resetting keeps the alpha set above from carrying over into the next draw that uses this
		// shared paint.
		paint.reset(); // 重置paint所有设置
	}
	
	public void attack() {
	}

	public void isOver() {
	}

}
