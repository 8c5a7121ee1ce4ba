/*
 * Loads every animation frame for one playable character into memory and pairs each frame with a
 * coordinate pair. The constructor picks a character by id and decodes bitmaps through
 * Tools.createBitmapByStream from asset paths of the form player/<character>/<action>/<frame>. It
 * fills two jagged arrays of the same shape: img holds the pictures and frameOXY holds one Point
 * per frame. Callers read img[row][frame] and frameOXY[row][frame] with the same two indices. All
 * loading happens once, in the constructor; the class has no other methods, though both fields are
 * public and can be reassigned from outside.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Point;

import cx.tools.Tools;

/**
 * One instance holds the frames of one character only, so switching character means building a new
 * instance with another id.
 */
public class Res_Player {
	/**
	 * Indexed [action row][frame]. For ids 0 to 2 there are six rows, taken from the asset
	 * folders: 0 stand, 1 run, 2 die, 3 att1, 4 att2, 5 att3. Id 3 uses twelve rows, in two blocks
	 * of six with the same order. Rows have different lengths, so loop bounds must come from
	 * img[row].length and not from a shared constant.
	 */
	public Bitmap[][] img;
	/**
	 * Parallel to img: for every slot that holds a bitmap, frameOXY[row][frame] holds that frame's
	 * coordinate pair. Row counts always match img for each id. A caller that reads a frame should
	 * read the Point at the same indices.
	 */
	public Point[][] frameOXY;
	/**
	 * playerID selects the character: 0 swordman, 1 artillerywoman, 2 gunman, 3 wizard, going by
	 * the asset folders. Any other value matches no case, so both img and frameOXY stay null and
	 * the first access will throw a NullPointerException. Every frame is decoded eagerly here, so
	 * construction time and memory grow with the total frame count of the chosen character.
	 */
	public Res_Player(int playerID) {
		if(img!=null){
		img = null;
		}
		// Asks the VM to run a collection before a batch of new bitmaps is decoded. The VM is free
		// to ignore this request, so the call cannot promise that memory is available.
		System.gc();
		// Each case builds img first and frameOXY second. The breaks keep one character's arrays
		// from being overwritten by the next case.
		switch(playerID){
			// Swordman: the rows hold 3, 8, 1, 7, 21 and 8 frames. That is 48 bitmaps in all,
			// since 3+8+1+7+21+8 = 48.
			case 0:
				// The outer array has six row slots. Each row is allocated to its exact frame
				// count before it is filled, so row lengths carry the animation lengths.
				img = new Bitmap[6][];
				img[0] = new Bitmap[3];
				img[0][0]=Tools.createBitmapByStream("player/swordman/stand/0");
				img[0][1]=Tools.createBitmapByStream("player/swordman/stand/1");
				img[0][2]=Tools.createBitmapByStream("player/swordman/stand/2");

				// The run row has eight frames, and frameOXY[1] repeats the same pair for all
				// eight, so every frame of this loop uses one set of coordinates.
				img[1] = new Bitmap[8];
				img[1][0]=Tools.createBitmapByStream("player/swordman/run/0");
				img[1][1]=Tools.createBitmapByStream("player/swordman/run/1");
				img[1][2]=Tools.createBitmapByStream("player/swordman/run/2");
				img[1][3]=Tools.createBitmapByStream("player/swordman/run/3");
				img[1][4]=Tools.createBitmapByStream("player/swordman/run/4");
				img[1][5]=Tools.createBitmapByStream("player/swordman/run/5");
				img[1][6]=Tools.createBitmapByStream("player/swordman/run/6");
				img[1][7]=Tools.createBitmapByStream("player/swordman/run/7");

				// The die row has a single frame. Code that loops over it with modulo or clamping
				// ends up on index 0 every time.
				img[2] = new Bitmap[1];
				img[2][0]=Tools.createBitmapByStream("player/swordman/die/0");

				img[3] = new Bitmap[7];
				img[3][0]=Tools.createBitmapByStream("player/swordman/att1/0");
				img[3][1]=Tools.createBitmapByStream("player/swordman/att1/1");
				img[3][2]=Tools.createBitmapByStream("player/swordman/att1/2");
				img[3][3]=Tools.createBitmapByStream("player/swordman/att1/3");
				img[3][4]=Tools.createBitmapByStream("player/swordman/att1/4");
				img[3][5]=Tools.createBitmapByStream("player/swordman/att1/5");
				img[3][6]=Tools.createBitmapByStream("player/swordman/att1/6");

				// The att2 row is filled in a loop rather than one line per frame. The path suffix
				// is the loop index, so i = 0 loads player/swordman/att2/0 and i = 20 loads
				// player/swordman/att2/20, giving 21 frames.
				img[4] = new Bitmap[21];
				for(int i=0;i<21;i++){
				img[4][i]=Tools.createBitmapByStream("player/swordman/att2/"+i);
				}

				img[5] = new Bitmap[8];
				// Same loop pattern for att3: indices 0 to 7 give eight frames. This matches
				// frameOXY[5], which also has eight entries.
				for(int i=0;i<8;i++){
				img[5][i]=Tools.createBitmapByStream("player/swordman/att3/"+i);
				}
				// Built after all the bitmaps, with the same row count and row lengths. A frame
				// added to or removed from a row of img needs the same change in the matching
				// frameOXY row, or reads at that index will fail or pick up a wrong pair.
				frameOXY=new Point[6][];
				frameOXY[0] = new Point[3];
				frameOXY[0][0] = new Point(49,65);
				frameOXY[0][1] = new Point(49,65);
				frameOXY[0][2] = new Point(49,63);
				frameOXY[1] = new Point[8];
				frameOXY[1][0] = new Point(41,55);
				frameOXY[1][1] = new Point(41,55);
				frameOXY[1][2] = new Point(41,55);
				frameOXY[1][3] = new Point(41,55);
				frameOXY[1][4] = new Point(41,55);
				frameOXY[1][5] = new Point(41,55);
				frameOXY[1][6] = new Point(41,55);
				frameOXY[1][7] = new Point(41,55);
				frameOXY[2] = new Point[1];
				frameOXY[2][0] = new Point(33,70);
				frameOXY[3] = new Point[7];
				// The att1 pairs change from frame to frame, for example (54,62) at frame 0 and
				// (40,88) at frame 3. So each frame must use its own entry and not a per-row
				// value.
				frameOXY[3][0] = new Point(54,62);
				frameOXY[3][1] = new Point(48,62);
				frameOXY[3][2] = new Point(46,72);
				frameOXY[3][3] = new Point(40,88);
				frameOXY[3][4] = new Point(46,49);
				frameOXY[3][5] = new Point(47,48);
				frameOXY[3][6] = new Point(48,60);
				// Twenty-one entries, one for each frame loaded by the att2 loop. Indices 13 and
				// 14 share (40,69); otherwise the pairs differ between frames.
				frameOXY[4] = new Point[21];
				frameOXY[4][0] = new Point(47,57);
				frameOXY[4][1] = new Point(45,55);
				frameOXY[4][2] = new Point(16,103);
				frameOXY[4][3] = new Point(47,104);
				frameOXY[4][4] = new Point(50,96);
				frameOXY[4][5] = new Point(48,72);
				frameOXY[4][6] = new Point(39,88);
				frameOXY[4][7] = new Point(32,58);
				frameOXY[4][8] = new Point(44,65);
				frameOXY[4][9] = new Point(58,100);
				frameOXY[4][10] = new Point(6,88);
				frameOXY[4][11] = new Point(32,58);
				frameOXY[4][12] = new Point(9,63);
				frameOXY[4][13] = new Point(40,69);
				frameOXY[4][14] = new Point(40,69);
				frameOXY[4][15] = new Point(40,59);
				frameOXY[4][16] = new Point(41,72);
				frameOXY[4][17] = new Point(35,88);
				frameOXY[4][18] = new Point(41,49);
				frameOXY[4][19] = new Point(42,48);
				frameOXY[4][20] = new Point(43,60);

				// Eight entries pair with the eight att3 frames. Frames 2 to 7 keep x at 18 while
				// y changes.
				frameOXY[5] = new Point[8];
				frameOXY[5][0] = new Point(47,60);
				frameOXY[5][1] = new Point(49,64);
				frameOXY[5][2] = new Point(18,104);
				frameOXY[5][3] = new Point(18,93);
				frameOXY[5][4] = new Point(18,69);
				frameOXY[5][5] = new Point(18,69);
				frameOXY[5][6] = new Point(18,40);
				frameOXY[5][7] = new Point(18,48);
				break;
			// Artillerywoman: the rows hold 6, 6, 1, 10, 18 and 17 frames. That is 58 bitmaps in
			// all, since 6+6+1+10+18+17 = 58. Every frame is listed as its own line instead of
			// being loaded in a loop.
			case 1:
				// Same six-row layout as case 0, so a caller that indexes rows 0 to 5 works for
				// this character without change.
				img = new Bitmap[6][];
				img[0] = new Bitmap[6];
				img[0][0]=Tools.createBitmapByStream("player/artillerywoman/stand/0");
				img[0][1]=Tools.createBitmapByStream("player/artillerywoman/stand/1");
				img[0][2]=Tools.createBitmapByStream("player/artillerywoman/stand/2");
				img[0][3]=Tools.createBitmapByStream("player/artillerywoman/stand/3");
				img[0][4]=Tools.createBitmapByStream("player/artillerywoman/stand/4");
				img[0][5]=Tools.createBitmapByStream("player/artillerywoman/stand/5");

				img[1] = new Bitmap[6];
				img[1][0]=Tools.createBitmapByStream("player/artillerywoman/run/0");
				img[1][1]=Tools.createBitmapByStream("player/artillerywoman/run/1");
				img[1][2]=Tools.createBitmapByStream("player/artillerywoman/run/2");
				img[1][3]=Tools.createBitmapByStream("player/artillerywoman/run/3");
				img[1][4]=Tools.createBitmapByStream("player/artillerywoman/run/4");
				img[1][5]=Tools.createBitmapByStream("player/artillerywoman/run/5");
				img[2] = new Bitmap[1];
				img[2][0]=Tools.createBitmapByStream("player/artillerywoman/die/0");
	
				img[3] = new Bitmap[10];
				img[3][0]=Tools.createBitmapByStream("player/artillerywoman/att1/0");
				img[3][1]=Tools.createBitmapByStream("player/artillerywoman/att1/1");
				img[3][2]=Tools.createBitmapByStream("player/artillerywoman/att1/2");
				img[3][3]=Tools.createBitmapByStream("player/artillerywoman/att1/3");
				img[3][4]=Tools.createBitmapByStream("player/artillerywoman/att1/4");
				img[3][5]=Tools.createBitmapByStream("player/artillerywoman/att1/5");
				img[3][6]=Tools.createBitmapByStream("player/artillerywoman/att1/6");
				img[3][7]=Tools.createBitmapByStream("player/artillerywoman/att1/7");
				img[3][8]=Tools.createBitmapByStream("player/artillerywoman/att1/8");
				img[3][9]=Tools.createBitmapByStream("player/artillerywoman/att1/9");
	
				// The att2 row has eighteen frames, numbered 0 to 17 in the paths, paired with the
				// eighteen entries of frameOXY[4].
				img[4] = new Bitmap[18];
				img[4][0]=Tools.createBitmapByStream("player/artillerywoman/att2/0");
				img[4][1]=Tools.createBitmapByStream("player/artillerywoman/att2/1");
				img[4][2]=Tools.createBitmapByStream("player/artillerywoman/att2/2");
				img[4][3]=Tools.createBitmapByStream("player/artillerywoman/att2/3");
				img[4][4]=Tools.createBitmapByStream("player/artillerywoman/att2/4");
				img[4][5]=Tools.createBitmapByStream("player/artillerywoman/att2/5");
				img[4][6]=Tools.createBitmapByStream("player/artillerywoman/att2/6");
				img[4][7]=Tools.createBitmapByStream("player/artillerywoman/att2/7");
				img[4][8]=Tools.createBitmapByStream("player/artillerywoman/att2/8");
				img[4][9]=Tools.createBitmapByStream("player/artillerywoman/att2/9");
				img[4][10]=Tools.createBitmapByStream("player/artillerywoman/att2/10");
				img[4][11]=Tools.createBitmapByStream("player/artillerywoman/att2/11");
				img[4][12]=Tools.createBitmapByStream("player/artillerywoman/att2/12");
				img[4][13]=Tools.createBitmapByStream("player/artillerywoman/att2/13");
				img[4][14]=Tools.createBitmapByStream("player/artillerywoman/att2/14");
				img[4][15]=Tools.createBitmapByStream("player/artillerywoman/att2/15");
				img[4][16]=Tools.createBitmapByStream("player/artillerywoman/att2/16");
				img[4][17]=Tools.createBitmapByStream("player/artillerywoman/att2/17");
	
				img[5] = new Bitmap[17];
				img[5][0]=Tools.createBitmapByStream("player/artillerywoman/att3/0");
				img[5][1]=Tools.createBitmapByStream("player/artillerywoman/att3/1");
				img[5][2]=Tools.createBitmapByStream("player/artillerywoman/att3/2");
				img[5][3]=Tools.createBitmapByStream("player/artillerywoman/att3/3");
				img[5][4]=Tools.createBitmapByStream("player/artillerywoman/att3/4");
				img[5][5]=Tools.createBitmapByStream("player/artillerywoman/att3/5");
				img[5][6]=Tools.createBitmapByStream("player/artillerywoman/att3/6");
				img[5][7]=Tools.createBitmapByStream("player/artillerywoman/att3/7");
				img[5][8]=Tools.createBitmapByStream("player/artillerywoman/att3/8");
				img[5][9]=Tools.createBitmapByStream("player/artillerywoman/att3/9");
				img[5][10]=Tools.createBitmapByStream("player/artillerywoman/att3/10");
				img[5][11]=Tools.createBitmapByStream("player/artillerywoman/att3/11");
				img[5][12]=Tools.createBitmapByStream("player/artillerywoman/att3/12");
				img[5][13]=Tools.createBitmapByStream("player/artillerywoman/att3/13");
				img[5][14]=Tools.createBitmapByStream("player/artillerywoman/att3/14");
				img[5][15]=Tools.createBitmapByStream("player/artillerywoman/att3/15");
				img[5][16]=Tools.createBitmapByStream("player/artillerywoman/att3/16");
				
				// Replaces any earlier value with a fresh six-row array. Each row length is set to
				// match the img row built above: 6, 6, 1, 10, 18, 17.
				frameOXY=new Point[6][];
				frameOXY[0] = new Point[6];
				frameOXY[0][0] = new Point(20,78);
				frameOXY[0][1] = new Point(19,78);
				frameOXY[0][2] = new Point(20,75);
				frameOXY[0][3] = new Point(21,77);
				frameOXY[0][4] = new Point(22,78);
				frameOXY[0][5] = new Point(20,78);
					
				// The run pairs vary between frames, from (39,67) to (47,65). So the six run
				// frames do not share one set of coordinates, unlike the swordman's run.
				frameOXY[1] = new Point[6];
				frameOXY[1][0] = new Point(47,65);
				frameOXY[1][1] = new Point(43,61);
				frameOXY[1][2] = new Point(39,67);
				frameOXY[1][3] = new Point(40,65);
				frameOXY[1][4] = new Point(45,61);
				frameOXY[1][5] = new Point(41,67);
	
				frameOXY[2] = new Point[1];
				frameOXY[2][0] = new Point(34,68);

				frameOXY[3] = new Point[10];
				frameOXY[3][0] = new Point(37,77);
				frameOXY[3][1] = new Point(38,82);
				frameOXY[3][2] = new Point(30,91);
				frameOXY[3][3] = new Point(37,91);
				frameOXY[3][4] = new Point(26,85);
				frameOXY[3][5] = new Point(16,96);
				frameOXY[3][6] = new Point(16,96);
				frameOXY[3][7] = new Point(23,91);
				frameOXY[3][8] = new Point(16,60);
				frameOXY[3][9] = new Point(18,77);
		
				// In most att2 entries y stays at 74 while x changes. The first and last entries
				// are both (21,75), so the row ends on the same pair it starts with.
				frameOXY[4] = new Point[18];
				frameOXY[4][0] = new Point(21,75);
				frameOXY[4][1] = new Point(20,74);
				frameOXY[4][2] = new Point(20,74);
				frameOXY[4][3] = new Point(19,74);
				frameOXY[4][4] = new Point(19,74);
				frameOXY[4][5] = new Point(19,74);
				frameOXY[4][6] = new Point(19,74);
				frameOXY[4][7] = new Point(18,74);
				frameOXY[4][8] = new Point(27,74);
				frameOXY[4][9] = new Point(36,74);
				frameOXY[4][10] = new Point(28,74);
				frameOXY[4][11] = new Point(20,74);
				frameOXY[4][12] = new Point(19,74);
				frameOXY[4][13] = new Point(19,74);
				frameOXY[4][14] = new Point(19,74);
				frameOXY[4][15] = new Point(19,74);
				frameOXY[4][16] = new Point(19,74);
				frameOXY[4][17] = new Point(21, 75);
	
				// Seventeen entries for the seventeen att3 frames. Entries 0 and 16, (23,79) and
				// (22,79), are close, as are entries 1 and 15, (28,81) and (27,81).
				frameOXY[5] = new Point[17];
				frameOXY[5][0] = new Point(23,79);
				frameOXY[5][1] = new Point(28,81);
				frameOXY[5][2] = new Point(30,83);
				frameOXY[5][3] = new Point(30,83);
				frameOXY[5][4] = new Point(30,83);
				frameOXY[5][5] = new Point(29,83);
				frameOXY[5][6] = new Point(38,83);
				frameOXY[5][7] = new Point(43,83);
				frameOXY[5][8] = new Point(40,83);
				frameOXY[5][9] = new Point(41,83);
				frameOXY[5][10] = new Point(31,83);
				frameOXY[5][11] = new Point(30,83);
				frameOXY[5][12] = new Point(30,83);
				frameOXY[5][13] = new Point(30,83);
				frameOXY[5][14] = new Point(29,83);
				frameOXY[5][15] = new Point(27,81);
				frameOXY[5][16] = new Point(22,79);
				break;
			// Gunman: img gets the same six-row layout. The row sizes allocated are 5, 6, 1, 7, 5
			// and 10.
			case 2:
				img = new Bitmap[6][];
				img[0] = new Bitmap[5];
				img[0][0]=Tools.createBitmapByStream("player/gunman/stand/0");
				img[0][1]=Tools.createBitmapByStream("player/gunman/stand/1");
				img[0][2]=Tools.createBitmapByStream("player/gunman/stand/2");
				img[0][3]=Tools.createBitmapByStream("player/gunman/stand/3");
				img[0][4]=Tools.createBitmapByStream("player/gunman/stand/4");
			
				img[1] = new Bitmap[6];
				img[1][0]=Tools.createBitmapByStream("player/gunman/run/0");
				img[1][1]=Tools.createBitmapByStream("player/gunman/run/1");
				img[1][2]=Tools.createBitmapByStream("player/gunman/run/2");
				img[1][3]=Tools.createBitmapByStream("player/gunman/run/3");
				img[1][4]=Tools.createBitmapByStream("player/gunman/run/4");
				img[1][5]=Tools.createBitmapByStream("player/gunman/run/5");
				
				img[2] = new Bitmap[1];
				img[2][0]=Tools.createBitmapByStream("player/gunman/die/0");
				
				// Seven att1 frames, paired with the seven entries of frameOXY[3].
				img[3] = new Bitmap[7];
				img[3][0]=Tools.createBitmapByStream("player/gunman/att1/0");
				img[3][1]=Tools.createBitmapByStream("player/gunman/att1/1");
				img[3][2]=Tools.createBitmapByStream("player/gunman/att1/2");
				img[3][3]=Tools.createBitmapByStream("player/gunman/att1/3");
				img[3][4]=Tools.createBitmapByStream("player/gunman/att1/4");
				img[3][5]=Tools.createBitmapByStream("player/gunman/att1/5");
				img[3][6]=Tools.createBitmapByStream("player/gunman/att1/6");
				
				// Five att2 frames, numbered 0 to 4 in the paths. frameOXY[4] also has five
				// entries, and its first two, (35,92) and (27,85), are the same as the first two
				// of frameOXY[3].
				img[4] = new Bitmap[5];
				img[4][0]=Tools.createBitmapByStream("player/gunman/att2/0");
				img[4][1]=Tools.createBitmapByStream("player/gunman/att2/1");
				img[4][2]=Tools.createBitmapByStream("player/gunman/att2/2");
				img[4][3]=Tools.createBitmapByStream("player/gunman/att2/3");
				img[4][4]=Tools.createBitmapByStream("player/gunman/att2/4");
				
				img[5] = new Bitmap[10];
				img[5][0]=Tools.createBitmapByStream("player/gunman/att3/0");
				img[5][1]=Tools.createBitmapByStream("player/gunman/att3/1");
				img[5][2]=Tools.createBitmapByStream("player/gunman/att3/2");
				img[5][3]=Tools.createBitmapByStream("player/gunman/att3/3");
				img[5][4]=Tools.createBitmapByStream("player/gunman/att3/4");
				img[5][5]=Tools.createBitmapByStream("player/gunman/att3/5");
				img[5][6]=Tools.createBitmapByStream("player/gunman/att3/6");
				img[5][7]=Tools.createBitmapByStream("player/gunman/att3/7");
	
				// Built with six rows. Each row is allocated to the same length as the matching
				// img row, so the two arrays keep the same shape.
				frameOXY=new Point[6][];
				frameOXY[0] = new Point[5];
				frameOXY[0][0] = new Point(39,96);
				frameOXY[0][1] = new Point(38,96);
				frameOXY[0][2] = new Point(37,96);
				frameOXY[0][3] = new Point(34,96);
				frameOXY[0][4] = new Point(37,96);
	
				frameOXY[1] = new Point[6];
				frameOXY[1][0] = new Point(26,93);
				frameOXY[1][1] = new Point(30,92);
				frameOXY[1][2] = new Point(35,93);
				frameOXY[1][3] = new Point(35,91);
				frameOXY[1][4] = new Point(32,92);
				frameOXY[1][5] = new Point(30,93);
				
				frameOXY[2] = new Point[1];
				frameOXY[2][0] = new Point(35,83);
	
				frameOXY[3] = new Point[7];
				frameOXY[3][0] = new Point(35,92);
				frameOXY[3][1] = new Point(27,85);
				frameOXY[3][2] = new Point(25,91);
				frameOXY[3][3] = new Point(27,91);
				frameOXY[3][4] = new Point(27,92);
				frameOXY[3][5] = new Point(28,94);
				frameOXY[3][6] = new Point(30,92);
					
				// Five entries, matching the five att2 bitmaps loaded above.
				frameOXY[4] = new Point[5];
				frameOXY[4][0] = new Point(35,92);
				frameOXY[4][1] = new Point(27,85);
				frameOXY[4][2] = new Point(34,95);
				frameOXY[4][3] = new Point(37,95);
				frameOXY[4][4] = new Point(37,95);
			
				frameOXY[5] = new Point[10];
				frameOXY[5][0] = new Point(26,94);
				frameOXY[5][1] = new Point(44,94);
				frameOXY[5][2] = new Point(29,94);
				frameOXY[5][3] = new Point(43,91);
				frameOXY[5][4] = new Point(44,96);
				frameOXY[5][5] = new Point(40,93);
				frameOXY[5][6] = new Point(33,95);
				frameOXY[5][7] = new Point(33,95);
				break;
			// Wizard: two full sets of six action rows. Rows 0 to 5 come from the wizard/0 folders
			// and rows 6 to 11 from the wizard/1 folders. The same action in the second set is at
			// row + 6; for example, stand is row 0 in the first set and row 6 in the second.
			case 3:
				// Twelve rows instead of six. Code that assumes img.length == 6 would miss the
				// second set, and code that picks a set by offset needs this layout.
				img = new Bitmap[12][];
				img[0] = new Bitmap[3];
				// The path has an extra level, player/wizard/0/..., that the other characters
				// lack. It separates the two frame sets loaded for this id.
				img[0][0]=Tools.createBitmapByStream("player/wizard/0/stand/0");
				img[0][1]=Tools.createBitmapByStream("player/wizard/0/stand/1");
				img[0][2]=Tools.createBitmapByStream("player/wizard/0/stand/2");
				
				img[1] = new Bitmap[2];
				img[1][0]=Tools.createBitmapByStream("player/wizard/0/run/0");
				img[1][1]=Tools.createBitmapByStream("player/wizard/0/run/1");
			
				img[2] = new Bitmap[1];
				img[2][0]=Tools.createBitmapByStream("player/wizard/0/die/0");
				
				img[3] = new Bitmap[4];
				img[3][0]=Tools.createBitmapByStream("player/wizard/0/att1/0");
				img[3][1]=Tools.createBitmapByStream("player/wizard/0/att1/1");
				img[3][2]=Tools.createBitmapByStream("player/wizard/0/att1/2");
				// This is the fourth slot of the att1 row, so it is paired with frameOXY[3][3],
				// which is (46,110).
				img[3][3]=Tools.createBitmapByStream("player/wizard/0/att1/7");
				
				img[4] = new Bitmap[3];
				img[4][0]=Tools.createBitmapByStream("player/wizard/0/att2/0");
				img[4][1]=Tools.createBitmapByStream("player/wizard/0/att2/1");
				img[4][2]=Tools.createBitmapByStream("player/wizard/0/att2/2");
			
				img[5] = new Bitmap[3];
				img[5][0]=Tools.createBitmapByStream("player/wizard/0/att3/0");
				img[5][1]=Tools.createBitmapByStream("player/wizard/0/att3/1");
				img[5][2]=Tools.createBitmapByStream("player/wizard/0/att3/2");

				// Start of the second set, read from player/wizard/1. It mirrors rows 0 to 5:
				// stand, run, die, att1, att2, att3.
				img[6] = new Bitmap[4];
				img[6][0]=Tools.createBitmapByStream("player/wizard/1/stand/0");
				img[6][1]=Tools.createBitmapByStream("player/wizard/1/stand/1");
				img[6][2]=Tools.createBitmapByStream("player/wizard/1/stand/2");
				img[6][3]=Tools.createBitmapByStream("player/wizard/1/stand/3");
				
				img[7] = new Bitmap[2];
				img[7][0]=Tools.createBitmapByStream("player/wizard/1/run/0");
				img[7][1]=Tools.createBitmapByStream("player/wizard/1/run/1");
			
				img[8] = new Bitmap[1];
				img[8][0]=Tools.createBitmapByStream("player/wizard/1/die/0");
				
				img[9] = new Bitmap[5];
				img[9][0]=Tools.createBitmapByStream("player/wizard/1/att1/0");
				img[9][1]=Tools.createBitmapByStream("player/wizard/1/att1/1");
				img[9][2]=Tools.createBitmapByStream("player/wizard/1/att1/2");
				img[9][3]=Tools.createBitmapByStream("player/wizard/1/att1/3");
				img[9][4]=Tools.createBitmapByStream("player/wizard/1/att1/4");
				
				img[10] = new Bitmap[6];
				img[10][0]=Tools.createBitmapByStream("player/wizard/1/att2/0");
				img[10][1]=Tools.createBitmapByStream("player/wizard/1/att2/1");
				img[10][2]=Tools.createBitmapByStream("player/wizard/1/att2/2");
			
				img[11] = new Bitmap[7];
				img[11][0]=Tools.createBitmapByStream("player/wizard/1/att3/0");
				img[11][1]=Tools.createBitmapByStream("player/wizard/1/att3/1");
				img[11][2]=Tools.createBitmapByStream("player/wizard/1/att3/2");
				img[11][3]=Tools.createBitmapByStream("player/wizard/1/att3/3");
				img[11][4]=Tools.createBitmapByStream("player/wizard/1/att3/4");
				img[11][5]=Tools.createBitmapByStream("player/wizard/1/att3/5");
				img[11][6]=Tools.createBitmapByStream("player/wizard/1/att3/6");
				
				// Twelve rows, in the same two-block order as img. Rows 0 to 5 hold pairs for the
				// wizard/0 frames and rows 6 to 11 hold pairs for the wizard/1 frames.
				frameOXY=new Point[12][];
				frameOXY[0] = new Point[3];
				frameOXY[0][0] = new Point(46,115);
				frameOXY[0][1] = new Point(46,113);
				frameOXY[0][2] = new Point(46,115);
				
				frameOXY[1] = new Point[2];
				frameOXY[1][0] = new Point(36,110);
				frameOXY[1][1] = new Point(38,109);
				
				frameOXY[2] = new Point[1];
				frameOXY[2][0] = new Point(46,115);
				
				// Four entries for the four att1 frames. Entries 1 and 2 are both (74,150), while
				// entries 0 and 3 are (46,118) and (46,110).
				frameOXY[3] = new Point[4];
				frameOXY[3][0] = new Point(46,118);
				frameOXY[3][1] = new Point(74,150);
				frameOXY[3][2] = new Point(74,150);
				frameOXY[3][3] = new Point(46,110);
				
				frameOXY[4] = new Point[3];
				frameOXY[4][0] = new Point(46,118);
				frameOXY[4][1] = new Point(71,140);
				frameOXY[4][2] = new Point(8,87);
				
				frameOXY[5] = new Point[3];
				frameOXY[5][0] = new Point(46,118);
				frameOXY[5][1] = new Point(70,129);
				frameOXY[5][2] = new Point(70,129);
				
				// All four stand entries in the second set are (28,82), and the single die entry
				// at row 8 is (28,82) too.
				frameOXY[6] = new Point[4];
				frameOXY[6][0] = new Point(28,82);
				frameOXY[6][1] = new Point(28,82);
				frameOXY[6][2] = new Point(28,82);
				frameOXY[6][3] = new Point(28,82);
				
				frameOXY[7] = new Point[2];
				frameOXY[7][0] = new Point(34,55);
				frameOXY[7][1] = new Point(34,55);
				
				frameOXY[8] = new Point[1];
				frameOXY[8][0] = new Point(28,82);
				
				// Five entries for the five att1 frames of the second set. The first three have x
				// at 78 and y rising by one: 78, 79, 80.
				frameOXY[9] = new Point[5];
				frameOXY[9][0] = new Point(78,78);
				frameOXY[9][1] = new Point(78,79);
				frameOXY[9][2] = new Point(78,80);
				frameOXY[9][3] = new Point(28,55);
				frameOXY[9][4] = new Point(34,55);
				
				frameOXY[10] = new Point[6];
				frameOXY[10][0] = new Point(78,78);
				frameOXY[10][1] = new Point(78,79);
				frameOXY[10][2] = new Point(78,80);
				
				// Seven entries for the seven att3 frames of the second set. They stay within one
				// unit of (40,68) or (40,69).
				frameOXY[11] = new Point[7];
				frameOXY[11][0] = new Point(40,68);
				frameOXY[11][1] = new Point(40,68);
				frameOXY[11][2] = new Point(40,69);
				frameOXY[11][3] = new Point(39,69);
				frameOXY[11][4] = new Point(39,69);
				frameOXY[11][5] = new Point(41,69);
				frameOXY[11][6] = new Point(40,69);
				
				// Ends the last case. Any id other than 0 to 3 falls through the switch with
				// nothing assigned, so both fields stay null.
				break;
				
		}
	}
	
	
	
	
	

}
