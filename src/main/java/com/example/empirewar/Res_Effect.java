/*
 * Loads every effect animation into memory on construction, as a table of bitmaps indexed first by
 * effect group and then by frame number. Each group's row is sized to its frame count and filled
 * from a folder of numbered image paths through Tools.createBitmapByStream, so all loading happens
 * in the constructor before the object is usable. Callers read img[group][frame] directly from the
 * public fields. frameOXY is a parallel table of one Point per frame, created only for group 0.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Point;

import cx.tools.Tools;

public class Res_Effect {
	/**
	 * Parallel to img, so frameOXY[g][f] belongs to img[g][f]; only row 0 is ever created, so
	 * frameOXY[g] is null for every other group.
	 */
	public Point[][] frameOXY;
	/**
	 * The first index is the effect group number and the second the frame within that group; row
	 * lengths vary from 2 to 22, so frame indexes must be bounded by img[g].length rather than a
	 * fixed count.
	 */
	public Bitmap[][] img;
	
	/**
	 * Performs every bitmap load below synchronously, so constructing this object costs the time
	 * and memory of all effect frames at once.
	 */
	public Res_Effect() {
		if(img != null){
			img = null;
		}
		// Requests a collection before the large batch of bitmap allocations; System.gc is only a
		// hint and the VM may ignore it.
		System.gc();
		// Both tables get 100 rows, but only the group numbers assigned below receive a frame
		// array; every other row stays null and must not be indexed.
		img = new Bitmap[100][];
		frameOXY = new Point[100][];
		// Slot i holds hisatu/i, so the eight slots map one-to-one onto files 0 through 7.
		img[0] = new Bitmap[8];
		img[0][0] = Tools.createBitmapByStream("effects/hisatu/0");img[0][1] = Tools.createBitmapByStream("effects/hisatu/1");
		img[0][2] = Tools.createBitmapByStream("effects/hisatu/2");img[0][3] = Tools.createBitmapByStream("effects/hisatu/3");
		img[0][4] = Tools.createBitmapByStream("effects/hisatu/4");img[0][5] = Tools.createBitmapByStream("effects/hisatu/5");
		img[0][6] = Tools.createBitmapByStream("effects/hisatu/6");img[0][7] = Tools.createBitmapByStream("effects/hisatu/7");
		// Sized 8 to match img[0], so each of group 0's frame indexes has a matching point.
		frameOXY[0] = new Point[8];
		// All eight frames of group 0 get the same coordinates, so the point does not change while
		// the animation plays.
		frameOXY[0][0] = new Point(115,107);frameOXY[0][1] = new Point(115,107);frameOXY[0][2] = new Point(115,107);
		frameOXY[0][3] = new Point(115,107);frameOXY[0][4] = new Point(115,107);frameOXY[0][5] = new Point(115,107);
		frameOXY[0][6] = new Point(115,107);frameOXY[0][7] = new Point(115,107);
		
		//特殊技巧---使生命恢复
		img[1] = new Bitmap[8];
		// Eight frames, slot i holding behealth/i; unlike group 0 this group gets no frameOXY row.
		img[1][0] = Tools.createBitmapByStream("effects/behealth/0");img[1][1] = Tools.createBitmapByStream("effects/behealth/1");
		img[1][2] = Tools.createBitmapByStream("effects/behealth/2");img[1][3] = Tools.createBitmapByStream("effects/behealth/3");
		img[1][4] = Tools.createBitmapByStream("effects/behealth/4");img[1][5] = Tools.createBitmapByStream("effects/behealth/5");
		img[1][6] = Tools.createBitmapByStream("effects/behealth/6");img[1][7] = Tools.createBitmapByStream("effects/behealth/7");
		
		img[2] = new Bitmap[9];
		// Nine frames, kula_ice/0 through kula_ice/8, the last in slot 8.
		img[2][0] = Tools.createBitmapByStream("effects/kula_ice/0");img[2][1] = Tools.createBitmapByStream("effects/kula_ice/1");
		img[2][2] = Tools.createBitmapByStream("effects/kula_ice/2");img[2][3] = Tools.createBitmapByStream("effects/kula_ice/3");
		img[2][4] = Tools.createBitmapByStream("effects/kula_ice/4");img[2][5] = Tools.createBitmapByStream("effects/kula_ice/5");
		img[2][6] = Tools.createBitmapByStream("effects/kula_ice/6");img[2][7] = Tools.createBitmapByStream("effects/kula_ice/7");
		img[2][8] = Tools.createBitmapByStream("effects/kula_ice/8");
		
		//bullattack1
		img[3] = new Bitmap[3];
		// Only three frames, so a loop over this group must stop after index 2.
		img[3][0] = Tools.createBitmapByStream("effects/bullattack1/0");
		img[3][1] = Tools.createBitmapByStream("effects/bullattack1/1");
		img[3][2] = Tools.createBitmapByStream("effects/bullattack1/2");
		
		img[4] = new Bitmap[5];
		// Five frames, slot i holding bulleffect/i.
		img[4][0] = Tools.createBitmapByStream("effects/bulleffect/0");
		img[4][1] = Tools.createBitmapByStream("effects/bulleffect/1");
		img[4][2] = Tools.createBitmapByStream("effects/bulleffect/2");
		img[4][3] = Tools.createBitmapByStream("effects/bulleffect/3");
		img[4][4] = Tools.createBitmapByStream("effects/bulleffect/4");
		
		//cyclone
		img[5] = new Bitmap[6];
		// Six frames, slot i holding cyclone/i.
		img[5][0] = Tools.createBitmapByStream("effects/cyclone/0");
		img[5][1] = Tools.createBitmapByStream("effects/cyclone/1");
		img[5][2] = Tools.createBitmapByStream("effects/cyclone/2");
		img[5][3] = Tools.createBitmapByStream("effects/cyclone/3");
		img[5][4] = Tools.createBitmapByStream("effects/cyclone/4");
		img[5][5] = Tools.createBitmapByStream("effects/cyclone/5");
		

		//claweffect
		img[6] = new Bitmap[5];
		// Five frames, slot i holding claweffect/i.
		img[6][0] = Tools.createBitmapByStream("effects/claweffect/0");
		img[6][1] = Tools.createBitmapByStream("effects/claweffect/1");
		img[6][2] = Tools.createBitmapByStream("effects/claweffect/2");
		img[6][3] = Tools.createBitmapByStream("effects/claweffect/3");
		img[6][4] = Tools.createBitmapByStream("effects/claweffect/4");
		
		img[7]= new Bitmap[9];
		// Nine frames, boomeffect/0 through boomeffect/8.
		img[7][0] = Tools.createBitmapByStream("effects/boomeffect/0");
		img[7][1] = Tools.createBitmapByStream("effects/boomeffect/1");
		img[7][2] = Tools.createBitmapByStream("effects/boomeffect/2");
		img[7][3] = Tools.createBitmapByStream("effects/boomeffect/3");
		img[7][4] = Tools.createBitmapByStream("effects/boomeffect/4");
		img[7][5] = Tools.createBitmapByStream("effects/boomeffect/5");
		img[7][6] = Tools.createBitmapByStream("effects/boomeffect/6");
		img[7][7] = Tools.createBitmapByStream("effects/boomeffect/7");
		img[7][8] = Tools.createBitmapByStream("effects/boomeffect/8");
		
		img[8] = new Bitmap[5];
		// Five frames, slot i holding comehere/i.
		img[8][0] = Tools.createBitmapByStream("effects/comehere/0");
		img[8][1] = Tools.createBitmapByStream("effects/comehere/1");
		img[8][2] = Tools.createBitmapByStream("effects/comehere/2");
		img[8][3] = Tools.createBitmapByStream("effects/comehere/3");
		img[8][4] = Tools.createBitmapByStream("effects/comehere/4");
		
		img[9] = new Bitmap[5];
		// Reads from the gunmanatt3 subfolder inside boomeffect; these five frames form their own
		// group 9, separate from group 7's nine boomeffect frames.
		img[9][0] = Tools.createBitmapByStream("effects/boomeffect/gunmanatt3/0");
		img[9][1] = Tools.createBitmapByStream("effects/boomeffect/gunmanatt3/1");
		img[9][2] = Tools.createBitmapByStream("effects/boomeffect/gunmanatt3/2");
		img[9][3] = Tools.createBitmapByStream("effects/boomeffect/gunmanatt3/3");
		img[9][4] = Tools.createBitmapByStream("effects/boomeffect/gunmanatt3/4");
		

		img[10] = new Bitmap[2];
		// Two frames, the fewest of any loaded group.
		img[10][0] = Tools.createBitmapByStream("effects/bigarrow/0");
		img[10][1] = Tools.createBitmapByStream("effects/bigarrow/1");
	
		img[11] = new Bitmap[22];
		// File numbers are shifted by one here: slot i holds eleceffect/(i+1) for i from 0 to 20,
		// so img[11][0] is file 1 and img[11][20] is file 21.
		img[11][0] = Tools.createBitmapByStream("effects/eleceffect/1");
		img[11][1] = Tools.createBitmapByStream("effects/eleceffect/2");
		img[11][2] = Tools.createBitmapByStream("effects/eleceffect/3");
		img[11][3] = Tools.createBitmapByStream("effects/eleceffect/4");
		img[11][4] = Tools.createBitmapByStream("effects/eleceffect/5");
		img[11][5] = Tools.createBitmapByStream("effects/eleceffect/6");
		img[11][6] = Tools.createBitmapByStream("effects/eleceffect/7");
		img[11][7] = Tools.createBitmapByStream("effects/eleceffect/8");
		img[11][8] = Tools.createBitmapByStream("effects/eleceffect/9");
		img[11][9] = Tools.createBitmapByStream("effects/eleceffect/10");
		img[11][10] = Tools.createBitmapByStream("effects/eleceffect/11");
		img[11][11] = Tools.createBitmapByStream("effects/eleceffect/12");
		img[11][12] = Tools.createBitmapByStream("effects/eleceffect/13");
		img[11][13] = Tools.createBitmapByStream("effects/eleceffect/14");
		img[11][14] = Tools.createBitmapByStream("effects/eleceffect/15");
		img[11][15] = Tools.createBitmapByStream("effects/eleceffect/16");
		img[11][16] = Tools.createBitmapByStream("effects/eleceffect/17");
		img[11][17] = Tools.createBitmapByStream("effects/eleceffect/18");
		img[11][18] = Tools.createBitmapByStream("effects/eleceffect/19");
		img[11][19] = Tools.createBitmapByStream("effects/eleceffect/20");
		img[11][20] = Tools.createBitmapByStream("effects/eleceffect/21");
		// File 0 goes into the last slot, 21, so playing slots in index order shows files 1
		// through 21 and ends on file 0; at 22 frames this is the longest group.
		img[11][21] = Tools.createBitmapByStream("effects/eleceffect/0");
		
		
		img[13] = new Bitmap[14];
		// Fourteen frames, slot i holding deathback/i for files 0 through 13.
		img[13][0] = Tools.createBitmapByStream("effects/deathback/0");
		img[13][1] = Tools.createBitmapByStream("effects/deathback/1");
		img[13][2] = Tools.createBitmapByStream("effects/deathback/2");
		img[13][3] = Tools.createBitmapByStream("effects/deathback/3");
		img[13][4] = Tools.createBitmapByStream("effects/deathback/4");
		img[13][5] = Tools.createBitmapByStream("effects/deathback/5");
		img[13][6] = Tools.createBitmapByStream("effects/deathback/6");
		img[13][7] = Tools.createBitmapByStream("effects/deathback/7");
		img[13][8] = Tools.createBitmapByStream("effects/deathback/8");
		img[13][9] = Tools.createBitmapByStream("effects/deathback/9");
		img[13][10] = Tools.createBitmapByStream("effects/deathback/10");
		img[13][11] = Tools.createBitmapByStream("effects/deathback/11");
		img[13][12] = Tools.createBitmapByStream("effects/deathback/12");
		img[13][13] = Tools.createBitmapByStream("effects/deathback/13");
		
		img[14] = new Bitmap[4];
		// Four frames, slot i holding lasertwo/i.
		img[14][0] = Tools.createBitmapByStream("effects/lasertwo/0");
		img[14][1] = Tools.createBitmapByStream("effects/lasertwo/1");
		img[14][2] = Tools.createBitmapByStream("effects/lasertwo/2");
		img[14][3] = Tools.createBitmapByStream("effects/lasertwo/3");
		
		
		
		img[15] = new Bitmap[8];
		// Eight frames, slot i holding smalldeatheffect/i.
		img[15][0] = Tools.createBitmapByStream("effects/smalldeatheffect/0");
		img[15][1] = Tools.createBitmapByStream("effects/smalldeatheffect/1");
		img[15][2] = Tools.createBitmapByStream("effects/smalldeatheffect/2");
		img[15][3] = Tools.createBitmapByStream("effects/smalldeatheffect/3");
		img[15][4] = Tools.createBitmapByStream("effects/smalldeatheffect/4");
		img[15][5] = Tools.createBitmapByStream("effects/smalldeatheffect/5");
		img[15][6] = Tools.createBitmapByStream("effects/smalldeatheffect/6");
		img[15][7] = Tools.createBitmapByStream("effects/smalldeatheffect/7");
		
		
		
		img[16] = new Bitmap[8];
		// Eight frames, slot i holding collectghost/i.
		img[16][0] = Tools.createBitmapByStream("effects/collectghost/0");
		img[16][1] = Tools.createBitmapByStream("effects/collectghost/1");
		img[16][2] = Tools.createBitmapByStream("effects/collectghost/2");
		img[16][3] = Tools.createBitmapByStream("effects/collectghost/3");
		img[16][4] = Tools.createBitmapByStream("effects/collectghost/4");
		img[16][5] = Tools.createBitmapByStream("effects/collectghost/5");
		img[16][6] = Tools.createBitmapByStream("effects/collectghost/6");
		img[16][7] = Tools.createBitmapByStream("effects/collectghost/7");
		
		
		//负载子弹
		img[17] = new Bitmap[4];
		// Taken from the wizard player's att1 folder rather than from effects, starting at file 3:
		// slot i holds file i+3, so img[17][0] is att1/3 and img[17][3] is att1/6.
		img[17][0] = Tools.createBitmapByStream("player/wizard/0/att1/3");
		img[17][1] = Tools.createBitmapByStream("player/wizard/0/att1/4");
		img[17][2] = Tools.createBitmapByStream("player/wizard/0/att1/5");
		img[17][3] = Tools.createBitmapByStream("player/wizard/0/att1/6");
		
		
		//laserone
		img[18] = new Bitmap[6];
		// Six frames, slot i holding laserone/i.
		img[18][0] = Tools.createBitmapByStream("effects/laserone/0");
		img[18][1] = Tools.createBitmapByStream("effects/laserone/1");
		img[18][2] = Tools.createBitmapByStream("effects/laserone/2");
		img[18][3] = Tools.createBitmapByStream("effects/laserone/3");
		img[18][4] = Tools.createBitmapByStream("effects/laserone/4");
		img[18][5] = Tools.createBitmapByStream("effects/laserone/5");
		
		//waterball
		img[19] = new Bitmap[5];
		// Five frames, slot i holding waterball/i.
		img[19][0] = Tools.createBitmapByStream("effects/waterball/0");
		img[19][1] = Tools.createBitmapByStream("effects/waterball/1");
		img[19][2] = Tools.createBitmapByStream("effects/waterball/2");
		img[19][3] = Tools.createBitmapByStream("effects/waterball/3");
		img[19][4] = Tools.createBitmapByStream("effects/waterball/4");
		
		//beateneffect
		img[20] = new Bitmap[4];
		// Four frames, slot i holding beateneffect/i.
		img[20][0] = Tools.createBitmapByStream("effects/beateneffect/0");
		img[20][1] = Tools.createBitmapByStream("effects/beateneffect/1");
		img[20][2] = Tools.createBitmapByStream("effects/beateneffect/2");
		img[20][3] = Tools.createBitmapByStream("effects/beateneffect/3");
		
		//move effect
		img[21] = new Bitmap[6];
		// Six frames, slot i holding move/i.
		img[21][0] = Tools.createBitmapByStream("effects/move/0");
		img[21][1] = Tools.createBitmapByStream("effects/move/1");
		img[21][2] = Tools.createBitmapByStream("effects/move/2");
		img[21][3] = Tools.createBitmapByStream("effects/move/3");
		img[21][4] = Tools.createBitmapByStream("effects/move/4");
		img[21][5] = Tools.createBitmapByStream("effects/move/5");
		
		//ghost_bluck
		img[22] = new Bitmap[14];
		// Slot i holds ghost_bluck/i for files 0 through 8.
		img[22][0] = Tools.createBitmapByStream("effects/ghost_bluck/0");
		img[22][1] = Tools.createBitmapByStream("effects/ghost_bluck/1");
		img[22][2] = Tools.createBitmapByStream("effects/ghost_bluck/2");
		img[22][3] = Tools.createBitmapByStream("effects/ghost_bluck/3");
		img[22][4] = Tools.createBitmapByStream("effects/ghost_bluck/4");
		img[22][5] = Tools.createBitmapByStream("effects/ghost_bluck/5");
		img[22][6] = Tools.createBitmapByStream("effects/ghost_bluck/6");
		img[22][7] = Tools.createBitmapByStream("effects/ghost_bluck/7");
		img[22][8] = Tools.createBitmapByStream("effects/ghost_bluck/8");
	}
}
