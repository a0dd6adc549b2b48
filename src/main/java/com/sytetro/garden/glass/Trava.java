/*
 * Turns wind strength into a swinging sway value. In the rising phase VeterV grows by steps that
 * get larger each call until the next step would reach the amplitude VeterBuf. In the falling
 * phase it shrinks by smaller and smaller steps until it drops below 0. Then the state resets, and
 * VeCo flips so the next swing has the opposite sign.
 */
package com.sytetro.garden.glass;

public class Trava 
{
	boolean Inic_1 = true;
	boolean Inic_2 = true;
	int StV = 1;
	float VeterN;
	float VeterV;
	float VP = 1.0f;
	boolean VPT = true;
	int VeCo = 1;
	float vMax;
	/**
	 * This is the sway amplitude; it starts at 10 and is capped at vMax.
	 */
	float VeterBuf = 10;
	
	Trava(float d){
		vMax = d;}
	
	public float startTrava(float Resis, float Veter){
		
		//обработчик ветра
		if(Veter!=0){
		 // Nonzero wind raises the amplitude up to the cap: with vMax 13, a buffer of 10 and wind
		 // of 5, the result is 13.
		 if(VeterBuf+Veter<vMax){
		  VeterBuf = VeterBuf+Veter;}else{VeterBuf = vMax;}}
		float OSto = 0.0f;
		float OsV = 0.0f;
		
		//если флаг равен единице, инициализируем переменные
		if(Inic_1==true){
        	// VeCo flips between 1 and 2 on each reset, which reverses the sign of the next swing.
        	VeterN = 0.0f;
        	VeterV = 0.0f;
        	VP = 1.0f;
        	Inic_1=false;
        	VPT=true;
        	if(VeCo==1){VeCo=2;}
        	else{VeCo=1;}
       }
        
		if(StV==-1){OSto=1;}else{OSto=-1;}
        
        // VPT false keeps the falling phase locked in until VeterV drops below 0.
        if(VeterV+(VeterBuf/Resis)*VP>=VeterBuf || VPT==false) 
       { 
        	if(Inic_2==true){
        		// On the first falling call both values shrink by a factor of 1.2, so swings decay
        		// unless wind tops VeterBuf up again.
        		VeterBuf = VeterBuf/1.2f;
        		VeterV = VeterV/1.2f;
        		Inic_2=false;}
        	VPT=false;
        	VeterV = VeterV-(VeterBuf/Resis)*VP;
        	if(VeCo==1){OsV=-1;}
        	if(VeCo==2){OsV=1;}
        	VP = VP-0.1f;
        	if(VeterV<0){
        		Inic_1=true;}}
        
   		else 
   		{
   				Inic_2=true;
			    VeterV = VeterV+(VeterBuf/Resis)*VP;
			    if(VeCo==1){OsV=1;}
			    if(VeCo==2){OsV=-1;}
			    VP = VP+0.1f;}
			    // With StV 1 and OSto -1 the result is (VeterBuf - VeterV)*OsV; for example, a
			    // buffer of 10 and V of 4 with OsV 1 gives 6.
			    OSto = (VeterV*OSto)+(VeterBuf*StV);
			    return (OSto*OsV);
	}
}
