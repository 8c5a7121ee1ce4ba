/*
 * Circle hit test: contains is true when the point's Euclidean distance from (x, y) is at most
 * radius, boundary included.
 */
package com.example.empirewar;

public class Circ {
	float x,y;
	
	int radius;
	
	public Circ(float _x,float _y,int _radius){
		x = _x;
		y = _y;
		radius = _radius;
	}
	
	public boolean contains(float _x,float _y){
		if(Math.sqrt(Math.pow(Math.abs(x - _x), 2) + Math.pow(Math.abs(y - _y), 2)) <= radius){
			return true;
		}
		return false;
	}
}
