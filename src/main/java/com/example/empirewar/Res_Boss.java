/*
 * Loads the animation frames for five characters into the nested bitmap table img, and records one
 * x,y pair per frame in frameOXY. Both tables use the same three indices: character slot, then
 * action, then frame, so img[b][a][f] and frameOXY[b][a][f] describe the same picture. The
 * constructor does all the work. It fills slots 0 to 3 in order and then jumps to slot 5, so slot
 * 4 stays null in both tables. Each bitmap comes from Tools.createBitmapByStream with a path of
 * the form npc/<character>/<action>/<frame>, where the last path part equals the frame index it is
 * stored under.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Point;

import cx.tools.Tools;

/**
 * Exposes its data only through two public, mutable fields that callers read directly, and the
 * class has no other methods. Every holder of an instance therefore works on the same arrays and
 * the same Bitmap objects, and a change made through one reference is seen through all of them.
 */
public class Res_Boss {
    /**
     * The outer index is the slot: 0 knobbing, 1 knight, 2 bull, 3 ghostclaw, 5 asura, taken from
     * the path names. The middle index follows the path segments: 0 stand, 1 run, 2 die, 3 att1, 4
     * att2, 5 att3, and 6 att4 for slot 5 only. Frame counts differ by character and by action,
     * for example 2 stand frames in slot 0 and 9 in slot 5. Code that plays an animation must use
     * the inner array's length, not a fixed count.
     */
    public Bitmap[][][] img = null;
    /**
     * Holds one Point per frame, with the same nesting as img. For example, img[0][1][3] is loaded
     * from npc/knobbing/run/3, and its pair is frameOXY[0][1][3] = (37, 114). Adding or removing a
     * frame means editing both tables at the same indices. Otherwise a lookup with one set of
     * indices finds a bitmap in one table but no matching entry in the other.
     */
    public Point[][][] frameOXY = null;

    /**
     * Loads everything eagerly on the calling thread. It makes 176 createBitmapByStream calls: 25
     * for slot 0, 24 for slot 1, 22 for slot 2, 31 for slot 3 and 74 for slot 5. A second instance
     * repeats every call and builds fresh outer, middle and inner arrays of its own.
     */
    public Res_Boss() {

        // Names the slot currently being filled. Each character block writes only through this
        // variable, so a block's position in the sequence, together with the increments between
        // blocks, decides which slot it lands in.
        int res_index;
        ////////////////////////////////////////////////////////////////////////////////////
        //骨棒
        res_index = 0;
        if (img != null) {
            img = null;
        }
        // Asks the runtime for a garbage collection before the bitmap loads start. The call is
        // only a request, and the runtime is free to ignore it.
        System.gc();
        // An outer length of 6 gives slots 0 to 5, and the last block below writes slot 5. A
        // further character would need a larger outer size before any block could use slot 6.
        img = new Bitmap[6][][];
        // Sized the same as img, so that any index valid in one table is valid at the same outer
        // level in the other.
        frameOXY = new Point[6][][];
        {
            // Slot 0 has six actions, stand through att3, so valid action indices here are 0 to 5.
            img[res_index] = new Bitmap[6][];
            //站立
            img[res_index][0] = new Bitmap[2];
            // Stand has two frames in this slot, while slots 1, 2 and 3 each load a single stand
            // frame.
            img[res_index][0][0] = Tools.createBitmapByStream("npc/knobbing/stand/0");
            img[res_index][0][1] = Tools.createBitmapByStream("npc/knobbing/stand/1");
            //移动
            img[res_index][1] = new Bitmap[8];
            // The eight run frames load in order 0 to 7. The number ending each path matches the
            // array index it is stored under, a pattern every block keeps.
            img[res_index][1][0] = Tools.createBitmapByStream("npc/knobbing/run/0");
            img[res_index][1][1] = Tools.createBitmapByStream("npc/knobbing/run/1");
            img[res_index][1][2] = Tools.createBitmapByStream("npc/knobbing/run/2");
            img[res_index][1][3] = Tools.createBitmapByStream("npc/knobbing/run/3");
            img[res_index][1][4] = Tools.createBitmapByStream("npc/knobbing/run/4");
            img[res_index][1][5] = Tools.createBitmapByStream("npc/knobbing/run/5");
            img[res_index][1][6] = Tools.createBitmapByStream("npc/knobbing/run/6");
            img[res_index][1][7] = Tools.createBitmapByStream("npc/knobbing/run/7");
            //死亡
            img[res_index][2] = new Bitmap[1];
            // Die is a single frame in every slot this constructor fills, so a death animation
            // always receives an array of length one.
            img[res_index][2][0] = Tools.createBitmapByStream("npc/knobbing/die/0");
            //攻击1
            img[res_index][3] = new Bitmap[4];
            // Att1 holds four frames, stored under indices 0 to 3 of action 3.
            img[res_index][3][0] = Tools.createBitmapByStream("npc/knobbing/att1/0");
            img[res_index][3][1] = Tools.createBitmapByStream("npc/knobbing/att1/1");
            img[res_index][3][2] = Tools.createBitmapByStream("npc/knobbing/att1/2");
            img[res_index][3][3] = Tools.createBitmapByStream("npc/knobbing/att1/3");
            //攻击2
            img[res_index][4] = new Bitmap[4];
            // Att2 also holds four frames here. Slot 1 uses eight frames for the same action, so
            // the two characters cannot share timing tables indexed by frame.
            img[res_index][4][0] = Tools.createBitmapByStream("npc/knobbing/att2/0");
            img[res_index][4][1] = Tools.createBitmapByStream("npc/knobbing/att2/1");
            img[res_index][4][2] = Tools.createBitmapByStream("npc/knobbing/att2/2");
            img[res_index][4][3] = Tools.createBitmapByStream("npc/knobbing/att2/3");
            //攻击3
            img[res_index][5] = new Bitmap[6];
            // Att3 holds six frames, the longest attack sequence of slot 0.
            img[res_index][5][0] = Tools.createBitmapByStream("npc/knobbing/att3/0");
            img[res_index][5][1] = Tools.createBitmapByStream("npc/knobbing/att3/1");
            img[res_index][5][2] = Tools.createBitmapByStream("npc/knobbing/att3/2");
            img[res_index][5][3] = Tools.createBitmapByStream("npc/knobbing/att3/3");
            img[res_index][5][4] = Tools.createBitmapByStream("npc/knobbing/att3/4");
            img[res_index][5][5] = Tools.createBitmapByStream("npc/knobbing/att3/5");

            // Slot 0's point table is built only after all of its bitmaps are loaded. Its inner
            // arrays below are sized 2, 8, 1, 4, 4 and 6, the same as the bitmap arrays for stand,
            // run, die, att1, att2 and att3.
            frameOXY[res_index] = new Point[6][];
//站立
            frameOXY[res_index][0] = new Point[2];
            // The two stand pairs differ only in y, 164 for frame 0 and 158 for frame 1, a 6-unit
            // change while x stays at 40.
            frameOXY[res_index][0][0] = new Point(40, 164);
            frameOXY[res_index][0][1] = new Point(40, 158);
//移动
            frameOXY[res_index][1] = new Point[8];
            // Run pairs change in both coordinates from frame to frame: x ranges from 37 to 63 and
            // y from 113 to 118. Each frame therefore needs its own entry, unlike slot 2's run
            // frames, which repeat one value.
            frameOXY[res_index][1][0] = new Point(48, 118);
            frameOXY[res_index][1][1] = new Point(40, 113);
            frameOXY[res_index][1][2] = new Point(46, 115);
            frameOXY[res_index][1][3] = new Point(37, 114);
            frameOXY[res_index][1][4] = new Point(45, 118);
            frameOXY[res_index][1][5] = new Point(56, 116);
            frameOXY[res_index][1][6] = new Point(63, 113);
            frameOXY[res_index][1][7] = new Point(58, 115);
//死亡
            frameOXY[res_index][2] = new Point[1];
            // The single die pair (55, 125) belongs to the only die bitmap, npc/knobbing/die/0.
            frameOXY[res_index][2][0] = new Point(55, 125);
//攻击1
            frameOXY[res_index][3] = new Point[4];
            // Att1 x moves from 70 at frame 0 to 97 at frame 1, then drops to 37 for frames 2 and
            // 3. Over the same frames y falls from 163 to 97 and then 89.
            frameOXY[res_index][3][0] = new Point(70, 163);
            frameOXY[res_index][3][1] = new Point(97, 163);
            frameOXY[res_index][3][2] = new Point(37, 97);
            frameOXY[res_index][3][3] = new Point(37, 89);
//攻击2
            frameOXY[res_index][4] = new Point[4];
            // Att2 x is 69, 39 and 43 for frames 0 to 2, then jumps to 120 at frame 3. y stays
            // between 104 and 105 throughout.
            frameOXY[res_index][4][0] = new Point(69, 104);
            frameOXY[res_index][4][1] = new Point(39, 105);
            frameOXY[res_index][4][2] = new Point(43, 104);
            frameOXY[res_index][4][3] = new Point(120, 104);
//攻击3
            frameOXY[res_index][5] = new Point[6];
            // Att3 starts with large x values, 108 and 127, then settles at 40 and 37. Meanwhile y
            // goes 137, 146, 160, 133, 93, 104 across the six frames.
            frameOXY[res_index][5][0] = new Point(108, 137);
            frameOXY[res_index][5][1] = new Point(127, 146);
            frameOXY[res_index][5][2] = new Point(40, 160);
            frameOXY[res_index][5][3] = new Point(37, 133);
            frameOXY[res_index][5][4] = new Point(37, 93);
            frameOXY[res_index][5][5] = new Point(37, 104);
        }
        //////////////////////////////////////////////////////////////////////////////////
        //无名大弟子
        res_index += 1;
        {
            // Slot 1 is reached by a single increment after slot 0. Its tables again have six
            // actions, with stand cut to one frame and att2 grown to eight.
            img[res_index] = new Bitmap[6][];
            //站立
            img[res_index][0] = new Bitmap[1];
            // Only one stand frame here, so a stand animation for this slot never advances past
            // index 0.
            img[res_index][0][0] = Tools.createBitmapByStream("npc/knight/stand/0");
            //移动
            img[res_index][1] = new Bitmap[8];
            // Eight run frames, read from npc/knight/run/0 through run/7.
            img[res_index][1][0] = Tools.createBitmapByStream("npc/knight/run/0");
            img[res_index][1][1] = Tools.createBitmapByStream("npc/knight/run/1");
            img[res_index][1][2] = Tools.createBitmapByStream("npc/knight/run/2");
            img[res_index][1][3] = Tools.createBitmapByStream("npc/knight/run/3");
            img[res_index][1][4] = Tools.createBitmapByStream("npc/knight/run/4");
            img[res_index][1][5] = Tools.createBitmapByStream("npc/knight/run/5");
            img[res_index][1][6] = Tools.createBitmapByStream("npc/knight/run/6");
            img[res_index][1][7] = Tools.createBitmapByStream("npc/knight/run/7");
            //死亡
            img[res_index][2] = new Bitmap[1];
            img[res_index][2][0] = Tools.createBitmapByStream("npc/knight/die/0");
            //攻击1
            img[res_index][3] = new Bitmap[4];
            // Att1 has four frames, the same count as slot 0's att1.
            img[res_index][3][0] = Tools.createBitmapByStream("npc/knight/att1/0");
            img[res_index][3][1] = Tools.createBitmapByStream("npc/knight/att1/1");
            img[res_index][3][2] = Tools.createBitmapByStream("npc/knight/att1/2");
            img[res_index][3][3] = Tools.createBitmapByStream("npc/knight/att1/3");
            //攻击2
            img[res_index][4] = new Bitmap[8];
            // Att2 has eight frames, stored under indices 0 to 7 of action 4.
            img[res_index][4][0] = Tools.createBitmapByStream("npc/knight/att2/0");
            img[res_index][4][1] = Tools.createBitmapByStream("npc/knight/att2/1");
            img[res_index][4][2] = Tools.createBitmapByStream("npc/knight/att2/2");
            img[res_index][4][3] = Tools.createBitmapByStream("npc/knight/att2/3");
            img[res_index][4][4] = Tools.createBitmapByStream("npc/knight/att2/4");
            img[res_index][4][5] = Tools.createBitmapByStream("npc/knight/att2/5");
            img[res_index][4][6] = Tools.createBitmapByStream("npc/knight/att2/6");
            img[res_index][4][7] = Tools.createBitmapByStream("npc/knight/att2/7");
            //攻击3
            img[res_index][5] = new Bitmap[2];
            // Att3 has just two frames, so indices 0 and 1 are the only valid frame numbers for
            // action 5 in this slot.
            img[res_index][5][0] = Tools.createBitmapByStream("npc/knight/att3/0");
            img[res_index][5][1] = Tools.createBitmapByStream("npc/knight/att3/1");
            // Slot 1's point arrays are sized 1, 8, 1, 4, 8 and 2, matching the bitmap arrays just
            // loaded for the same actions.
            frameOXY[res_index] = new Point[6][];
//站立
            frameOXY[res_index][0] = new Point[1];
            // The lone stand pair is (62, 116). The run pairs below keep the same x, 62.
            frameOXY[res_index][0][0] = new Point(62, 116);
//移动
            frameOXY[res_index][1] = new Point[8];
            // Run pairs keep x at 62. y is 111 for frames 0 to 4 and 110 for frames 5 to 7.
            frameOXY[res_index][1][0] = new Point(62, 111);
            frameOXY[res_index][1][1] = new Point(62, 111);
            frameOXY[res_index][1][2] = new Point(62, 111);
            frameOXY[res_index][1][3] = new Point(62, 111);
            frameOXY[res_index][1][4] = new Point(62, 111);
            frameOXY[res_index][1][5] = new Point(62, 110);
            frameOXY[res_index][1][6] = new Point(62, 110);
            frameOXY[res_index][1][7] = new Point(62, 110);
//死亡
            frameOXY[res_index][2] = new Point[1];
            // The die pair (64, 147) has a larger y than any stand or run pair of this slot.
            frameOXY[res_index][2][0] = new Point(64, 147);
//攻击1
            frameOXY[res_index][3] = new Point[4];
            // In att1 only frame 1 leaves x = 62, moving to 114 with y 128. The other frames keep
            // x at 62 and vary y among 117, 161 and 107.
            frameOXY[res_index][3][0] = new Point(62, 117);
            frameOXY[res_index][3][1] = new Point(114, 128);
            frameOXY[res_index][3][2] = new Point(62, 161);
            frameOXY[res_index][3][3] = new Point(62, 107);
//攻击2
            frameOXY[res_index][4] = new Point[8];
            // All eight att2 pairs use x = 59, and y stays within 99 to 104.
            frameOXY[res_index][4][0] = new Point(59, 100);
            frameOXY[res_index][4][1] = new Point(59, 103);
            frameOXY[res_index][4][2] = new Point(59, 104);
            frameOXY[res_index][4][3] = new Point(59, 104);
            frameOXY[res_index][4][4] = new Point(59, 101);
            frameOXY[res_index][4][5] = new Point(59, 99);
            frameOXY[res_index][4][6] = new Point(59, 99);
            frameOXY[res_index][4][7] = new Point(59, 99);
//攻击3
            frameOXY[res_index][5] = new Point[2];
            // Att3's two pairs share x = 64, but y jumps from 139 at frame 0 to 208 at frame 1.
            frameOXY[res_index][5][0] = new Point(64, 139);
            frameOXY[res_index][5][1] = new Point(64, 208);
        }
        //////////////////////////////////////////////////////////////////////////////////
        //猛牛
        res_index += 1;
        {
            // Slot 2 is the only slot with five actions. It has no att3, so img[2][5] and
            // frameOXY[2][5] are out of range and throw ArrayIndexOutOfBoundsException rather than
            // yielding null.
            img[res_index] = new Bitmap[5][];
            //站立
            img[res_index][0] = new Bitmap[1];
            // One stand frame, read from npc/bull/stand/0.
            img[res_index][0][0] = Tools.createBitmapByStream("npc/bull/stand/0");
            //移动
            img[res_index][1] = new Bitmap[8];
            // Eight run frames, stored in order 0 to 7.
            img[res_index][1][0] = Tools.createBitmapByStream("npc/bull/run/0");
            img[res_index][1][1] = Tools.createBitmapByStream("npc/bull/run/1");
            img[res_index][1][2] = Tools.createBitmapByStream("npc/bull/run/2");
            img[res_index][1][3] = Tools.createBitmapByStream("npc/bull/run/3");
            img[res_index][1][4] = Tools.createBitmapByStream("npc/bull/run/4");
            img[res_index][1][5] = Tools.createBitmapByStream("npc/bull/run/5");
            img[res_index][1][6] = Tools.createBitmapByStream("npc/bull/run/6");
            img[res_index][1][7] = Tools.createBitmapByStream("npc/bull/run/7");
            //死亡
            img[res_index][2] = new Bitmap[1];
            // The single die frame sits at action index 2, as in every other filled slot.
            img[res_index][2][0] = Tools.createBitmapByStream("npc/bull/die/0");
            //攻击1
            img[res_index][3] = new Bitmap[10];
            // Att1 has ten frames. The paths run from att1/0 to att1/9 and fill indices 0 to 9 of
            // action 3.
            img[res_index][3][0] = Tools.createBitmapByStream("npc/bull/att1/0");
            img[res_index][3][1] = Tools.createBitmapByStream("npc/bull/att1/1");
            img[res_index][3][2] = Tools.createBitmapByStream("npc/bull/att1/2");
            img[res_index][3][3] = Tools.createBitmapByStream("npc/bull/att1/3");
            img[res_index][3][4] = Tools.createBitmapByStream("npc/bull/att1/4");
            img[res_index][3][5] = Tools.createBitmapByStream("npc/bull/att1/5");
            img[res_index][3][6] = Tools.createBitmapByStream("npc/bull/att1/6");
            img[res_index][3][7] = Tools.createBitmapByStream("npc/bull/att1/7");
            img[res_index][3][8] = Tools.createBitmapByStream("npc/bull/att1/8");
            img[res_index][3][9] = Tools.createBitmapByStream("npc/bull/att1/9");
            //攻击2
            img[res_index][4] = new Bitmap[2];
            // Att2 has two frames and is the last action of this slot.
            img[res_index][4][0] = Tools.createBitmapByStream("npc/bull/att2/0");
            img[res_index][4][1] = Tools.createBitmapByStream("npc/bull/att2/1");
            // Outer size 5 matches img[2], so action index 4 is the highest valid one for both
            // tables.
            frameOXY[res_index] = new Point[5][];
//站立
            frameOXY[res_index][0] = new Point[1];
            // Stand pair (42, 76). The run pairs below differ from it only by 2 in x.
            frameOXY[res_index][0][0] = new Point(42, 76);
//移动
            frameOXY[res_index][1] = new Point[8];
            // All eight run frames share the same pair, (40, 76), so a position derived from this
            // table stays fixed while the run bitmaps change.
            frameOXY[res_index][1][0] = new Point(40, 76);
            frameOXY[res_index][1][1] = new Point(40, 76);
            frameOXY[res_index][1][2] = new Point(40, 76);
            frameOXY[res_index][1][3] = new Point(40, 76);
            frameOXY[res_index][1][4] = new Point(40, 76);
            frameOXY[res_index][1][5] = new Point(40, 76);
            frameOXY[res_index][1][6] = new Point(40, 76);
            frameOXY[res_index][1][7] = new Point(40, 76);
//死亡
            frameOXY[res_index][2] = new Point[1];
            // The die pair is (37, 80), close to the stand and run pairs of this slot.
            frameOXY[res_index][2][0] = new Point(37, 80);
//攻击1
            frameOXY[res_index][3] = new Point[10];
            // Att1 pairs fall into three groups: frame 0 at (71, 81), frames 1 to 4 at (115, 105),
            // and frames 5 to 9 at (25, 82).
            frameOXY[res_index][3][0] = new Point(71, 81);
            frameOXY[res_index][3][1] = new Point(115, 105);
            frameOXY[res_index][3][2] = new Point(115, 105);
            frameOXY[res_index][3][3] = new Point(115, 105);
            frameOXY[res_index][3][4] = new Point(115, 105);
            frameOXY[res_index][3][5] = new Point(25, 82);
            frameOXY[res_index][3][6] = new Point(25, 82);
            frameOXY[res_index][3][7] = new Point(25, 82);
            frameOXY[res_index][3][8] = new Point(25, 82);
            frameOXY[res_index][3][9] = new Point(25, 82);
//攻击2
            frameOXY[res_index][4] = new Point[2];
            // Att2 pairs differ by only 3 in both x and y between frame 0 and frame 1.
            frameOXY[res_index][4][0] = new Point(31, 109);
            frameOXY[res_index][4][1] = new Point(34, 106);
        }
        //////////////////////////////////////////////////////////////////////////////////
        //鬼爪
        res_index += 1;
        {
            // Slot 3 returns to six actions, with run reduced to six frames and att1 extended to
            // fourteen.
            img[res_index] = new Bitmap[6][];
            //站立
            img[res_index][0] = new Bitmap[1];
            // One stand frame, read from npc/ghostclaw/stand/0.
            img[res_index][0][0] = Tools.createBitmapByStream("npc/ghostclaw/stand/0");
            //移动
            img[res_index][1] = new Bitmap[6];
            // Six run frames, two fewer than the eight used by slots 0, 1, 2 and 5.
            img[res_index][1][0] = Tools.createBitmapByStream("npc/ghostclaw/run/0");
            img[res_index][1][1] = Tools.createBitmapByStream("npc/ghostclaw/run/1");
            img[res_index][1][2] = Tools.createBitmapByStream("npc/ghostclaw/run/2");
            img[res_index][1][3] = Tools.createBitmapByStream("npc/ghostclaw/run/3");
            img[res_index][1][4] = Tools.createBitmapByStream("npc/ghostclaw/run/4");
            img[res_index][1][5] = Tools.createBitmapByStream("npc/ghostclaw/run/5");
            //死亡
            img[res_index][2] = new Bitmap[1];
            img[res_index][2][0] = Tools.createBitmapByStream("npc/ghostclaw/die/0");
            //攻击1
            img[res_index][3] = new Bitmap[14];
            // Att1 has fourteen frames, and the path numbers reach two digits: att1/10 through
            // att1/13 fill indices 10 to 13.
            img[res_index][3][0] = Tools.createBitmapByStream("npc/ghostclaw/att1/0");
            img[res_index][3][1] = Tools.createBitmapByStream("npc/ghostclaw/att1/1");
            img[res_index][3][2] = Tools.createBitmapByStream("npc/ghostclaw/att1/2");
            img[res_index][3][3] = Tools.createBitmapByStream("npc/ghostclaw/att1/3");
            img[res_index][3][4] = Tools.createBitmapByStream("npc/ghostclaw/att1/4");
            img[res_index][3][5] = Tools.createBitmapByStream("npc/ghostclaw/att1/5");
            img[res_index][3][6] = Tools.createBitmapByStream("npc/ghostclaw/att1/6");
            img[res_index][3][7] = Tools.createBitmapByStream("npc/ghostclaw/att1/7");
            img[res_index][3][8] = Tools.createBitmapByStream("npc/ghostclaw/att1/8");
            img[res_index][3][9] = Tools.createBitmapByStream("npc/ghostclaw/att1/9");
            img[res_index][3][10] = Tools.createBitmapByStream("npc/ghostclaw/att1/10");
            img[res_index][3][11] = Tools.createBitmapByStream("npc/ghostclaw/att1/11");
            img[res_index][3][12] = Tools.createBitmapByStream("npc/ghostclaw/att1/12");
            img[res_index][3][13] = Tools.createBitmapByStream("npc/ghostclaw/att1/13");
            //攻击2
            img[res_index][4] = new Bitmap[6];
            // Att2 has six frames, stored under indices 0 to 5 of action 4.
            img[res_index][4][0] = Tools.createBitmapByStream("npc/ghostclaw/att2/0");
            img[res_index][4][1] = Tools.createBitmapByStream("npc/ghostclaw/att2/1");
            img[res_index][4][2] = Tools.createBitmapByStream("npc/ghostclaw/att2/2");
            img[res_index][4][3] = Tools.createBitmapByStream("npc/ghostclaw/att2/3");
            img[res_index][4][4] = Tools.createBitmapByStream("npc/ghostclaw/att2/4");
            img[res_index][4][5] = Tools.createBitmapByStream("npc/ghostclaw/att2/5");
            //攻击3
            img[res_index][5] = new Bitmap[3];
            // Att3 has three frames, the shortest attack sequence of this slot.
            img[res_index][5][0] = Tools.createBitmapByStream("npc/ghostclaw/att3/0");
            img[res_index][5][1] = Tools.createBitmapByStream("npc/ghostclaw/att3/1");
            img[res_index][5][2] = Tools.createBitmapByStream("npc/ghostclaw/att3/2");
            // Point arrays for slot 3 are sized 1, 6, 1, 14, 6 and 3, matching the bitmap arrays
            // for the same actions.
            frameOXY[res_index] = new Point[6][];
//站立
            frameOXY[res_index][0] = new Point[1];
            frameOXY[res_index][0][0] = new Point(35, 154);
//移动
            frameOXY[res_index][1] = new Point[6];
            // Run pairs vary in x from 20 to 46, while y stays between 146 and 152.
            frameOXY[res_index][1][0] = new Point(38, 152);
            frameOXY[res_index][1][1] = new Point(20, 152);
            frameOXY[res_index][1][2] = new Point(46, 152);
            frameOXY[res_index][1][3] = new Point(40, 151);
            frameOXY[res_index][1][4] = new Point(25, 146);
            frameOXY[res_index][1][5] = new Point(40, 151);
//死亡
            frameOXY[res_index][2] = new Point[1];
            // The die pair is (34, 148), near the stand pair (35, 154).
            frameOXY[res_index][2][0] = new Point(34, 148);
//攻击1
            frameOXY[res_index][3] = new Point[14];
            // Att1 x is 20 and 28 for frames 0 and 1, then 14 for the remaining frames except
            // frame 5, which uses 18. Along the way y falls from 147 to 100 by frame 8 and climbs
            // back to 153 at frame 11.
            frameOXY[res_index][3][0] = new Point(20, 147);
            frameOXY[res_index][3][1] = new Point(28, 143);
            frameOXY[res_index][3][2] = new Point(14, 112);
            frameOXY[res_index][3][3] = new Point(14, 111);
            frameOXY[res_index][3][4] = new Point(14, 109);
            frameOXY[res_index][3][5] = new Point(18, 125);
            frameOXY[res_index][3][6] = new Point(14, 119);
            frameOXY[res_index][3][7] = new Point(14, 102);
            frameOXY[res_index][3][8] = new Point(14, 100);
            frameOXY[res_index][3][9] = new Point(14, 102);
            frameOXY[res_index][3][10] = new Point(14, 104);
            frameOXY[res_index][3][11] = new Point(14, 153);
            frameOXY[res_index][3][12] = new Point(14, 150);
            frameOXY[res_index][3][13] = new Point(14, 149);
//攻击2
            frameOXY[res_index][4] = new Point[6];
            // Att2 x stays between 15 and 28, and y ranges from 106 to 131 across the six frames.
            frameOXY[res_index][4][0] = new Point(19, 106);
            frameOXY[res_index][4][1] = new Point(28, 115);
            frameOXY[res_index][4][2] = new Point(19, 111);
            frameOXY[res_index][4][3] = new Point(16, 131);
            frameOXY[res_index][4][4] = new Point(16, 125);
            frameOXY[res_index][4][5] = new Point(15, 117);
//攻击3
            frameOXY[res_index][5] = new Point[3];
            // Att3's three pairs keep x at 19 or 12, and y rises from 99 to 108.
            frameOXY[res_index][5][0] = new Point(19, 99);
            frameOXY[res_index][5][1] = new Point(12, 104);
            frameOXY[res_index][5][2] = new Point(12, 108);
        }
        //////////////////////////////////////////////////////////////////////////////////
        //阿修炎
        res_index += 2;
        {
            // The increment of 2 before this block moves res_index from 3 to 5, leaving slot 4
            // unassigned and null in both tables. Slot 5 has seven actions, and index 6 holds
            // att4, an action no other slot has.
            img[res_index] = new Bitmap[7][];
            //站立
            img[res_index][0] = new Bitmap[9];
            // Stand has nine frames here, the longest idle sequence in the class, so stand
            // playback cannot assume one frame for this slot.
            img[res_index][0][0] = Tools.createBitmapByStream("npc/asura/stand/0");
            img[res_index][0][1] = Tools.createBitmapByStream("npc/asura/stand/1");
            img[res_index][0][2] = Tools.createBitmapByStream("npc/asura/stand/2");
            img[res_index][0][3] = Tools.createBitmapByStream("npc/asura/stand/3");
            img[res_index][0][4] = Tools.createBitmapByStream("npc/asura/stand/4");
            img[res_index][0][5] = Tools.createBitmapByStream("npc/asura/stand/5");
            img[res_index][0][6] = Tools.createBitmapByStream("npc/asura/stand/6");
            img[res_index][0][7] = Tools.createBitmapByStream("npc/asura/stand/7");
            img[res_index][0][8] = Tools.createBitmapByStream("npc/asura/stand/8");
            //移动
            img[res_index][1] = new Bitmap[8];
            // Eight run frames, read from npc/asura/run/0 through run/7.
            img[res_index][1][0] = Tools.createBitmapByStream("npc/asura/run/0");
            img[res_index][1][1] = Tools.createBitmapByStream("npc/asura/run/1");
            img[res_index][1][2] = Tools.createBitmapByStream("npc/asura/run/2");
            img[res_index][1][3] = Tools.createBitmapByStream("npc/asura/run/3");
            img[res_index][1][4] = Tools.createBitmapByStream("npc/asura/run/4");
            img[res_index][1][5] = Tools.createBitmapByStream("npc/asura/run/5");
            img[res_index][1][6] = Tools.createBitmapByStream("npc/asura/run/6");
            img[res_index][1][7] = Tools.createBitmapByStream("npc/asura/run/7");
            //死亡
            img[res_index][2] = new Bitmap[1];
            // Single die frame at action index 2, consistent with the other slots.
            img[res_index][2][0] = Tools.createBitmapByStream("npc/asura/die/0");
            //攻击1
            img[res_index][3] = new Bitmap[16];
            // Att1 loads sixteen frames, from att1/0 to att1/15, the most of any action in the
            // class.
            img[res_index][3][0] = Tools.createBitmapByStream("npc/asura/att1/0");
            img[res_index][3][1] = Tools.createBitmapByStream("npc/asura/att1/1");
            img[res_index][3][2] = Tools.createBitmapByStream("npc/asura/att1/2");
            img[res_index][3][3] = Tools.createBitmapByStream("npc/asura/att1/3");
            img[res_index][3][4] = Tools.createBitmapByStream("npc/asura/att1/4");
            img[res_index][3][5] = Tools.createBitmapByStream("npc/asura/att1/5");
            img[res_index][3][6] = Tools.createBitmapByStream("npc/asura/att1/6");
            img[res_index][3][7] = Tools.createBitmapByStream("npc/asura/att1/7");
            img[res_index][3][8] = Tools.createBitmapByStream("npc/asura/att1/8");
            img[res_index][3][9] = Tools.createBitmapByStream("npc/asura/att1/9");
            img[res_index][3][10] = Tools.createBitmapByStream("npc/asura/att1/10");
            img[res_index][3][11] = Tools.createBitmapByStream("npc/asura/att1/11");
            img[res_index][3][12] = Tools.createBitmapByStream("npc/asura/att1/12");
            img[res_index][3][13] = Tools.createBitmapByStream("npc/asura/att1/13");
            img[res_index][3][14] = Tools.createBitmapByStream("npc/asura/att1/14");
            img[res_index][3][15] = Tools.createBitmapByStream("npc/asura/att1/15");
            //攻击2
            img[res_index][4] = new Bitmap[14];
            // Att2 loads fourteen frames, filling indices 0 to 13 of action 4.
            img[res_index][4][0] = Tools.createBitmapByStream("npc/asura/att2/0");
            img[res_index][4][1] = Tools.createBitmapByStream("npc/asura/att2/1");
            img[res_index][4][2] = Tools.createBitmapByStream("npc/asura/att2/2");
            img[res_index][4][3] = Tools.createBitmapByStream("npc/asura/att2/3");
            img[res_index][4][4] = Tools.createBitmapByStream("npc/asura/att2/4");
            img[res_index][4][5] = Tools.createBitmapByStream("npc/asura/att2/5");
            img[res_index][4][6] = Tools.createBitmapByStream("npc/asura/att2/6");
            img[res_index][4][7] = Tools.createBitmapByStream("npc/asura/att2/7");
            img[res_index][4][8] = Tools.createBitmapByStream("npc/asura/att2/8");
            img[res_index][4][9] = Tools.createBitmapByStream("npc/asura/att2/9");
            img[res_index][4][10] = Tools.createBitmapByStream("npc/asura/att2/10");
            img[res_index][4][11] = Tools.createBitmapByStream("npc/asura/att2/11");
            img[res_index][4][12] = Tools.createBitmapByStream("npc/asura/att2/12");
            img[res_index][4][13] = Tools.createBitmapByStream("npc/asura/att2/13");
            //攻击3
            img[res_index][5] = new Bitmap[12];
            // Att3 loads twelve frames, filling indices 0 to 11 of action 5.
            img[res_index][5][0] = Tools.createBitmapByStream("npc/asura/att3/0");
            img[res_index][5][1] = Tools.createBitmapByStream("npc/asura/att3/1");
            img[res_index][5][2] = Tools.createBitmapByStream("npc/asura/att3/2");
            img[res_index][5][3] = Tools.createBitmapByStream("npc/asura/att3/3");
            img[res_index][5][4] = Tools.createBitmapByStream("npc/asura/att3/4");
            img[res_index][5][5] = Tools.createBitmapByStream("npc/asura/att3/5");
            img[res_index][5][6] = Tools.createBitmapByStream("npc/asura/att3/6");
            img[res_index][5][7] = Tools.createBitmapByStream("npc/asura/att3/7");
            img[res_index][5][8] = Tools.createBitmapByStream("npc/asura/att3/8");
            img[res_index][5][9] = Tools.createBitmapByStream("npc/asura/att3/9");
            img[res_index][5][10] = Tools.createBitmapByStream("npc/asura/att3/10");
            img[res_index][5][11] = Tools.createBitmapByStream("npc/asura/att3/11");
            //攻击4
            img[res_index][6] = new Bitmap[14];
            // Att4 exists only in this slot. It loads fourteen frames into action index 6, which
            // is out of range in every other slot's middle array.
            img[res_index][6][0] = Tools.createBitmapByStream("npc/asura/att4/0");
            img[res_index][6][1] = Tools.createBitmapByStream("npc/asura/att4/1");
            img[res_index][6][2] = Tools.createBitmapByStream("npc/asura/att4/2");
            img[res_index][6][3] = Tools.createBitmapByStream("npc/asura/att4/3");
            img[res_index][6][4] = Tools.createBitmapByStream("npc/asura/att4/4");
            img[res_index][6][5] = Tools.createBitmapByStream("npc/asura/att4/5");
            img[res_index][6][6] = Tools.createBitmapByStream("npc/asura/att4/6");
            img[res_index][6][7] = Tools.createBitmapByStream("npc/asura/att4/7");
            img[res_index][6][8] = Tools.createBitmapByStream("npc/asura/att4/8");
            img[res_index][6][9] = Tools.createBitmapByStream("npc/asura/att4/9");
            img[res_index][6][10] = Tools.createBitmapByStream("npc/asura/att4/10");
            img[res_index][6][11] = Tools.createBitmapByStream("npc/asura/att4/11");
            img[res_index][6][12] = Tools.createBitmapByStream("npc/asura/att4/12");
            img[res_index][6][13] = Tools.createBitmapByStream("npc/asura/att4/13");
            // Outer size 7 gives this slot's point table room for action index 6, matching img[5].
            frameOXY[res_index] = new Point[7][];
//站立
            frameOXY[res_index][0] = new Point[9];
            // Stand pairs drift in x from 63 down to 57, while y stays at 111 until the last two
            // frames, which use 109.
            frameOXY[res_index][0][0] = new Point(63, 111);
            frameOXY[res_index][0][1] = new Point(63, 111);
            frameOXY[res_index][0][2] = new Point(63, 111);
            frameOXY[res_index][0][3] = new Point(62, 111);
            frameOXY[res_index][0][4] = new Point(62, 111);
            frameOXY[res_index][0][5] = new Point(58, 111);
            frameOXY[res_index][0][6] = new Point(57, 111);
            frameOXY[res_index][0][7] = new Point(57, 109);
            frameOXY[res_index][0][8] = new Point(57, 109);
//移动
            frameOXY[res_index][1] = new Point[8];
            // Run pairs keep x between 68 and 75 and y between 77 and 89, changing on every frame.
            frameOXY[res_index][1][0] = new Point(70, 80);
            frameOXY[res_index][1][1] = new Point(75, 77);
            frameOXY[res_index][1][2] = new Point(75, 88);
            frameOXY[res_index][1][3] = new Point(70, 83);
            frameOXY[res_index][1][4] = new Point(69, 77);
            frameOXY[res_index][1][5] = new Point(71, 80);
            frameOXY[res_index][1][6] = new Point(68, 89);
            frameOXY[res_index][1][7] = new Point(69, 86);
//死亡
            frameOXY[res_index][2] = new Point[1];
            // The die pair is (50, 110), near the stand pairs' y of 111.
            frameOXY[res_index][2][0] = new Point(50, 110);
//攻击1
            frameOXY[res_index][3] = new Point[16];
            // Att1 pairs hold y between 141 and 146 for frames 0 to 4, then between 112 and 121
            // for frames 5 to 8.
            frameOXY[res_index][3][0] = new Point(58, 141);
            frameOXY[res_index][3][1] = new Point(59, 143);
            frameOXY[res_index][3][2] = new Point(51, 146);
            frameOXY[res_index][3][3] = new Point(36, 146);
            frameOXY[res_index][3][4] = new Point(69, 146);
            frameOXY[res_index][3][5] = new Point(67, 117);
            frameOXY[res_index][3][6] = new Point(67, 121);
            frameOXY[res_index][3][7] = new Point(67, 117);
            frameOXY[res_index][3][8] = new Point(67, 112);
//攻击2
            frameOXY[res_index][4] = new Point[14];
            // Att2 y climbs from 87 at frame 1 to 209 at frames 4 and 5, then falls back to 88 by
            // frame 13. x stays between 35 and 79.
            frameOXY[res_index][4][0] = new Point(45, 110);
            frameOXY[res_index][4][1] = new Point(44, 87);
            frameOXY[res_index][4][2] = new Point(35, 101);
            frameOXY[res_index][4][3] = new Point(36, 171);
            frameOXY[res_index][4][4] = new Point(42, 209);
            frameOXY[res_index][4][5] = new Point(41, 209);
            frameOXY[res_index][4][6] = new Point(53, 206);
            frameOXY[res_index][4][7] = new Point(46, 195);
            frameOXY[res_index][4][8] = new Point(37, 183);
            frameOXY[res_index][4][9] = new Point(38, 160);
            frameOXY[res_index][4][10] = new Point(37, 141);
            frameOXY[res_index][4][11] = new Point(45, 96);
            frameOXY[res_index][4][12] = new Point(74, 90);
            frameOXY[res_index][4][13] = new Point(79, 88);
//攻击3
            frameOXY[res_index][5] = new Point[12];
            // Att3 y rises from 111 to 153 at frames 5 to 8, then drops back to 113 at frame 11. x
            // stays between 37 and 48.
            frameOXY[res_index][5][0] = new Point(47, 111);
            frameOXY[res_index][5][1] = new Point(41, 123);
            frameOXY[res_index][5][2] = new Point(37, 127);
            frameOXY[res_index][5][3] = new Point(38, 131);
            frameOXY[res_index][5][4] = new Point(42, 136);
            frameOXY[res_index][5][5] = new Point(48, 153);
            frameOXY[res_index][5][6] = new Point(45, 153);
            frameOXY[res_index][5][7] = new Point(45, 153);
            frameOXY[res_index][5][8] = new Point(47, 153);
            frameOXY[res_index][5][9] = new Point(41, 135);
            frameOXY[res_index][5][10] = new Point(37, 117);
            frameOXY[res_index][5][11] = new Point(37, 113);
//攻击4
            frameOXY[res_index][6] = new Point[14];
            // Att4 pairs are the last entries written. When this block ends, the constructor
            // returns with slots 0 to 3 and 5 filled and slot 4 still null.
            frameOXY[res_index][6][0] = new Point(50, 116);
            frameOXY[res_index][6][1] = new Point(47, 128);
            frameOXY[res_index][6][2] = new Point(40, 128);
            frameOXY[res_index][6][3] = new Point(37, 127);
            frameOXY[res_index][6][4] = new Point(37, 129);
            frameOXY[res_index][6][5] = new Point(36, 126);
            frameOXY[res_index][6][6] = new Point(41, 124);
            frameOXY[res_index][6][7] = new Point(43, 113);
            // Frames 8 and 9 move x out to 63 and 65 before it falls back to 46 and lower for the
            // final frames.
            frameOXY[res_index][6][8] = new Point(63, 106);
            frameOXY[res_index][6][9] = new Point(65, 102);
            frameOXY[res_index][6][10] = new Point(46, 95);
            frameOXY[res_index][6][11] = new Point(43, 93);
            frameOXY[res_index][6][12] = new Point(38, 91);
            frameOXY[res_index][6][13] = new Point(31, 101);
        }
    }
}
