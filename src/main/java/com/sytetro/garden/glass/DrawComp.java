package com.sytetro.garden.glass;

import android.graphics.Matrix;

import com.sytetro.garden.SetInfo;
import com.sytetro.garden.model.CorInfo;
import com.sytetro.garden.model.Operation;

/**
 * Per-frame computation of draw state for an animated garden scene: rebuilds stems, wind and
 * sprite objects when CorInfo.getPerezagruzcaCom() is true, then refreshes every transform matrix
 * and sprite into static arrays that other threads read through the synchronized getters.
 */
public class DrawComp {
/**
 * The six butterfly arrays are fixed at 20 slots; ComBate() only fills index i where the matching
 * SetInfo count is greater than i, so counts above 20 are silently capped and slots past the count
 * keep whatever they held before.
 */
private static Baterf[] mBate1=new Baterf[20];//массив батерфляев ок
private static Baterf[] mBate2=new Baterf[20];//массив батерфляев ок
private static Baterf[] mBate3=new Baterf[20];//массив батерфляев ок
private static Baterf[] mBaterf1=new Baterf[20];//массив батерфляев ок
private static Baterf[] mBaterf2=new Baterf[20];//массив батерфляев ок
private static Baterf[] mBaterf3=new Baterf[20];//массив батерфляев ок
/**
 * Sized once at class load from SetInfo.getCouLuch(); ComLuch() reallocates it only on a reload,
 * so a count change without a reload can index past the end.
 */
private static Luch[] mLuch= new Luch[SetInfo.getCouLuch()];//массив лучей
private static FlySemin[] mSemina= new FlySemin[SetInfo.getSeminaCou()];//массив семян
private static Matrix[] matLis=new Matrix[6];//массив листьев
private static Matrix[] matR=new Matrix[6];//массив ромашек
private static Matrix[] matRos=new Matrix[6];//массив роз
private static Trava[] travaRom=null;//масив стеблей для ромашки
private static Trava[] travaList=null;//масив стеблей для листьев
private static Trava[] travaRose=null;//масив стеблей для роз
private static Veter veterRom = null;//ветер для ромашек
private static Veter veterList = null;//ветер для листьев
private static Veter veterRose = null;//ветер для роз
	/**
	 * Order matters only in that each Comp step needs its own stems and wind built on a reload
	 * pass; CorInfo.setCompOK(true) is set last so readers see it only after every enabled array
	 * has been refreshed.
	 */
	public void StartComp() {
		if (SetInfo.getDrawRomT()) {
			CompRomashci();
		}//постановка матриц для ромашек

		// Butterflies are always computed, unlike the other groups, which depend on their SetInfo
		// switch or a non-zero count.
		ComBate();

		if (SetInfo.getDrawListT()) {
			CompList();
		}//постановка матриц для стеблей
		if (SetInfo.getDrawRoseT()) {
			ComRose();
		}//постановка матриц для роз
		if (SetInfo.getCouLuch() != 0) {
			ComLuch();
		}//раскладка лучиков///ОК
		if (SetInfo.getSeminaCou() != 0) {
			ComSemina();
		}//раскладка семян
		CorInfo.setCompOK(true);
		
	}
	
	
    //методы для доступа к семени
    public  static synchronized void setmSemina(FlySemin semin,int poz){
    	mSemina[poz]=semin;
    }
    public  static synchronized FlySemin getmSemina(int poz){
    	return mSemina[poz];
    }

	/**
	 * On a reload with seeds enabled the array is rebuilt to the current count; without a reload,
	 * Start() is called on existing objects, so the first pass must be a reload or mSemina[i] is
	 * null.
	 */
	private void ComSemina() {
		if (CorInfo.getPerezagruzcaCom() && SetInfo.getDrawSemina()) {

			mSemina= new  FlySemin[SetInfo.getSeminaCou()];
			for (int i=0;i!=SetInfo.getSeminaCou();i++) {
				// This check is always true inside the loop, since the loop only runs while i
				// differs from a non-zero count.
				if (SetInfo.getSeminaCou()!=0){
				 mSemina[i]= new FlySemin();}
			}
		}
		if (SetInfo.getDrawSemina()){
			for (int i=0;i!=SetInfo.getSeminaCou();i++) {
			mSemina[i].Start();
			// Writes back the same object into the same array through the synchronized setter, so
			// readers take the lock that guards this slot.
			setmSemina(mSemina[i],i);
		}}
		
	}
	/**
	 * Butterflies are created in mBaterf1..3 and published to mBate1..3; getters read only the
	 * mBate arrays.
	 */
	private void ComBate() {	
		if (CorInfo.getPerezagruzcaCom()) {
			for (int i=0;i!=20;i++) {
				if (SetInfo.getCouBate1()>i){
				mBaterf1[i]= new Baterf();}
				if (SetInfo.getCouBate2()>i){
				mBaterf2[i]= new Baterf();}
				if (SetInfo.getCouBate3()>i){
				mBaterf3[i]= new Baterf();}
			}
		}
		for (int i=0;i!=20;i++) {
				if (SetInfo.getCouBate1()>i){
				mBaterf1[i].Start();
				setmBate1(mBaterf1[i],i);}
				if (SetInfo.getCouBate2()>i){
				mBaterf2[i].Start();
				setmBate2(mBaterf2[i],i);}
				if (SetInfo.getCouBate3()>i){
				mBaterf3[i].Start();
				setmBate3(mBaterf3[i],i);}
			}
		//метод сброса координат нажатия на экран типо
		CorInfo.setTochDownX(10000f);
			}


	
    //методы для доступа к лучам
    public  static synchronized void setmLuch(Luch luch,int poz){
    	mLuch[poz]=luch;
    }
    public  static synchronized Luch getmLuch(int poz){
    	return mLuch[poz];
    }

	/**
	 * Same reload rule as ComSemina(): without a prior reload pass mLuch[i] stays null and Start()
	 * throws.
	 */
	private void ComLuch() {
		if (CorInfo.getPerezagruzcaCom() && SetInfo.getDrawLuch()) {

			mLuch= new Luch[SetInfo.getCouLuch()];
			for (int i=0;i!=SetInfo.getCouLuch();i++) {
			 mLuch[i]= new Luch();
			}
		}
		if (SetInfo.getDrawLuch()){
			for (int i=0;i!=SetInfo.getCouLuch();i++) {
			mLuch[i].Start();
			setmLuch(mLuch[i],i);
		}}
		
	}
	
	
    
    //методы для доступа к 1 бабачке
    public  static synchronized void setmBate1(Baterf bate,int poz){
    	mBate1[poz]=bate;
    }
    public  static synchronized Baterf getmBate1(int poz){
    	return mBate1[poz];
    }
    //методы для доступа к 2 бабачке
    public  static synchronized void setmBate2(Baterf bate,int poz){
    	mBate2[poz]=bate;
    }
    public  static synchronized Baterf getmBate2(int poz){
    	return mBate2[poz];
    }
	  //методы для доступа к 3 бабачке
    public  static synchronized void setmBate3(Baterf bate,int poz){
    	mBate3[poz]=bate;
    }
    public  static synchronized Baterf getmBate3(int poz){
    	return mBate3[poz];
    }
 
	//////////////////////////////////////////////////////////////////
    ////методы вычислений
  	private void CompRomashci() {
  		
  		if (CorInfo.getPerezagruzcaCom()) {
  			//////ромашки
  			travaRom=new Trava[6];
  			//стебель 5
  			travaRom[0]= new Trava(3f);
  			//стебель 4
  			travaRom[1]= new Trava(3f);
  			//стебель 3
  			travaRom[2]= new Trava(3f);
  			//стебель 2 
  			travaRom[3]= new Trava(3f);
  			//стебель 1
  			travaRom[4]= new Trava(3f);
  			//стебель 0
  			travaRom[5]= new Trava(3f);  			
  			//Ветер
  			veterRom=new Veter(1100f,3f);
  		}

  		// veterRom is only created on a reload, so calling this before the first reload throws a
  		// NullPointerException.
  		Matrix matr= new Matrix();//счеаем стебель 0
  		float etalon=veterRom.StartVeter();
  		// Sway gain grows with wind speed, e.g. speed 20 gives 0.5 + 20 * 0.015 = 0.8.
  		float streng = 0.5f+SetInfo.getSpeeVeter()*0.015f;		
  		Operation ope = new Operation();
  		// Translate is applied last in the point mapping (post), while the later pre-rotate and
  		// pre-scale apply first, so the sprite is scaled, then swayed around its pivot, then moved
  		// to its base point.
  		matr.postTranslate((int)ope.RealCordinatS(880), (int)ope.RealCordinatS(552));//точка начала стебеля
  		if (SetInfo.getTrueVeter()) {
  		matr.preRotate(travaRom[5].startTrava(50f,etalon)*streng, ope.RealCordinatS(32), ope.RealCordinatS(115));}//это точки поворота
  		// Only element [1] of UneversalFonS(100) is used, for both axes, which keeps the aspect
  		// ratio.
  		matr.preScale(ope.UneversalFonS(100)[1], ope.UneversalFonS(100)[1]);//рассчитанные коэф размера масштабирования
  		setMatRom(matr,5);
  		matr= new Matrix();//счеаем стебель 1
  		matr.postTranslate((int)ope.RealCordinatS(612), (int)ope.RealCordinatS(543));//точка начала стебеля
  		if (SetInfo.getTrueVeter()) {
  		matr.preRotate(travaRom[4].startTrava(53f,etalon)*streng, ope.RealCordinatS(32), ope.RealCordinatS(124));}//это точки поворота 
  		matr.preScale(ope.UneversalFonS(100)[1], ope.UneversalFonS(100)[1]);//рассчитанные коэф размера масштабирования
  		setMatRom(matr,4);
  		matr= new Matrix();//счеаем стебель 2
  		matr.postTranslate((int)ope.RealCordinatS(330), (int)ope.RealCordinatS(524));//точка начала стебеля
  		if (SetInfo.getTrueVeter()) {
  		matr.preRotate(travaRom[3].startTrava(56f,etalon)*streng, ope.RealCordinatS(32), ope.RealCordinatS(122));}//это точки поворота
  		matr.preScale(ope.UneversalFonS(100)[1], ope.UneversalFonS(100)[1]);//рассчитанные коэф размера масштабирования
  		setMatRom(matr,3);
  		matr= new Matrix();//счеаем стебель 3
  		matr.postTranslate((int)ope.RealCordinatS(747), (int)ope.RealCordinatS(543));//точка начала стебеля
  		if (SetInfo.getTrueVeter()) {
  		matr.preRotate(travaRom[2].startTrava(59f,etalon)*streng,ope.RealCordinatS(49), ope.RealCordinatS(243));}//это точки поворота
  		matr.preScale(ope.UneversalFonS(100)[1], ope.UneversalFonS(100)[1]);//рассчитанные коэф размера масштабирования
  		setMatRom(matr,2);
  		matr= new Matrix();//счеаем стебель 4
  		matr.postTranslate((int)ope.RealCordinatS(491), (int)ope.RealCordinatS(552));//точка начала стебеля
  		if (SetInfo.getTrueVeter()) {
  		matr.preRotate(travaRom[1].startTrava(65f,etalon)*streng, ope.RealCordinatS(46), ope.RealCordinatS(236));}//это точки поворота
  		matr.preScale(ope.UneversalFonS(100)[1], ope.UneversalFonS(100)[1]);//рассчитанные коэф размера масштабирования
  		setMatRom(matr,1);
  		matr= new Matrix();//счеаем стебель 5
  		matr.postTranslate((int)ope.RealCordinatS(182), (int)ope.RealCordinatS(518));//точка начала стебеля
  		if (SetInfo.getTrueVeter()) {
  		matr.preRotate(travaRom[0].startTrava(62f,etalon)*streng, ope.RealCordinatS(49), ope.RealCordinatS(242));}//это точки поворота
  		matr.preScale(ope.UneversalFonS(100)[1], ope.UneversalFonS(100)[1]);//рассчитанные коэф размера масштабирования
  		setMatRom(matr,0);
  		
  	}	  	 	
	////методы вычислений
	  	private void CompList() {
	  		
	  		if (CorInfo.getPerezagruzcaCom()) { 			  		
	  			travaList=new Trava[6];
	  			//стебель 5
	  			travaList[0]= new Trava(1.5f);
	  			//стебель 4
	  			travaList[1]= new Trava(1.5f);
	  			//стебель 3
	  			travaList[2]= new Trava(1.5f);
	  			//стебель 2 
	  			travaList[3]= new Trava(1.5f);
	  			//стебель 1
	  			travaList[4]= new Trava(1.5f);
	  			//стебель 0
	  			travaList[5]= new Trava(1.5f);  			
	  			//Ветер
	  			veterList=new Veter(1500f,1f);
	  		}
	  	////	
	  		Matrix matr= new Matrix();//счеаем лист 0
	  		Operation ope = new Operation();  		
	  		// Leaves sway less than flowers: speed 20 gives 0.3 + 20 * 0.012 = 0.54.
	  		float streng=0.3f+SetInfo.getSpeeVeter()*0.012f;
	  		float etalon=veterList.StartVeter();
	  		matr.postTranslate((int)(ope.RealCordinatS(123)-ope.RealCordinatS(133)/2f), (int)(ope.RealCordinatS(871)-ope.RealCordinatS(663)/2f));//точка начала стебеля 
	  		// Unlike the daisy and rose stems, this base tilt is applied even when wind is off.
	  		matr.preRotate(49.23f, ope.RealCordinatS(133)/2f, ope.RealCordinatS(663)/2f);//это точки поворота (центр)
	  		if (SetInfo.getTrueVeter()) {
	  		matr.preRotate((travaList[0].startTrava(70f,etalon))*streng, ope.RealCordinatS(133), ope.RealCordinatS(663));}//это точки поворота (верх листа)

	  		matr.preScale(ope.UneversalFonS(100)[1], ope.UneversalFonS(100)[1]);//рассчитанные коэф размера масштабирования
	  		setMatLis(matr,0);

	  		matr= new Matrix();//счеаем лист 1
	  		matr.postTranslate((int)(ope.RealCordinatS(154)-ope.RealCordinatS(185)/2f), (int)(ope.RealCordinatS(797)-ope.RealCordinatS(807)/2f));//точка начала стебеля 
	  		matr.preRotate(48.22f, ope.RealCordinatS(185)/2f, ope.RealCordinatS(807)/2f);//это точки поворота
	  		if (SetInfo.getTrueVeter()) {
	  		matr.preRotate(travaList[1].startTrava(80f,etalon)*streng, ope.RealCordinatS(185), ope.RealCordinatS(807));}//это точки поворота
	  		matr.preScale(ope.UneversalFonS(100)[1], ope.UneversalFonS(100)[1]);//рассчитанные коэф размера масштабирования
	  		setMatLis(matr,1);

	  		matr= new Matrix();//счеаем лист 2
	  		matr.postTranslate((int)(ope.RealCordinatS(128)-ope.RealCordinatS(209)/2f), (int)(ope.RealCordinatS(686)-ope.RealCordinatS(960)/2f));//точка начала стебеля 
	  		matr.preRotate(34.12f, ope.RealCordinatS(209)/2f, ope.RealCordinatS(960)/2f);//это точки поворота
	  		if (SetInfo.getTrueVeter()) {
	  		matr.preRotate(travaList[2].startTrava(90f,etalon)*streng, ope.RealCordinatS(209), ope.RealCordinatS(960));}//это точки поворота
	  		matr.preScale(ope.UneversalFonS(100)[1], ope.UneversalFonS(100)[1]);//рассчитанные коэф размера масштабирования
	  		setMatLis(matr,2);

	  		matr= new Matrix();//счеаем лист 3
	  		matr.postTranslate((int)(ope.RealCordinatS(907)-ope.RealCordinatS(107)/2f), (int)(ope.RealCordinatS(931)-ope.RealCordinatS(546)/2f));//точка начала стебеля 
	  		matr.preRotate(-55.33f, ope.RealCordinatS(107)/2f, ope.RealCordinatS(546)/2f);//это точки поворота
	  		if (SetInfo.getTrueVeter()) {
	  		matr.preRotate(travaList[3].startTrava(65f,etalon)*streng, ope.RealCordinatS(107), ope.RealCordinatS(546));}//это точки поворота
	  		matr.preScale(ope.UneversalFonS(100)[1], ope.UneversalFonS(100)[1]);//рассчитанные коэф размера масштабирования
	  		setMatLis(matr,3);

	  		matr= new Matrix();//счеаем лист 4
	  		matr.postTranslate((int)(ope.RealCordinatS(861)-ope.RealCordinatS(183)/2f), (int)(ope.RealCordinatS(763)-ope.RealCordinatS(850)/2f));//точка начала стебеля 
	  		matr.preRotate(-39.95f, ope.RealCordinatS(183)/2f, ope.RealCordinatS(850)/2f);//это точки поворота
	  		if (SetInfo.getTrueVeter()) {
	  		matr.preRotate(travaList[4].startTrava(75f,etalon)*streng, ope.RealCordinatS(183), ope.RealCordinatS(850));}//это точки поворота
	  		matr.preScale(ope.UneversalFonS(100)[1], ope.UneversalFonS(100)[1]);//рассчитанные коэф размера масштабирования
	  		setMatLis(matr,4);

	  		matr= new Matrix();//счеаем лист 5
	  		matr.postTranslate((int)(ope.RealCordinatS(902)-ope.RealCordinatS(138)/2f), (int)(ope.RealCordinatS(852)-ope.RealCordinatS(670)/2f));//точка начала стебеля 
	  		matr.preRotate(-42.08f, ope.RealCordinatS(138)/2f, ope.RealCordinatS(670)/2f);//это точки поворота
	  		if (SetInfo.getTrueVeter()) {
	  		matr.preRotate(travaList[5].startTrava(85f,etalon)*streng, ope.RealCordinatS(138), ope.RealCordinatS(670));}//это точки поворота
	  		matr.preScale(ope.UneversalFonS(100)[1], ope.UneversalFonS(100)[1]);//рассчитанные коэф размера масштабирования
	  		setMatLis(matr,5);
	  		

	  	}		
////методы вычислений
  	private void ComRose() {
  		///методы вычислений	
  		if (CorInfo.getPerezagruzcaCom()) { 			  		
  			travaRose=new Trava[6];
  			//стебель 1
  			travaRose[0]= new Trava(1.5f);
  			//стебель 2
  			travaRose[1]= new Trava(1.5f);
  			//стебель 3
  			travaRose[2]= new Trava(1.5f);
  			//стебель 4 
  			travaRose[3]= new Trava(1.5f);
  			//стебель 5
  			travaRose[4]= new Trava(1.5f);
  			//стебель 6
  			travaRose[5]= new Trava(1.5f);  			
  			//Ветер
  			veterRose=new Veter(1500f,1f);
  		}
  	////		
  		Matrix matr= new Matrix();//счеаем стебель 0
  		Operation ope = new Operation();
  		float etalon=veterRose.StartVeter();
  		float streng = 0.5f+SetInfo.getSpeeVeter()*0.015f;		
  		matr.postTranslate((int)ope.RealCordinatS(653), (int)ope.RealCordinatS(593));//точка начала стебеля
  		if (SetInfo.getTrueVeter()) {
  		// Pivot X is half the sprite width, so the rose bends around the middle of its base; the
  		// integer /2 divides a float result and still keeps the fraction.
  		matr.preRotate(travaRose[0].startTrava(70f,etalon)*streng, ope.RealCordinatS(223)/2, ope.RealCordinatS(448));}//это точки поворота
  		matr.preScale(ope.UneversalFonS(100)[1], ope.UneversalFonS(100)[1]);//рассчитанные коэф размера масштабирования
  		setMatRos(matr,0);
  		
  		matr= new Matrix();//счеаем стебель 1
  		matr.postTranslate((int)ope.RealCordinatS(469), (int)ope.RealCordinatS(629));//точка начала стебеля
  		if (SetInfo.getTrueVeter()) {
  		matr.preRotate(travaRose[1].startTrava(80f,etalon)*streng, ope.RealCordinatS(295)/2f, ope.RealCordinatS(462));}//это точки поворота center
  		matr.preScale(ope.UneversalFonS(100)[1], ope.UneversalFonS(100)[1]);//рассчитанные коэф размера масштабирования
  		setMatRos(matr,1);
  		

  		matr= new Matrix();//счеаем стебель 2
  		matr.postTranslate((int)ope.RealCordinatS(617), (int)ope.RealCordinatS(593));//точка начала стебеля
  		if (SetInfo.getTrueVeter()) {
  		matr.preRotate(travaRose[2].startTrava(90f,etalon)*streng, ope.RealCordinatS(186)/2f, ope.RealCordinatS(448));}//это точки поворота center
  		matr.preScale(ope.UneversalFonS(100)[1], ope.UneversalFonS(100)[1]);//рассчитанные коэф размера масштабирования
  		setMatRos(matr,2);
  		
  		matr= new Matrix();//счеаем стебель 3
  		matr.postTranslate((int)ope.RealCordinatS(22), (int)ope.RealCordinatS(620));//точка начала стебеля
  		if (SetInfo.getTrueVeter()) {
  		matr.preRotate(travaRose[3].startTrava(75f,etalon)*streng, ope.RealCordinatS(295)/2f, ope.RealCordinatS(462));}//это точки поворота
  		matr.preScale(ope.UneversalFonS(100)[1], ope.UneversalFonS(100)[1]);//рассчитанные коэф размера масштабирования
  		setMatRos(matr,3);  		
  		
  		matr= new Matrix();//счеаем стебель 4
  		matr.postTranslate((int)ope.RealCordinatS(193), (int)ope.RealCordinatS(664));//точка начала стебеля
  		if (SetInfo.getTrueVeter()) {
  		matr.preRotate(travaRose[4].startTrava(85f,etalon)*streng, ope.RealCordinatS(223)/2, ope.RealCordinatS(448));}//это точки поворота
  		matr.preScale(ope.UneversalFonS(100)[1], ope.UneversalFonS(100)[1]);//рассчитанные коэф размера масштабирования
  		setMatRos(matr,4);  		
  		
  		matr= new Matrix();//счеаем стебель 5
  		matr.postTranslate((int)ope.RealCordinatS(142), (int)ope.RealCordinatS(594));//точка начала стебеля
  		if (SetInfo.getTrueVeter()) {
  		matr.preRotate(travaRose[5].startTrava(95f,etalon)*streng, ope.RealCordinatS(189)/2f, ope.RealCordinatS(456));}//это точки поворота
  		matr.preScale(ope.UneversalFonS(100)[1], ope.UneversalFonS(100)[1]);//рассчитанные коэф размера масштабирования
  		setMatRos(matr,5);  		
  		

  		
  	}	  	 	



	 	//методы доступа к клеточкам MatRose
	    public  static synchronized void setMatRos(Matrix mat,int poz){
	    	// The slot holds the caller's instance, not a copy; changing it after the call changes
	    	// what readers see.
	    	matRos[poz]=mat;
	    }
	    /**
	     * Returns the stored instance itself; slots are null until the matching Comp method has
	     * run once.
	     */
	    public  static synchronized Matrix getMatRos(int poz){
	    	return matRos[poz];
	    }

	    //методы доступа к клеточкам MatRom
	    public  static synchronized void setMatRom(Matrix mat,int poz){
	    	matR[poz]=mat;
	    }
	    public  static synchronized Matrix getMatRom(int poz){
	    	return matR[poz];
	    }
	    
	    //методы доступа к клеточкам MatList
	    public  static synchronized void setMatLis(Matrix mat,int poz){
	    	matLis[poz]=mat;
	    }
	    public  static synchronized Matrix getMatLis(int poz){
	    	return matLis[poz];
	    }
}
