/*
 * Produces an offset that swings back and forth, one value per call. Each cycle draws a random
 * speed and amplitude, then runs four phases. Phases 1 and 2 add increments that grow past Ampli
 * and then shrink below 0, and phases 3 and 4 subtract the same pattern. The running sum PiceEnd
 * therefore rises and falls back, and is returned.
 */
package com.sytetro.garden.glass;

import com.sytetro.garden.model.Operation;

import java.util.Random;

public class VibroPice 
{
	boolean NewVibro = true;
	float PiceEnd = 0.0f;
	float PerPice = 0.0f;
	int PiceFly = 1;
	float Ampli = 0;
	float PerSpe = 0.0f;
	
	Random mRan = new Random();
	
	/**
	 * Rzomm scales every increment added to the offset.
	 */
	public float Start(float Rzomm){
		
		if(NewVibro==true){
			// The speed falls between 1.5 and 2.292 and the amplitude between 2 and 6, redrawn
			// after each full cycle.
			PerSpe = (mRan.nextInt(100)*0.008f)+1.5f;
		    Ampli = mRan.nextInt(5)+2;
		    NewVibro=false;
		}
		
		Operation mOpe = new Operation();
		
		switch(PiceFly)
		{
		// The check comes after the increment, so the phase switches on the call after PerPice
		// passes Ampli.
		case 1:
		 PiceEnd = PiceEnd+(mOpe.RealCordinatS(PerPice)*Rzomm);
		 if(PerPice>Ampli){PiceFly=2;}
		 PerPice = PerPice+PerSpe;
		 break;
		case 2:
		 PiceEnd = PiceEnd+(mOpe.RealCordinatS(PerPice)*Rzomm);
		 // PerPice is set to PerSpe and the next line subtracts it again, so phase 3 starts from
		 // 0.
		 if(PerPice<0){PiceFly=3; PerPice=PerSpe;}
		 PerPice = PerPice-PerSpe;
		 break;
		case 3:
		 PiceEnd = PiceEnd-(mOpe.RealCordinatS(PerPice)*Rzomm);
		 if(PerPice>Ampli){PiceFly=4;}
		 PerPice = PerPice+PerSpe;
		 break;
		case 4:
		 PiceEnd = PiceEnd-(mOpe.RealCordinatS(PerPice)*Rzomm);
		 if(PerPice<0){PiceFly=1; PerPice=PerSpe; NewVibro=true;}
		 PerPice = PerPice-PerSpe;
		}
		
		return PiceEnd;
	}
}
