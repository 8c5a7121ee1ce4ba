/*
 * Frame cooldown counter. For example, calling cd(3) repeatedly returns false on the first three
 * calls, true on the fourth, and then the count starts over.
 */
package com.example.empirewar;

public class AnyCD {
	public int cdval=-1,cdvalmax=-1;
	
	public boolean cd(int _time){
		boolean flag=false;
		cdvalmax=_time;
		if(cdval==-1)cdval=_time;
		if(cdval<=0){
			flag=true;
			cdval=-1;
		}else cdval--;
		return flag;
	}
}
