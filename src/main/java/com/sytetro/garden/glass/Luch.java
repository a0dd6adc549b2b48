/*
 * Animates one light ray that slides sideways while fading in and then out. When NewAnim is set,
 * Start() picks a random x position, a direction, a travel of 30 to 59, a speed, a width and an
 * alpha step. Each call then builds a matrix and shrinks the remaining travel. Once the travel
 * drops below 0, the next call starts a new ray.
 */
package com.sytetro.garden.glass;

import android.graphics.Matrix;

import com.sytetro.garden.SetInfo;
import com.sytetro.garden.model.CorInfo;
import com.sytetro.garden.model.Operation;

import java.util.Random;

public class Luch 
{
	float CorZum = 1.0f;
	
    /**
     * LPaiB is the current alpha as a float and LPaiM is the per-frame alpha step.
     */
    float LPaiB = 0.0f;
    float LPaiM = 1.0f;
    
	int LPerX = 0;
	int LuPL = 1;
    float LuTr = 0.0f;
    private int LuchP = 255;
    boolean NewAnim = true;
    boolean PaiLP = true;
    
    float ScalL = 1.0f;
    float SpeLu = 0.0f;
    int UgolL = 10;
    
    private Matrix m1 = null;
    Operation mOpe = null;
    Random mRan = new Random();
    
    private Matrix matLuch = null;
    
    public void Start() {
    	
    	mOpe = new Operation();
    	
    	//создаем луч
    	if(NewAnim==true){
	    	// The tilt is +10 or -10 degrees, chosen by the setting.
	    	if(SetInfo.getUgolLuch()==1){UgolL = 10;}else{UgolL = -10;}
	    	LPerX = (int) mOpe.RealCordinatS(mRan.nextInt(1024));
	    	SpeLu = mOpe.RealCordinatS(((SetInfo.getActiveLuch()*0.015f)+0.2f)*(-1));
	    	if(mRan.nextBoolean()==true){LuPL=1;}else{LuPL=-1;}
	    	// LuTr is both the remaining travel and the offset from LPerX, so the ray moves toward
	    	// LPerX as it counts down.
	    	LuTr = mOpe.RealCordinatS(mRan.nextInt(30)+30);
	    	// A longer travel gives a wider ray: travel equal to RealCordinatS(60) gives 1.0 and
	    	// half of it 0.75. The SizeLuch factor then runs from 0.8 at 0 to 1.4 at 50.
	    	ScalL = (0.5f / mOpe.RealCordinatS(60))*LuTr+0.5f;
	    	ScalL = ScalL*((SetInfo.getSizeLuch()*0.012f)+0.8f);
	    	// The step lets alpha reach 255 after half of the travel frames. With LuTr 40 and
	    	// SpeLu -0.5 the ray lasts 80 frames, and the step is 255/40 = 6.375; the two
	    	// negatives cancel.
	    	LPaiM = (255/((LuTr/SpeLu)/2))*(-1);
	    	LPaiB = 0.0f;
	    	CorZum = CorInfo.getCoreZoom();
	    	NewAnim = false;
	    	PaiLP = true;
    	}
    	
    	//рисуем луч
        m1 = new Matrix();
        // Only the horizontal axis gets ScalL; the vertical axis is scaled by zoom alone.
        m1.preScale(ScalL*CorZum, CorZum);
        m1.preRotate(UgolL, mOpe.RealCordinatS(53), mOpe.RealCordinatS(0));
        m1.postTranslate(LPerX+(LuTr*LuPL), mOpe.RealCordinatS(-14));
        
        //просчитаем координаты
        LuTr = LuTr+SpeLu;
        // The ray that runs out of travel is still drawn in this frame.
        if(LuTr<0.0f){NewAnim=true;}
       
        //рассчет прозрачности
        if(PaiLP==true){ //нарастаем
       	 LPaiB = LPaiB+LPaiM;
       	 // On crossing 255 the last step is undone, so alpha never exceeds 255 and then falls; on
       	 // the way down it stops at 0.
       	 if(LPaiB>255){PaiLP=false; LPaiB = LPaiB-LPaiM;}}
        else{ //убываем
       	 LPaiB = LPaiB-LPaiM;
       	 if(LPaiB<0){LPaiB=0.0f;}}
        
        // Alpha is truncated to an int for Paint.setAlpha in DrawGlobal.
        setLuchP((int) LPaiB);
        setmatLuch(m1);
    }
    
    public synchronized void setmatLuch(Matrix datMatL){matLuch=datMatL;}
	public synchronized Matrix getmatLuch(){return matLuch;}
	
	public synchronized void setLuchP(int dat){LuchP=dat;}
	public synchronized int getLuchP(){return LuchP;}
}
