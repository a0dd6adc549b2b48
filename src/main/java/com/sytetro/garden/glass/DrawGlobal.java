/*
 * Draws one frame of the garden scene onto a Canvas, and only when CorInfo.getCompOK() is true.
 * Layers are painted back to front: background stems, rays with a per-ray alpha, seeds, three
 * kinds of butterflies, foreground leaves, then roses. Each bitmap from Resurs is placed by a
 * Matrix read through the DrawComp accessors, and SetInfo flags and counts decide which layers
 * appear and how many sprites each draws.
 */
package com.sytetro.garden.glass;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.sytetro.garden.SetInfo;
import com.sytetro.garden.core.Resurs;
import com.sytetro.garden.model.CorInfo;

public class DrawGlobal 
{

	/**
	 * When CorInfo.getCompOK() is false nothing is drawn, so the canvas keeps whatever it already
	 * held.
	 */
	public void StartDraw(Canvas canvas)
	{
		if(CorInfo.getCompOK()){
			
			//стартуем рисования спрайтов
			DrawNewSprite(canvas);
		
		}
	}
	
	/**
	 * The order of the blocks is the z-order, because each drawBitmap covers what came before;
	 * moving a block changes which layer shows in front.
	 */
	private void DrawNewSprite(Canvas canvas)
	{
		 if(SetInfo.getDrawRomT()){
			 //рис. задний план(стебли цветов и пр.)
			 canvas.drawBitmap(Resurs.BitRom[5], DrawComp.getMatRom(5), null);
		     // Indexes run from 5 down to 0, so bitmap 0 ends on top within the background; each
		     // bitmap is paired with the matrix of the same index.
		     canvas.drawBitmap(Resurs.BitRom[4], DrawComp.getMatRom(4), null);
		     canvas.drawBitmap(Resurs.BitRom[3], DrawComp.getMatRom(3), null);
		     canvas.drawBitmap(Resurs.BitRom[2], DrawComp.getMatRom(2), null);
		     canvas.drawBitmap(Resurs.BitRom[1], DrawComp.getMatRom(1), null);
		     canvas.drawBitmap(Resurs.BitRom[0], DrawComp.getMatRom(0), null);}
		    
		    //рис лучи
		    if(SetInfo.getCouLuch()!=0 && SetInfo.getDrawLuch()){
		       // One Paint serves every ray and only its alpha changes, taken from getLuchP, which
		       // Luch keeps between 0 and 255.
		       Paint paint = new Paint();
		       // The loop runs for indexes 0 up to the count minus one, so a count of 3 draws rays
		       // 0, 1 and 2.
		       for(int i=0; i!=SetInfo.getCouLuch(); i++){
		        paint.setAlpha(DrawComp.getmLuch(i).getLuchP());
		        canvas.drawBitmap(Resurs.BitLuch, DrawComp.getmLuch(i).getmatLuch(), paint);
		       }}
		    
		    //рис семена
		    if(SetInfo.getSeminaCou()!=0 && SetInfo.getDrawSemina()){
		     for(int i=0; i!=SetInfo.getSeminaCou(); i++){
		      // The seed bitmap is picked by getSemInd, which FlySemin sets from nextInt(3),
		      // giving 0 to 2.
		      canvas.drawBitmap(Resurs.BitSemina[DrawComp.getmSemina(i).getSemInd()], DrawComp.getmSemina(i).getmatSem(), null);}}
		    
		    //рис бабочки
		    for(int i=0; i!=20; i++){
		    // With a fixed bound of 20, at most 20 butterflies of each kind are drawn. For each i
		    // the kinds interleave, so butterfly i of kind 3 covers butterfly i of kind 1.
		    if(SetInfo.getCouBate1()>i){
		    	// A getTupAnim value of 0 uses the BitBate_P frames and any other value uses
		    	// BitBate_R; getAnimBat picks the frame within that set.
		    	if(DrawComp.getmBate1(i).getTupAnim()==0){
		    		canvas.drawBitmap(Resurs.BitBate_P_1[DrawComp.getmBate1(i).getAnimBat()], DrawComp.getmBate1(i).getMatBat(), null);}
		    	else{
		    		canvas.drawBitmap(Resurs.BitBate_R_1[DrawComp.getmBate1(i).getAnimBat()], DrawComp.getmBate1(i).getMatBat(), null);}}
		    if(SetInfo.getCouBate2()>i){
		    	if(DrawComp.getmBate2(i).getTupAnim()==0){
		    		canvas.drawBitmap(Resurs.BitBate_P_2[DrawComp.getmBate2(i).getAnimBat()], DrawComp.getmBate2(i).getMatBat(), null);}
		    	else{
		    		canvas.drawBitmap(Resurs.BitBate_R_2[DrawComp.getmBate2(i).getAnimBat()], DrawComp.getmBate2(i).getMatBat(), null);}}
		    if(SetInfo.getCouBate3()>i){
		    	if(DrawComp.getmBate3(i).getTupAnim()==0){
		    		canvas.drawBitmap(Resurs.BitBate_P_3[DrawComp.getmBate3(i).getAnimBat()], DrawComp.getmBate3(i).getMatBat(), null);}
		    	else{
		    		canvas.drawBitmap(Resurs.BitBate_R_3[DrawComp.getmBate3(i).getAnimBat()], DrawComp.getmBate3(i).getMatBat(), null);}}
		    }
		    
		    //рис переден план(стебли цветов и пр.)
		    if(SetInfo.getDrawListT()){
		     // Indexes run from 0 up to 5, the reverse of the background, so leaf 5 is on top.
		     canvas.drawBitmap(Resurs.BitList[0], DrawComp.getMatLis(0), null);
		     canvas.drawBitmap(Resurs.BitList[1], DrawComp.getMatLis(1), null);
		     canvas.drawBitmap(Resurs.BitList[2], DrawComp.getMatLis(2), null);
		     canvas.drawBitmap(Resurs.BitList[3], DrawComp.getMatLis(3), null);
		     canvas.drawBitmap(Resurs.BitList[4], DrawComp.getMatLis(4), null);
		     canvas.drawBitmap(Resurs.BitList[5], DrawComp.getMatLis(5), null);}
		    
		    //рис роз
		    if(SetInfo.getDrawRoseT()){
		    // Six rose positions share four bitmaps: bitmaps 2,1,0,1,2 go to matrices 0 to 4 and
		    // bitmap 3 to matrix 5.
		    canvas.drawBitmap(Resurs.BitRose[2], DrawComp.getMatRos(0), null);
		    canvas.drawBitmap(Resurs.BitRose[1], DrawComp.getMatRos(1), null);
		    canvas.drawBitmap(Resurs.BitRose[0], DrawComp.getMatRos(2), null);
		    canvas.drawBitmap(Resurs.BitRose[1], DrawComp.getMatRos(3), null);
		    canvas.drawBitmap(Resurs.BitRose[2], DrawComp.getMatRos(4), null);
		    canvas.drawBitmap(Resurs.BitRose[3], DrawComp.getMatRos(5), null);}
		   }
}
