/*
 * Loads sprite frames for four units into a jagged Bitmap array indexed by unit, then action row,
 * then frame, and builds a Point array with the same indexing so that each frame has one Point.
 * All the loading happens in the constructor, so creating an instance performs every image load at
 * once, and the public fields are ready as soon as it returns. Action rows mostly follow the asset
 * folders: 0 stand, 1 run, 2 die, 3 att1, and for unit 3 also 4 att2. Each path has the form
 * npc/unit folder/action folder/frame number, and each innermost array's length is that
 * animation's frame count.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Point;

import cx.tools.Tools;

/**
 * Holds the loaded frames for one group of units and has no methods other than the constructor, so
 * callers read the two arrays directly.
 */
public class Res_UnitTwo {
	/**
	 * Indexed as img[unit][action][frame]; the rows are sized one by one, so row lengths differ
	 * between units and actions, and callers must check the inner length rather than assume a
	 * fixed frame count.
	 */
	public Bitmap img[][][];//为图片赋变量
	/**
	 * Uses the same unit, action and frame indices as img, giving one Point per frame; for
	 * example, frameOXY[1][3][2] is (36, 47) and belongs to img[1][3][2].
	 */
	public Point frameOXY[][][];

	/**
	 * Builds both arrays in a fixed order: for each unit, the image rows first and then the Point
	 * rows, so nothing is usable until the constructor finishes.
	 */
	public Res_UnitTwo() {
		if (img != null) {
			img = null;
		}
		// Asks the VM to run a collection before the many bitmap loads below; this is only a
		// request and may do nothing.
		System.gc();
		// Only the outer unit level is sized here; each unit's action and frame levels are created
		// below with their own lengths.
		img = new Bitmap[4][][];
		frameOXY = new Point[4][][];
		
						// Unit 0 (catapult folder) has four action rows.
						img[0] = new Bitmap[4][];
						img[0][0] = new Bitmap[1];
						// The stand row for unit 0 holds a single frame, so that animation is
						// effectively static.
						img[0][0][0] = Tools.createBitmapByStream("npc/catapult/stand/0");
						img[0][1] = new Bitmap[4];
						img[0][1][0] = Tools.createBitmapByStream("npc/catapult/run/0");
						img[0][1][1] = Tools.createBitmapByStream("npc/catapult/run/1");
						img[0][1][2] = Tools.createBitmapByStream("npc/catapult/run/2");
						img[0][1][3] = Tools.createBitmapByStream("npc/catapult/run/3");
						// Row 2 for unit 0 loads the stand image again instead of a die folder, so
						// a caller asking for row 2 gets the standing picture.
						img[0][2] = new Bitmap[1];
						img[0][2][0] = Tools.createBitmapByStream("npc/catapult/stand/0");
						// Unit 0's att1 animation has nine frames, numbered 0 to 8 in the asset
						// folder.
						img[0][3] = new Bitmap[9];
						img[0][3][0] = Tools.createBitmapByStream("npc/catapult/att1/0");
						img[0][3][1] = Tools.createBitmapByStream("npc/catapult/att1/1");
						img[0][3][2] = Tools.createBitmapByStream("npc/catapult/att1/2");
						img[0][3][3] = Tools.createBitmapByStream("npc/catapult/att1/3");
						img[0][3][4] = Tools.createBitmapByStream("npc/catapult/att1/4");
						img[0][3][5] = Tools.createBitmapByStream("npc/catapult/att1/5");
						img[0][3][6] = Tools.createBitmapByStream("npc/catapult/att1/6");
						img[0][3][7] = Tools.createBitmapByStream("npc/catapult/att1/7");
						img[0][3][8] = Tools.createBitmapByStream("npc/catapult/att1/8");
						// Unit 0's Points mirror the image rows: 1, 4, 1 and 9 entries.
						frameOXY[0] = new Point[4][];
						frameOXY[0][0] = new Point[1];
						frameOXY[0][0][0] = new Point(60, 93);
						frameOXY[0][1] = new Point[4];
						frameOXY[0][1][0] = new Point(60, 93);
						frameOXY[0][1][1] = new Point(60, 93);
						frameOXY[0][1][2] = new Point(60, 93);
						frameOXY[0][1][3] = new Point(60, 93);
						frameOXY[0][2] = new Point[1];
						frameOXY[0][2][0] = new Point(60, 93);
						// Every att1 frame for unit 0 uses (80, 106), while its stand and run
						// frames use (60, 93), so the Point changes when the action switches to
						// row 3.
						frameOXY[0][3] = new Point[9];
						frameOXY[0][3][0] = new Point(80, 106);
						frameOXY[0][3][1] = new Point(80, 106);
						frameOXY[0][3][2] = new Point(80, 106);
						frameOXY[0][3][3] = new Point(80, 106);
						frameOXY[0][3][4] = new Point(80, 106);
						frameOXY[0][3][5] = new Point(80, 106);
						frameOXY[0][3][6] = new Point(80, 106);
						frameOXY[0][3][7] = new Point(80, 106);
						frameOXY[0][3][8] = new Point(80, 106);
						// Unit 1 (smalldeath folder) has four action rows.
						img[1] = new Bitmap[4][];
						img[1][0] = new Bitmap[3];
						img[1][0][0] = Tools.createBitmapByStream("npc/smalldeath/stand/0");
						img[1][0][1] = Tools.createBitmapByStream("npc/smalldeath/stand/1");
						img[1][0][2] = Tools.createBitmapByStream("npc/smalldeath/stand/2");
						// Row 1 for unit 1 reloads the three stand frames instead of a run folder,
						// so its run row looks the same as its stand row.
						img[1][1] = new Bitmap[3];
						img[1][1][0] = Tools.createBitmapByStream("npc/smalldeath/stand/0");
						img[1][1][1] = Tools.createBitmapByStream("npc/smalldeath/stand/1");
						img[1][1][2] = Tools.createBitmapByStream("npc/smalldeath/stand/2");
						// Unit 1's die row is a single frame from the die folder.
						img[1][2] = new Bitmap[1];
						img[1][2][0] = Tools.createBitmapByStream("npc/smalldeath/die/0");
						img[1][3] = new Bitmap[5];
						img[1][3][0] = Tools.createBitmapByStream("npc/smalldeath/att1/0");
						img[1][3][1] = Tools.createBitmapByStream("npc/smalldeath/att1/1");
						img[1][3][2] = Tools.createBitmapByStream("npc/smalldeath/att1/2");
						img[1][3][3] = Tools.createBitmapByStream("npc/smalldeath/att1/3");
						img[1][3][4] = Tools.createBitmapByStream("npc/smalldeath/att1/4");
						// Unit 1's Point rows have 3, 3, 1 and 5 entries, matching its image rows;
						// rows 0 and 1 repeat the same three Points, just as they repeat the same
						// images.
						frameOXY[1] = new Point[4][];
						frameOXY[1][0] = new Point[3];
						frameOXY[1][0][0] = new Point(27, 48);
						frameOXY[1][0][1] = new Point(27, 47);
						frameOXY[1][0][2] = new Point(27, 46);
						frameOXY[1][1] = new Point[3];
						frameOXY[1][1][0] = new Point(27, 48);
						frameOXY[1][1][1] = new Point(27, 47);
						frameOXY[1][1][2] = new Point(27, 46);
						frameOXY[1][2] = new Point[1];
						frameOXY[1][2][0] = new Point(24, 41);
						// Each of the five att1 Points for unit 1 is different, ranging from x 20
						// to 36 and y 39 to 56 across the frames.
						frameOXY[1][3] = new Point[5];
						frameOXY[1][3][0] = new Point(25, 54);
						frameOXY[1][3][1] = new Point(34, 56);
						frameOXY[1][3][2] = new Point(36, 47);
						frameOXY[1][3][3] = new Point(35, 39);
						frameOXY[1][3][4] = new Point(20, 40);
						// Unit 2 (seaspirit folder) has image rows 0 to 3: six stand frames, eight
						// run frames, one die frame and ten att1 frames.
						img[2] = new Bitmap[5][];
						img[2][0] = new Bitmap[6];
						img[2][0][0] = Tools.createBitmapByStream("npc/seaspirit/stand/0");
						img[2][0][1] = Tools.createBitmapByStream("npc/seaspirit/stand/1");
						img[2][0][2] = Tools.createBitmapByStream("npc/seaspirit/stand/2");
						img[2][0][3] = Tools.createBitmapByStream("npc/seaspirit/stand/3");
						img[2][0][4] = Tools.createBitmapByStream("npc/seaspirit/stand/4");
						img[2][0][5] = Tools.createBitmapByStream("npc/seaspirit/stand/5");
						// The run row has eight frames, the longest non-attack row in this class.
						img[2][1] = new Bitmap[8];
						img[2][1][0] = Tools.createBitmapByStream("npc/seaspirit/run/0");
						img[2][1][1] = Tools.createBitmapByStream("npc/seaspirit/run/1");
						img[2][1][2] = Tools.createBitmapByStream("npc/seaspirit/run/2");
						img[2][1][3] = Tools.createBitmapByStream("npc/seaspirit/run/3");
						img[2][1][4] = Tools.createBitmapByStream("npc/seaspirit/run/4");
						img[2][1][5] = Tools.createBitmapByStream("npc/seaspirit/run/5");
						img[2][1][6] = Tools.createBitmapByStream("npc/seaspirit/run/6");
						img[2][1][7] = Tools.createBitmapByStream("npc/seaspirit/run/7");
						img[2][2] = new Bitmap[1];
						img[2][2][0] = Tools.createBitmapByStream("npc/seaspirit/die/0");
						img[2][3] = new Bitmap[10];
						img[2][3][0] = Tools.createBitmapByStream("npc/seaspirit/att1/0");
						img[2][3][1] = Tools.createBitmapByStream("npc/seaspirit/att1/1");
						img[2][3][2] = Tools.createBitmapByStream("npc/seaspirit/att1/2");
						img[2][3][3] = Tools.createBitmapByStream("npc/seaspirit/att1/3");
						img[2][3][4] = Tools.createBitmapByStream("npc/seaspirit/att1/4");
						img[2][3][5] = Tools.createBitmapByStream("npc/seaspirit/att1/5");
						img[2][3][6] = Tools.createBitmapByStream("npc/seaspirit/att1/6");
						img[2][3][7] = Tools.createBitmapByStream("npc/seaspirit/att1/7");
						img[2][3][8] = Tools.createBitmapByStream("npc/seaspirit/att1/8");
						img[2][3][9] = Tools.createBitmapByStream("npc/seaspirit/att1/9");
						// Unit 2's Point array is created with five action rows, and rows 0 to 3
						// line up one-to-one with the image rows by length.
						frameOXY[2] = new Point[5][];
						frameOXY[2][0] = new Point[6];
						frameOXY[2][0][0] = new Point(12, 39);
						frameOXY[2][0][1] = new Point(15, 40);
						frameOXY[2][0][2] = new Point(13, 40);
						frameOXY[2][0][3] = new Point(11, 40);
						frameOXY[2][0][4] = new Point(10, 39);
						frameOXY[2][0][5] = new Point(10, 39);
						frameOXY[2][1] = new Point[8];
						frameOXY[2][1][0] = new Point(13, 36);
						frameOXY[2][1][1] = new Point(13, 38);
						frameOXY[2][1][2] = new Point(10, 38);
						frameOXY[2][1][3] = new Point(10, 35);
						frameOXY[2][1][4] = new Point(12, 36);
						frameOXY[2][1][5] = new Point(12, 38);
						frameOXY[2][1][6] = new Point(10, 38);
						frameOXY[2][1][7] = new Point(12, 37);
						frameOXY[2][2] = new Point[1];
						frameOXY[2][2][0] = new Point(16, 34);
						// Ten Points match the ten att1 frames loaded above.
						frameOXY[2][3] = new Point[10];
						frameOXY[2][3][0] = new Point(18, 38);
						frameOXY[2][3][1] = new Point(23, 37);
						frameOXY[2][3][2] = new Point(22, 36);
						frameOXY[2][3][3] = new Point(21, 35);
						frameOXY[2][3][4] = new Point(11, 40);
						frameOXY[2][3][5] = new Point(11, 40);
						frameOXY[2][3][6] = new Point(15, 39);
						frameOXY[2][3][7] = new Point(15, 37);
						frameOXY[2][3][8] = new Point(15, 37);
						frameOXY[2][3][9] = new Point(10, 38);
						// Row 4 holds eight Points.
						frameOXY[2][4] = new Point[8];
						frameOXY[2][4][0] = new Point(16, 38);
						frameOXY[2][4][1] = new Point(16, 38);
						frameOXY[2][4][2] = new Point(14, 38);
						frameOXY[2][4][3] = new Point(13, 36);
						frameOXY[2][4][4] = new Point(14, 37);
						frameOXY[2][4][5] = new Point(19, 37);
						frameOXY[2][4][6] = new Point(13, 37);
						frameOXY[2][4][7] = new Point(11, 37);
						// Unit 3 (ninjia folder) is the only unit with a fifth image row, holding
						// a second attack (att2).
						img[3] = new Bitmap[5][];
						img[3][0] = new Bitmap[4];
						img[3][0][0] = Tools.createBitmapByStream("npc/ninjia/stand/0");
						img[3][0][1] = Tools.createBitmapByStream("npc/ninjia/stand/1");
						img[3][0][2] = Tools.createBitmapByStream("npc/ninjia/stand/2");
						img[3][0][3] = Tools.createBitmapByStream("npc/ninjia/stand/3");
						img[3][1] = new Bitmap[6];
						img[3][1][0] = Tools.createBitmapByStream("npc/ninjia/run/0");
						img[3][1][1] = Tools.createBitmapByStream("npc/ninjia/run/1");
						img[3][1][2] = Tools.createBitmapByStream("npc/ninjia/run/2");
						img[3][1][3] = Tools.createBitmapByStream("npc/ninjia/run/3");
						img[3][1][4] = Tools.createBitmapByStream("npc/ninjia/run/4");
						img[3][1][5] = Tools.createBitmapByStream("npc/ninjia/run/5");
						// Unit 3's die row is one frame, like units 1 and 2.
						img[3][2] = new Bitmap[1];
						img[3][2][0] = Tools.createBitmapByStream("npc/ninjia/die/0");
						img[3][3] = new Bitmap[4];
						img[3][3][0] = Tools.createBitmapByStream("npc/ninjia/att1/0");
						img[3][3][1] = Tools.createBitmapByStream("npc/ninjia/att1/1");
						img[3][3][2] = Tools.createBitmapByStream("npc/ninjia/att1/2");
						img[3][3][3] = Tools.createBitmapByStream("npc/ninjia/att1/3");
						// The att2 row has ten frames, numbered 0 to 9 in its folder, compared
						// with four frames for att1.
						img[3][4] = new Bitmap[10];
						img[3][4][0] = Tools.createBitmapByStream("npc/ninjia/att2/0");
						img[3][4][1] = Tools.createBitmapByStream("npc/ninjia/att2/1");
						img[3][4][2] = Tools.createBitmapByStream("npc/ninjia/att2/2");
						img[3][4][3] = Tools.createBitmapByStream("npc/ninjia/att2/3");
						img[3][4][4] = Tools.createBitmapByStream("npc/ninjia/att2/4");
						img[3][4][5] = Tools.createBitmapByStream("npc/ninjia/att2/5");
						img[3][4][6] = Tools.createBitmapByStream("npc/ninjia/att2/6");
						img[3][4][7] = Tools.createBitmapByStream("npc/ninjia/att2/7");
						img[3][4][8] = Tools.createBitmapByStream("npc/ninjia/att2/8");
						img[3][4][9] = Tools.createBitmapByStream("npc/ninjia/att2/9");
						// Unit 3's Point rows have 4, 6, 1, 4 and 10 entries, matching each of its
						// five image rows.
						frameOXY[3] = new Point[5][];
						frameOXY[3][0] = new Point[4];
						frameOXY[3][0][0] = new Point(13, 46);
						frameOXY[3][0][1] = new Point(13, 47);
						frameOXY[3][0][2] = new Point(13, 46);
						frameOXY[3][0][3] = new Point(15, 44);
						frameOXY[3][1] = new Point[6];
						frameOXY[3][1][0] = new Point(16, 37);
						frameOXY[3][1][1] = new Point(16, 37);
						frameOXY[3][1][2] = new Point(16, 37);
						frameOXY[3][1][3] = new Point(16, 38);
						frameOXY[3][1][4] = new Point(16, 37);
						frameOXY[3][1][5] = new Point(16, 35);
						frameOXY[3][2] = new Point[1];
						frameOXY[3][2][0] = new Point(15, 47);
						frameOXY[3][3] = new Point[4];
						// Frame 0 of att1 uses (9, 50), while frames 1 to 3 use x values near 35
						// to 40.
						frameOXY[3][3][0] = new Point(9, 50);
						frameOXY[3][3][1] = new Point(35, 46);
						frameOXY[3][3][2] = new Point(40, 46);
						frameOXY[3][3][3] = new Point(39, 46);
						// The ten att2 Points pair with att2 frames 0 to 9; frames 0 and 6 both
						// use (13, 46), the same value as stand frame 0.
						frameOXY[3][4] = new Point[10];
						frameOXY[3][4][0] = new Point(13, 46);
						frameOXY[3][4][1] = new Point(20, 49);
						frameOXY[3][4][2] = new Point(23, 40);
						frameOXY[3][4][3] = new Point(28, 42);
						frameOXY[3][4][4] = new Point(24, 42);
						frameOXY[3][4][5] = new Point(27, 42);
						frameOXY[3][4][6] = new Point(13, 46);
						frameOXY[3][4][7] = new Point(15, 31);
						frameOXY[3][4][8] = new Point(15, 50);
						frameOXY[3][4][9] = new Point(44, 46);
	}
}
