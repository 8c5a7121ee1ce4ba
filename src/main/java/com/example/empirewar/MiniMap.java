/*
 * Shows a minimap at one tenth of world scale: upDate converts the camera and each unit position
 * in both NPC arrays of the manager into minimap coordinates, and draw paints the frame and one
 * marker per occupied slot. upDate must run before draw so markers use current positions.
 */
package com.example.empirewar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class MiniMap {
	Bitmap miniBack;
	Bitmap miniUI=Tools.createBitmapByStream("UI/minimap/minimapframe");
	Bitmap[]npcMini={
			  Tools.createJpgBitmapByStream("UI/minimap/0"),
			  Tools.createJpgBitmapByStream("UI/minimap/1"),
			  Tools.createJpgBitmapByStream("UI/minimap/2"),
			  Tools.createJpgBitmapByStream("UI/minimap/3"),
			  Tools.createJpgBitmapByStream("UI/minimap/98"),
			  Tools.createJpgBitmapByStream("UI/minimap/99")
	};
	/**
	 * Slot caches sized 100, so the manager's length must not exceed 100 or the loops index past
	 * them.
	 */
	int length=100;
	float[]npcx=new float[length];
	float[]npcy=new float[length];
	float[]npc_hx=new float[length];
	float[]npc_hy=new float[length];
	
	/**
	 * Integer division: cameraX 1234 gives 123 + 300 = 423 as the frame's x.
	 */
	int minix=(MC.get().cameraX)/10+300;
	
	public void upDate(){
		minix=(MC.get().cameraX)/10+300;
		
		
		for(int i=0;i<MC.get().npcmanager.length;i++){
			if(MC.get().npcmanager.npcs[i]!=null){
				npcx[i]=(MC.get().npcmanager.npcs[i].x)/10+300;
				// Positions are cached only for occupied slots, and draw reads them only for the
				// same occupied slots.
				npcy[i]=(MC.get().npcmanager.npcs[i].y)/10+13	;
			}
			if(MC.get().npcmanager.npcs_h[i]!=null){
				npc_hx[i]=(MC.get().npcmanager.npcs_h[i].x)/10+300;
				npc_hy[i]=(MC.get().npcmanager.npcs_h[i].y)/10+13	;
			}
		}
	}
	
	public void draw(Canvas g,Paint paint){
		Tools.paintAll(g, miniUI, minix, 13, 0,0,0,1,false,0,paint);
		for(int i=0;i<MC.get().npcmanager.length;i++){
			if(MC.get().npcmanager.npcs[i]!=null){
				// Slot 0 and slots 98 and 99 get their own marker images, the latter two shared by
				// both sides; every other slot uses one image per side.
				switch(i){
				case 0:
					Tools.paintAll(g, npcMini[0], npcx[0],npcy[0], 0,2.5f,5,1,false,0,paint);
					break;
				case 98:
					Tools.paintAll(g, npcMini[4], npcx[98],npcy[98], 0,2.5f,7,1,false,0,paint);
					break;
				case 99:
					Tools.paintAll(g, npcMini[5], npcx[99],npcy[99], 0,3.5f,7,1,false,0,paint);
					break;
				default:
					Tools.paintAll(g, npcMini[2], npcx[i],npcy[i], 0,2.5f,5,1,false,0,paint);
					break;
				}
			}
			if(MC.get().npcmanager.npcs_h[i]!=null){
				switch(i){
				case 0:
					Tools.paintAll(g, npcMini[1], npc_hx[0],npc_hy[0], 0,2.5f,5,1,false,0,paint);
					break;
				case 98:
					Tools.paintAll(g, npcMini[4], npc_hx[98],npc_hy[98], 0,2.5f,7,1,false,0,paint);
					break;
				case 99:
					Tools.paintAll(g, npcMini[5], npc_hx[99],npc_hy[99], 0,3.5f,7,1,false,0,paint);
					break;
				default:
					Tools.paintAll(g, npcMini[3], npc_hx[i],npc_hy[i], 0,2.5f,5,1,false,0,paint);
					break;
				}
			}
		}
	}
}
