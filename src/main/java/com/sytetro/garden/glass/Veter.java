/*
 * Makes wind gusts for Trava. A gust ramps up by growing steps toward the peak VeterBuf, then
 * returns 0. A timer of 300 to 599 calls runs through both phases, and when it expires the next
 * call starts a new gust.
 */
package com.sytetro.garden.glass;

import java.util.Random;

public class Veter 
{
	boolean Iniz_1 = true;
	boolean Iniz_2 = false;
	int TinCou = 0;
	boolean TinTru = true;
	float VeterV = 0.0f;
	float VeterBuf = 10.0f;
	float VP = 1.0f;
	boolean VPT = true;
	int VeCo = 1;
	float Resis;
	float MaxVeter;
	
	Veter(float re, float ma){
		Resis = re;
		MaxVeter = ma;}
	
	public float StartVeter(){
		
  	    float OsV = 0;
	
		//если флаг равен единице, инициализируем переменные
  	    if(Iniz_1==true){
  	    	// Only the first reset draws a random peak from 1 to MaxVeter; later resets keep the
  	    	// previous VeterBuf and tick the timer instead.
  	    	if(Iniz_2==true){
  	    		mTim();
  	    	}else{
  	    	    Random r = new Random();
  	    		VeterBuf = r.nextInt((int) MaxVeter)+1;}
		 	 VeterV = 0.0f;
		 	 VP = 1.0f;
		 	 Iniz_1=false;
		 	 Iniz_2=true;
		 	 VPT=true;}
  	    
    	   // Once the next step would reach the peak, VPT stays false and each call returns 0
    	   // until the timer expires.
    	   if(VeterV+(VeterBuf/Resis)*VP>=VeterBuf || VPT==false) 
    	   { 
        	VPT=false;
	       	mTim();
	       	return 0;}
    		
    		else 
    		{
    			// The steps grow by 0.1*VeterBuf/Resis per call; with a peak of 13 and Resis 1100
    			// they are about 0.0118, then 0.0130, and so on.
    			VeterV = VeterV+((VeterBuf/Resis)*VP);
    			if(VeCo==2){OsV=-1;}else{OsV=1;}
    			VP = VP+0.1f;
    			}
    		
    		mTim();
    		return VeterV*OsV;
	}
	
    //рассчет вермени
    private void mTim(){
    	 // A new countdown of 300 to 599 is drawn on each cycle; when it reaches zero, Iniz_1
    	 // requests a new gust.
    	 if(TinTru==true){
    	 	Random r = new Random();
	 		TinCou = r.nextInt(300)+300;
    	 	TinTru=false;}
    	if(TinCou>0){
    		TinCou=TinCou-1;}
    	 else{
    		Iniz_1=true;
    		TinCou=0;
    		TinTru=true;}
     }
}
