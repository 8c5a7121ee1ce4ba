/*
 * Loads the player's progress from a comma-separated save named "data" and keeps it in public
 * fields. The save holds 43 values, in the order the constructor reads them. The constructor
 * parses the save, falls back to starting values on any exception, then immediately writes the
 * result back and pushes the anti-aliasing setting to MC. upDate clamps currencies and derives
 * unlocks. save() rewrites the same format.
 */
package com.example.empirewar;

import cn.cmgame.billing.api.GameInterface;

import cx.tools.Tools;

public class FileData {
	/**
	 * Sized 42 but replaced by split's result. split drops the trailing empty fields left by ",,",
	 * so a full save yields 43 entries, indexed 0 to 42.
	 */
	public String[] dataString=new String[42];
	
	public boolean complateHelp;
	public int allStrength;//总武力
	
	public int complateRound;
	public int gold;
	public int gemstone;
	
	public int[] playerLv=new int[4];
	public int[] soldierLv=new int[8];
	public boolean[] hasSoldier=new boolean[5];
	public int[] hasItem=new int[15];
	public boolean[] optionSetting=new boolean[2];
	public float[] optionMedia=new float[2];
	public boolean canUseArtillerywoman;
	public boolean canUseGunman;
	public boolean canUseWizard;
	
	public String tempLoad;
	public String saveString;
	
	/**
	 * 
	 * 存档格式:
	 * 1. 是否完成帮助
	 * 2. 通的关数
	 * 3. 钱
	 * 4. 石头
	 * 5. 武将等级
	 * 6. 武将等级
	 * 7. 武将等级
	 * 8. 武将等级
	 * 9. 兵种等级
	 * 10.兵种等级
	 * 11.兵种等级
	 * 12.兵种等级
	 * 13.兵种等级
	 * 14.兵种等级
	 * 15.兵种等级
	 * 16.兵种等级
	 * 17.是否拥有兵种
	 * 18.是否拥有兵种
	 * 19.是否拥有兵种
	 * 20.是否拥有兵种
	 * 21.是否拥有兵种
	 * 22.道具数量
	 * 23.道具数量
	 * 24.道具数量
	 * 25.道具数量
	 * 26.道具数量
	 * 27.道具数量
	 * 28.道具数量
	 * 29.道具数量
	 * 30.道具数量
	 * 31.道具数量
	 * 32.道具数量
	 * 33.道具数量
	 * 34.道具数量
	 * 35.道具数量
	 * 36.道具数量
	 * 37.设置选项
	 * 38.设置选项
	 * 39.音乐音量情况
	 * 40.音乐音量情况
	 * 41.炮兵能否使用
	 * 42.枪兵
	 * 43.巫师
	 * 
	 * 
	 * */
	public FileData(){
		// Any failure resets the whole state to defaults: a load failure, a short save (index out
		// of range) or a non-numeric field.
		try {
			tempLoad=Tools.load("data");
			dataString=tempLoad.split(",");
			// Boolean fields are set only on an exact "true"; any other text leaves the default
			// false.
			if(dataString[0].equals("true")){
				complateHelp=true;
			}
			complateRound=Integer.parseInt(dataString[1]);
			gold=Integer.parseInt(dataString[2]);
			gemstone=Integer.parseInt(dataString[3]);
			
			playerLv[0]=Integer.parseInt(dataString[4]);
			playerLv[1]=Integer.parseInt(dataString[5]);
			playerLv[2]=Integer.parseInt(dataString[6]);
			playerLv[3]=Integer.parseInt(dataString[7]);
			soldierLv[0]=Integer.parseInt(dataString[8]);
			soldierLv[1]=Integer.parseInt(dataString[9]);
			soldierLv[2]=Integer.parseInt(dataString[10]);
			soldierLv[3]=Integer.parseInt(dataString[11]);
			soldierLv[4]=Integer.parseInt(dataString[12]);
			soldierLv[5]=Integer.parseInt(dataString[13]);
			soldierLv[6]=Integer.parseInt(dataString[14]);
			soldierLv[7]=Integer.parseInt(dataString[15]);
			
			if(dataString[16].equals("true")){
				hasSoldier[0]=true;
			}
			if(dataString[17].equals("true")){
				hasSoldier[1]=true;
			}
			if(dataString[18].equals("true")){
				hasSoldier[2]=true;
			}
			if(dataString[19].equals("true")){
				hasSoldier[3]=true;
			}
			if(dataString[20].equals("true")){
				hasSoldier[4]=true;
			}
			hasItem[0]=Integer.parseInt(dataString[21]);
			hasItem[1]=Integer.parseInt(dataString[22]);
			hasItem[2]=Integer.parseInt(dataString[23]);
			hasItem[3]=Integer.parseInt(dataString[24]);
			hasItem[4]=Integer.parseInt(dataString[25]);
			hasItem[5]=Integer.parseInt(dataString[26]);
			hasItem[6]=Integer.parseInt(dataString[27]);
			hasItem[7]=Integer.parseInt(dataString[28]);
			hasItem[8]=Integer.parseInt(dataString[29]);
			hasItem[9]=Integer.parseInt(dataString[30]);
			hasItem[10]=Integer.parseInt(dataString[31]);
			hasItem[11]=Integer.parseInt(dataString[32]);
			hasItem[12]=Integer.parseInt(dataString[33]);
			hasItem[13]=Integer.parseInt(dataString[34]);
			hasItem[14]=Integer.parseInt(dataString[35]);
			
			if(dataString[36].equals("true")){
				optionSetting[0]=true;
			}
			if(dataString[37].equals("true")){
				optionSetting[1]=true;
			}
			// With music enabled, a stored volume of 0 is replaced by a default (0.25 music, 0.3
			// sound). With music disabled, both volumes are forced to 0 whatever the save holds.
			if(GameInterface.isMusicEnabled()){
				if(Float.parseFloat(dataString[38])==0){
					optionMedia[0]=0.25f;
				}else{
					optionMedia[0]=Float.parseFloat(dataString[38]);
				}
				if(Float.parseFloat(dataString[39])==0){
					optionMedia[1]=0.3f;
				}else{
					optionMedia[1]=Float.parseFloat(dataString[39]);
				}
			}else{
				optionMedia[0]=0;
				optionMedia[1]=0;
			}
			if(dataString[40].equals("true")){
				canUseArtillerywoman=true;
			}
			if(dataString[41].equals("true")){
				canUseGunman=true;
			}
			if(dataString[42].equals("true")){
				canUseWizard=true;
			}
		} catch (Exception e) {
			// Starting state: round -1, 8000 gold, 35 gems, all levels 1 and four starter items.
			// canUse* keep whatever was set before the exception.
			complateHelp=false;
			complateRound=-1;
			gold=8000;
			gemstone=35;
			hasItem=new int[]{2,1,1,1,0,0,0,0,0,0,0,0,0,0,0};
			playerLv=new int[]{1,1,1,1};
			soldierLv=new int[]{1,1,1,1,1,1,1,1};
			hasSoldier=new boolean[]{false,false,false,false,false};
			if(GameInterface.isMusicEnabled()){
				optionMedia=new float[]{0.25f,0.3f};
			}else{
				// In this path a disabled-music player gets -1 volumes, not the 0 the load path
				// writes.
				optionMedia=new float[]{-1f,-1f};
			}
			optionSetting=new boolean[]{true,true};
		}
		// Written right away, so a fresh or corrupted save is replaced by a complete one. The
		// field order must match the parse indices above.
		saveString=complateHelp+","+complateRound+","+gold+","+gemstone+","+
				playerLv[0]+","+playerLv[1]+","+playerLv[2]+
				","+playerLv[3]+","+soldierLv[0]+","+soldierLv[1]+
				","+soldierLv[2]+","+soldierLv[3]+","+soldierLv[4]+
				","+soldierLv[5]+","+soldierLv[6]+","+soldierLv[7]+
				","+hasSoldier[0]+","+hasSoldier[1]+
				","+hasSoldier[2]+","+hasSoldier[3]+","+hasSoldier[4]+
				","+hasItem[0]+","+hasItem[1]+","+hasItem[2]+","+hasItem[3]+
				","+hasItem[4]+","+hasItem[5]+","+hasItem[6]+","+hasItem[7]+
				","+hasItem[8]+","+hasItem[9]+","+hasItem[10]+","+hasItem[11]+
				","+hasItem[12]+","+hasItem[13]+","+hasItem[14]+","+optionSetting[0]+","+optionSetting[1]+
				","+optionMedia[0]+","+optionMedia[1]+","+canUseArtillerywoman+","+canUseGunman+","+canUseWizard+",,";
		Tools.save("data", saveString);
		// Applies the first option flag to MC's setAA at startup.
		MC.get().setAA=optionSetting[0];
	}
	
	public void upDate() {
		// Only the upper bounds of the round count are enforced; the starting value -1 passes
		// through. Gold and gemstone are clamped to 0 to 999999.
		if(complateRound>19){
			complateRound=19;
		}
		if(gold<=0){
			gold=0;
		}
		if(gold>=999999){
			gold=999999;
		}
		if(gemstone<=0){
			gemstone=0;
		}
		if(gemstone>=999999){
			gemstone=999999;
		}
		// Strength is the selected hero's level plus all eight soldier levels. For example, hero
		// lv 3 with every soldier at lv 1 gives 3 + 8 = 11.
		allStrength=playerLv[MC.get().choseplayer.selectOne]+soldierLv[0]+soldierLv[1]+soldierLv[2]+soldierLv[3]+soldierLv[4]+soldierLv[5]+soldierLv[6]+soldierLv[7];
		
		// 道具数量大于0，则对应兵种解锁   包括全部解锁
		if(hasItem[9]>0){
			// Unlocks are one-way. Spending the items down to 0 later does not clear hasSoldier.
			hasSoldier[0]=true;
		}
		if(hasItem[10]>0){
			hasSoldier[1]=true;
		}
		if(hasItem[11]>0){
			hasSoldier[2]=true;
		}
		if(hasItem[12]>0){
			hasSoldier[3]=true;
		}
		if(hasItem[13]>0){
			hasSoldier[4]=true;
		}
		if(hasItem[14]>0){
			hasSoldier[0]=true;
			hasSoldier[1]=true;
			hasSoldier[2]=true;
			hasSoldier[3]=true;
			hasSoldier[4]=true;
		}
	}
	/**
	 * Must stay in the same field order as the constructor's parsing. A field added in one place
	 * without the other shifts every later index.
	 */
	public void save() {
		saveString=complateHelp+","+complateRound+","+gold+","+gemstone+","+
				playerLv[0]+","+playerLv[1]+","+playerLv[2]+
				","+playerLv[3]+","+soldierLv[0]+","+soldierLv[1]+
				","+soldierLv[2]+","+soldierLv[3]+","+soldierLv[4]+
				","+soldierLv[5]+","+soldierLv[6]+","+soldierLv[7]+
				","+hasSoldier[0]+","+hasSoldier[1]+
				","+hasSoldier[2]+","+hasSoldier[3]+","+hasSoldier[4]+
				","+hasItem[0]+","+hasItem[1]+","+hasItem[2]+","+hasItem[3]+
				","+hasItem[4]+","+hasItem[5]+","+hasItem[6]+","+hasItem[7]+
				","+hasItem[8]+","+hasItem[9]+","+hasItem[10]+","+hasItem[11]+
				","+hasItem[12]+","+hasItem[13]+","+hasItem[14]+","+optionSetting[0]+","+optionSetting[1]+
				","+optionMedia[0]+","+optionMedia[1]+","+canUseArtillerywoman+","+canUseGunman+","+canUseWizard+",,";
		Tools.save("data", saveString);
	}
}
