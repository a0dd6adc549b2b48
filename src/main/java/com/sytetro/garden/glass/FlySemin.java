/*
 * Animates one seed that drifts across the screen while swaying. The constructor places it at a
 * random point. Each Start() call builds a new Matrix that rotates by a sway angle (Veter wind fed
 * into Trava), scales by size and zoom, and translates to the current position, then moves the
 * position on. Once the seed passes the far edge or the top, NewF makes the next Start() respawn
 * it at the entry edge with a new bitmap index and new speeds. A SeminaLP of 2 means left to
 * right; any other value means right to left.
 */
package com.sytetro.garden.glass;

import android.graphics.Matrix;

import com.sytetro.garden.SetInfo;
import com.sytetro.garden.model.CorInfo;
import com.sytetro.garden.model.Operation;

import java.util.Random;

public class FlySemin 
{
	Operation mOpe = new Operation();
	Random mRan = new Random();
	Matrix m1 = null; //матрица для семени
	
	float SemSiz = 1.0f; //размер семени
	/**
	 * Zoom is read once, when the seed is created, so later zoom changes do not reach this seed.
	 */
	float ZomC = CorInfo.getCoreZoom(); //коррякция экрана
	float TranX = 0.0f; //сдвиг по X
	float TranY = 0.0f; //сдвиг по Y
	
	/**
	 * Set when the seed leaves the view; the next Start() respawns it and clears the flag.
	 */
	boolean NewF = false;
	float SpeeSeX = 0.0f; //скорость полета семени
	float SpeeSeY = 0.0f; //скорость полета семени
	
	/**
	 * Each seed owns its own wind and sway state, so seeds sway independently of each other.
	 */
	private Trava trava = new Trava(13.0f);
	private Veter veter = new Veter(1100.0f, 13.0f);
	
	private Matrix matSem = null;
	private int SemInd = 0;
	
	/**
	 * Size maps linearly, so a setting of 50 gives 50*0.005+0.25 = 0.5. The first position is
	 * anywhere in the 1024 by 550 base area, which spreads seeds over the screen at start.
	 */
	FlySemin() {
		
		//размер семени
		SemSiz = (SetInfo.getSeminaSize()*0.005f)+0.25f;
		
		//стартовые координаты + направление движения
		TranY = mOpe.RealCordinatS(mRan.nextInt(550));
		if(SetInfo.getSeminaLP()==2){
			TranX = mOpe.RealCordinatS(mRan.nextInt(1024));
			// The base horizontal speed grows with the setting: 0 gives 1 and 50 gives 3, before
			// RealCordinatS. The sign sets the direction.
			SpeeSeX = mOpe.RealCordinatS((SetInfo.getSeminaSpee()*0.04f)+1);
		}else{
			TranX = mOpe.RealCordinatS(mRan.nextInt(1024));
			SpeeSeX = mOpe.RealCordinatS((SetInfo.getSeminaSpee()*0.04f)+1)*(-1);
		}
		
		//скорость полета
		SpeeSeY = mOpe.RealCordinatS((mRan.nextInt(100)*0.015f));
		SpeeSeY = mOpe.RealCordinatS(0.2f)+(SpeeSeY/100)*SetInfo.getSeminaSpee();
	}
	
	/**
	 * Call once per frame. A fresh Matrix is built on every call, so a matrix already handed out
	 * through getmatSem is never changed afterwards.
	 */
	public void Start() {
		
		mOpe = new Operation();
		m1 = new Matrix();
		
		if(NewF){
			//установим тип и направление
			setSemInd(mRan.nextInt(3));
			
			//стартовые координаты + направление движения
			TranY = mOpe.RealCordinatS(mRan.nextInt(550));
			if(SetInfo.getSeminaLP()==2){
				// A respawn starts just outside the entry edge: 103*SemSiz left of 0, or at 1024
				// on the right.
				TranX = mOpe.RealCordinatS(-103*SemSiz);
				SpeeSeX = mOpe.RealCordinatS((SetInfo.getSeminaSpee()*0.04f)+1);
			}else{
				TranX = mOpe.RealCordinatS(1024);
				SpeeSeX = mOpe.RealCordinatS((SetInfo.getSeminaSpee()*0.04f)+1)*(-1);
			}
			
			//скорость полета
			SpeeSeY = mOpe.RealCordinatS((mRan.nextInt(100)*0.015f));
			SpeeSeY = mOpe.RealCordinatS(0.2f)+(SpeeSeY/100)*SetInfo.getSeminaSpee();
			NewF = false;
		}
		
		//рассчитаем угол отклонения травы и сила ветра
		float UPrav = trava.startTrava(60.0f, veter.StartVeter());
		// The net transform is translate·rotate·scale: the bitmap is scaled first, then rotated
		// about the pivot, then moved to (TranX, TranY).
		m1.preRotate(UPrav, mOpe.RealCordinatS(51*SemSiz), mOpe.RealCordinatS(48*SemSiz));
		m1.preScale(SemSiz*ZomC, SemSiz*ZomC);
		m1.postTranslate(TranX, TranY);
	    
	    //задаем размер смещения
	    TranX = TranX + SpeeSeX;
	    // Y decreases, so seeds rise toward the top.
	    TranY = TranY - SpeeSeY;
	    
	    if(SetInfo.getSeminaLP()==2){
		    // This frame's matrix is still published, so the seed is drawn once more past the edge
		    // before it respawns.
		    if(TranX>mOpe.RealCordinatS(1024) || TranY<mOpe.RealCordinatS(-134*SemSiz)){NewF=true;}
	    }else{
	    	if(TranX<mOpe.RealCordinatS(-103*SemSiz) || TranY<mOpe.RealCordinatS(-134*SemSiz)){NewF=true;}
	    }
	    
	    //записываем в матрицу
	    setmatSem(m1);
	}
	
	/**
	 * The synchronized accessors let the matrix reference and the index be swapped and read under
	 * one lock.
	 */
	public synchronized void setmatSem(Matrix datMatS){matSem=datMatS;}
	public synchronized Matrix getmatSem(){return matSem;}
	
	public synchronized void setSemInd(int dat){SemInd=dat;}
	public synchronized int getSemInd(){return SemInd;}
}
