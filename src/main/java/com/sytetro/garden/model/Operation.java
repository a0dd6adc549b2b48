package com.sytetro.garden.model;

import android.graphics.Bitmap;

import java.math.BigDecimal;
import java.util.Random;

public class Operation {
	
	/**
	 * Returns {coordinate, multiplier}. With a width of 512 and an input of 100 it returns {50,
	 * 1}; with a width of 2048 it returns {100, 2}.
	 */
	public float[] UneversalFonS (float CordIN)
	{
		float BazFon=1024f;//База фона
		float KoEFS=CorInfo.getWidStatFon();//Ширина фона
		float[] KKCor={0,0};//Координата, [1] К чему умножить для воспроизведения реального расчета по реальным масштабам
		if(CorInfo.getWidStatFon()< BazFon)//если Фон Меньше БАЗЫ
		{
			KKCor[0]=(KoEFS/BazFon)*CordIN;//в реальных координатах
			// A scaled result under 1 becomes 1, so a small input never shrinks to nothing.
			if(KKCor[0]<1)KKCor[0]=1;//Чтобы не было мелкого буквога нуля
			KKCor[1]=1;//Множи на 1
		} else 
		{
			KKCor[0]=CordIN;//Множи на Корд то же
			KKCor[1]=(KoEFS/BazFon);//не меньше чем 1 на это множим
		}
		return KKCor;
	}
	/**
	 * Returns the product of the pair: a width of 512 with 100 gives 50, and a width of 2048 with
	 * 100 gives 200.
	 */
	public float RealCordinatS (float CordIN)//Получаем ПИКСЕЛЬНЫЕ координаты из масштаба родного
	{
		float BazFon=1024f;//База фона
		float KoEFS=CorInfo.getWidStatFon();//Ширина фона
		float[] KKCor={0,0};//Координата, [1] К чему умножить для воспроизведения реального расчета по реальным масштабам
		// Zero maps to zero at any width.
		if(CordIN==0){return 0;}//Если 0 то ноль и возвращаем
		if(CorInfo.getWidStatFon()< BazFon)//если Фон Меньше БАЗЫ
		{
			KKCor[0]=(KoEFS/BazFon)*CordIN;//в реальных координатах
			KKCor[1]=1;//Множи на 1
		} else 
		{
			KKCor[0]=CordIN;//Множи на Корд то же
			KKCor[1]=(KoEFS/BazFon);//не меньше чем 1 на это множим
		}
		return KKCor[0]*KKCor[1];//Возвращаем произведение
	}
	
	/**
	 * The whole part bounds the random integer and the fraction digits bound the random decimals.
	 * For 5.25 it picks 0 to 4, then 0 to 24, giving a result like "3.7".
	 */
	public float NextFloat(float CordIN)
	{//генератор дробных случанйых чисел
		Random ran=new Random();
		float nextfloat=0;
		int inttrall=(int) CordIN;//получаем интервал
		float flo=CordIN-inttrall;//получаем десятичную дробную частоь

		if(flo!=0)
		{
			String intSt; if(inttrall!=0){intSt=Integer.toString(ran.nextInt(inttrall));}else intSt="0";
			int Pos=2;
			// Removes the leading "0." from the fraction's plain text (no exponent form, which a
			// fraction below 0.001 would get), so only its digits stay.
			String fSt=new StringBuffer(new BigDecimal(""+flo).toPlainString()).delete(0,Pos).toString();
			int CORDfloat=Integer.parseInt(fSt);
			int intNumb=ran.nextInt(CORDfloat);
			nextfloat=Float.parseFloat(intSt+"."+intNumb);
		}
		else {
			// Returns 0 for zero input, because Random.nextInt needs a positive bound.
			if(CordIN!=0)
				nextfloat=ran.nextInt(inttrall);
			else nextfloat=0;
		}
		return nextfloat;
	}
	
	/**
	 * Returns the same Bitmap instance it was given.
	 */
	public Bitmap NewBitmap(Bitmap SRCBitmap,int AkselHAndW)
	{
		//Возвращает исходное изображение без изменений
		return SRCBitmap;
	}
	
		
	}
