/*
 * Holds a one-slot UI bitmap array that the constructor creates empty.
 */
package com.example.empirewar;

import android.graphics.Bitmap;

public class Res_UI {
	Bitmap[] img;
	
	public Res_UI() {
		if(img != null){
			img = null;
		}
		System.gc();
		img = new Bitmap[1];
	}
}
