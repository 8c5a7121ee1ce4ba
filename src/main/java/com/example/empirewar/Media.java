/*
 * Loads every background track and sound effect once at construction and plays them by index for
 * the rest of the game. Five looping MediaPlayer tracks are switched by playMusic and paused by
 * stopMusic, with musicID naming the current one that upDate rescales. Effects go through
 * playSound, which sends ids 21 and 28 to their own small pools and every other id to the shared
 * pool, reading effect volume from the saved options.
 */
package com.example.empirewar;

import android.media.MediaPlayer;
import android.media.SoundPool;

public class Media {

	SoundPool beatensound;
	int     beatensoundID;
	SoundPool beatenbuildsound;
	int     beatenbuildsoundID;
	
	/**
	 * Indexed 0 to 4 in the order created below; playMusic and upDate take these indices.
	 */
	MediaPlayer[]music;
	SoundPool sound;
	int[]soundID;
	
	public Media(){
		music=new MediaPlayer[]{
		MediaPlayer.create(MC.get().context,R.drawable.menu),
		MediaPlayer.create(MC.get().context,R.drawable.unbattle),
		MediaPlayer.create(MC.get().context,R.drawable.battle),
		MediaPlayer.create(MC.get().context,R.drawable.battleboss),
		MediaPlayer.create(MC.get().context,R.drawable.loading)
		};	
		// The first argument caps simultaneous streams per pool: 20 for general effects, 2 for the
		// repeated hit sound and 5 for the building-hit sound.
		sound=new SoundPool(20, 3, 100);
	    beatensound=new SoundPool(2, 3, 100);
	    beatenbuildsound=new SoundPool(5, 3, 100);
	    /**
 		 *         0button
 	 *        1ice 2accountsfly
 	 *        3accountsdown  4warlockskill
 	 *        5warriorhit 6artillerywomanwind
 	 *        7swordmanhithit    8pastor  
 	 *        9gunmaniceboom    10gunmanhit  
 	 *        11 calldeath    12wizardtwo
 	 *        13 hisatu        
 		 *         14arrow                  15artillerycomhere
 	 *        16fishball    17bullsay  
 	 *        18wizardlaserone    
 		 *         19 complatesound 20beaten0
 		 *         21beaten4 22boom 23bighit 24arrowbighit  25arrowbig
 		 *         26claw   27horse 28beatenbuild
 		 *         29win  30lose 31menusword
 	 */
		soundID=new int[]{
		sound.load(MC.get().context,R.drawable.button, 1),
		sound.load(MC.get().context, R.drawable.ice,1),
		sound.load(MC.get().context, R.drawable.accountsfly,1),
		sound.load(MC.get().context, R.drawable.accountsdown,1),
		sound.load(MC.get().context, R.drawable.warlockskill,1),
		sound.load(MC.get().context, R.drawable.warriorhit,1),
		sound.load(MC.get().context, R.drawable.artillerywomanwind,1),
		sound.load(MC.get().context, R.drawable.swordmanhithit,1),
		sound.load(MC.get().context, R.drawable.pastor,1),
		sound.load(MC.get().context, R.drawable.gunmaniceboom,1),
		sound.load(MC.get().context, R.drawable.gunmanhit,1),
		sound.load(MC.get().context, R.drawable.calldeath,1),
		sound.load(MC.get().context, R.drawable.wizardtwo,1),
		sound.load(MC.get().context, R.drawable.hisatu,1),
		sound.load(MC.get().context, R.drawable.arrow,1),
		sound.load(MC.get().context, R.drawable.artillerycomhere,1),
		sound.load(MC.get().context, R.drawable.fishball,1),
		sound.load(MC.get().context, R.drawable.bullsay,1),
		sound.load(MC.get().context, R.drawable.wizardlaserone,1),
		sound.load(MC.get().context, R.drawable.complatesound,1),
		sound.load(MC.get().context, R.drawable.beaten0,1),
		sound.load(MC.get().context, R.drawable.beaten4,1),
		sound.load(MC.get().context, R.drawable.boom,1),
		sound.load(MC.get().context, R.drawable.bighit,1),
		sound.load(MC.get().context, R.drawable.arrowbighit,1),
		sound.load(MC.get().context, R.drawable.arrowbig,1),
		sound.load(MC.get().context, R.drawable.claw,1),
		sound.load(MC.get().context, R.drawable.horse,1),
		sound.load(MC.get().context, R.drawable.beatenbuild,1),
		sound.load(MC.get().context, R.drawable.win,1),
		sound.load(MC.get().context, R.drawable.lose,1),
		sound.load(MC.get().context, R.drawable.menusword,1)
		};
		// The same files as soundID[21] and soundID[28] are loaded again into their own pools, so
		// playSound can cap those two effects without using streams of the shared pool.
		beatensoundID=beatensound.load(MC.get().context, R.drawable.beaten4,1);
		beatenbuildsoundID=beatenbuildsound.load(MC.get().context, R.drawable.beatenbuild,1);
	}
	
	/**
	 * 按设置更新当前音乐音量
	 */
	public void upDate(){
		// Skipped until options exist; the volume goes to the track musicID names, which is 0
		// before any playMusic call.
		if(MC.get().option!=null){
			music[musicID].setVolume(MC.get().option.volumeMusic,MC.get().option.volumeMusic);
		}
	}
	
	/**
	 * 播放背景音乐
	 * 上次音乐暂停
	 * 播放新音乐
	 */
	int musicID;
	public void playMusic(int _musicID){
		// Earlier tracks are paused only on these canvas states, and elsewhere the old track keeps
		// playing next to the new one; seeking to 1 ms before pausing makes the next start play
		// from near the top.
		if(MC.get().blackCanvasIndex==1||MC.get().canvasIndex==1||MC.get().canvasIndex==6||MC.get().canvasIndex==7){
			for(int i=0;i<music.length;i++){
				if(music[i]!=null&&music[i].isPlaying()){
					music[i].seekTo(1);
					music[i].pause();
				}
			}
		}
		// On canvas 11 nothing starts and musicID keeps its old value.
		if(MC.get().canvasIndex!=11){
			musicID=_musicID;
			music[musicID].setLooping(true);
			music[musicID].start();
		}
	}
	
	int saveID;
	public void stopMusic(){
		// The current track is remembered in saveID before every playing track is paused.
		saveID=musicID;
		for(int i=0;i<music.length;i++){
			if(music[i]!=null&&music[i].isPlaying()){
					music[i].seekTo(1);
					music[i].pause();
			}
			
		}
	}
	
	
	/**
	 * 播放音效
	 * int _id 音效id
	 */
	public void playSound(int _id){
		if(MC.get().option!=null){
			// Effect volume comes from filedata.optionMedia[1] on both channels, played once at
			// normal rate with priority 1; the option check only gates playback.
			switch(_id){
				case 21:
					beatensound.play(beatensoundID,
							MC.get().filedata.optionMedia[1],
							MC.get().filedata.optionMedia[1],
								1,0, 1.0f);
					break;
				case 28:
					beatenbuildsound.play(beatenbuildsoundID,
							MC.get().filedata.optionMedia[1],
							MC.get().filedata.optionMedia[1],
								1,0, 1.0f);
					break;
				default:
					sound.play(soundID[_id],
							MC.get().filedata.optionMedia[1],
							MC.get().filedata.optionMedia[1],
								1,0, 1.0f);
			}

		}
	}
}
