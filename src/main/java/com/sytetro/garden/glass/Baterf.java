/*
 * Animates one sprite that flies across the drawing area, sometimes lands and then takes off the
 * other way, and publishes its drawing state for each frame. Start is the per-frame entry point.
 * On the first call, or when CorInfo reports a reset, it sets scale, spawns the sprite through
 * NextAnimationOne and builds the step schedule. It then hands off to one of four movers, chosen
 * by AnimTupe (fly or land) and AnimInvert (direction). Each mover builds a fresh Matrix, advances
 * AnimB and the position, and may switch to another mover before publishing the matrix, AnimB and
 * AnimTupe through synchronized setters, which the matching getters read.
 */
package com.sytetro.garden.glass;

import android.graphics.Matrix;

import com.sytetro.garden.SetInfo;
import com.sytetro.garden.model.CorInfo;
import com.sytetro.garden.model.Operation;

import java.util.Random;

public class Baterf {
	/**
	 * frameCounts and frameFlags form a five-slot schedule indexed by frameIndex, which advances
	 * once per mover call and wraps from 4 to 0. A slot whose flag is false makes no wing step
	 * that call; otherwise it makes frameCounts steps. Start rewrites both arrays from
	 * SetInfo.getActiveAnim().
	 */
	private int frameCounts[] = {2, 2, 2,2,2};		// Number of Frame Instances
	private boolean frameFlags[] = {true, true, true,true, true};
	private int frameIndex = 0;
	
	/**
	 * Wing direction: AnimB climbs from 0 to 8 while this is true and falls back to 0 while it is
	 * false.
	 */
	private boolean flapUp = true;	
	private int AnimB =0;
	private int AnimInvert =0; //0 право лево 1 лево право
	private int AnimTupe =0;  //0 нет посадки, 1 есть
	private boolean AnimationOne = true;
	/**
	 * Distance countdown before the next land-or-fly decision. Each flight call takes off the
	 * distance covered, and once it drops below 0, SinxroA[1] is set.
	 */
	private float NextFly = 0;
	private float posX =0;  
	private float posY =0; 
	/**
	 * SinxroA[0] is true only while the wings wait at the top (AnimB 8, flapUp false). SinxroA[1]
	 * marks the NextFly countdown as done. SinxroA[2] allows the single speed reversal during a
	 * landing.
	 */
	private boolean SinxroA[] = {false, false, true};	
	private float SpeeBaterX = 0;  
	private float SpeeBaterY = 0; 
	/**
	 * TachBater[0] records a touch since the last respawn. TachBater[1] is true only for the first
	 * touched frame, so the speed boost is applied once.
	 */
	private boolean TachBater[] = {false, true};
	float VibroEnY = 0	;     //куда лететь перпендикулярное направление полета
	
	private float scale = 1;
	private Matrix transform = null;
	Operation  mOpe = new Operation();
	Random mRan = new Random();
	VibroPice mVibPic = new VibroPice();
	
	
	/**
	 * Holds an identity matrix until the first mover call replaces it.
	 */
	private Matrix  batMatrix = new Matrix();
	 

	private  void	VibroBater () {
		
		// Recomputed on every mover call and only added to the draw position, never to posY, so
		// the offset does not build up.
		VibroEnY = mVibPic.Start(scale);
		
	}
	
	public void Start() {
	
		// A reset reported by CorInfo makes the one-time setup below run again, which also
		// respawns the sprite.
		if(CorInfo.getPerezagruzcaCom() == true) {
			
			AnimationOne = true;
			
		}
		
		if(AnimationOne == true) {
			
			// Example: getZoomBater() of 50 gives 0.2 + 0.6 = 0.8.
			scale = 0.2f + SetInfo.getZoomBater() * 0.012f;
			
			// NextAnimationOne clears AnimationOne, so this block runs once per reset. scale must
			// be set first because spawn positions use it.
			NextAnimationOne ();
			
			// Modes up to 5 vary which slots step, with one step each; modes above 5 enable every
			// slot and vary the steps per slot. A value matched by no case keeps only this preset;
			// for example, 0 leaves the flags from the previous setup.
			if(SetInfo.getActiveAnim() <= 5) {
				
				frameCounts[0] = 1;
				frameCounts[1] = 1;
				frameCounts[2] = 1;
				frameCounts[3] = 1;
				frameCounts[4] = 1;
				
			} else {
				
				frameFlags[0] = true;
				frameFlags[1] = true;
				frameFlags[2] = true;
				frameFlags[3] = true;
				frameFlags[4] = true;
				
			}
			
			// Steps per five calls are the sum of counts in flagged slots: mode 3 gives 3, mode 7
			// gives 1+2+1+2+1 = 7, and mode 10 gives 10.
			switch(SetInfo.getActiveAnim()) {
			
			
			case 1:
				frameFlags[0] = true;
				frameFlags[1] = false;
				frameFlags[2] = false;
				frameFlags[3] = false;
				frameFlags[4] = false;
				break;
				
			case 2:
				frameFlags[0] = true;
				frameFlags[1] = false;
				frameFlags[2] = true;
				frameFlags[3] = false;
				frameFlags[4] = false;	
				break;
			
			case 3:
				frameFlags[0] = true;
				frameFlags[1] = false;
				frameFlags[2] = true;
				frameFlags[3] = false;
				frameFlags[4] = true;	
				break;
			
			case 4:
				frameFlags[0] = true;
				frameFlags[1] = true;
				frameFlags[2] = false;
				frameFlags[3] = true;
				frameFlags[4] = true;	
				break;
				
			case 5:
				frameFlags[0] = true;
				frameFlags[1] = true;
				frameFlags[2] = true;
				frameFlags[3] = true;
				frameFlags[4] = true;	
				break;
				
				
			case 6:
				frameCounts[0] = 1;
				frameCounts[1] = 1;
				frameCounts[2] = 2;
				frameCounts[3] = 1;
				frameCounts[4] = 1;	
				break;
				
			case 7:
				frameCounts[0] = 1;
				frameCounts[1] = 2;
				frameCounts[2] = 1;
				frameCounts[3] = 2;
				frameCounts[4] = 1;	
				
				break;
				
			case 8:
				frameCounts[0] = 2;
				frameCounts[1] = 1;
				frameCounts[2] = 2;
				frameCounts[3] = 1;
				frameCounts[4] = 2;	
				
				break;
				
			case 9:
				frameCounts[0] = 2;
				frameCounts[1] = 2;
				frameCounts[2] = 1;
				frameCounts[3] = 2;
				frameCounts[4] = 2;	
				break;
				
			case 10:
				frameCounts[0] = 2;
				frameCounts[1] = 2;
				frameCounts[2] = 2;
				frameCounts[3] = 2;
				frameCounts[4] = 2;	
				break;
			}
			
		}
		
		
		
		if(AnimTupe == 0) {
			
			if(AnimInvert == 0) {	FlyLeft();		
			} else 	{	FlyPrav();	}
			
		} else {  //посадка
			
			if(AnimInvert == 0) {PiceLeft();
			} else 	{	PicePrav();
			}
			

		}
		

		
		
	}
	
	
	
	
	private void FlyLeft() {
		
		VibroBater();
		float drawX = posX - mOpe.RealCordinatS(2) * scale;
		float drawY = VibroEnY + (posY + mOpe.RealCordinatS(10) * scale);
		
		// The matrix starts as identity, so postTranslate followed by preScale maps a point by
		// scaling first and then translating to (drawX, drawY).
		transform = new Matrix();
		transform.postTranslate(drawX, drawY);
		transform.preScale(mOpe.UneversalFonS(100f)[1] * scale, mOpe.UneversalFonS(100f)[1] * scale);
		
		// Hit test: the touch point, shifted by the global slide, must fall inside a 152 by 157
		// unit box, scaled, whose top-left corner is the draw position. The horizontal and
		// vertical tests apply the slide with opposite signs.
		if(drawX < CorInfo.getGlobalSlideX() +  CorInfo.getTochDownX() && drawX + mOpe.RealCordinatS(152) * scale > CorInfo.getGlobalSlideX() +  CorInfo.getTochDownX()) {
			if(drawY  -  CorInfo.getGlobalSlideY()< CorInfo.getTochDownY() && drawY - CorInfo.getGlobalSlideY() + mOpe.RealCordinatS(157) * scale > CorInfo.getTochDownY()) {
				if(TachBater[0] == false) TachBater[1] = true;
				TachBater[0] = true;
			}
		}
		
		// a touched butterfly flaps twice as fast
		int flapPasses = 1;
		
    	// While touch reaction is enabled, a touched sprite resets NextFly to 10000 on every call,
    	// restarting the countdown until a respawn clears TachBater[0].
    	if (SetInfo.getTrueTochBate() == true) {
    	
    	if( TachBater[0] == true ){
    		
    		NextFly = 10000;
    		
    		if(TachBater[1] == true) {
    			TachBater[1] = false;
    			
    			// Applied only on the first touched frame. For example, a horizontal speed of -3
    			// becomes -12, and the vertical drift doubles.
    			SpeeBaterX = SpeeBaterX * 4;
    			SpeeBaterY = SpeeBaterY * 2;
    		}	
    		
    		flapPasses = 2;
    	}
    	}	
		
		// Each wing step moves AnimB by one frame. Reaching 8 or 0 costs one extra step to turn,
		// so a full cycle takes 18 steps.
		for (int i = 0; i != flapPasses; i++) {
		    
			for (int j = 0; frameCounts[frameIndex] != j; j++) {
				
		    	if(frameFlags[frameIndex] == true) {
		    	
		    		
		    		if(flapUp == true) {
		    			
			        	if(AnimB != 8) {
			        		AnimB++;
			        	} else {
			        		flapUp = false;
			        		// Set only here, at the top turn, and cleared by the next downward
			        		// step. The decision below therefore fires only when a call ends with
			        		// the wings held at the top.
			        		SinxroA[0] = true;
			        	}
				        
				     } else {
				    	 
				    	 if(AnimB != 0) {
				    		 AnimB--;
				    		 SinxroA[0] = false;
				    	 } else {
				    		 AnimB = 0;
				    		 flapUp = true;
				    	 }
				    	 
				     }
				    	
		    	}
		    	
		    }
			
		}
		
		 
    	// frameIndex advances once per call, even when its slot made no step.
    	frameIndex++;

    	if(frameIndex == 5) {	frameIndex = 0;	}
    	
    	posX += SpeeBaterX;
    	
    	posY += SpeeBaterY;
    	
    	// The sprite stays in play while posX is right of the off-edge spawn point used by
    	// NextAnimationOne; past it, the sprite is respawned. Flight speed is negative here, so
    	// adding it to NextFly counts down.
    	if(posX > mOpe.RealCordinatS(-222f) * scale) {
    		
    		NextFly += SpeeBaterX;
    		
    		if(NextFly < 0) {
    			SinxroA[1] = true;
    		}
    		
    		if(SinxroA[0] == true && SinxroA[1] == true) {
    			
    			// nextInt(11) gives 0 to 10, so 6 to 10 keep flying (5 chances in 11) and 0 to 5
    			// land (6 in 11).
    			if(5 < mRan.nextInt(11)) {
        			
        			AnimTupe = 0;
        			SpeeBaterY = 0.1f + mOpe.NextFloat(0.36785f);
        			if (mRan.nextBoolean() == true) SpeeBaterY = SpeeBaterY *-1f;
        			// Random.nextInt needs a positive bound, so this relies on RealCordinatS(200f)
        			// being at least 1 after the cast.
        			NextFly = mOpe.RealCordinatS(300f) + mRan.nextInt((int) mOpe.RealCordinatS(200f));
        		
        			SinxroA[0] = false;
        			SinxroA[1] = false;
        			
           		} else {
    				
    				AnimTupe = 1;
    				AnimB = 0;
    				
    				SinxroA[0] = false;
    				SinxroA[1] = false;
    				NextFly = mOpe.RealCordinatS(300f) + mRan.nextInt((int) mOpe.RealCordinatS(200f));
    				
    				// PiceLeft overwrites transform and AnimB, so the matrix and frame published
    				// below come from the first landing step.
    				PiceLeft();
    				
    			}
    			
    			SinxroA[0] = false;
    			SinxroA[1] = false;
    		}
    		
    		
    	} else {
    		
    		NextAnimationOne ();	
    	}
    	
    	
    	setMatBat (transform);
    	
    	setAnimBat (AnimB);
    	
    	setTupAnim (AnimTupe);
		
	}
	
	
	private void FlyPrav() {
		VibroBater();
		// The x scale is negated below, which mirrors the sprite so it extends left of drawX.
		// Adding the sprite width here keeps its left edge near posX, and the hit box is tested to
		// the left of drawX.
		float drawX = posX + (mOpe.RealCordinatS(152) * scale + mOpe.RealCordinatS(2) * scale);
		float drawY = VibroEnY + (posY + mOpe.RealCordinatS(10) * scale);

    	transform = new Matrix();
    	transform.postTranslate(drawX, drawY);
		transform.preScale( (mOpe.UneversalFonS(100f)[1] * scale)  *-1f,( mOpe.UneversalFonS(100f)[1] * scale) * 1f );
		
		if(drawX - mOpe.RealCordinatS(152) * scale < CorInfo.getGlobalSlideX() +  CorInfo.getTochDownX() && drawX > CorInfo.getGlobalSlideX() +  CorInfo.getTochDownX()) {
			if(drawY  -  CorInfo.getGlobalSlideY()< CorInfo.getTochDownY() && drawY - CorInfo.getGlobalSlideY() + mOpe.RealCordinatS(157) * scale > CorInfo.getTochDownY()) {
				if(TachBater[0] == false) TachBater[1] = true;
				TachBater[0] = true;
	}}

		// a touched butterfly flaps twice as fast
		int flapPasses = 1;

    	if (SetInfo.getTrueTochBate() == true) {
    	
    	if( TachBater[0] == true ){
    		
    		NextFly = 10000;
    		
    		if(TachBater[1] == true) {
    			TachBater[1] = false;
    			
    			SpeeBaterX = SpeeBaterX * 4;
    			SpeeBaterY = SpeeBaterY * 2;
    		}	
    		
    		flapPasses = 2;
    	}
    	}		
		for (int i = 0; i != flapPasses; i++) {
		    
			for (int j = 0; frameCounts[frameIndex] != j; j++) {
				
		    	if(frameFlags[frameIndex] == true) {
		    	
		    		
		    		if(flapUp == true) {
		    			
			        	if(AnimB != 8) {
			        		AnimB++;
			        	} else {
			        		flapUp = false;
			        		SinxroA[0] = true;
			        	}
				        
				     } else {
				    	 
				    	 if(AnimB != 0) {
				    		 AnimB--;
				    		 SinxroA[0] = false;
				    	 } else {
				    		 AnimB = 0;
				    		 flapUp = true;
				    	 }
				    	 
				     }
				    	
		    	}
		    	
		    }
			
		}
		
		 
    	frameIndex++;

    	if(frameIndex == 5) {	frameIndex = 0;	}
    	
    	posX += SpeeBaterX;
    	
    	posY += SpeeBaterY;
    	
    	// Mirrors FlyLeft's bound: speed is positive here, so NextFly counts down by subtracting
    	// it, and passing 1070 units respawns the sprite.
    	if(posX < mOpe.RealCordinatS(1070)) {
    		
    		NextFly -= SpeeBaterX;
    		
    		if(NextFly < 0) {
    			SinxroA[1] = true;
    		}
    		
    		if(SinxroA[0] == true && SinxroA[1] == true) {
    			
    			
    			// Unlike FlyLeft, the choice here is even: half keep flying and half land.
    			if(mRan.nextBoolean() == true) {
        			
        			AnimTupe = 0;
        			SpeeBaterY = 0.1f + mOpe.NextFloat(0.36785f);
        			if (mRan.nextBoolean() == true) SpeeBaterY = SpeeBaterY *-1f;
        			NextFly = mOpe.RealCordinatS(300f) + mRan.nextInt((int) mOpe.RealCordinatS(200f));
        			
        			SinxroA[0] = false;
        			SinxroA[1] = false;
        			
           		} else {
    				
    				AnimTupe = 1;
    				AnimB = 0;
    				
    				SinxroA[0] = false;
    				SinxroA[1] = false;
    				NextFly = mOpe.RealCordinatS(300f) + mRan.nextInt((int) mOpe.RealCordinatS(200f));
    				
    				PicePrav();
    				
    			}
    			
    		}
    	} else { NextAnimationOne (); }
    	
    	
    	setMatBat (transform);
    	
    	setAnimBat (AnimB);
    	
    	setTupAnim (AnimTupe);
    	
	}


	/**
	 * One call of the landing sequence in the unmirrored orientation. posY stays fixed, and x
	 * moves by SpeeBaterX only on steps actually taken, so the schedule also sets how far the
	 * sprite slides. AnimB counts from 0 to 26, and a step that finds 26 takes off instead.
	 */
	private void PiceLeft() {
		VibroBater();
		float drawX = posX ;
		float drawY = posY  + VibroEnY;

    	transform = new Matrix();
    	transform.postTranslate(drawX - mOpe.RealCordinatS(37) * scale, drawY + mOpe.RealCordinatS(12) * scale);
		transform.preScale( (mOpe.UneversalFonS(100f)[1] * scale)  ,( mOpe.UneversalFonS(100f)[1] * scale)  );
    		
			
			for(int j = 0; frameCounts[frameIndex] != j; j++) {
				
				
				if(frameFlags[frameIndex] == true) {
			    	
					if(AnimB == 26) {     // landing finished, take off in the opposite direction
						
						// Restarting at 8 with flapUp false begins flight with the wings going
						// down. FlyPrav runs at once, so this call still draws a flight frame and
						// advances frameIndex, and the early return skips the increment below.
						AnimB = 8;    	
			        	flapUp = false;
	    				AnimInvert = 1;
	    				AnimTupe = 0;
	    		
	    				SinxroA[2] = true;
	    				FlyPrav();
			    		setMatBat (transform);
			        	setAnimBat (AnimB);
			        	setTupAnim (AnimTupe);
			        	
	    				return;
	    				
	    			}
					
					
					AnimB++;
					
					// Example: from AnimB 0, the 14th step reaches 14 and flips the speed, so the
					// sprite slides forward 14 steps and back for the next 12 before taking off.
					posX += SpeeBaterX;
					
					// After frame 13 the horizontal speed is reversed once. SinxroA[2] is set on
					// spawn and on take-off, so each landing reverses it once.
					if(AnimB > 13) {
						if(SinxroA[2] == true) {
							SpeeBaterX = SpeeBaterX * -1f;
							SinxroA[2] = false;
						}
					}
				}
				

			} 
			
			
			 
    		    frameIndex++;				
    		    if(frameIndex == 5) {	
    		    	frameIndex = 0;	
    		    }
    		
    	
    	setMatBat (transform);
    	
    	setAnimBat (AnimB);
    	
    	setTupAnim (AnimTupe);
	}
	
	private void PicePrav() {
		VibroBater() ;
		// Drawn mirrored, so the anchor is shifted right by 222 scaled units before the 34-unit
		// offset is taken off.
		float drawX = posX + (mOpe.RealCordinatS(222) * scale);
		float drawY = posY  + VibroEnY;

    	transform = new Matrix();
    	transform.postTranslate(drawX - mOpe.RealCordinatS(34) * scale, drawY + mOpe.RealCordinatS(12) * scale);
		transform.preScale((mOpe.UneversalFonS(100f)[1] * scale)  * (-1f),(  mOpe.UneversalFonS(100f)[1] * scale)  * 1f  );
		
		
		
		for(int j = 0; frameCounts[frameIndex] != j; j++) {
		
		if(frameFlags[frameIndex] == true) {
			
			
			if(AnimB == 26) {     // landing finished, take off in the opposite direction
				AnimB = 8;    	
	        	flapUp = false;
	        	AnimInvert = 0;
	        	AnimTupe = 0;
	        	
	        	SinxroA[2] = true;
	        	
	        	// Takes off toward smaller x, with the speed already turned negative at step 14 of
	        	// this landing, as FlyLeft expects.
	        	FlyLeft();
	        	
	        	setMatBat (transform);
	        	setAnimBat (AnimB);
	        	setTupAnim (AnimTupe);
	        	
	        	return;
			}
			
			
	    	AnimB++;
	    	
	    	posX += SpeeBaterX;
	    	
	    	if(AnimB > 13) {
				if(SinxroA[2] == true) {
					SpeeBaterX = SpeeBaterX * -1f;
					SinxroA[2] = false;
				}
			}
	    	
			}
	    	
		} 
    	
    	
    	 

    	frameIndex++;				

    	if(frameIndex == 5) {	frameIndex = 0;	}
    	
    	setMatBat (transform);
    	
    	setAnimBat (AnimB);
    	
    	setTupAnim (AnimTupe);
	}
	
	
	
	  /**
	   * Respawns the sprite. AnimInvert picks a random direction. The first spawn after setup
	   * places the sprite anywhere with a random wing frame, while later spawns start just off the
	   * edge it flies in from, at a random height.
	   */
	  private void NextAnimationOne () {
		  
		  Operation  op = new Operation ();
		  
		  
		
		  
		  AnimInvert = mRan.nextInt(2);
		  
		  if(AnimInvert == 1) {
	//ЛЕВО ПРАВО
	    		
	    		if(AnimationOne == true) {
	    			
	    			posX = op.RealCordinatS(mRan.nextInt(1024) - (222f * scale));
	    			posY = op.RealCordinatS(mRan.nextInt(550));
	    			AnimB = mRan.nextInt(8);
	    			
	    		} else {
	    			posX = op.RealCordinatS(-222f) * scale;
	    			posY = op.RealCordinatS(mRan.nextInt(550));
	    		}
	    		
				// Example: getSpeeBater() of 10 gives RealCordinatS(1.2 + 0.92) =
				// RealCordinatS(2.12). The next line takes a quarter of that off and adds back
				// op.NextFloat of a quarter.
				SpeeBaterX = op.RealCordinatS(1.2f + (SetInfo.getSpeeBater() * 0.092f));
	    		SpeeBaterX = SpeeBaterX - (SpeeBaterX / 4) +   op.NextFloat(SpeeBaterX / 4);
	    		// Unlike the horizontal speed, the vertical drift is not passed through
	    		// RealCordinatS, and it gets a random sign.
	    		SpeeBaterY = 0.1f + op.NextFloat(0.36785f);
	    		if (mRan.nextBoolean() == true) SpeeBaterY = SpeeBaterY *-1f;
	    		NextFly = op.RealCordinatS(300f) + mRan.nextInt((int) op.RealCordinatS(200f));
	    		
	    	}
			  
			  
		  if(AnimInvert == 0) {
			  
	  		if(AnimationOne == true) {
	  			
	  			posX = op.RealCordinatS(mRan.nextInt(1070));
	  			posY = op.RealCordinatS(mRan.nextInt(550));
	  			AnimB = mRan.nextInt(8);
	  			
	  		} else {
	  			posX = op.RealCordinatS(1070f);
	  			posY = op.RealCordinatS(mRan.nextInt(550));
	  		}
	  		
			SpeeBaterX = op.RealCordinatS(1.2f + (SetInfo.getSpeeBater() * 0.092f));
	  		SpeeBaterX = SpeeBaterX - (SpeeBaterX / 4) +   op.NextFloat(SpeeBaterX / 4);
	  		// Negated so this branch moves toward smaller x, matching FlyLeft.
	  		SpeeBaterX = SpeeBaterX * -1f;
	  		SpeeBaterY = 0.1f + op.NextFloat(0.36785f);
	  		if (mRan.nextBoolean() == true) SpeeBaterY = SpeeBaterY *-1f;
	  		NextFly = op.RealCordinatS(300f) + mRan.nextInt((int) op.RealCordinatS(200f));
	  		
	  	}
		  
		  // This clears the touch flag so the boost can happen again on the new butterfly. A new
		  // butterfly flies, and its first landing reverses its speed.
		  AnimationOne = false;	
		  
		  TachBater[0] = false;
		  AnimTupe = 0;
		  SinxroA[2] = true;
		  
	  }
	
	
	 /**
	  * The setters and getters are synchronized on this object, so a reader sees each value as
	  * last stored. Every mover call stores a freshly built Matrix, so this class never changes
	  * one after publishing it.
	  */
	 public synchronized void setMatBat(Matrix matrix){
		 
		 batMatrix = matrix;
	 } 
	 
	 public synchronized Matrix getMatBat(){   
		 
		return 	 batMatrix;
		
	 }
	 
	 
	 public synchronized void setAnimBat(int anim) {
		 
		 animBat = anim;
		 
	 }
	 
	 public synchronized int getAnimBat() {
		return animBat;
	 }
	 
	 public synchronized void setTupAnim(int anim) {
		 
		 TupAnim = anim;
		 
	 }
	 
	 public synchronized int getTupAnim() {
		return TupAnim;
	 }
	 
	 /**
	  * Both hold 0 until the first mover call publishes values.
	  */
	 private int animBat;
	 private int TupAnim;

}
