/*
 * Loads every unit animation frame at construction into a jagged bitmap array indexed by unit type
 * id, then action, then frame. Alongside it, the constructor builds a table of Points that uses
 * the same three indices. Only type slots 1, 11, 12, 21, 22, 31, 32, 50 and 60 are filled, and
 * every other type slot stays null. Callers read img[type][action][frame] together with frameOXY
 * at the same indices, so a frame added to or removed from one table needs the same change in the
 * other. Each frame is loaded synchronously by one Tools.createBitmapByStream call.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Point;

import cx.tools.Tools;

/**
 * Both tables are public fields with no accessor, so a caller indexes them directly and must stay
 * inside the filled slots. For example, img[5][0] throws NullPointerException because img[5] is
 * never set, and img[11][4] throws ArrayIndexOutOfBoundsException because type 11 has only four
 * action rows.
 */
public class Res_Unit {
	// 图片相关
	// 下标: [兵种][动作: 0站立 1跑 2死亡 3攻击1 4攻击2][帧]
	public Bitmap[][][] img;
	/**
	 * Holds one Point per frame, indexed like img, and each frame carries its own value. For
	 * example, warrior type 11 run frame 0 is (24, 54) while run frames 1 to 3 are (20, 54), so a
	 * caller must take the entry for the exact frame it draws. Type 1 never gets a row here, so
	 * frameOXY[1] stays null.
	 */
	public Point[][][] frameOXY;
	/**
	 * Fills both tables in one pass with nothing loaded lazily, so every filled slot is ready as
	 * soon as the constructor returns, and neither field should be read before that.
	 */
	public Res_Unit() {
		if (img != null)
			img = null;
		System.gc();

		// A length of 61 makes type ids 0 to 60 valid, and 60 is the highest id filled below. A
		// type id above 60 would need this length raised here and in frameOXY.
		img = new Bitmap[61][][];
		// Uses the same length as img so that any type id that is valid for one table is valid for
		// the other.
		frameOXY = new Point[61][][];		

		// 塔
		img[1] = new Bitmap[1][];
		// The tower has a single action row (index 0) of four frames, so asking img[1] for action
		// 1 or higher throws ArrayIndexOutOfBoundsException.
		img[1][0] = new Bitmap[4]; // std
		// Tower frame paths are "tower/<frame>", with no action segment, unlike the unit paths
		// below.
		img[1][0][0] = Tools.createBitmapByStream("tower/0");
		img[1][0][1] = Tools.createBitmapByStream("tower/1");
		img[1][0][2] = Tools.createBitmapByStream("tower/2");
		img[1][0][3] = Tools.createBitmapByStream("tower/3");
		
		// 基础兵种
		// 战士
		img[11] = new Bitmap[4][];
		// Types 11 through 50 each get exactly four action rows (stand, run, die, att1), so action
		// index 4 (att2) exists only for type 60.
		img[11][0] = new Bitmap[4];
		// The frame number in each path equals the array index, e.g. "npc/warrior/0/stand/2" lands
		// in img[11][0][2], and the variant segment is 0 here and 1 for type 12.
		img[11][0][0] = Tools.createBitmapByStream("npc/warrior/0/stand/0");
		img[11][0][1] = Tools.createBitmapByStream("npc/warrior/0/stand/1");
		img[11][0][2] = Tools.createBitmapByStream("npc/warrior/0/stand/2");
		img[11][0][3] = Tools.createBitmapByStream("npc/warrior/0/stand/3");
		img[11][1] = new Bitmap[4];
		img[11][1][0] = Tools.createBitmapByStream("npc/warrior/0/run/0");
		img[11][1][1] = Tools.createBitmapByStream("npc/warrior/0/run/1");
		img[11][1][2] = Tools.createBitmapByStream("npc/warrior/0/run/2");
		img[11][1][3] = Tools.createBitmapByStream("npc/warrior/0/run/3");
		// Every unit type loads exactly one die bitmap, so its death is shown as a single still
		// frame.
		img[11][2] = new Bitmap[1];
		img[11][2][0] = Tools.createBitmapByStream("npc/warrior/0/die/0");
		img[11][3] = new Bitmap[4];
		img[11][3][0] = Tools.createBitmapByStream("npc/warrior/0/att1/0");
		img[11][3][1] = Tools.createBitmapByStream("npc/warrior/0/att1/1");
		img[11][3][2] = Tools.createBitmapByStream("npc/warrior/0/att1/2");
		img[11][3][3] = Tools.createBitmapByStream("npc/warrior/0/att1/3");
		// The stand, run and att1 rows mirror the img rows above, with four actions and four
		// Points for each four-frame row.
		frameOXY[11] = new Point[4][];
		frameOXY[11][0] = new Point[4];
		frameOXY[11][0][0] = new Point(20, 53);
		frameOXY[11][0][1] = new Point(20, 52);
		frameOXY[11][0][2] = new Point(20, 52);
		frameOXY[11][0][3] = new Point(20, 53);
		frameOXY[11][1] = new Point[4];
		frameOXY[11][1][0] = new Point(24, 54);
		frameOXY[11][1][1] = new Point(20, 54);
		frameOXY[11][1][2] = new Point(20, 54);
		frameOXY[11][1][3] = new Point(20, 54);
		frameOXY[11][2] = new Point[3];
		frameOXY[11][2][0] = new Point(18, 52);
		frameOXY[11][2][1] = new Point();
		frameOXY[11][2][2] = new Point();
		frameOXY[11][3] = new Point[4];
		frameOXY[11][3][0] = new Point(20, 53);
		frameOXY[11][3][1] = new Point(19, 56);
		frameOXY[11][3][2] = new Point(22, 52);
		frameOXY[11][3][3] = new Point(20, 52);
		
		// 战兵
		img[12] = new Bitmap[4][];
		// Variant 1 of the warrior has different frame counts from variant 0: one stand frame,
		// eleven run frames and five att1 frames. Animation code must therefore step through
		// frames by each row's own length rather than by a fixed count.
		img[12][0] = new Bitmap[1];
		img[12][0][0] = Tools.createBitmapByStream("npc/warrior/1/stand/0");
		img[12][1] = new Bitmap[11];
		img[12][1][0] = Tools.createBitmapByStream("npc/warrior/1/run/0");
		img[12][1][1] = Tools.createBitmapByStream("npc/warrior/1/run/1");
		img[12][1][2] = Tools.createBitmapByStream("npc/warrior/1/run/2");
		img[12][1][3] = Tools.createBitmapByStream("npc/warrior/1/run/3");
		img[12][1][4] = Tools.createBitmapByStream("npc/warrior/1/run/4");
		img[12][1][5] = Tools.createBitmapByStream("npc/warrior/1/run/5");
		img[12][1][6] = Tools.createBitmapByStream("npc/warrior/1/run/6");
		img[12][1][7] = Tools.createBitmapByStream("npc/warrior/1/run/7");
		img[12][1][8] = Tools.createBitmapByStream("npc/warrior/1/run/8");
		img[12][1][9] = Tools.createBitmapByStream("npc/warrior/1/run/9");
		img[12][1][10] = Tools.createBitmapByStream("npc/warrior/1/run/10");
		img[12][2] = new Bitmap[1];
		img[12][2][0] = Tools.createBitmapByStream("npc/warrior/1/die/0");
		img[12][3] = new Bitmap[5];
		img[12][3][0] = Tools.createBitmapByStream("npc/warrior/1/att1/0");
		img[12][3][1] = Tools.createBitmapByStream("npc/warrior/1/att1/1");
		img[12][3][2] = Tools.createBitmapByStream("npc/warrior/1/att1/2");
		img[12][3][3] = Tools.createBitmapByStream("npc/warrior/1/att1/3");
		img[12][3][4] = Tools.createBitmapByStream("npc/warrior/1/att1/4");
		frameOXY[12] = new Point[4][];
		frameOXY[12][0] = new Point[1];
		frameOXY[12][0][0] = new Point(29, 53);
		// The eleven run Points pair one to one with the eleven run bitmaps, and their x value
		// moves between 27 and 30 across the cycle.
		frameOXY[12][1] = new Point[11];
		frameOXY[12][1][0] = new Point(29, 53);
		frameOXY[12][1][1] = new Point(28, 54);
		frameOXY[12][1][2] = new Point(27, 54);
		frameOXY[12][1][3] = new Point(27, 53);
		frameOXY[12][1][4] = new Point(27, 54);
		frameOXY[12][1][5] = new Point(27, 53);
		frameOXY[12][1][6] = new Point(29, 54);
		frameOXY[12][1][7] = new Point(30, 54);
		frameOXY[12][1][8] = new Point(30, 54);
		frameOXY[12][1][9] = new Point(30, 53);
		frameOXY[12][1][10] = new Point(30, 54);
		frameOXY[12][2] = new Point[3];
		frameOXY[12][2][0] = new Point(30, 54);
		frameOXY[12][2][1] = new Point();
		frameOXY[12][2][2] = new Point();
		frameOXY[12][3] = new Point[5];
		// Across the five att1 frames the y value goes 53, 57, 62, 62, 52 and returns near the
		// stand value of 53 on the last frame, so each bitmap must be drawn with its own Point.
		frameOXY[12][3][0] = new Point(30, 53);
		frameOXY[12][3][1] = new Point(30, 57);
		frameOXY[12][3][2] = new Point(30, 62);
		frameOXY[12][3][3] = new Point(28, 62);
		frameOXY[12][3][4] = new Point(28, 52);

		// 射手
		img[21] = new Bitmap[4][];
		// Both bowman types (21 and 22) load three stand frames, four run frames, one die frame
		// and seven att1 frames, from "npc/bowman/0" and "npc/bowman/1" respectively.
		img[21][0] = new Bitmap[3];
		img[21][0][0] = Tools.createBitmapByStream("npc/bowman/0/stand/0");
		img[21][0][1] = Tools.createBitmapByStream("npc/bowman/0/stand/1");
		img[21][0][2] = Tools.createBitmapByStream("npc/bowman/0/stand/2");
		img[21][1] = new Bitmap[4];
		img[21][1][0] = Tools.createBitmapByStream("npc/bowman/0/run/0");
		img[21][1][1] = Tools.createBitmapByStream("npc/bowman/0/run/1");
		img[21][1][2] = Tools.createBitmapByStream("npc/bowman/0/run/2");
		img[21][1][3] = Tools.createBitmapByStream("npc/bowman/0/run/3");
		img[21][2] = new Bitmap[1];
		img[21][2][0] = Tools.createBitmapByStream("npc/bowman/0/die/0");
		img[21][3] = new Bitmap[7];
		img[21][3][0] = Tools.createBitmapByStream("npc/bowman/0/att1/0");
		img[21][3][1] = Tools.createBitmapByStream("npc/bowman/0/att1/1");
		img[21][3][2] = Tools.createBitmapByStream("npc/bowman/0/att1/2");
		img[21][3][3] = Tools.createBitmapByStream("npc/bowman/0/att1/3");
		img[21][3][4] = Tools.createBitmapByStream("npc/bowman/0/att1/4");
		img[21][3][5] = Tools.createBitmapByStream("npc/bowman/0/att1/5");
		img[21][3][6] = Tools.createBitmapByStream("npc/bowman/0/att1/6");
		frameOXY[21] = new Point[4][];
		frameOXY[21] = new Point[100][];
		frameOXY[21][0] = new Point[3];
		// The stand y values are 50, 49, 49 while the run row holds (25, 51) for all four frames,
		// so only the stand and att1 rows change from frame to frame.
		frameOXY[21][0][0] = new Point(25, 50);
		frameOXY[21][0][1] = new Point(25, 49);
		frameOXY[21][0][2] = new Point(25, 49);
		frameOXY[21][1] = new Point[4];
		frameOXY[21][1][0] = new Point(25, 51);
		frameOXY[21][1][1] = new Point(25, 51);
		frameOXY[21][1][2] = new Point(25, 51);
		frameOXY[21][1][3] = new Point(25, 51);
		frameOXY[21][2] = new Point[3];
		frameOXY[21][2][0] = new Point(28, 50);
		frameOXY[21][2][1] = new Point();
		frameOXY[21][2][2] = new Point();
		frameOXY[21][3] = new Point[7];
		frameOXY[21][3][0] = new Point(26, 50);
		frameOXY[21][3][1] = new Point(26, 50);
		frameOXY[21][3][2] = new Point(26, 50);
		frameOXY[21][3][3] = new Point(26, 50);
		frameOXY[21][3][4] = new Point(26, 50);
		frameOXY[21][3][5] = new Point(25, 50);
		frameOXY[21][3][6] = new Point(25, 50);

		// Type 22 repeats the type 21 layout with variant-1 paths, and keeping the frame counts
		// equal keeps its Point rows the same length as those of type 21.
		img[22] = new Bitmap[4][];
		img[22][0] = new Bitmap[3];
		img[22][0][0] = Tools.createBitmapByStream("npc/bowman/1/stand/0");
		img[22][0][1] = Tools.createBitmapByStream("npc/bowman/1/stand/1");
		img[22][0][2] = Tools.createBitmapByStream("npc/bowman/1/stand/2");
		img[22][1] = new Bitmap[4];
		img[22][1][0] = Tools.createBitmapByStream("npc/bowman/1/run/0");
		img[22][1][1] = Tools.createBitmapByStream("npc/bowman/1/run/1");
		img[22][1][2] = Tools.createBitmapByStream("npc/bowman/1/run/2");
		img[22][1][3] = Tools.createBitmapByStream("npc/bowman/1/run/3");
		img[22][2] = new Bitmap[1];
		img[22][2][0] = Tools.createBitmapByStream("npc/bowman/1/die/0");
		img[22][3] = new Bitmap[7];
		img[22][3][0] = Tools.createBitmapByStream("npc/bowman/1/att1/0");
		img[22][3][1] = Tools.createBitmapByStream("npc/bowman/1/att1/1");
		img[22][3][2] = Tools.createBitmapByStream("npc/bowman/1/att1/2");
		img[22][3][3] = Tools.createBitmapByStream("npc/bowman/1/att1/3");
		img[22][3][4] = Tools.createBitmapByStream("npc/bowman/1/att1/4");
		img[22][3][5] = Tools.createBitmapByStream("npc/bowman/1/att1/5");
		img[22][3][6] = Tools.createBitmapByStream("npc/bowman/1/att1/6");
		frameOXY[22] = new Point[4][];
		frameOXY[22] = new Point[100][];
		frameOXY[22][0] = new Point[3];
		// These Point values are identical to those of type 21, so both bowman variants use the
		// same per-frame values even though their bitmaps come from different folders.
		frameOXY[22][0][0] = new Point(25, 50);
		frameOXY[22][0][1] = new Point(25, 49);
		frameOXY[22][0][2] = new Point(25, 49);
		frameOXY[22][1] = new Point[4];
		frameOXY[22][1][0] = new Point(25, 51);
		frameOXY[22][1][1] = new Point(25, 51);
		frameOXY[22][1][2] = new Point(25, 51);
		frameOXY[22][1][3] = new Point(25, 51);
		frameOXY[22][2] = new Point[3];
		frameOXY[22][2][0] = new Point(28, 50);
		frameOXY[22][2][1] = new Point();
		frameOXY[22][2][2] = new Point();
		frameOXY[22][3] = new Point[7];
		frameOXY[22][3][0] = new Point(26, 50);
		frameOXY[22][3][1] = new Point(26, 50);
		frameOXY[22][3][2] = new Point(26, 50);
		frameOXY[22][3][3] = new Point(26, 50);
		frameOXY[22][3][4] = new Point(26, 50);
		frameOXY[22][3][5] = new Point(25, 50);
		frameOXY[22][3][6] = new Point(25, 50);

		// 牧师
		img[31] = new Bitmap[4][];
		// Pastor types 31 and 32 each load four stand frames, four run frames, one die frame and
		// six att1 frames.
		img[31][0] = new Bitmap[4];
		img[31][0][0] = Tools.createBitmapByStream("npc/pastor/0/stand/0");
		img[31][0][1] = Tools.createBitmapByStream("npc/pastor/0/stand/1");
		img[31][0][2] = Tools.createBitmapByStream("npc/pastor/0/stand/2");
		img[31][0][3] = Tools.createBitmapByStream("npc/pastor/0/stand/3");
		img[31][1] = new Bitmap[4];
		img[31][1][0] = Tools.createBitmapByStream("npc/pastor/0/run/0");
		img[31][1][1] = Tools.createBitmapByStream("npc/pastor/0/run/1");
		img[31][1][2] = Tools.createBitmapByStream("npc/pastor/0/run/2");
		img[31][1][3] = Tools.createBitmapByStream("npc/pastor/0/run/3");
		img[31][2] = new Bitmap[1];
		img[31][2][0] = Tools.createBitmapByStream("npc/pastor/0/die/0");
		img[31][3] = new Bitmap[6];
		img[31][3][0] = Tools.createBitmapByStream("npc/pastor/0/att1/0");
		img[31][3][1] = Tools.createBitmapByStream("npc/pastor/0/att1/1");
		img[31][3][2] = Tools.createBitmapByStream("npc/pastor/0/att1/2");
		img[31][3][3] = Tools.createBitmapByStream("npc/pastor/0/att1/3");
		img[31][3][4] = Tools.createBitmapByStream("npc/pastor/0/att1/4");
		img[31][3][5] = Tools.createBitmapByStream("npc/pastor/0/att1/5");
		frameOXY[31] = new Point[4][];
		frameOXY[31][0] = new Point[4];
		frameOXY[31][0][0] = new Point(19, 50);
		frameOXY[31][0][1] = new Point(19, 49);
		frameOXY[31][0][2] = new Point(20, 49);
		frameOXY[31][0][3] = new Point(19, 49);
		frameOXY[31][1] = new Point[4];
		frameOXY[31][1][0] = new Point(24, 54);
		frameOXY[31][1][1] = new Point(20, 52);
		frameOXY[31][1][2] = new Point(22, 51);
		frameOXY[31][1][3] = new Point(20, 51);
		frameOXY[31][2] = new Point[2];
		frameOXY[31][2][0] = new Point(23, 53);
		frameOXY[31][2][1] = new Point();
		frameOXY[31][3] = new Point[6];
		// For att1 frames 0 to 3 the y value stays at 69, then drops to 53 and 48 on the last two
		// frames, while x varies between 19 and 24.
		frameOXY[31][3][0] = new Point(19, 69);
		frameOXY[31][3][1] = new Point(20, 69);
		frameOXY[31][3][2] = new Point(24, 69);
		frameOXY[31][3][3] = new Point(21, 69);
		frameOXY[31][3][4] = new Point(23, 53);
		frameOXY[31][3][5] = new Point(19, 48);
		// Type 32 keeps the frame counts of type 31 with "npc/pastor/1" paths but has its own
		// Points. For example, stand frame 0 is (20, 53) here against (19, 50) for type 31.
		img[32] = new Bitmap[4][];
		img[32][0] = new Bitmap[4];
		img[32][0][0] = Tools.createBitmapByStream("npc/pastor/1/stand/0");
		img[32][0][1] = Tools.createBitmapByStream("npc/pastor/1/stand/1");
		img[32][0][2] = Tools.createBitmapByStream("npc/pastor/1/stand/2");
		img[32][0][3] = Tools.createBitmapByStream("npc/pastor/1/stand/3");
		img[32][1] = new Bitmap[4];
		img[32][1][0] = Tools.createBitmapByStream("npc/pastor/1/run/0");
		img[32][1][1] = Tools.createBitmapByStream("npc/pastor/1/run/1");
		img[32][1][2] = Tools.createBitmapByStream("npc/pastor/1/run/2");
		img[32][1][3] = Tools.createBitmapByStream("npc/pastor/1/run/3");
		img[32][2] = new Bitmap[1];
		img[32][2][0] = Tools.createBitmapByStream("npc/pastor/1/die/0");
		img[32][3] = new Bitmap[6];
		img[32][3][0] = Tools.createBitmapByStream("npc/pastor/1/att1/0");
		img[32][3][1] = Tools.createBitmapByStream("npc/pastor/1/att1/1");
		img[32][3][2] = Tools.createBitmapByStream("npc/pastor/1/att1/2");
		img[32][3][3] = Tools.createBitmapByStream("npc/pastor/1/att1/3");
		img[32][3][4] = Tools.createBitmapByStream("npc/pastor/1/att1/4");
		img[32][3][5] = Tools.createBitmapByStream("npc/pastor/1/att1/5");
		frameOXY[32] = new Point[4][];
		frameOXY[32][0] = new Point[4];
		frameOXY[32][0][0] = new Point(20, 53);
		frameOXY[32][0][1] = new Point(20, 52);
		frameOXY[32][0][2] = new Point(20, 52);
		frameOXY[32][0][3] = new Point(20, 52);
		frameOXY[32][1] = new Point[4];
		frameOXY[32][1][0] = new Point(20, 54);
		frameOXY[32][1][1] = new Point(20, 54);
		frameOXY[32][1][2] = new Point(20, 54);
		frameOXY[32][1][3] = new Point(20, 54);
		frameOXY[32][2] = new Point[2];
		frameOXY[32][2][0] = new Point(27, 54);
		frameOXY[32][2][1] = new Point();
		frameOXY[32][3] = new Point[6];
		frameOXY[32][3][0] = new Point(20, 69);
		frameOXY[32][3][1] = new Point(20, 69);
		frameOXY[32][3][2] = new Point(20, 69);
		frameOXY[32][3][3] = new Point(20, 69);
		frameOXY[32][3][4] = new Point(27, 54);
		frameOXY[32][3][5] = new Point(20, 52);

		// 坦克
		img[50] = new Bitmap[4][];
		// The tank (type 50) loads four stand frames, seven run frames, one die frame and four
		// att1 frames.
		img[50][0] = new Bitmap[4];
		img[50][0][0] = Tools.createBitmapByStream("npc/tank/0/stand/0");
		img[50][0][1] = Tools.createBitmapByStream("npc/tank/0/stand/1");
		img[50][0][2] = Tools.createBitmapByStream("npc/tank/0/stand/2");
		img[50][0][3] = Tools.createBitmapByStream("npc/tank/0/stand/3");
		img[50][1] = new Bitmap[7];
		img[50][1][0] = Tools.createBitmapByStream("npc/tank/0/run/0");
		img[50][1][1] = Tools.createBitmapByStream("npc/tank/0/run/1");
		img[50][1][2] = Tools.createBitmapByStream("npc/tank/0/run/2");
		img[50][1][3] = Tools.createBitmapByStream("npc/tank/0/run/3");
		img[50][1][4] = Tools.createBitmapByStream("npc/tank/0/run/4");
		img[50][1][5] = Tools.createBitmapByStream("npc/tank/0/run/5");
		img[50][1][6] = Tools.createBitmapByStream("npc/tank/0/run/6");
		img[50][2] = new Bitmap[1];
		img[50][2][0] = Tools.createBitmapByStream("npc/tank/0/die/0");
		img[50][3] = new Bitmap[4];
		img[50][3][0] = Tools.createBitmapByStream("npc/tank/0/att1/0");
		img[50][3][1] = Tools.createBitmapByStream("npc/tank/0/att1/1");
		img[50][3][2] = Tools.createBitmapByStream("npc/tank/0/att1/2");
		img[50][3][3] = Tools.createBitmapByStream("npc/tank/0/att1/3");
		// The tank's Point rows have the same lengths as its img rows: 4, 7, 1 and 4.
		frameOXY[50] = new Point[4][];
		frameOXY[50][0] = new Point[4];
		frameOXY[50][0][0] = new Point(52, 112);
		frameOXY[50][0][1] = new Point(52, 111);
		frameOXY[50][0][2] = new Point(52, 111);
		frameOXY[50][0][3] = new Point(52, 111);
		frameOXY[50][1] = new Point[7];
		frameOXY[50][1][0] = new Point(52, 112);
		frameOXY[50][1][1] = new Point(57, 112);
		frameOXY[50][1][2] = new Point(59, 112);
		frameOXY[50][1][3] = new Point(57, 112);
		// The run values shift in both axes mid-cycle, with x going from 57 to 49 and y from 112
		// to 117 at frame 4, so the per-frame Point matters here as much as the bitmap.
		frameOXY[50][1][4] = new Point(49, 117);
		frameOXY[50][1][5] = new Point(46, 118);
		frameOXY[50][1][6] = new Point(49, 117);
		frameOXY[50][2] = new Point[1];
		frameOXY[50][2][0] = new Point(47, 123);
		frameOXY[50][3] = new Point[4];
		// The att1 values change sharply, with y going 134, 131, 130 and then 100 on the last
		// frame.
		frameOXY[50][3][0] = new Point(44, 134);
		frameOXY[50][3][1] = new Point(43, 131);
		frameOXY[50][3][2] = new Point(60, 130);
		frameOXY[50][3][3] = new Point(61, 100);

		// 术士
		img[60] = new Bitmap[5][];
		// The warlock (type 60) is the only type with five action rows, and its paths
		// "npc/warlock/<action>/<frame>" have no variant segment.
		img[60][0] = new Bitmap[2];
		img[60][0][0] = Tools.createBitmapByStream("npc/warlock/stand/0");
		img[60][0][1] = Tools.createBitmapByStream("npc/warlock/stand/1");
		img[60][1] = new Bitmap[3];
		img[60][1][0] = Tools.createBitmapByStream("npc/warlock/run/0");
		img[60][1][1] = Tools.createBitmapByStream("npc/warlock/run/1");
		img[60][1][2] = Tools.createBitmapByStream("npc/warlock/run/2");
		img[60][2] = new Bitmap[1];
		img[60][2][0] = Tools.createBitmapByStream("npc/warlock/die/0");
		img[60][3] = new Bitmap[7];
		img[60][3][0] = Tools.createBitmapByStream("npc/warlock/att1/0");
		img[60][3][1] = Tools.createBitmapByStream("npc/warlock/att1/1");
		img[60][3][2] = Tools.createBitmapByStream("npc/warlock/att1/2");
		img[60][3][3] = Tools.createBitmapByStream("npc/warlock/att1/3");
		img[60][3][4] = Tools.createBitmapByStream("npc/warlock/att1/4");
		img[60][3][5] = Tools.createBitmapByStream("npc/warlock/att1/5");
		img[60][3][6] = Tools.createBitmapByStream("npc/warlock/att1/6");
		// The att2 row sits at index 4, the last index img[60] allows, and it holds seven frames,
		// the same count as att1.
		img[60][4] = new Bitmap[7];
		img[60][4][0] = Tools.createBitmapByStream("npc/warlock/att2/0");
		img[60][4][1] = Tools.createBitmapByStream("npc/warlock/att2/1");
		img[60][4][2] = Tools.createBitmapByStream("npc/warlock/att2/2");
		img[60][4][3] = Tools.createBitmapByStream("npc/warlock/att2/3");
		img[60][4][4] = Tools.createBitmapByStream("npc/warlock/att2/4");
		img[60][4][5] = Tools.createBitmapByStream("npc/warlock/att2/5");
		img[60][4][6] = Tools.createBitmapByStream("npc/warlock/att2/6");
		// frameOXY[60] gets five rows to match img[60], so frameOXY[60][4] exists for this type
		// alone.
		frameOXY[60] = new Point[5][];
		frameOXY[60][0] = new Point[2];
		frameOXY[60][0][0] = new Point(22, 86);
		frameOXY[60][0][1] = new Point(22, 86);
		frameOXY[60][1] = new Point[3];
		frameOXY[60][1][0] = new Point(19, 86);
		frameOXY[60][1][1] = new Point(19, 84);
		frameOXY[60][1][2] = new Point(19, 82);
		frameOXY[60][2] = new Point[1];
		// The die row holds one Point, matching the single die bitmap loaded for type 60.
		frameOXY[60][2][0] = new Point(33, 82);
		frameOXY[60][3] = new Point[7];
		frameOXY[60][3][0] = new Point(22, 86);
		frameOXY[60][3][1] = new Point(19, 86);
		frameOXY[60][3][2] = new Point(19, 86);
		frameOXY[60][3][3] = new Point(19, 87);
		frameOXY[60][3][4] = new Point(36, 84);
		frameOXY[60][3][5] = new Point(39, 83);
		frameOXY[60][3][6] = new Point(27, 87);
		frameOXY[60][4] = new Point[7];
		// Across att2 the y value goes 97, 107, 107, 106, 103, 85, and then 138 on the last frame,
		// the largest y anywhere in this table.
		frameOXY[60][4][0] = new Point(19, 97);
		frameOXY[60][4][1] = new Point(19, 107);
		frameOXY[60][4][2] = new Point(19, 107);
		frameOXY[60][4][3] = new Point(19, 106);
		frameOXY[60][4][4] = new Point(19, 103);
		frameOXY[60][4][5] = new Point(23, 85);
		frameOXY[60][4][6] = new Point(22, 138);
	}
}
