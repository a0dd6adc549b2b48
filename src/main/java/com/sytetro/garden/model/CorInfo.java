/*
 * Holds static, process-wide values that screens share: display size, a background width, a zoom
 * factor, two boolean flags, slide offsets, an Android Context, another flag and a touch-down
 * point. Each accessor is static synchronized on this class, so threads read and write one value
 * at a time. Nothing is derived here, so callers must set values before others read them.
 */
package com.sytetro.garden.model;

import android.content.Context;

public class CorInfo {
	//0 единый интерфейс для экранов
	 private static int  WidDisplay=512;     //Размеры телефона на котором игра ширина
	 private static int  HeiDisplay=512;     //Размеры телефона на котором игра выстота
	 /**
	  * Operation scales coordinates against a base of 1024 using this width, so the default 512
	  * gives a factor of 0.5, and 2048 multiplies by 2.
	  */
	 private static int WidStatFon=512;
	 private static float CoreZoom=1;
	 private static boolean Perezagruzca=true;
	 private static boolean PerezagruzcaCom=true;
	 public static synchronized void setWidDisplay(int WidD){WidDisplay=WidD;}
	 public static synchronized int getWidDisplay(){return WidDisplay;}
	 
	 public static synchronized void setHeiDisplay(int HeiD) {HeiDisplay=HeiD;}
   	 public static synchronized int getHeiDisplay() {return HeiDisplay;}
   	 
   	 public static synchronized void setWidStatFon(int WidSF) {WidStatFon=WidSF;}
     public static synchronized int getWidStatFon() {return WidStatFon;}
     
     public static synchronized void setCoreZoom(float SZ) {CoreZoom=SZ;}
     public static synchronized float getCoreZoom() {return CoreZoom;}
     
     public static synchronized void setPerezagruzca(boolean PR) {Perezagruzca=PR;}
     public static synchronized boolean getPerezagruzca() {return Perezagruzca;}
     
     public static synchronized void setPerezagruzcaCom(boolean PRC) {PerezagruzcaCom=PRC;}
     public static synchronized boolean getPerezagruzcaCom() {return PerezagruzcaCom;}
     
     private static float GlobalSlideX=0;
   	 private static float GlobalSlideY=0;
   	 
   	 public static synchronized void setGlobalSlideX(float GSX)  {GlobalSlideX=GSX;}
   	 public static synchronized float getGlobalSlideX() {return GlobalSlideX;}
   	 
   	 public static synchronized void setGlobalSlideY(float GSY) {GlobalSlideY=GSY;}
   	 public static synchronized float getGlobalSlideY() {return GlobalSlideY;}
   	 
   	 private static Context mCont;
   		   	 
   	public static synchronized void setContex(Context Cont) {mCont=Cont;}
   	/**
   	 * Returns whatever was last set, or null before setContex is called.
   	 */
   	public static synchronized Context getContex() {return mCont;}
      
       private static boolean CompOK=false;
   	   public static synchronized void setCompOK(boolean COK) {CompOK=COK;}
       public static synchronized boolean getCompOK() {return CompOK;}
       
       /**
        * Starts at -10000000, far outside any screen coordinate, until a setter stores a real
        * touch.
        */
       private static float TochDownX=-10000000;
       private static float TochDownY=-10000000;
	   public static synchronized void setTochDownX(float TDX) {TochDownX=TDX;}
	   public static synchronized float getTochDownX() {return TochDownX;}
	   
	   public static synchronized void setTochDownY(float TDY) {TochDownY=TDY;}
	   public static synchronized float getTochDownY() {return TochDownY;}  
}
